/*
 * Turns a successful API response and its Headers into the result of one of four authenticator
 * repository calls by calling that call's mapResponse.
 */
package ru.evtatia.sdk.two_fa.repository;

import N8.n_2;

import okhttp3.Headers;

import ru.evtatia.sdk.two_fa.api.method.CheckAuthSessionApiResponse;
import ru.evtatia.sdk.two_fa.api.method.GetAuthContextApiResponse;
import ru.evtatia.sdk.two_fa.api.method.ListAuthSessionApiResponse;
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse;

/**
 * Maps a successful API response and its headers for the repository call selected by {@code kind}.
 */
public final class AuthResponseMapper implements n_2 {
    public final int kind;

    public AuthResponseMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind fixes the expected type of p1: for example, kind 2 requires a
        // ListAuthSessionApiResponse, and any value outside 0 to 2 expects a
        // StartAuthSessionApiResponse; a mismatched p1, or a p2 that is not Headers, throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return AuthenticatorRepositoryImpl$checkAuthSession$2.mapResponse((CheckAuthSessionApiResponse) p1, (Headers) p2);
            case 1:
                return AuthenticatorRepositoryImpl$getAuthContext$2.mapResponse((GetAuthContextApiResponse) p1, (Headers) p2);
            case 2:
                return AuthenticatorRepositoryImpl$getAuthSessionList$2.mapResponse((ListAuthSessionApiResponse) p1, (Headers) p2);
            default:
                return AuthenticatorRepositoryImpl$startAuthSession$2.mapResponse((StartAuthSessionApiResponse) p1, (Headers) p2);
        }
    }
}
