/*
 * Turns one invoke(composer, flags) call into a call to one of eleven screen, controller or
 * nav-host recompose functions, chosen by id. Constructors fill seven Object slots plus a change
 * mask, and each branch casts the slots back to the types its target expects, so what a slot means
 * depends entirely on id. The constructor used and the id must agree, or a cast in invoke throws
 * ClassCastException. Two constructors fix the id themselves, 8 and 10; the others take it from
 * the caller.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import N8.k;
import N8.n_2;

import ja.E_2;

import java.util.List;

import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.di.account.AccountEntryActivityComponent;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterControllerKt;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameControllerKt;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileUiState;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateControllerKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmControllerKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreenKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoUiState;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.router.account.AccountNavHostKt;
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.Config;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmControllerKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsLogger;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmControllerKt;

/* Merged two-argument lambda (composer, flags); the id selects which body runs and how the captured values are read. */
public final class ScreenComposableWrapper implements n_2 {

    /**
     * Ids 0 through 9 each have a case; any other value, such as the 10 set by the SMS
     * constructor, takes the default branch.
     */
    public final int id;

    /**
     * Always the target's first argument: a UI state, view model, component or two-factor Config,
     * depending on id.
     */
    public final Object model;

    /**
     * Always the second argument, for example an E_2 in branches 0, 6 and 9, a List in branch 3
     * and an interactor in branch 8 and the default.
     */
    public final Object source;

    /**
     * Has no fixed type; for example it is read as N8.a_2 in branch 0, QrAuthConfig in branch 6,
     * ResourceMapper in branch 7 and k in branches 8, 9 and the default.
     */
    public final Object handler;

    /**
     * Usually a callback, but branch 2 reads it as a ResourceMapper, branch 4 as ResultData and
     * branch 7 as a UserAccount.
     */
    public final Object action;

    /**
     * Read as ResultData in branches 1, 5 and 7, a String in branch 2, a RemoteConfig in branch 4
     * and a callback elsewhere.
     */
    public final Object value;

    /**
     * Holds the auth Config in branch 1 but a Config.ProductType in branches 4 and 5.
     */
    public final Object option;

    public final Object extra;

    /**
     * Forwarded unchanged as the changed argument of every branch, next to the per-call flags.
     */
    public final int changed;

    /**
     * Fits branches 0, 6 and 9, which all read source as E_2 and the four other lambda slots as
     * N8.a_2; handler is declared Object because those branches read it as N8.a_2, QrAuthConfig
     * and k respectively.
     */
    public ScreenComposableWrapper(Object model, E_2 source, Object handler, N8.a_2 action, N8.a_2 value, N8.a_2 option, N8.a_2 extra, int changed, int id) {
        this.id = id;
        this.model = model;
        this.source = source;
        this.handler = handler;
        this.action = action;
        this.value = value;
        this.option = option;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Untyped variant for branches whose slots hold non-callback values, such as 2, 3, 4 and 7;
     * here handler is the last Object parameter, whereas in the constructor above it is third.
     */
    public ScreenComposableWrapper(Object model, Object source, Object action, Object value, Object option, Object extra, Object handler, int changed, int id) {
        this.id = id;
        this.model = model;
        this.source = source;
        this.action = action;
        this.value = value;
        this.option = option;
        this.extra = extra;
        this.handler = handler;
        this.changed = changed;
    }

    /**
     * Both arguments are cast before the switch, then passed to the target as its last two
     * arguments.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int intValue;
        int selector = this.id;
        e0.n_2 composer = (e0.n_2) composerArg;
        intValue = ((Integer) flagsArg).intValue();
        switch (selector) {
            case 0:
                return AuthFinishingSuccessScreenKt.recomposeScreen((AuthFinishingSuccessUiState) this.model, (E_2) this.source, (N8.a_2) this.action, (N8.a_2) this.value, (N8.a_2) this.option, (N8.a_2) this.extra, (N8.a_2) this.handler, this.changed, composer, intValue);
            case 1:
                return LoginEnterControllerKt.recomposeController((RuntimeViewModel) this.model, (AuthRoute.LoginEnter) this.source, (ResultData) this.value, (ru.evtatia.sdk.auth.Config) this.option, (ResourceMapper) this.extra, (DefaultNavigationActions) this.handler, (N8.a_2) this.action, this.changed, composer, intValue);
            case 2:
                // A ResourceMapper and a String sit in action and value here, which only the
                // all-Object constructor can carry.
                return NicknameControllerKt.recomposeController((RuntimeViewModel) this.model, (AuthRoute.Nickname) this.source, (ResourceMapper) this.action, (String) this.value, (ResultData) this.option, (DefaultNavigationActions) this.extra, (n_2) this.handler, this.changed, composer, intValue);
            case 3:
                // Source must be a List, which no typed constructor accepts.
                return PassportProfileScreenKt.recomposeContent((PassportProfileUiState.Content) this.model, (List) this.source, (N8.a_2) this.action, (N8.a_2) this.value, (N8.a_2) this.option, (N8.a_2) this.extra, (n_2) this.handler, this.changed, composer, intValue);
            case 4:
                return PasswordCreateControllerKt.recomposeController((RuntimeViewModel) this.model, (AuthRoute.PasswordCreate) this.source, (ResultData) this.action, (RemoteConfig) this.value, (ru.evtatia.sdk.auth.Config.ProductType) this.option, (ResourceMapper) this.extra, (DefaultNavigationActions) this.handler, this.changed, composer, intValue);
            case 5:
                return PhoneConfirmControllerKt.recomposeController((RuntimeViewModel) this.model, (AuthRoute.PhoneConfirm) this.source, (ResultData) this.value, (ru.evtatia.sdk.auth.Config.ProductType) this.option, (ResourceMapper) this.extra, (DefaultNavigationActions) this.handler, (N8.a_2) this.action, this.changed, composer, intValue);
            case 6:
                return QrAuthInfoScreenKt.recomposeScreen((QrAuthInfoUiState) this.model, (E_2) this.source, (QrAuthConfig) this.handler, (N8.a_2) this.action, (N8.a_2) this.value, (N8.a_2) this.option, (N8.a_2) this.extra, this.changed, composer, intValue);
            case 7:
                // Every slot here holds a dependency rather than a callback, from the component in
                // model to the ResourceMapper in handler.
                return AccountNavHostKt.recomposeNavHost((AccountEntryActivityComponent) this.model, (ru.evtatia.sdk.auth.Config) this.source, (UserAccount) this.action, (ResultData) this.value, (RemoteConfig) this.option, (ProcessMapper) this.extra, (ResourceMapper) this.handler, this.changed, composer, intValue);
            case 8:
                return EmailConfirmControllerKt.recomposeController((Config) this.model, (EmailConfirmInteractor) this.source, (ru.evtatia.sdk.two_fa.utils.ResourceMapper) this.option, (EmailConfirmAnalyticsLogger) this.extra, (k) this.handler, (N8.a_2) this.action, (N8.a_2) this.value, this.changed, composer, intValue);
            case 9:
                return EmailConfirmScreenKt.recomposeScreen((EmailConfirmUiState) this.model, (E_2) this.source, (k) this.handler, (N8.a_2) this.action, (N8.a_2) this.value, (N8.a_2) this.option, (N8.a_2) this.extra, this.changed, composer, intValue);
            // Reached by id 10 from the SMS constructor and by any other id outside 0 to 9.
            default:
                return SmsConfirmControllerKt.recomposeController((Config) this.model, (SmsConfirmInteractor) this.source, (ru.evtatia.sdk.two_fa.utils.ResourceMapper) this.option, (SmsConfirmAnalyticsLogger) this.extra, (N8.a_2) this.action, (N8.a_2) this.value, (k) this.handler, this.changed, composer, intValue);
        }
    }

    /**
     * Fits branches 1 and 5: the route lands in source, ResultData in value, ResourceMapper in
     * extra and navigation actions in handler. Options stays Object because branch 1 reads it as
     * the auth Config and branch 5 as a Config.ProductType.
     */
    public ScreenComposableWrapper(RuntimeViewModel viewModel, AuthRoute route, ResultData resultData, Object options, ResourceMapper resourceMapper, DefaultNavigationActions navigationActions, N8.a_2 action, int changed, int id) {
        this.id = id;
        this.model = viewModel;
        this.source = route;
        this.value = resultData;
        this.option = options;
        this.extra = resourceMapper;
        this.handler = navigationActions;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Fixes id 8, so it can only drive the email-confirmation controller; its parameter order
     * matches that branch's argument order, with handler before action and value.
     */
    public ScreenComposableWrapper(Config config, EmailConfirmInteractor emailConfirmInteractor, ru.evtatia.sdk.two_fa.utils.ResourceMapper resourceMapper, EmailConfirmAnalyticsLogger emailConfirmAnalyticsLogger, k handler, N8.a_2 action, N8.a_2 value, int changed) {
        this.id = 8;
        this.model = config;
        this.source = emailConfirmInteractor;
        this.option = resourceMapper;
        this.extra = emailConfirmAnalyticsLogger;
        this.handler = handler;
        this.action = action;
        this.value = value;
        this.changed = changed;
    }

    /**
     * Fixes id 10, which has no case of its own and so reaches the default SMS branch; unlike the
     * email variant, handler comes after action and value, matching the SMS controller's argument
     * order.
     */
    public ScreenComposableWrapper(Config config, SmsConfirmInteractor smsConfirmInteractor, ru.evtatia.sdk.two_fa.utils.ResourceMapper resourceMapper, SmsConfirmAnalyticsLogger smsConfirmAnalyticsLogger, N8.a_2 action, N8.a_2 value, k handler, int changed) {
        this.id = 10;
        this.model = config;
        this.source = smsConfirmInteractor;
        this.option = resourceMapper;
        this.extra = smsConfirmAnalyticsLogger;
        this.action = action;
        this.value = value;
        this.handler = handler;
        this.changed = changed;
    }
}
