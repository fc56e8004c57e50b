/*
 * Holds the arguments for one of eight composable calls and replays them whenever invoke is
 * called. invoke receives a composer object and a boxed int, and the stored id picks which screen
 * or list-item function gets them along with the saved fields. The fields stay fixed after
 * construction, so every replay passes the same values. Only the composer and the int change
 * between calls.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import N8.a_2;
import N8.k;
import N8.n_2;

import java.util.List;

import r0.q_2;

import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenKt;
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialogKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsContentElementsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsRightElementsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt;

import y0.r;

// Лямбда перезапуска composable-функций; нужная функция выбирается по id
public final class ScreenContentLambda implements n_2 {
    /**
     * Selects the switch branch in invoke. Values 0 to 6 each have their own branch, and any other
     * value falls through to the email-confirm content.
     */
    public final int id;
    /**
     * Stored as Object so that one class can serve every branch. Each branch casts it back to the
     * type its target function expects.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    /**
     * Passed unchanged as the fifth argument of every target function, ahead of the composer and
     * the int that invoke receives.
     */
    public final int changed;

    /**
     * Stores the arguments in the order first, second, flag, third. The next constructor takes
     * them in the order first, second, third, flag, so a caller must match the order of the
     * constructor it uses.
     */
    public ScreenContentLambda(Object first, Object second, boolean flag, Object third, int changed, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
    }

    public ScreenContentLambda(String first, Object second, Object third, boolean flag, int changed, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Always sets id to 1. The parameter types match what branch 1 casts to: a List, then a_2,
     * then k.
     */
    public ScreenContentLambda(List first, boolean flag, a_2 second, k third, int changed) {
        this.id = 1;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Casts happen only here and not at construction. If the stored values do not fit the chosen
     * id, a ClassCastException is thrown on the first call. A null obj2 throws
     * NullPointerException when it is unboxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return ConfirmationHelpControllerKt.renderController(
                    (RuntimeViewModel) this.first,
                    (AuthRoute.ConfirmationHelp) this.second,
                    this.flag,
                    (DefaultNavigationActions) this.third,
                    this.changed,
                    (e0.n_2) obj,
                    ((Integer) obj2).intValue()
                );
            case 1:
                return SelectAccountScreenKt.selectAccountContent(
                    (List) this.first,
                    this.flag,
                    (a_2) this.second,
                    (k) this.third,
                    this.changed,
                    (e0.n_2) obj,
                    ((Integer) obj2).intValue()
                );
            case 2:
                return YmAlertDialogKt.alertDialogContent(
                    (String) this.first,
                    (String) this.second,
                    this.flag,
                    (a_2) this.third,
                    this.changed,
                    (e0.n_2) obj,
                    ((Integer) obj2).intValue()
                );
            case 3:
                return ListItemsContentElementsKt.textElement(
                    (String) this.first,
                    (q_2) this.second,
                    (TextType) this.third,
                    this.flag,
                    this.changed,
                    (e0.n_2) obj,
                    ((Integer) obj2).intValue()
                );
            case 4:
                return ListItemsRightElementsKt.tagButtonElement(
                    (String) this.first,
                    (q_2) this.second,
                    this.flag,
                    (TagButtonType) this.third,
                    this.changed,
                    (e0.n_2) obj,
                    ((Integer) obj2).intValue()
                );
            case 5:
                return ListItemsRightElementsKt.iconElement(
                    (String) this.first,
                    (r) this.second,
                    (q_2) this.third,
                    this.flag,
                    this.changed,
                    (e0.n_2) obj,
                    ((Integer) obj2).intValue()
                );
            case 6:
                return ListItemsRightElementsKt.valueElement(
                    (String) this.first,
                    (String) this.second,
                    (q_2) this.third,
                    this.flag,
                    this.changed,
                    (e0.n_2) obj,
                    ((Integer) obj2).intValue()
                );
            // Reached for id 7 and also for any id outside 0 to 7, such as a negative one.
            default:
                return EmailConfirmScreenKt.emailConfirmContent(
                    (String) this.first,
                    (String) this.second,
                    this.flag,
                    (k) this.third,
                    this.changed,
                    (e0.n_2) obj,
                    ((Integer) obj2).intValue()
                );
        }
    }
}
