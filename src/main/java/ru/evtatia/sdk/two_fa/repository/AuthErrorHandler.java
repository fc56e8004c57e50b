/*
 * Dispatches an ApiErrorBodyResponse to the error mapper of one of four authenticator repository
 * calls, passing along the repository held since construction.
 */
package ru.evtatia.sdk.two_fa.repository;

import N8.k;

import ru.evtatia.sdk.core_api.ApiErrorBodyResponse;

/**
 * Maps an API error body for the repository call selected by {@code kind}.
 */
public final class AuthErrorHandler implements k {
    public final int kind;
    public final AuthenticatorRepositoryImpl repository;

    public AuthErrorHandler(AuthenticatorRepositoryImpl authenticatorRepositoryImpl, int i) {
        this.kind = i;
        this.repository = authenticatorRepositoryImpl;
    }

    @Override
    public final Object invoke(Object p1) {
        // Uses the same kind mapping as the body and response mappers: 0, 1 and 2 pick their
        // calls, and any other value maps as startAuthSession; repository is passed through
        // unchanged.
        switch (kind) {
            case 0:
                return AuthenticatorRepositoryImpl$checkAuthSession$2.mapError(repository, (ApiErrorBodyResponse) p1);
            case 1:
                return AuthenticatorRepositoryImpl$getAuthContext$2.mapError(repository, (ApiErrorBodyResponse) p1);
            case 2:
                return AuthenticatorRepositoryImpl$getAuthSessionList$2.mapError(repository, (ApiErrorBodyResponse) p1);
            default:
                return AuthenticatorRepositoryImpl$startAuthSession$2.mapError(repository, (ApiErrorBodyResponse) p1);
        }
    }
}
