/*
 * Holds the arguments for one controller or screen call and replays them when invoke is given two
 * values, the first cast to e0.n_2 and the second unboxed from Integer. The kind field selects one
 * of five targets: email confirmation, OAuth not-found content, passport profile, phone entry, or
 * the phone-call two-factor controller. Three typed constructors fix kind to 0, 2 and 3 and spread
 * their arguments over shared Object slots. The general constructor takes kind as a parameter and
 * is the only way to build kinds 1 and 4. invoke casts each slot back, so the slot a constructor
 * writes must match the slot invoke reads for that kind.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import N8.k;
import N8.n_2;

import ja.E_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.OauthResult;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected;
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundScreenKt;
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundUiState;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileControllerKt;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterControllerKt;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.domain.SessionType;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallAnalyticsLogger;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallControllerKt;

public final class DeferredPresenterFactory implements n_2 {
    public final int kind;
    /**
     * The slot's meaning depends on kind. It holds a RuntimeViewModel for kinds 0, 2 and 3, an
     * OauthNotFoundUiState.Content for kind 1, and a two_fa Config for kind 4.
     */
    public final Object viewModel;
    public final Object route;
    public final Object result;
    public final Object settings;
    public final Object resourceMapper;
    /**
     * invoke casts this to k only for kind 2. Kinds 0, 1, 3 and 4 cast it to N8.a_2.
     */
    public final y8.e_2 callback;
    /**
     * Holds a Config.ProductType for kind 0, a Config for kind 2, an OauthLinkStatus for kind 3,
     * and an N8.a_2 for kinds 1 and 4.
     */
    public final Object option;
    /**
     * Holds DefaultNavigationActions for kinds 0, 2 and 3, an N8.a_2 for kind 1, and a k for kind
     * 4.
     */
    public final Object navigation;
    /**
     * Every target receives this just before the two invoke arguments. The factory itself never
     * reads it.
     */
    public final int changed;

    /**
     * Stores the arguments by position without checking them against kind. A mismatch between kind
     * and the stored types only shows up as a ClassCastException when invoke runs.
     */
    public DeferredPresenterFactory(Object viewModel, Object route, Object result, Object settings, Object resourceMapper, N8.a_2 callback, N8.a_2 option, y8.e_2 navigation, int changed, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.route = route;
        this.result = result;
        this.settings = settings;
        this.resourceMapper = resourceMapper;
        this.callback = callback;
        this.option = option;
        this.navigation = navigation;
        this.changed = changed;
    }

    public DeferredPresenterFactory(RuntimeViewModel runtimeViewModel, AuthRoute.EmailConfirm emailConfirm, ResultData resultData, RemoteConfig remoteConfig, ResourceMapper resourceMapper, Config.ProductType productType, DefaultNavigationActions defaultNavigationActions, N8.a_2 callback, int changed) {
        this.kind = 0;
        this.viewModel = runtimeViewModel;
        this.route = emailConfirm;
        this.result = resultData;
        this.settings = remoteConfig;
        this.resourceMapper = resourceMapper;
        this.option = productType;
        this.navigation = defaultNavigationActions;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Here Config goes into option, and result and settings are filled from parameters in a
     * different order than in the email constructor. invoke case 2 reads the values by field, so
     * the parameter order does not matter.
     */
    public DeferredPresenterFactory(RuntimeViewModel runtimeViewModel, AuthRoute.PassportProfile passportProfile, Config config, RemoteConfig remoteConfig, ResultData resultData, ResourceMapper resourceMapper, DefaultNavigationActions defaultNavigationActions, k callback, int changed) {
        this.kind = 2;
        this.viewModel = runtimeViewModel;
        this.route = passportProfile;
        this.option = config;
        this.settings = remoteConfig;
        this.result = resultData;
        this.resourceMapper = resourceMapper;
        this.navigation = defaultNavigationActions;
        this.callback = callback;
        this.changed = changed;
    }

    /**
     * Unlike the passport constructor, this one stores Config in settings and the link status in
     * option. invoke case 3 reads them from those same fields.
     */
    public DeferredPresenterFactory(RuntimeViewModel runtimeViewModel, AuthRoute.PhoneEnter phoneEnter, Config config, OauthResult.OauthLinkStatus oauthLinkStatus, ResourceMapper resourceMapper, ResultData resultData, DefaultNavigationActions defaultNavigationActions, N8.a_2 callback, int changed) {
        this.kind = 3;
        this.viewModel = runtimeViewModel;
        this.route = phoneEnter;
        this.settings = config;
        this.option = oauthLinkStatus;
        this.resourceMapper = resourceMapper;
        this.result = resultData;
        this.navigation = defaultNavigationActions;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case unboxes obj2 as an Integer, so a null or non-Integer second argument throws
        // before the target runs.
        switch (this.kind) {
            case 0:
                e0.n_2 composer = (e0.n_2) obj;
                return EmailConfirmControllerKt.recomposeEmailConfirmController((RuntimeViewModel) this.viewModel, (AuthRoute.EmailConfirm) this.route, (ResultData) this.result, (RemoteConfig) this.settings, (ResourceMapper) this.resourceMapper, (Config.ProductType) this.option, (DefaultNavigationActions) this.navigation, (N8.a_2) this.callback, this.changed, composer, ((Integer) obj2).intValue());
            case 1:
                e0.n_2 composer2 = (e0.n_2) obj;
                return OauthNotFoundScreenKt.recomposeOauthNotFoundContent((OauthNotFoundUiState.Content) this.viewModel, (E_2) this.route, (ErrorOauthAccountNotConnected) this.result, (RemoteConfig) this.settings, (ResourceMapper) this.resourceMapper, (N8.a_2) this.callback, (N8.a_2) this.option, (N8.a_2) this.navigation, this.changed, composer2, ((Integer) obj2).intValue());
            case 2:
                return PassportProfileControllerKt.recompose((RuntimeViewModel) this.viewModel, (AuthRoute.PassportProfile) this.route, (Config) this.option, (RemoteConfig) this.settings, (ResultData) this.result, (ResourceMapper) this.resourceMapper, (DefaultNavigationActions) this.navigation, (k) this.callback, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 3:
                e0.n_2 composer3 = (e0.n_2) obj;
                return PhoneEnterControllerKt.phoneEnterControllerEntry((RuntimeViewModel) this.viewModel, (AuthRoute.PhoneEnter) this.route, (Config) this.settings, (OauthResult.OauthLinkStatus) this.option, (ResourceMapper) this.resourceMapper, (ResultData) this.result, (DefaultNavigationActions) this.navigation, (N8.a_2) this.callback, this.changed, composer3, ((Integer) obj2).intValue());
            default:
                e0.n_2 composer4 = (e0.n_2) obj;
                return PhoneCallControllerKt.recomposePhoneCallController((ru.evtatia.sdk.two_fa.Config) this.viewModel, (PhoneCallInteractor) this.route, (ru.evtatia.sdk.two_fa.utils.ResourceMapper) this.result, (SessionType) this.settings, (PhoneCallAnalyticsLogger) this.resourceMapper, (N8.a_2) this.callback, (N8.a_2) this.option, (k) this.navigation, this.changed, composer4, ((Integer) obj2).intValue());
        }
    }
}
