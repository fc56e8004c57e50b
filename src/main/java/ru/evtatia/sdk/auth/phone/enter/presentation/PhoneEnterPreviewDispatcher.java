/*
 * Routes one argument to one of thirty static calls picked by an integer fixed at construction,
 * spanning phone entry and account selection preview handlers, view model factory steps, state
 * mappers, navigation option and transition builders, social sign-in code and a password
 * conversion. On each invoke, the selector is read and the argument is cast to the parameter type
 * of the chosen target. The target's return value is handed back unchanged, so the result type
 * depends on the selector.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import N8.k;

import p2.D_2;

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter;
import ru.evtatia.sdk.auth.qrAuth.failure.impl.QrAuthFailureViewModelFactory;
import ru.evtatia.sdk.auth.qrAuth.info.impl.QrAuthInfoViewModelFactory;
import ru.evtatia.sdk.auth.qrAuth.success.impl.QrAuthSuccessViewModelFactory;
import ru.evtatia.sdk.auth.router.account.AccountNavHostKt$AccountNavHost$navigationActions$1;
import ru.evtatia.sdk.auth.router.animation.AnimationNavigationKt;
import ru.evtatia.sdk.auth.router.auth.AuthNavHostKt$AuthNavHost$navigationActions$1;
import ru.evtatia.sdk.auth.select.SelectAccount;
import ru.evtatia.sdk.auth.select.impl.SelectAccountViewModelFactory;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountControllerKt;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenPreviewKt;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenPreviewKt$PreviewContent;
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia;
import ru.evtatia.sdk.auth.socialAccounts.esia.impl.EsiaViewModelFactoryImpl;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaControllerKt;
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId;
import ru.evtatia.sdk.auth.socialAccounts.sberId.impl.SberIdViewModelFactoryImpl;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdControllerKt;
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId;
import ru.evtatia.sdk.auth.socialAccounts.vkId.impl.VkIdViewModelFactoryImpl;
import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdControllerKt;
import ru.evtatia.sdk.auth.utils.RandomPasswordGenerator;
import ru.evtatia.sdk.march.RuntimeViewModelDependencies;

import w.h_2;

// Single-argument callback that forwards to one of several functions chosen by the selector.
public final class PhoneEnterPreviewDispatcher implements k {
    /**
     * Set once and never changed. Values 0 to 28 each name a target, and every other value,
     * negatives included, falls through to the default branch.
     */
    public final int getSelector;
    public PhoneEnterPreviewDispatcher(int selector) {
        getSelector = selector;
    }
    @Override
    public final Object invoke(Object obj) {
        // Each branch casts obj to its target's parameter type. A mismatched argument throws
        // ClassCastException before the target runs, while a null argument passes any of these
        // casts unchanged.
        switch (getSelector) {
            case 0:
                // Selectors 0, 17, 23, 26 and 28 take a screen's State and return whatever that
                // screen's mapState produces. The State type must match the selector or the cast
                // fails.
                return PhoneEnterControllerKt.mapState((PhoneEnter.State) obj);
            case 1:
                return PhoneEnterScreenPreviewKt.onPreviewTextChange((String) obj);
            case 2:
                return PhoneEnterScreenPreviewKt.onPreviewTextSubmit((String) obj);
            case 3:
                return PhoneEnterScreenPreviewKt.onPreviewLinkClick((String) obj);
            case 4:
                return PhoneEnterScreenPreviewKt.onPreviewValueSelect((String) obj);
            case 5:
                // Selectors 5 to 9, 16, 21, 22, 24, 25 and 27 take RuntimeViewModelDependencies.
                // The QR info, account selection and VK ID factories appear here only with
                // createBusinessLogic, with no createInitial branch.
                return QrAuthFailureViewModelFactory.createInitial((RuntimeViewModelDependencies) obj);
            case 6:
                return QrAuthFailureViewModelFactory.createBusinessLogic((RuntimeViewModelDependencies) obj);
            case 7:
                return QrAuthInfoViewModelFactory.createBusinessLogic((RuntimeViewModelDependencies) obj);
            case 8:
                return QrAuthSuccessViewModelFactory.createInitial((RuntimeViewModelDependencies) obj);
            case 9:
                return QrAuthSuccessViewModelFactory.createBusinessLogic((RuntimeViewModelDependencies) obj);
            case 10:
                // Selectors 10 and 15 take the same D_2 argument type but reach different
                // navigation hosts, account and auth respectively, so swapping them changes which
                // host's options are configured.
                return AccountNavHostKt$AccountNavHost$navigationActions$1.configureNavOptions((D_2) obj);
            case 11:
                // Selectors 11 to 14 pass the same h_2 argument to the four transition builders,
                // in order: enter, pop enter, exit and pop exit.
                return AnimationNavigationKt.enterTransition((h_2) obj);
            case 12:
                return AnimationNavigationKt.popEnterTransition((h_2) obj);
            case 13:
                return AnimationNavigationKt.exitTransition((h_2) obj);
            case 14:
                return AnimationNavigationKt.popExitTransition((h_2) obj);
            case 15:
                return AuthNavHostKt$AuthNavHost$navigationActions$1.configureNavOptions((D_2) obj);
            case 16:
                return SelectAccountViewModelFactory.createBusinessLogic((RuntimeViewModelDependencies) obj);
            case 17:
                return SelectAccountControllerKt.mapState((SelectAccount.State) obj);
            case 18:
                return SelectAccountScreenPreviewKt.onPreviewAccountClick((String) obj);
            case 19:
                return SelectAccountScreenPreviewKt.onPreviewLinkClick((String) obj);
            case 20:
                // Selectors 18 and 20 both take a String account click but reach different preview
                // classes: the top-level preview file and its PreviewContent variant.
                return SelectAccountScreenPreviewKt$PreviewContent.onPreviewAccountClick((String) obj);
            case 21:
                return EsiaViewModelFactoryImpl.createInitial((RuntimeViewModelDependencies) obj);
            case 22:
                return EsiaViewModelFactoryImpl.createBusinessLogic((RuntimeViewModelDependencies) obj);
            case 23:
                return EsiaControllerKt.mapState((Esia.State) obj);
            case 24:
                return SberIdViewModelFactoryImpl.createInitial((RuntimeViewModelDependencies) obj);
            case 25:
                return SberIdViewModelFactoryImpl.createBusinessLogic((RuntimeViewModelDependencies) obj);
            case 26:
                return SberIdControllerKt.mapState((SberId.State) obj);
            case 27:
                return VkIdViewModelFactoryImpl.createBusinessLogic((RuntimeViewModelDependencies) obj);
            case 28:
                return VkIdControllerKt.mapState((VkId.State) obj);
            // Reached by selector 29 and by any value outside 0 to 28. The argument must be a char
            // array, or the cast throws.
            default:
                return RandomPasswordGenerator.toPassword((char[]) obj);
        }
    }
}
