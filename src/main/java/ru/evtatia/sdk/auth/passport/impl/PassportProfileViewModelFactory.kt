/*
 * Makes the profile's RuntimeViewModel from an initial Out and the business logic, both built from
 * the dependencies the runtime supplies. With no account in the route, the screen opens in Loading
 * and loads the account. With an account, it opens on it and shows, once, the success message and
 * the success dialog for the change that just finished.
 */
package ru.evtatia.sdk.auth.passport.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.passport.PassportProfile.Action
import ru.evtatia.sdk.auth.passport.PassportProfile.Effect
import ru.evtatia.sdk.auth.passport.PassportProfile.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

/**
 * The profile opens on [account] when the route gives it (else it is loaded), after the change
 * [processType] that just finished: its success dialog, or [successMessage], is shown once.
 */
internal class PassportProfileViewModelFactory(
    private val progressResultData: ResultData,
    private val interactor: PassportProfileInteractor,
    private val analyticsLogger: PassportProfileAnalyticsLogger?,
    private val account: UserAccount?,
    private val successMessage: String?,
    private val processType: ProcessType?,
) : ViewModelProvider.Factory {

    /**
     * The same RuntimeViewModel is returned whatever modelClass is asked for, hence the unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(FEATURE_NAME, ::createInitialOut, ::createBusinessLogic) as T

    private fun createBusinessLogic(dependencies: RuntimeViewModelDependencies<State, Action, Effect>) =
        PassportProfileBusinessLogic(
            dependencies.showState, dependencies.showEffect, dependencies.source, interactor, analyticsLogger
        )

    private fun createInitialOut(dependencies: RuntimeViewModelDependencies<State, Action, Effect>): Out<State, Action> {
        // Without an account, processType is ignored, so no flag is set and no dialog is shown.
        // The message is shown before Loading, and the account is loaded with a null token, so the
        // interactor's configured token is used.
        val account = account ?: return Out(State.Loading) {
            input {
                successMessage?.let { dependencies.showEffect(Effect.ShowSuccessMessage(it)) }
                dependencies.showState(state)
            }
            input { interactor.loadAccount(null) }
        }
        // Only a finished change marks the account as updated for the host.
        if (processType != null) progressResultData.setUserAccountWasUpdated(true)
        val effects = listOfNotNull(
            successMessage?.let(Effect::ShowSuccessMessage),
            when (processType) {
                // The e-mail dialog gets the new address and ResultData's userHasEmail.
                ProcessType.CHANGE_EMAIL -> Effect.ShowChangeEmailSuccessDialog(account.email.title, progressResultData.userHasEmail)
                ProcessType.CHANGE_PHONE -> Effect.ShowChangePhoneSuccessDialog(account.phone.title)
                else -> null
            }
        )
        return Out(State.Content(account)) {
            input {
                // The effects run in list order, the message first and then the dialog, before the
                // content is shown.
                effects.forEach { dependencies.showEffect(it) }
                dependencies.showState(state)
            }
        }
    }

    companion object {
        const val FEATURE_NAME = "PassportProfile"
    }
}
