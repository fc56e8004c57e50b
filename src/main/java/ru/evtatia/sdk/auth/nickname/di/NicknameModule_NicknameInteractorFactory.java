package ru.evtatia.sdk.auth.nickname.di;

import O7.c_2;

import ru.evtatia.sdk.auth.api.account.AccountRepository;
import ru.evtatia.sdk.auth.nickname.impl.NicknameInteractor;

import w8.a_2;

/**
 * Builds a NicknameInteractor by passing an AccountRepository from the provider to NicknameModule.
 */
public final class NicknameModule_NicknameInteractorFactory implements c_2 {
    private final NicknameModule module;
    private final a_2 accountRepositoryProvider;

    @Override
    public NicknameInteractor get() {
        return nicknameInteractor(this.module, (AccountRepository) this.accountRepositoryProvider.get());
    }

    public NicknameModule_NicknameInteractorFactory(NicknameModule module, a_2 accountRepositoryProvider) {
        this.module = module;
        this.accountRepositoryProvider = accountRepositoryProvider;
    }

    public static NicknameModule_NicknameInteractorFactory create(NicknameModule module, a_2 accountRepositoryProvider) {
        return new NicknameModule_NicknameInteractorFactory(module, accountRepositoryProvider);
    }

    /**
     * Static path for callers that already hold the repository, so the provider is bypassed.
     */
    public static NicknameInteractor nicknameInteractor(NicknameModule instance, AccountRepository accountRepository) {
        NicknameInteractor nicknameInteractor = instance.nicknameInteractor(accountRepository);
        s3.c_2.o(nicknameInteractor);
        return nicknameInteractor;
    }
}
