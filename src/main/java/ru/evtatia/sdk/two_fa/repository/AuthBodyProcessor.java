/*
 * Dispatches a ProcessApiResponseBody to the body mapper of one of four authenticator repository
 * calls, chosen by the kind fixed at construction.
 */
package ru.evtatia.sdk.two_fa.repository;

import N8.k;

import ru.evtatia.sdk.core_api.ProcessApiResponseBody;

/**
 * Processes a response body for the repository call selected by {@code kind}.
 */
public final class AuthBodyProcessor implements k {
    public final int kind;

    public AuthBodyProcessor(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1) {
        // 0 is checkAuthSession, 1 getAuthContext and 2 getAuthSessionList; every other value, not
        // only 3, falls to startAuthSession. A p1 of any other type throws ClassCastException.
        switch (kind) {
            case 0:
                return AuthenticatorRepositoryImpl$checkAuthSession$2.mapBody((ProcessApiResponseBody) p1);
            case 1:
                return AuthenticatorRepositoryImpl$getAuthContext$2.mapBody((ProcessApiResponseBody) p1);
            case 2:
                return AuthenticatorRepositoryImpl$getAuthSessionList$2.mapBody((ProcessApiResponseBody) p1);
            default:
                return AuthenticatorRepositoryImpl$startAuthSession$2.mapBody((ProcessApiResponseBody) p1);
        }
    }
}
