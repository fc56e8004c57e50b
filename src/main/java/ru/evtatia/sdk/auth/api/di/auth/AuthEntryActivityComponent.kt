/*
 * Declares the view-model factories one component instance hands out, plus a Factory that builds
 * the component from a Context, a Config and a ResultData. Callers get a component once through
 * Factory.create, then read whichever factory property a screen needs. The properties are
 * read-only, so whether a read returns a cached or a fresh instance depends on the implementation.
 */
package ru.evtatia.sdk.auth.api.di.auth

import android.content.Context
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsViewModelFactory
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterViewModelFactory
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessViewModelFactory
import ru.evtatia.sdk.auth.loading.impl.AuthLoadingViewModelFactory
import ru.evtatia.sdk.auth.login.impl.LoginEnterViewModelFactory
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterViewModelFactory
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory

/**
 * The view-model factories of the sign-in graph (`AuthNavHost`), one run of `AuthEntryActivity`
 * long; built by DaggerAuthEntryActivityComponent.
 */
internal interface AuthEntryActivityComponent {
    /**
     * On the Java side each property here becomes a getter such as getAcceptTermsViewModelFactory,
     * and those getters are what the implementation overrides.
     */
    val acceptTermsViewModelFactory: AcceptTermsViewModelFactory
    val selectAccountViewModelFactory: SelectAccountViewModelFactory
    val authLoadingViewModelFactory: AuthLoadingViewModelFactory
    val emailEnterViewModelFactory: EmailEnterViewModelFactory
    val emailConfirmViewModelFactory: EmailConfirmViewModelFactory
    val passwordCreateViewModelFactory: PasswordCreateViewModelFactory
    val passwordEnterViewModelFactory: PasswordEnterViewModelFactory
    val passwordFinishViewModelFactory: PasswordFinishViewModelFactory
    val phoneEnterViewModelFactory: PhoneEnterViewModelFactory
    val phoneConfirmViewModelFactory: PhoneConfirmViewModelFactory
    val loginEnterViewModelFactory: LoginEnterViewModelFactory
    val oauthNotFoundViewModelFactory: OauthNotFoundViewModelFactory
    val authFinishingSuccessViewModelFactory: AuthFinishingSuccessViewModelFactory

    /**
     * DaggerAuthEntryActivityComponent.factory() implements this. It checks each of the three
     * arguments for null before it builds anything.
     */
    interface Factory {
        fun create(context: Context, config: Config, resultData: ResultData): AuthEntryActivityComponent
    }
}
