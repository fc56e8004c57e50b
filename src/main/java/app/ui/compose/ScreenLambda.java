/*
 * One Function2 type serves as many composable lambdas. Each constructor records up to three
 * objects, an int and a variant; invoke casts the objects back to the types that variant's target
 * expects before calling it. Variants 0 through 10 take the composer from o, ignore o1, derive
 * flags through ChangedFlags.update and return Unit. The rest read o1 as the caller's Integer
 * flags, pass the stored int as a separate argument, and return the target's own result. Since
 * casts happen only in invoke, a wrongly typed non-null object fails with ClassCastException at
 * call time, not at construction.
 */
package app.ui.compose;

import androidx.lifecycle.D_2;

import core.Unit;

import coroutines.Scope;

import effects.KeyedEffect;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import geometry.OffsetProvider;

import handles.HandleState;

import interop.HostLayout;

import lambdas.ComposableLambda;

import layouts.ComposableList;
import layouts.Layouts;

import lazy.ContentHolder;
import lazy.ItemProvider;
import lazy.LazyItems;

import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueControllerKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureScreenKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureUiState;
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessScreenKt;
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessUiState;
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingScreenKt;
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingUiState;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.OpenSocialAccountDialogKt;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.UnbindSocialAccountDialogKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateUiState;
import ru.evtatia.sdk.auth.qrAuth.success.presentation.QrAuthSuccessScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdUiState;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetKt;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationScreenKt;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationUiState;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpUiState;

import runtime.ChangedFlags;
import runtime.Composer;
import runtime.FloatState;
import runtime.RuntimeState;

import saveable.StateHolder;

import app.ui.ScaffoldScope;

import sheets.SheetState;

import stores.StoreOwner;

import ui.Alignment;
import ui.Modifier;

import widgets.ServiceRegistry;
import widgets.Widgets;

/**
 * Restart and content lambdas for composables; {@code variant} selects which call is made.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Set once in a constructor and never changed. Values 0 through 28 have their own branch, and
     * any other value takes the default.
     */
    public final int variant;
    /**
     * first, second and third are typed only as Object and hold whatever the constructor was
     * given; each branch casts them for its target.
     */
    public final Object second;
    public final Object first;
    public final Object third;
    /**
     * Its meaning depends on variant. It holds composer flags for variants 1 and 3 to 10, an item
     * index for variant 2, and a plain int that is forwarded unchanged for variant 0 and for 11
     * onward.
     */
    public final int changed;

    /**
     * colors comes in first but is stored as second, matching case 1, which passes second before
     * first to ContextMenuColumn.
     */
    public ScreenLambda(ContextMenuColors second, Modifier first, ComposableLambda third, int changed) {
        variant = 1;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes variant 2; the int stored as changed is the index that case 2 gives to LazyItems.Item.
     */
    public ScreenLambda(ItemProvider first, Object second, int changed, Object third, int i) {
        variant = 2;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
    }

    /**
     * The general form takes variant with no check. A value such as 290 still builds an instance
     * and falls through to the default ConfirmationHelpScreenKt.d call.
     */
    public ScreenLambda(Object first, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes variant 0. changed comes from the fifth argument and is forwarded by case 0 as
     * ContextMenu's last argument, not used as flags.
     */
    public ScreenLambda(Modifier first, ContextMenuColors second, Function1 third, int i, int changed) {
        variant = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes variant 6 for the HostLayout.Host call made in case 6.
     */
    public ScreenLambda(Modifier first, RuntimeState second, ComposableLambda third, int changed) {
        this.variant = 6;
        ComposableLambda defaultContent = ServiceRegistry.defaultContent;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * The two Function1 arguments are stored in swapped slots, third before second, and case 26
     * passes them back in that same order.
     */
    public ScreenLambda(ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.l first, Function1 third, Function1 second, int changed) {
        variant = 26;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Fields are copied to locals once. Each branch reads either the locals or the fields,
        // which hold the same values because all of them are final.
        int flags = this.changed;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    // Case 0 ignores the stored int for flags and always sends update(1), because
                    // changed here holds ContextMenu's other int argument.
                    int updated = ChangedFlags.update(1);
                    Function1 builder = (Function1) third;
                    int defaults = this.changed;
                    ContextMenuUi.ContextMenu((Modifier) first, (ContextMenuColors) second, builder, composer, updated, defaults);
                    return unit;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    // Restart variants set the lowest bit before update: a stored 18 becomes
                    // update(19).
                    int updated = ChangedFlags.update(flags | 1);
                    ComposableLambda content = (ComposableLambda) third;
                    ContextMenuUi.ContextMenuColumn((ContextMenuColors) second, (Modifier) first, content, composer, updated);
                    return unit;
                }
            case 2:
                {
                    Composer composer = (Composer) o;
                    int updated = ChangedFlags.update(1);
                    ItemProvider provider = (ItemProvider) first;
                    // No flags are stored for this variant, so update(1) is used and changed is
                    // passed as the index.
                    int index = this.changed;
                    Object content = this.third;
                    // this.second goes to Item without a cast, so it may be of any type.
                    LazyItems.Item(provider, this.second, index, content, composer, updated);
                    return unit;
                }
            case 3:
                {
                    Composer composer = (Composer) o;
                    // second is passed to Content without a cast, so any object is accepted in
                    // that slot.
                    int updated = ChangedFlags.update(flags | 1);
                    ComposableLambda content = (ComposableLambda) third;
                    ((ContentHolder) first).Content(second, content, composer, updated);
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) o;
                    // second must be an Object[] or null; any other type throws ClassCastException
                    // at this cast.
                    int updated = ChangedFlags.update(flags | 1);
                    ((KeyedEffect) first).Run((Object[]) second, (Function1) third, composer, updated);
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) o;
                    int updated = ChangedFlags.update(flags | 1);
                    Widgets.Handle((HandleState) first, (OffsetProvider) second, (Function0) third, composer, updated);
                    return unit;
                }
            case 6:
                {
                    Composer composer = (Composer) o;
                    int updated = ChangedFlags.update(flags | 1);
                    ComposableLambda defaultContent = ServiceRegistry.defaultContent;
                    ComposableLambda content = (ComposableLambda) third;
                    HostLayout.Host((Modifier) first, (RuntimeState) second, content, composer, updated);
                    return unit;
                }
            case 7:
                {
                    Composer composer = (Composer) o;
                    int updated = ChangedFlags.update(flags | 1);
                    Alignment alignment = (Alignment) second;
                    ComposableLambda content = (ComposableLambda) third;
                    // first is cast to layouts.ComposableList, a different type from the
                    // snapshots.ComposableList that ContextMenuBuilder keeps, despite the shared
                    // simple name.
                    Layouts.Layout((ComposableList) first, alignment, content, composer, updated);
                    return unit;
                }
            case 8:
                {
                    Composer composer = (Composer) o;
                    int updated = ChangedFlags.update(flags | 1);
                    com.bumptech.glide.d_2.f((D_2) first, (StoreOwner) second, (Function1) third, composer, updated);
                    return unit;
                }
            case 9:
                {
                    Composer composer = (Composer) o;
                    // Unlike the other restart variants, the lowest bit is ORed in after update
                    // rather than before, so update sees the stored flags as they are: a stored 18
                    // gives update(18) | 1.
                    int updated = ChangedFlags.update(flags) | 1;
                    ((ComposableLambda) first).call(second, third, composer, updated);
                    return unit;
                }
            case 10:
                {
                    Composer composer = (Composer) o;
                    int updated = ChangedFlags.update(flags | 1);
                    ComposableLambda content = (ComposableLambda) third;
                    ((StateHolder) first).SaveableContent(second, content, composer, updated);
                    return unit;
                }
            case 11:
                {
                    Composer composer = (Composer) o;
                    // From this variant on, o1 must be a non-null Integer, because unboxing null
                    // throws NullPointerException; it goes through unchanged as the last argument.
                    int intValue = (Integer) o1;
                    Function0 action = (Function0) third;
                    int defaults = this.changed;
                    // The stored int goes just before the composer, and the target's result is
                    // returned instead of Unit.
                    return AuxTokenIssueControllerKt.f((Function0) first, (Function0) second, action, defaults, composer, intValue);
                }
            case 12:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    Function0 action = (Function0) third;
                    int defaults = this.changed;
                    // Variants 11 to 17 and the default share one shape: first, two Function0
                    // callbacks in second and third, the stored int, then composer and flags.
                    return AuthFinishingFailureScreenKt.a((AuthFinishingFailureUiState.Content) first, (Function0) second, action, defaults,
                            composer, intValue);
                }
            case 13:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    Function0 action = (Function0) third;
                    int defaults = this.changed;
                    // Variants 13 and 14 both target AuthFinishingSuccessScreenKt but call
                    // different functions, picked by whether first is an Error or a Content state.
                    return AuthFinishingSuccessScreenKt.b((AuthFinishingSuccessUiState.Error) first, (Function0) second, action, defaults,
                            composer, intValue);
                }
            case 14:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    Function0 action = (Function0) third;
                    int defaults = this.changed;
                    return AuthFinishingSuccessScreenKt.e((AuthFinishingSuccessUiState.Content) first, (Function0) second, action, defaults,
                            composer, intValue);
                }
            case 15:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    Function0 action = (Function0) third;
                    int defaults = this.changed;
                    return AuthLoadingScreenKt.b((AuthLoadingUiState.Error) first, (Function0) second, action, defaults, composer, intValue);
                }
            case 16:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return OpenSocialAccountDialogKt.a((OauthServiceProvider) first, (Function0) second, (Function0) third, this.changed, composer,
                            intValue);
                }
            case 17:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Here first is a plain String, unlike the state objects of the neighbouring
                    // variants.
                    return UnbindSocialAccountDialogKt.a((String) first, (Function0) second, (Function0) third, this.changed, composer, intValue);
                }
            case 18:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Variants 18, 19, 20 and 24 share one shape: sheet data first, a SheetState
                    // second and a single Function0 callback third.
                    return ChangeEmailSuccessBottomSheetKt.b((ChangeEmailSuccessBottomSheetData) first, (SheetState) second,
                            (Function0) third, this.changed, composer, intValue);
                }
            case 19:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return ChangePhoneSuccessBottomSheetKt.b((ChangePhoneSuccessBottomSheetData) first, (SheetState) second,
                            (Function0) third, this.changed, composer, intValue);
                }
            case 20:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return SocialAccountBindingBottomSheetKt.b((SocialAccountBindingBottomSheetData) first, (SheetState) second,
                            (Function0) third, this.changed, composer, intValue);
                }
            case 21:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    Function1 callback = (Function1) third;
                    int defaults = this.changed;
                    // Only this variant passes a FloatState as second, and its callback is a
                    // Function1 rather than a Function0.
                    return PasswordCreateScreenKt.c((PasswordCreateUiState.Content) first, (FloatState) second, callback, defaults, composer, intValue);
                }
            case 22:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    Scope scope = (Scope) first;
                    Function0 action = (Function0) third;
                    int defaults = this.changed;
                    // Here first is the Scope, while variant 23 expects its Scope in second;
                    // swapping them throws ClassCastException.
                    return QrAuthSuccessScreenKt.a(scope, (QrAuthConfig) second, action, defaults, composer, intValue);
                }
            case 23:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return VkIdScreenKt.a((VkIdUiState) first, (Scope) second, (Function0) third, this.changed, composer, intValue);
                }
            case 24:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return WaitConfirmationBottomSheetKt.b((WaitConfirmationBottomSheetData) first, (SheetState) second, (Function0) third,
                            this.changed, composer, intValue);
                }
            case 25:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    return WaitConfirmationScreenKt.a((WaitConfirmationUiState.Content) first, (SheetState) second, (Function0) third,
                            this.changed, composer, intValue);
                }
            case 26:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // third is passed before second, mirroring the swapped storage order of the
                    // variant 26 constructor.
                    return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.j_2.a((ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.l) first,
                            (Function1) third, (Function1) second, this.changed, composer, intValue);
                }
            case 27:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Calls the same-named j_2.a as variant 26. The casts to q_2, b_2 and
                    // RuntimeViewModel make Java bind a different overload at compile time.
                    return ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.j_2.a((ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.q_2) first,
                            (ru.evtatia.sdk.kassa.payments.errorFormatter.b_2) second, (RuntimeViewModel) third, this.changed, composer,
                            intValue);
                }
            case 28:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // first is a Function0 and second a ScaffoldScope here, and the NoticeService
                    // in third is forwarded as it is.
                    return ru.evtatia.sdk.kassa.payments.unbind.ui.d_2.a((Function0) first, (ScaffoldScope) second, (NoticeService) third,
                            this.changed, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    // Reached by variant 29 and by any variant value not listed above, including
                    // negative ones.
                    return ConfirmationHelpScreenKt.d((ConfirmationHelpUiState) first, (Function0) second, (Function0) third, this.changed, composer,
                            intValue);
                }
        }
    }
}
