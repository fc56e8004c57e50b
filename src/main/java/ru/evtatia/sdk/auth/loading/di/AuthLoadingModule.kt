/*
 * Builds the loading screen's objects: an interactor over the sign-in repository, and a view model
 * factory that gets that interactor and the config still wrapped in a Lazy.
 */
package ru.evtatia.sdk.auth.loading.di

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.loading.impl.AuthLoadingInteractor
import ru.evtatia.sdk.auth.loading.impl.AuthLoadingInteractorImpl
import ru.evtatia.sdk.auth.loading.impl.AuthLoadingViewModelFactory

/** Written by hand, as Dagger would use it: the generated factories call these. */
internal class AuthLoadingModule {

    fun provideAuthLoadingInteractor(signInRepository: SignInRepository): AuthLoadingInteractor =
        AuthLoadingInteractorImpl(signInRepository)

    /**
     * The Lazy is passed on unopened, so building the factory reads no config.
     */
    fun provideAuthLoadingViewModelFactory(
        interactor: AuthLoadingInteractor,
        lazyConfig: Lazy<Config>
    ): AuthLoadingViewModelFactory = AuthLoadingViewModelFactory(interactor, lazyConfig)
}
