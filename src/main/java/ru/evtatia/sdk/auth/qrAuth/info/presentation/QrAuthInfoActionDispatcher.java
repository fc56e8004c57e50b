/*
 * Carries a view model and an AuthInfo route, both captured at construction, into either
 * confirmAuth or rejectAuth each time it is invoked.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

import N8.a_2;

import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

// No-argument callback bound to a view model and the QR auth info route.
public final class QrAuthInfoActionDispatcher implements a_2 {
    public final RuntimeViewModel getModel;
    public final QrAuthRoute.AuthInfo getInfo;
    /**
     * Zero means confirmAuth. Every other value, negatives included, means rejectAuth.
     */
    public final int getKind;
    public QrAuthInfoActionDispatcher(RuntimeViewModel model, QrAuthRoute.AuthInfo info, int kind) {
        getKind = kind;
        getModel = model;
        getInfo = info;
    }
    @Override
    public final Object invoke() {
        switch (getKind) {
            case 0:
                return QrAuthInfoControllerKt.confirmAuth(getModel, getInfo);
            default:
            return QrAuthInfoControllerKt.rejectAuth(getModel, getInfo);
        }
    }
}
