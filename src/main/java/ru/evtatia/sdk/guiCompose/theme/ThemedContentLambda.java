/*
 * Packs one of four composable calls into a two-argument callback so it can be stored and run
 * later. The constructor captures a target, a content argument and two int values. invoke receives
 * a composer handle and an int, casts the captured values back to the types the chosen variant's
 * function expects and returns that function's result. The second constructor builds the bank-item
 * variant and takes its arguments in that function's own order.
 */
package ru.evtatia.sdk.guiCompose.theme;

import graphics.ImageSource;

import callbacks.OneArgCallback;
import callbacks.TwoArgCallback;

import modifiers.ElementModifier;

import composition.ComposerHandle;

import ru.evtatia.sdk.guiCompose.views.avatars.AvatarsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemContent;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsConstructorKt;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreenKt;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListItem;

public final class ThemedContentLambda implements TwoArgCallback {

    // Selects which composable function invoke() calls.
    public final int variant;
    /**
     * Typed only as Object because its real type depends on variant: a RippleType for 0, an
     * ImageSource for 1, a ListItemContent for 2 and a BankListItem otherwise.
     */
    public final Object target;
    public final Object content;
    /**
     * changed and changedFlags are passed through unaltered; only their positions in the call
     * differ by variant.
     */
    public final int changed;
    public final int changedFlags;

    public ThemedContentLambda(Object target, Object content, int changed, int changedFlags, int variant) {
        this.variant = variant;
        this.target = target;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 2 select the ripple theme, avatar image and list item calls. Any other
        // value runs BankItem, which the second constructor reaches by setting 3.
        switch (this.variant) {
            case 0: {
                ComposerHandle composer = (ComposerHandle) obj;
                // The second argument arrives boxed, so it is unboxed through Number; a null or
                // non-Number argument throws instead.
                int value = ((Number) obj2).intValue();
                int changed = this.changed;
                int changedFlags = this.changedFlags;
                return RippleThemeKt.RippleThemeContent((RippleType) this.target, (TwoArgCallback) this.content, changed, changedFlags, composer, value);
            }
            case 1: {
                ComposerHandle composer = (ComposerHandle) obj;
                int value = ((Number) obj2).intValue();
                int changed = this.changed;
                int changedFlags = this.changedFlags;
                return AvatarsKt.AvatarImage((ImageSource) this.target, (ElementModifier) this.content, changed, changedFlags, composer, value);
            }
            case 2: {
                ComposerHandle composer = (ComposerHandle) obj;
                int value = ((Number) obj2).intValue();
                int changed = this.changed;
                int changedFlags = this.changedFlags;
                return ListItemsConstructorKt.invokeListItem((ListItemContent) this.target, (ElementModifier) this.content, changed, changedFlags, composer, value);
            }
            default: {
                ComposerHandle composer = (ComposerHandle) obj;
                int value = ((Number) obj2).intValue();
                int changed = this.changed;
                int changedFlags = this.changedFlags;
                // Unlike the other cases, BankItem takes changed before the callback content.
                return BankListScreenKt.BankItem((BankListItem) this.target, changed, (OneArgCallback) this.content, changedFlags, composer, value);
            }
        }
    }

    public ThemedContentLambda(BankListItem bankListItem, int changed, OneArgCallback content, int changedFlags) {
        this.variant = 3;
        this.target = bankListItem;
        this.changed = changed;
        this.content = content;
        this.changedFlags = changedFlags;
    }
}
