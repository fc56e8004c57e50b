/*
 * Declares the account graph's container: one property per step's view-model factory, plus the
 * profile's interactor and analytics logger. It also declares a Factory that builds the container
 * from the context, the config and the run's ResultData. In DaggerAccountEntryActivityComponent
 * each property is built on its first read, and later reads return that same instance.
 */
package ru.evtatia.sdk.auth.api.di.account

import android.content.Context
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterViewModelFactory
import ru.evtatia.sdk.auth.login.impl.LoginEnterViewModelFactory
import ru.evtatia.sdk.auth.nickname.impl.NicknameViewModelFactory
import ru.evtatia.sdk.auth.passport.impl.PassportProfileAnalyticsLogger
import ru.evtatia.sdk.auth.passport.impl.PassportProfileInteractor
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterViewModelFactory
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory

/**
 * What the account graph (`AccountNavHost`) takes from its host, `AccountEntryActivity`: the
 * view-model factories of its steps and the profile's interactor and analytics; built by
 * DaggerAccountEntryActivityComponent.
 */
internal interface AccountEntryActivityComponent {
    val selectAccountViewModelFactory: SelectAccountViewModelFactory
    val phoneEnterViewModelFactory: PhoneEnterViewModelFactory
    val phoneConfirmViewModelFactory: PhoneConfirmViewModelFactory
    val emailEnterViewModelFactory: EmailEnterViewModelFactory
    val emailConfirmViewModelFactory: EmailConfirmViewModelFactory
    val passwordCreateViewModelFactory: PasswordCreateViewModelFactory
    val passwordEnterViewModelFactory: PasswordEnterViewModelFactory
    val passwordFinishViewModelFactory: PasswordFinishViewModelFactory
    val loginEnterViewModelFactory: LoginEnterViewModelFactory
    val nicknameViewModelFactory: NicknameViewModelFactory
    /**
     * Works on the profile repository and on the Config given to create.
     */
    val passportProfileInteractor: PassportProfileInteractor
    /**
     * Reads the same ResultData object that create was given.
     */
    val passportProfileAnalyticsLogger: PassportProfileAnalyticsLogger

    interface Factory {
        /**
         * Every argument must be non-null: the implementation checks each one and throws
         * otherwise.
         */
        fun create(context: Context, config: Config, resultData: ResultData): AccountEntryActivityComponent
    }
}
