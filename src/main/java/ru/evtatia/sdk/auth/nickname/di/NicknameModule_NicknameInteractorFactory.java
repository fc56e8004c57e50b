/*
 * Dagger factory that builds a NicknameInteractor by taking an AccountRepository from its provider
 * and passing it to NicknameModule.nicknameInteractor. get() delegates to the static
 * nicknameInteractor helper, so every get() call asks the provider again and calls the module
 * method again.
 */
package ru.evtatia.sdk.auth.nickname.di;

import dagger.internal.Factory;

import ru.evtatia.sdk.auth.api.account.AccountRepository;
import ru.evtatia.sdk.auth.nickname.impl.NicknameInteractor;

import javax.inject.Provider;

public final class NicknameModule_NicknameInteractorFactory implements Factory {
    private final NicknameModule module;
    private final Provider accountRepositoryProvider;

    @Override
    public NicknameInteractor get() {
        return nicknameInteractor(this.module, (AccountRepository) this.accountRepositoryProvider.get());
    }

    public NicknameModule_NicknameInteractorFactory(NicknameModule module, Provider accountRepositoryProvider) {
        this.module = module;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static NicknameModule_NicknameInteractorFactory create(NicknameModule module, Provider accountRepositoryProvider) {
        return new NicknameModule_NicknameInteractorFactory(module, accountRepositoryProvider);
    }

    public static NicknameInteractor nicknameInteractor(NicknameModule instance, AccountRepository accountRepository) {
        NicknameInteractor nicknameInteractor = instance.nicknameInteractor(accountRepository);
        // Throws if the module method returned null, so get() never hands a null interactor to its
        // callers.
        dagger.internal.Preconditions.checkNotNullFromProvides(nicknameInteractor);
        return nicknameInteractor;
    }
}
