/*
 * Assembles the account graph's objects for one component. factory().create checks its arguments
 * and builds AccountEntryActivityComponentImpl. Its constructor wires all providers in one pass:
 * shared repositories first, then the step factories that capture them. The login and server-time
 * repositories are each made once and shared by the phone, e-mail, password and login steps. Both
 * the sign-in and profile repositories are built on SignInBackend.Companion.getInstance(). The
 * getters only return what these providers hold, so each object is built on its first read and
 * reused afterwards.
 */
package ru.evtatia.sdk.auth.api.di.account;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger;
import ru.evtatia.sdk.auth.api.account.AccountProfileRepository;
import ru.evtatia.sdk.auth.api.account.AccountRepository;
import ru.evtatia.sdk.auth.api.login.LoginRepository;
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository;
import ru.evtatia.sdk.auth.api.signIn.SignInRepository;
import ru.evtatia.sdk.auth.backend.InMemoryAccountProfileRepository;
import ru.evtatia.sdk.auth.backend.InMemoryAccountRepository;
import ru.evtatia.sdk.auth.backend.InMemoryLoginRepository;
import ru.evtatia.sdk.auth.backend.InMemoryServerTimeRepository;
import ru.evtatia.sdk.auth.backend.InMemorySignInRepository;
import ru.evtatia.sdk.auth.backend.SignInBackend;
import ru.evtatia.sdk.auth.email.confirm.di.AccountEmailConfirmModule;
import ru.evtatia.sdk.auth.email.confirm.di.AccountEmailConfirmModule_ProvideAccountEmailConfirmViewModelFactoryFactory;
import ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmViewModelFactory;
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterInteractorImpl;
import ru.evtatia.sdk.auth.email.enter.impl.EmailEnterViewModelFactory;
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber;
import ru.evtatia.sdk.auth.login.di.LoginEnterModule;
import ru.evtatia.sdk.auth.login.di.LoginEnterModule_ProvideLoginEnterViewModelFactoryFactory;
import ru.evtatia.sdk.auth.login.impl.LoginEnterViewModelFactory;
import ru.evtatia.sdk.auth.nickname.di.NicknameModule;
import ru.evtatia.sdk.auth.nickname.di.NicknameModule_NicknameInteractorFactory;
import ru.evtatia.sdk.auth.nickname.di.NicknameModule_ProvideNicknameViewModelFactoryFactory;
import ru.evtatia.sdk.auth.nickname.impl.NicknameViewModelFactory;
import ru.evtatia.sdk.auth.passport.di.PassportProfileModule;
import ru.evtatia.sdk.auth.passport.di.PassportProfileModule_ProvidePassportProfileAnalyticsLoggerFactory;
import ru.evtatia.sdk.auth.passport.impl.PassportProfileAnalyticsLogger;
import ru.evtatia.sdk.auth.passport.impl.PassportProfileInteractor;
import ru.evtatia.sdk.auth.password.create.di.AccountPasswordCreateModule;
import ru.evtatia.sdk.auth.password.create.di.AccountPasswordCreateModule_ProvideAccountPasswordCreateViewModelFactoryFactory;
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory;
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterViewModelFactory;
import ru.evtatia.sdk.auth.password.finish.di.PasswordFinishModule;
import ru.evtatia.sdk.auth.password.finish.di.PasswordFinishModule_ProvidePasswordFinishViewModelFactoryFactory;
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory;
import ru.evtatia.sdk.auth.phone.confirm.di.AccountPhoneConfirmModule;
import ru.evtatia.sdk.auth.phone.confirm.di.AccountPhoneConfirmModule_ProvideAccountPhoneConfirmViewModelFactoryFactory;
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory;
import ru.evtatia.sdk.auth.phone.enter.di.AccountPhoneEnterModule;
import ru.evtatia.sdk.auth.phone.enter.di.AccountPhoneEnterModule_ProvideAccountPhoneEnterViewModelFactoryFactory;
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.select.di.SelectAccountModule;
import ru.evtatia.sdk.auth.select.di.SelectAccountModule_ProvideSelectAccountViewModelFactoryFactory;
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory;

/**
 * Written by hand in the form Dagger generates: factory().create(context, config, resultData). The
 * repositories are the sign-in service's stand-ins (stubs/ru/evtatia/sdk/auth/backend); the host
 * app hands in no analytics logger and no business-logic event subscriber.
 */
public final class DaggerAccountEntryActivityComponent {
    /**
     * Each call returns a new Factory, and each create call yields a separate component with its
     * own cached repositories.
     */
    public static AccountEntryActivityComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Checks the arguments and keeps no state of its own.
     */
    private static final class Factory implements AccountEntryActivityComponent.Factory {
        @Override
        public AccountEntryActivityComponent create(Context context, Config config, ResultData resultData) {
            // Each check throws NullPointerException on null. The context must be non-null,
            // although only config and resultData are passed on.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(config);
            Preconditions.checkNotNull(resultData);
            return new AccountEntryActivityComponentImpl(config, resultData);
        }
    }

    /**
     * Holds one DoubleCheck-wrapped provider per exposed object. All are assigned in the
     * constructor and never reassigned.
     */
    private static final class AccountEntryActivityComponentImpl implements AccountEntryActivityComponent {
        private final Provider<SelectAccountViewModelFactory> selectAccountViewModelFactoryProvider;

        private final Provider<PhoneEnterViewModelFactory> phoneEnterViewModelFactoryProvider;

        private final Provider<PhoneConfirmViewModelFactory> phoneConfirmViewModelFactoryProvider;

        private final Provider<EmailEnterViewModelFactory> emailEnterViewModelFactoryProvider;

        private final Provider<EmailConfirmViewModelFactory> emailConfirmViewModelFactoryProvider;

        private final Provider<PasswordCreateViewModelFactory> passwordCreateViewModelFactoryProvider;

        private final Provider<PasswordEnterViewModelFactory> passwordEnterViewModelFactoryProvider;

        private final Provider<PasswordFinishViewModelFactory> passwordFinishViewModelFactoryProvider;

        private final Provider<LoginEnterViewModelFactory> loginEnterViewModelFactoryProvider;

        private final Provider<NicknameViewModelFactory> nicknameViewModelFactoryProvider;

        private final Provider<PassportProfileInteractor> passportProfileInteractorProvider;

        private final Provider<PassportProfileAnalyticsLogger> passportProfileAnalyticsLoggerProvider;

        /**
         * Order matters: each lambda below captures providers declared above it, so a new step
         * must come after the repositories it uses.
         */
        private AccountEntryActivityComponentImpl(Config config, ResultData resultData) {
            // Every module factory that takes a logger gets this provider, so its get returns
            // null.
            Provider<AnalyticsLogger> analyticsLoggerProvider = () -> null;
            // Hands out the very ResultData given to create, so the profile analytics logger sees
            // what the run's steps write into it.
            Provider<ResultData> resultDataProvider = () -> resultData;
            // DoubleCheck caches the instance made by the first get, with locking so concurrent
            // first calls still make only one. The steps below share this repository and the
            // server-time one.
            Provider<LoginRepository> loginRepositoryProvider = DoubleCheck.provider(InMemoryLoginRepository::new);
            Provider<ServerTimeRepository> serverTimeRepositoryProvider = DoubleCheck.provider(InMemoryServerTimeRepository::new);
            // The sign-in and profile repositories both take their backend from
            // SignInBackend.Companion.getInstance().
            Provider<SignInRepository> signInRepositoryProvider =
                    DoubleCheck.provider(() -> new InMemorySignInRepository(SignInBackend.Companion.getInstance()));
            Provider<AccountRepository> accountRepositoryProvider = DoubleCheck.provider(InMemoryAccountRepository::new);
            // Also gets the config given to create. Like the other repositories, it is created on
            // the first get.
            Provider<AccountProfileRepository> accountProfileRepositoryProvider =
                    DoubleCheck.provider(() -> new InMemoryAccountProfileRepository(config, SignInBackend.Companion.getInstance()));
            // Not cached: each get makes a new subscriber that overrides nothing.
            Provider<BusinessLogicEventSubscriber> businessLogicEventSubscriberProvider = () -> new BusinessLogicEventSubscriber() {};

            // Each module is a plain instance made here and used only for its own step's objects.
            SelectAccountModule selectAccountModule = new SelectAccountModule();
            // The interactor lambda builds a new interactor on each get, always over the one
            // cached sign-in repository.
            selectAccountViewModelFactoryProvider = DoubleCheck.provider(SelectAccountModule_ProvideSelectAccountViewModelFactoryFactory.create(selectAccountModule,
                    () -> selectAccountModule.provideSelectAccountInteractor(signInRepositoryProvider.get()), analyticsLoggerProvider));

            AccountPhoneEnterModule phoneEnterModule = new AccountPhoneEnterModule();
            // Phone entry, phone confirmation, e-mail confirmation and login all build their
            // interactors from the same login and server-time repositories.
            phoneEnterViewModelFactoryProvider = DoubleCheck.provider(AccountPhoneEnterModule_ProvideAccountPhoneEnterViewModelFactoryFactory.create(phoneEnterModule,
                    () -> phoneEnterModule.provideAccountPhoneEnterInteractor(loginRepositoryProvider.get(), serverTimeRepositoryProvider.get()),
                    analyticsLoggerProvider));

            AccountPhoneConfirmModule phoneConfirmModule = new AccountPhoneConfirmModule();
            phoneConfirmViewModelFactoryProvider = DoubleCheck.provider(AccountPhoneConfirmModule_ProvideAccountPhoneConfirmViewModelFactoryFactory.create(phoneConfirmModule,
                    () -> phoneConfirmModule.provideAccountPhoneConfirmInteractor(loginRepositoryProvider.get(), serverTimeRepositoryProvider.get()),
                    analyticsLoggerProvider));

            // Built directly rather than through a module, with null as its logger.
            emailEnterViewModelFactoryProvider = DoubleCheck.provider(() -> new EmailEnterViewModelFactory(
                    new EmailEnterInteractorImpl(loginRepositoryProvider.get(), serverTimeRepositoryProvider.get()), null));

            AccountEmailConfirmModule emailConfirmModule = new AccountEmailConfirmModule();
            emailConfirmViewModelFactoryProvider = DoubleCheck.provider(AccountEmailConfirmModule_ProvideAccountEmailConfirmViewModelFactoryFactory.create(emailConfirmModule,
                    () -> emailConfirmModule.provideAccountEmailConfirmInteractor(loginRepositoryProvider.get(), serverTimeRepositoryProvider.get()),
                    analyticsLoggerProvider));

            AccountPasswordCreateModule passwordCreateModule = new AccountPasswordCreateModule();
            // ProcessMapper::new serves as a provider that makes a new mapper each time it is
            // asked.
            passwordCreateViewModelFactoryProvider = DoubleCheck.provider(AccountPasswordCreateModule_ProvideAccountPasswordCreateViewModelFactoryFactory.create(passwordCreateModule,
                    () -> passwordCreateModule.provideAccountPasswordCreateInteractor(loginRepositoryProvider.get(), serverTimeRepositoryProvider.get()),
                    ProcessMapper::new, analyticsLoggerProvider));

            // Gets the two repositories themselves rather than an interactor, and a null logger.
            passwordEnterViewModelFactoryProvider = DoubleCheck.provider(() -> new PasswordEnterViewModelFactory(
                    loginRepositoryProvider.get(), serverTimeRepositoryProvider.get(), null));

            // Takes no repository: only the event subscriber provider and the logger provider.
            passwordFinishViewModelFactoryProvider = DoubleCheck.provider(PasswordFinishModule_ProvidePasswordFinishViewModelFactoryFactory.create(
                    new PasswordFinishModule(), businessLogicEventSubscriberProvider, analyticsLoggerProvider));

            LoginEnterModule loginEnterModule = new LoginEnterModule();
            loginEnterViewModelFactoryProvider = DoubleCheck.provider(LoginEnterModule_ProvideLoginEnterViewModelFactoryFactory.create(loginEnterModule,
                    () -> loginEnterModule.provideLoginEnterInteractor(loginRepositoryProvider.get(), serverTimeRepositoryProvider.get()),
                    analyticsLoggerProvider));

            NicknameModule nicknameModule = new NicknameModule();
            // The nickname interactor comes from the module's own factory over the cached account
            // repository provider. It is the only step here that uses AccountRepository.
            nicknameViewModelFactoryProvider = DoubleCheck.provider(NicknameModule_ProvideNicknameViewModelFactoryFactory.create(nicknameModule,
                    NicknameModule_NicknameInteractorFactory.create(nicknameModule, accountRepositoryProvider), analyticsLoggerProvider));

            PassportProfileModule passportProfileModule = new PassportProfileModule();
            // The profile interactor is built from the profile repository and the config handed to
            // create.
            passportProfileInteractorProvider = DoubleCheck.provider(
                    () -> passportProfileModule.providePassportProfileInteractor(accountProfileRepositoryProvider.get(), config));
            // Also takes the ResultData provider, so it reads the same object that was passed to
            // create.
            passportProfileAnalyticsLoggerProvider = DoubleCheck.provider(PassportProfileModule_ProvidePassportProfileAnalyticsLoggerFactory.create(
                    passportProfileModule, analyticsLoggerProvider, resultDataProvider));
        }

        /**
         * Each getter returns its provider's get: the first read builds the object, and later
         * reads return the same one for this component.
         */
        @Override
        public SelectAccountViewModelFactory getSelectAccountViewModelFactory() {
            return selectAccountViewModelFactoryProvider.get();
        }

        @Override
        public PhoneEnterViewModelFactory getPhoneEnterViewModelFactory() {
            return phoneEnterViewModelFactoryProvider.get();
        }

        @Override
        public PhoneConfirmViewModelFactory getPhoneConfirmViewModelFactory() {
            return phoneConfirmViewModelFactoryProvider.get();
        }

        @Override
        public EmailEnterViewModelFactory getEmailEnterViewModelFactory() {
            return emailEnterViewModelFactoryProvider.get();
        }

        @Override
        public EmailConfirmViewModelFactory getEmailConfirmViewModelFactory() {
            return emailConfirmViewModelFactoryProvider.get();
        }

        @Override
        public PasswordCreateViewModelFactory getPasswordCreateViewModelFactory() {
            return passwordCreateViewModelFactoryProvider.get();
        }

        @Override
        public PasswordEnterViewModelFactory getPasswordEnterViewModelFactory() {
            return passwordEnterViewModelFactoryProvider.get();
        }

        @Override
        public PasswordFinishViewModelFactory getPasswordFinishViewModelFactory() {
            return passwordFinishViewModelFactoryProvider.get();
        }

        @Override
        public LoginEnterViewModelFactory getLoginEnterViewModelFactory() {
            return loginEnterViewModelFactoryProvider.get();
        }

        @Override
        public NicknameViewModelFactory getNicknameViewModelFactory() {
            return nicknameViewModelFactoryProvider.get();
        }

        @Override
        public PassportProfileInteractor getPassportProfileInteractor() {
            // Every caller gets the same interactor instance for this component.
            return passportProfileInteractorProvider.get();
        }

        @Override
        public PassportProfileAnalyticsLogger getPassportProfileAnalyticsLogger() {
            return passportProfileAnalyticsLoggerProvider.get();
        }
    }

    /**
     * No instances are made: factory() is the only entry point.
     */
    private DaggerAccountEntryActivityComponent() {}
}
