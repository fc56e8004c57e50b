/*
 * Builds the sign-in graph's component. factory() yields a Factory, whose create checks its three
 * arguments and constructs AuthEntryActivityComponentImpl from the Config alone. That constructor
 * fetches one SignInBackend and makes one sign-in, one login and one server-time repository. It
 * then wraps the construction of each screen's factory in a DoubleCheck provider, so nothing
 * specific to a screen is built until its getter runs. The three repositories are shared by every
 * provider that takes them, while a second component gets new ones.
 */
package ru.evtatia.sdk.auth.api.di.auth;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import kotlin.LazyKt;
import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsInteractor;
import ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsViewModelFactory;
import ru.evtatia.sdk.auth.api.signIn.SignInRepository;
import ru.evtatia.sdk.auth.backend.InMemoryAcquireRepository;
import ru.evtatia.sdk.auth.backend.InMemoryLoginRepository;
import ru.evtatia.sdk.auth.backend.InMemoryOauthRepository;
import ru.evtatia.sdk.auth.backend.InMemoryServerTimeRepository;
import ru.evtatia.sdk.auth.backend.InMemorySignInRepository;
import ru.evtatia.sdk.auth.backend.SignInBackend;
import ru.evtatia.sdk.auth.email.confirm.di.AuthEmailConfirmModule;
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory;
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterInteractorImpl;
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterViewModelFactory;
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber;
import ru.evtatia.sdk.auth.finishing.success.di.AuthFinishingSuccessModule;
import ru.evtatia.sdk.auth.finishing.success.impl.AuthFinishingSuccessViewModelFactory;
import ru.evtatia.sdk.auth.loading.di.AuthLoadingModule;
import ru.evtatia.sdk.auth.loading.impl.AuthLoadingViewModelFactory;
import ru.evtatia.sdk.auth.login.di.LoginEnterModule;
import ru.evtatia.sdk.auth.login.impl.LoginEnterViewModelFactory;
import ru.evtatia.sdk.auth.oauth.notFound.di.OauthNotFoundModule;
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory;
import ru.evtatia.sdk.auth.password.create.di.AuthPasswordCreateModule;
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory;
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterViewModelFactory;
import ru.evtatia.sdk.auth.password.finish.di.PasswordFinishModule;
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory;
import ru.evtatia.sdk.auth.phone.confirm.di.AuthPhoneConfirmModule;
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory;
import ru.evtatia.sdk.auth.phone.enter.di.AuthPhoneEnterModule;
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.select.di.SelectAccountModule;
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory;

/**
 * Written by hand in the form Dagger generates: factory().create(context, config, resultData). The
 * repositories are the sign-in service's stand-ins (stubs/ru/evtatia/sdk/auth/backend); no
 * analytics logger is given, so the features log nothing.
 */
public final class DaggerAuthEntryActivityComponent {
    /**
     * Returns a new stateless Factory on each call. Components from separate create calls share no
     * repository object, only the backend returned by getInstance.
     */
    public static AuthEntryActivityComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements AuthEntryActivityComponent.Factory {
        @Override
        public AuthEntryActivityComponent create(Context context, Config config, ResultData resultData) {
            // Each check throws NullPointerException on a null argument, so a bad call fails here
            // before any backend lookup or repository construction.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(resultData);
            // Only config reaches the component; the loading and OAuth-not-found factories read
            // it.
            return new AuthEntryActivityComponentImpl(config);
        }
    }

    /**
     * Holds one memoizing provider per screen factory. The fields are final and set once in the
     * constructor.
     */
    private static final class AuthEntryActivityComponentImpl implements AuthEntryActivityComponent {
        private final Provider<AcceptTermsViewModelFactory> acceptTerms;
        private final Provider<SelectAccountViewModelFactory> selectAccount;
        private final Provider<AuthLoadingViewModelFactory> authLoading;
        private final Provider<EmailEnterViewModelFactory> emailEnter;
        private final Provider<EmailConfirmViewModelFactory> emailConfirm;
        private final Provider<PasswordCreateViewModelFactory> passwordCreate;
        private final Provider<PasswordEnterViewModelFactory> passwordEnter;
        private final Provider<PasswordFinishViewModelFactory> passwordFinish;
        private final Provider<PhoneEnterViewModelFactory> phoneEnter;
        private final Provider<PhoneConfirmViewModelFactory> phoneConfirm;
        private final Provider<LoginEnterViewModelFactory> loginEnter;
        private final Provider<OauthNotFoundViewModelFactory> oauthNotFound;
        private final Provider<AuthFinishingSuccessViewModelFactory> authFinishingSuccess;

        private AuthEntryActivityComponentImpl(Config config) {
            // This one backend object feeds the sign-in repository here and the OAuth and acquire
            // repositories made later inside providers.
            SignInBackend backend = SignInBackend.Companion.getInstance();
            SignInRepository signIn = new InMemorySignInRepository(backend);
            // login and time are passed to every e-mail, phone, password and login-enter
            // interactor below. Whatever one screen's interactor leaves in either object is
            // therefore visible to the others in this component.
            InMemoryLoginRepository login = new InMemoryLoginRepository();
            InMemoryServerTimeRepository time = new InMemoryServerTimeRepository();
            // The modules are created eagerly, but their provide methods run only inside the
            // lambdas below, on the first get of each provider.
            SelectAccountModule select = new SelectAccountModule();
            AuthLoadingModule loading = new AuthLoadingModule();
            AuthEmailConfirmModule email = new AuthEmailConfirmModule();
            AuthPasswordCreateModule password = new AuthPasswordCreateModule();
            AuthPhoneEnterModule phone = new AuthPhoneEnterModule();
            AuthPhoneConfirmModule confirm = new AuthPhoneConfirmModule();
            LoginEnterModule loginEnterModule = new LoginEnterModule();
            OauthNotFoundModule oauth = new OauthNotFoundModule();
            AuthFinishingSuccessModule finishing = new AuthFinishingSuccessModule();
            // DoubleCheck.provider caches the first value with double-checked locking. The lambda
            // runs at most once, even if two threads call get together, and every later get
            // returns that same instance.
            acceptTerms = DoubleCheck.provider(() -> new AcceptTermsViewModelFactory(new AcceptTermsInteractor(signIn), null));
            selectAccount = DoubleCheck.provider(() -> select.provideSelectAccountViewModelFactory(select.provideSelectAccountInteractor(signIn), null));
            // LazyKt.lazyOf wraps config in an already-initialized Lazy, so the factory gets the
            // value with no deferred work.
            authLoading = DoubleCheck.provider(() -> loading.provideAuthLoadingViewModelFactory(loading.provideAuthLoadingInteractor(signIn), LazyKt.lazyOf(config)));
            emailEnter = DoubleCheck.provider(() -> new EmailEnterViewModelFactory(new EmailEnterInteractorImpl(login, time), null));
            emailConfirm = DoubleCheck.provider(() -> email.provideAuthEmailConfirmViewModelFactory(email.provideAuthEmailConfirmInteractor(login, time), null));
            passwordCreate = DoubleCheck.provider(() -> password.provideAuthPasswordCreateViewModelFactory(password.provideAuthPasswordCreateInteractor(login, time), new ProcessMapper(), null));
            passwordEnter = DoubleCheck.provider(() -> new PasswordEnterViewModelFactory(login, time, null));
            // Unlike the other modules, PasswordFinishModule is created inside the lambda. The
            // anonymous subscriber overrides nothing, so only the default members of
            // BusinessLogicEventSubscriber apply.
            passwordFinish = DoubleCheck.provider(() -> new PasswordFinishModule().providePasswordFinishViewModelFactory(new BusinessLogicEventSubscriber() {}, null));
            phoneEnter = DoubleCheck.provider(() -> phone.provideAuthPhoneEnterViewModelFactory(phone.provideAuthPhoneEnterInteractor(login, time), null));
            phoneConfirm = DoubleCheck.provider(() -> confirm.provideAuthPhoneConfirmViewModelFactory(confirm.provideAuthPhoneConfirmInteractor(login, time), null));
            loginEnter = DoubleCheck.provider(() -> loginEnterModule.provideLoginEnterViewModelFactory(loginEnterModule.provideLoginEnterInteractor(login, time), null));
            // The OAuth repository is built only on first get. Config reaches the factory through
            // a lambda that returns the captured value on every call.
            oauthNotFound = DoubleCheck.provider(() -> oauth.provideOauthNotFoundViewModelFactory(oauth.provideOauthNotFoundInteractor(new InMemoryOauthRepository(backend)), () -> config));
            // Combines the shared sign-in repository with a new acquire repository on the same
            // backend.
            authFinishingSuccess = DoubleCheck.provider(() -> finishing.provideAuthFinishingSuccessViewModelFactory(
                    finishing.provideAuthFinishingSuccessInteractor(signIn, new InMemoryAcquireRepository(backend)), null));
        }

        /**
         * Each getter returns its provider's cached factory. For example, two calls to
         * getAcceptTermsViewModelFactory yield the same object for the life of this component.
         */
        @Override public AcceptTermsViewModelFactory getAcceptTermsViewModelFactory() { return acceptTerms.get(); }
        @Override public SelectAccountViewModelFactory getSelectAccountViewModelFactory() { return selectAccount.get(); }
        @Override public AuthLoadingViewModelFactory getAuthLoadingViewModelFactory() { return authLoading.get(); }
        @Override public EmailEnterViewModelFactory getEmailEnterViewModelFactory() { return emailEnter.get(); }
        @Override public EmailConfirmViewModelFactory getEmailConfirmViewModelFactory() { return emailConfirm.get(); }
        @Override public PasswordCreateViewModelFactory getPasswordCreateViewModelFactory() { return passwordCreate.get(); }
        @Override public PasswordEnterViewModelFactory getPasswordEnterViewModelFactory() { return passwordEnter.get(); }
        @Override public PasswordFinishViewModelFactory getPasswordFinishViewModelFactory() { return passwordFinish.get(); }
        @Override public PhoneEnterViewModelFactory getPhoneEnterViewModelFactory() { return phoneEnter.get(); }
        @Override public PhoneConfirmViewModelFactory getPhoneConfirmViewModelFactory() { return phoneConfirm.get(); }
        @Override public LoginEnterViewModelFactory getLoginEnterViewModelFactory() { return loginEnter.get(); }
        @Override public OauthNotFoundViewModelFactory getOauthNotFoundViewModelFactory() { return oauthNotFound.get(); }
        @Override public AuthFinishingSuccessViewModelFactory getAuthFinishingSuccessViewModelFactory() { return authFinishingSuccess.get(); }
    }

    /**
     * Private and empty, so the class is never instantiated and factory() is its only entry point.
     */
    private DaggerAuthEntryActivityComponent() {}
}
