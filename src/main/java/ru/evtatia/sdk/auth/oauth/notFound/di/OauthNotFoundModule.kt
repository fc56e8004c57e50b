/*
 * Provides the OAuth not-found screen's interactor over the OAuth repository, and its view model
 * factory.
 */
package ru.evtatia.sdk.auth.oauth.notFound.di

import dagger.Lazy
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.oauth.OauthRepository
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundInteractor
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundInteractorImpl
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory

/** Dagger module of the OAuth "account not found" screen, written by hand (no annotation processing here). */
class OauthNotFoundModule {

    fun provideOauthNotFoundInteractor(repository: OauthRepository): OauthNotFoundInteractor =
        OauthNotFoundInteractorImpl(repository)

    /**
     * get() is called here, so the config is read when the factory is provided and only its
     * process type is kept.
     */
    fun provideOauthNotFoundViewModelFactory(
        interactor: OauthNotFoundInteractor,
        lazyConfig: Lazy<Config>
    ): OauthNotFoundViewModelFactory = OauthNotFoundViewModelFactory(interactor, lazyConfig.get().processType)
}
