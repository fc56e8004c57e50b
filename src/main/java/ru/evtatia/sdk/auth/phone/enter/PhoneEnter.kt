/*
 * Declares the states, actions and effects of phone entry. PreLoad is a state without data,
 * Content keeps the country, process type and an optional predefined phone, and Progress wraps a
 * Content while a request runs. Success comes either as a Process or as a RegistrationProcess,
 * each with its own action and effect. Results carry the entered phone along so that the next step
 * receives it.
 */
package ru.evtatia.sdk.auth.phone.enter

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/** Contract of the phone entry screen. */
interface PhoneEnter {

    sealed interface State {
        data object PreLoad : State

        data class Content(
            val selectedCountry: CountryCallingCode,
            val processType: ProcessType,
            val predefinedPhone: String? = null,
        ) : State

        /**
         * Wraps the Content it came from, so the country and process type survive the request.
         */
        data class Progress(val content: Content) : State
    }

    sealed interface Action {
        data class LoadData(
            val country: CountryCallingCode,
            val processType: ProcessType,
            val prefilledPhone: String?,
            val resultPhone: String?,
        ) : Action
        data object ShowCountries : Action
        data class SelectCountry(val country: CountryCallingCode) : Action
        data object CloseDialog : Action
        data class CheckExpiration(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime?, val phone: String) : Action
        data class Submit(val processType: ProcessType, val processId: String, val phone: String) : Action
        data object Expired : Action
        /**
         * The phone travels with the result so that ShowNextStep can pass it on.
         */
        data class EnterPhoneSuccess(val process: Process, val phone: String) : Action
        data class EnterPhoneRegistrationSuccess(val process: RegistrationProcess, val phone: String) : Action
        data class EnterPhoneFailure(val failure: Failure) : Action
        data class ConfirmPhone(val processId: String) : Action
        data object RestartProcess : Action
        data object OpenIdentificationInfo : Action
        /**
         * Carries a ready AnalyticsEvent instead of building one from the process type.
         */
        data class SendAnalyticsFromTwoFa(val processType: ProcessType, val event: AnalyticsEvent) : Action
    }

    sealed interface Effect {
        /**
         * Carries the country to mark when the picker opens.
         */
        data class ShowCountries(val selectedCountry: CountryCallingCode) : Effect
        data object ShowExpireDialog : Effect
        data class ShowError(val failure: Failure) : Effect
        data class ShowNextStep(val process: Process, val phone: String) : Effect
        data class ShowNextRegistrationStep(val process: RegistrationProcess, val phone: String) : Effect
        data object ResetProcess : Effect
        data object ShowIdentificationInfo : Effect
    }
}
