package ru.evtatia.sdk.auth

import java.io.Serializable

/**
 * Texts a product may override; a null text leaves the SDK's own string in place.
 */
data class RemoteConfig(
    val personalizationHintHtmlAuth: String? = null,
    val personalizationHintHtmlRegister: String? = null,
    val otpHintWebsite: String? = null,
    val otpHintWebsiteRegister: String? = null,
    val otpHintWebsiteAuth: String? = null,
    val advertisementAgreementHint: String? = null,
    val emailSecondaryButton: String? = null,
    val passwordTitleRegistration: String? = null,
    val passwordTitleInputDefault: String? = null,
    val passwordSetNewPasswordPasswordHint: String? = null,
    val cardTitleInputDefault: String? = null,
    val cardTitleWebSite: String? = null,
    val cardDescriptionWebSite: String? = null,
    val nextButtonText: String? = null,
    val oauthNotFoundTitle: String? = null,
    val oauthNotFoundText: String? = null,
    val oauthNotFoundEnrollmentTitle: String? = null,
    val oauthNotFoundLoginTitle: String? = null,
    val emailConfirmScreenTitle: String? = null,
    val emailConfirmLabel: String? = null,
    val emailConfirmOffersTitle: String? = null,
    val emailConfirmScreenDescription: String? = null,
    val emailConfirmScreenOtherEmailTitle: String? = null,
    val emailEnterActionText: String? = null,
    val emailEnterScreenTitle: String? = null,
    val emailEnterScreenSubtitle: String? = null,
    val sberIdBoundSuccessText: String? = null,
    val sberIdUnboundDialogText: String? = null,
    val openSberIdDialogText: String? = null,
    val userAgreementTitle: String? = null,
    val userWithEmailAgreementTitle: String? = null,
    val passwordEnterScreenTitle: String? = null,
    val passwordEnterScreenWarning: String? = null,
    val passwordEnterScreenForceLoginWarning: String? = null,
    val restorePasswordEnabled: Boolean? = null,
) : Serializable
