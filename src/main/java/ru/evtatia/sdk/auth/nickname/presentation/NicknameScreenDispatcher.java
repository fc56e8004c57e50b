/*
 * Single-argument callback that routes its argument, by a selector fixed at construction, to one
 * of thirty functions serving the nickname, OAuth failure, OAuth not-found, password create, enter
 * and finish, and phone screens. The cases fall into three groups: building view-model parts from
 * RuntimeViewModelDependencies, mapping a screen State to UI content, and preview input callbacks
 * taking a String or Boolean. The caller must pair each selector with an argument of the matching
 * type, since each case casts without checking.
 */
package ru.evtatia.sdk.auth.nickname.presentation;

import N8.k;

import ru.evtatia.sdk.auth.oauth.failure.OauthFailure;
import ru.evtatia.sdk.auth.oauth.failure.impl.OauthFailureViewModelFactory;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureControllerKt;
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound;
import ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory;
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundControllerKt;
import ru.evtatia.sdk.auth.password.create.PasswordCreate;
import ru.evtatia.sdk.auth.password.create.impl.PasswordCreateViewModelFactory;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateControllerKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenPreviewKt$FirstPreviewCallbacks;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenPreviewKt$SecondPreviewCallbacks;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenPreviewKt$ThirdPreviewCallbacks;
import ru.evtatia.sdk.auth.password.enter.PasswordEnter;
import ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterViewModelFactory;
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterControllerKt;
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterScreenPreviewKt;
import ru.evtatia.sdk.auth.password.finish.PasswordFinish;
import ru.evtatia.sdk.auth.password.finish.impl.PasswordFinishViewModelFactory;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishControllerKt;
import ru.evtatia.sdk.auth.phone.confirm.impl.PhoneConfirmViewModelFactory;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenPreviewKt$PreviewCallbacks;
import ru.evtatia.sdk.auth.phone.countries.impl.PhoneCountriesViewModelFactory;
import ru.evtatia.sdk.auth.phone.enter.impl.PhoneEnterViewModelFactory;
import ru.evtatia.sdk.march.RuntimeViewModelDependencies;

public final class NicknameScreenDispatcher implements k {
    /**
     * Codes 0 to 28 reach the named cases; any other value, negatives included, reaches the
     * phone-enter default. Renumbering the cases changes the behaviour of every caller built with
     * a fixed code.
     */
    public final int selector;

    public NicknameScreenDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        // A mismatched argument throws ClassCastException at the cast; for example, selector 3
        // given a String instead of an OauthFailure.State.
        switch (this.selector) {
            case 0:
                return NicknameScreenPreviewKt.ignoreNicknameInput((String) obj);
            case 1:
                // Selectors 1 and 2 both take dependencies for the OAuth failure screen but call
                // different builders: createOut, then createBusinessLogic.
                return OauthFailureViewModelFactory.createOut((RuntimeViewModelDependencies) obj);
            case 2:
                return OauthFailureViewModelFactory.createBusinessLogic((RuntimeViewModelDependencies) obj);
            case 3:
                return OauthFailureControllerKt.mapToUiState((OauthFailure.State) obj);
            case 4:
                return OauthNotFoundViewModelFactory.createInitialOut((RuntimeViewModelDependencies) obj);
            case 5:
                return OauthNotFoundControllerKt.mapStateToContent((OauthNotFound.State) obj);
            case 6:
                // Selectors 6, 20, 24, 26 and 28 follow one pattern: each passes the dependencies
                // to its own screen's createFromDependencies.
                return PasswordCreateViewModelFactory.createFromDependencies((RuntimeViewModelDependencies) obj);
            case 7:
                return PasswordCreateControllerKt.mapStateToContent((PasswordCreate.State) obj);
            case 8:
                // Cases 8 to 19 form three blocks of four, one block per preview callback set;
                // within a block the order is first, second and third text input, then the flag
                // change. For example, selector 15 is the second set's flag change.
                return PasswordCreateScreenPreviewKt$FirstPreviewCallbacks.onFirstTextInput((String) obj);
            case 9:
                return PasswordCreateScreenPreviewKt$FirstPreviewCallbacks.onSecondTextInput((String) obj);
            case 10:
                return PasswordCreateScreenPreviewKt$FirstPreviewCallbacks.onThirdTextInput((String) obj);
            case 11:
                // The Boolean is unboxed before the call, so a null argument in any flag case
                // throws NullPointerException.
                return PasswordCreateScreenPreviewKt$FirstPreviewCallbacks.onFlagChange(((Boolean) obj).booleanValue());
            case 12:
                return PasswordCreateScreenPreviewKt$SecondPreviewCallbacks.onFirstTextInput((String) obj);
            case 13:
                return PasswordCreateScreenPreviewKt$SecondPreviewCallbacks.onSecondTextInput((String) obj);
            case 14:
                return PasswordCreateScreenPreviewKt$SecondPreviewCallbacks.onThirdTextInput((String) obj);
            case 15:
                return PasswordCreateScreenPreviewKt$SecondPreviewCallbacks.onFlagChange(((Boolean) obj).booleanValue());
            case 16:
                return PasswordCreateScreenPreviewKt$ThirdPreviewCallbacks.onFirstTextInput((String) obj);
            case 17:
                return PasswordCreateScreenPreviewKt$ThirdPreviewCallbacks.onSecondTextInput((String) obj);
            case 18:
                return PasswordCreateScreenPreviewKt$ThirdPreviewCallbacks.onThirdTextInput((String) obj);
            case 19:
                return PasswordCreateScreenPreviewKt$ThirdPreviewCallbacks.onFlagChange(((Boolean) obj).booleanValue());
            case 20:
                return PasswordEnterViewModelFactory.createFromDependencies((RuntimeViewModelDependencies) obj);
            case 21:
                return PasswordEnterControllerKt.toUiContent((PasswordEnter.State) obj);
            case 22:
                // Selectors 22 and 23 are the password-enter preview callbacks for the password
                // and login fields.
                return PasswordEnterScreenPreviewKt.onPasswordInput((String) obj);
            case 23:
                return PasswordEnterScreenPreviewKt.onLoginInput((String) obj);
            case 24:
                return PasswordFinishViewModelFactory.createFromDependencies((RuntimeViewModelDependencies) obj);
            case 25:
                return PasswordFinishControllerKt.toUiState((PasswordFinish.State) obj);
            case 26:
                return PhoneConfirmViewModelFactory.createFromDependencies((RuntimeViewModelDependencies) obj);
            case 27:
                return PhoneConfirmScreenPreviewKt$PreviewCallbacks.onTextInput((String) obj);
            case 28:
                return PhoneCountriesViewModelFactory.createFromDependencies((RuntimeViewModelDependencies) obj);
            // Also reached by every selector not listed above, so an unlisted code yields
            // phone-enter output rather than an error.
            default:
                return PhoneEnterViewModelFactory.createOut((RuntimeViewModelDependencies) obj);
        }
    }
}
