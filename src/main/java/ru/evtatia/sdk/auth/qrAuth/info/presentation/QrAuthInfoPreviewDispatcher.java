/*
 * Maps a fixed selector to a no-argument call. The targets are preview event handlers for the QR
 * info, QR success, account selection and ESIA screens; serializer factories for route types; a
 * login destination; an initial account-selection value; and factory providers of two sign-in
 * activities. Nothing but the selector is captured, so an instance makes the same call on every
 * invoke.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

import N8.a_2;

import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute;
import ru.evtatia.sdk.auth.qrAuth.success.presentation.QrAuthSuccessScreenPreviewKt;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.account.AccountNavHostKt$LoginEnterDestination;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountControllerKt;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenPreviewKt;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenPreviewKt$PreviewContent;
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaScreenPreviewKt;
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity;

// No-argument callback that forwards to one of several functions chosen by the selector.
public final class QrAuthInfoPreviewDispatcher implements a_2 {
    /**
     * Values 0 to 28 pick a named call. Any other value, negatives included, returns
     * SberIdActivity.provideFactory().
     */
    public final int getSelector;
    public QrAuthInfoPreviewDispatcher(int selector) {
        getSelector = selector;
    }
    @Override
    public final Object invoke() {
        // No argument is cast, so no branch can fail on argument type. Results range from preview
        // handler outcomes to serializers and factories, so the caller must use the selector that
        // matches the object it expects.
        switch (getSelector) {
            case 0:
                return QrAuthInfoScreenPreviewKt.onPreviewConfirm();
            case 1:
                return QrAuthInfoScreenPreviewKt.onPreviewCancel();
            case 2:
                return QrAuthInfoScreenPreviewKt.onPreviewBack();
            case 3:
                return QrAuthInfoScreenPreviewKt.onPreviewClose();
            case 4:
                return QrAuthInfoScreenPreviewKt.onPreviewRetry();
            case 5:
                return QrAuthInfoScreenPreviewKt.onPreviewDismiss();
            case 6:
                return QrAuthInfoScreenPreviewKt.onPreviewHelp();
            case 7:
                return QrAuthInfoScreenPreviewKt.onPreviewLogout();
            case 8:
                return QrAuthInfoScreenPreviewKt.onPreviewReject();
            case 9:
                return QrAuthInfoScreenPreviewKt.onPreviewAccept();
            case 10:
                return QrAuthInfoScreenPreviewKt.onPreviewSupport();
            case 11:
                return QrAuthInfoScreenPreviewKt.onPreviewOpen();
            case 12:
                return QrAuthInfoScreenPreviewKt.onPreviewRefresh();
            case 13:
                return QrAuthInfoScreenPreviewKt.onPreviewDone();
            case 14:
                // Selectors 14, 16 and 17 return route serializers rather than handler results.
                return QrAuthRoute.AuthSuccess.createSerializer();
            case 15:
                return QrAuthSuccessScreenPreviewKt.onPreviewClose();
            case 16:
                return AuthRoute.IdentificationInfo.createSerializer();
            case 17:
                return AuthRoute.OauthFailure.createSerializer();
            case 18:
                // Selector 18 builds the login entry destination of the account navigation host.
                return AccountNavHostKt$LoginEnterDestination.create();
            case 19:
                // Selector 19 returns the account-selection initial value, not the result of a
                // preview event.
                return SelectAccountControllerKt.createInitialValue();
            case 20:
                return SelectAccountScreenPreviewKt.onPreviewBack();
            case 21:
                return SelectAccountScreenPreviewKt.onPreviewClose();
            case 22:
                return SelectAccountScreenPreviewKt.onPreviewAddAccount();
            case 23:
                return SelectAccountScreenPreviewKt.onPreviewRetry();
            case 24:
                // Selectors 24 and 25 use the PreviewContent variant, which is separate from the
                // top-level preview handlers behind selectors 20 and 21.
                return SelectAccountScreenPreviewKt$PreviewContent.onPreviewBack();
            case 25:
                return SelectAccountScreenPreviewKt$PreviewContent.onPreviewClose();
            case 26:
                // Selector 26 and the default branch both return an activity's provideFactory
                // result: one for EsiaActivity and one for SberIdActivity.
                return EsiaActivity.provideFactory();
            case 27:
                return EsiaScreenPreviewKt.onPreviewBack();
            case 28:
                return EsiaScreenPreviewKt.onPreviewRetry();
            default:
                return SberIdActivity.provideFactory();
        }
    }
}
