/*
 * Captures the full argument list for one of two screen functions, email confirmation content
 * (kind 0) or phone entry (kind 1), and calls it when invoked. The first invoke argument is cast
 * to e0.n_2, and the second is unboxed from Integer and passed last. Each constructor fixes kind
 * and writes into shared slots, some typed as Object, and invoke casts them back. A constructor
 * and its invoke branch must therefore change together.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import N8.k;
import N8.n_2;

import ja.E_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenKt;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterUiState;

public final class ScreenRenderer implements n_2 {
    public final int kind;
    /**
     * Holds EmailConfirmUiState.Content for kind 0 and PhoneEnterUiState for kind 1.
     */
    public final Object uiState;
    public final boolean flag;
    /**
     * Holds a RemoteConfig for kind 0 and an E_2 for kind 1.
     */
    public final Object dependency;
    public final ProcessType processType;
    /**
     * Holds a Config.ProductType for kind 0 and a Config for kind 1.
     */
    public final Object configuration;
    public final N8.a_2 action;
    public final k inputHandler;
    public final k changeHandler;
    public final N8.a_2 secondaryAction;
    public final N8.a_2 extraAction;
    /**
     * Holds an N8.a_2 for kind 0 and an OauthLinkStatus for kind 1.
     */
    public final Object extra;
    public final int changed;
    public final int extraChanged;

    public ScreenRenderer(EmailConfirmUiState.Content content, boolean flag, RemoteConfig remoteConfig, ProcessType processType, Config.ProductType productType, N8.a_2 action, k inputHandler, k changeHandler, N8.a_2 secondaryAction, N8.a_2 extraAction, N8.a_2 extra, int changed, int extraChanged) {
        this.kind = 0;
        this.uiState = content;
        this.flag = flag;
        this.dependency = remoteConfig;
        this.processType = processType;
        this.configuration = productType;
        this.action = action;
        this.inputHandler = inputHandler;
        this.changeHandler = changeHandler;
        this.secondaryAction = secondaryAction;
        this.extraAction = extraAction;
        this.extra = extra;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }

    /**
     * This constructor takes its handlers in a different order than the email one. Branch 1 of
     * invoke passes them as action, secondaryAction, inputHandler, extraAction, changeHandler,
     * which matches the call to phoneEnterScreen.
     */
    public ScreenRenderer(PhoneEnterUiState phoneEnterUiState, E_2 noticeQueue, Config config, ProcessType processType, OauthResult.OauthLinkStatus oauthLinkStatus, boolean flag, N8.a_2 action, N8.a_2 secondaryAction, k inputHandler, N8.a_2 extraAction, k changeHandler, int changed, int extraChanged) {
        this.kind = 1;
        this.uiState = phoneEnterUiState;
        this.dependency = noticeQueue;
        this.configuration = config;
        this.processType = processType;
        this.extra = oauthLinkStatus;
        this.flag = flag;
        this.action = action;
        this.secondaryAction = secondaryAction;
        this.inputHandler = inputHandler;
        this.extraAction = extraAction;
        this.changeHandler = changeHandler;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The cast runs before the switch, so a wrong first argument fails for both kinds alike.
        e0.n_2 composer = (e0.n_2) obj;
        switch (kind) {
            case 0:
                return EmailConfirmScreenKt.invokeContentState((EmailConfirmUiState.Content) this.uiState, this.flag, (RemoteConfig) this.dependency, this.processType, (Config.ProductType) this.configuration, this.action, this.inputHandler, this.changeHandler, this.secondaryAction, this.extraAction, (N8.a_2) this.extra, this.changed, this.extraChanged, composer, ((Integer) obj2).intValue());
            // Catches every kind other than 0. The constructors only ever set 0 or 1.
            default:
                return PhoneEnterScreenKt.phoneEnterScreen((PhoneEnterUiState) this.uiState, (E_2) this.dependency, (Config) this.configuration, this.processType, (OauthResult.OauthLinkStatus) this.extra, this.flag, this.action, this.secondaryAction, this.inputHandler, this.extraAction, this.changeHandler, this.changed, this.extraChanged, composer, ((Integer) obj2).intValue());
        }
    }
}
