/*
 * Re-invokes one of four list or form item functions with title, subtitle, modifier, a long value,
 * an enabled flag, a click callback and two ints captured at construction. All targets take the
 * same ten parameters in the same order, so only kind decides which one runs.
 */
package ru.evtatia.sdk.auth.ui.compose;

import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemCopyViewKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemLinkViewKt;

// kind selects which form or list item composable is re-invoked
public final class FormItemInvoker implements n_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final long timeoutMillis;
    public final boolean enabled;
    public final N8.a_2 onClick;
    public final int startPadding;
    public final int endPadding;

    /**
     * Takes kind from n3, which is how kind 2 (copy item) and anything from 3 up (link item) are
     * built; the other two constructors fix kinds 1 and 0.
     */
    public FormItemInvoker(String string, String string2, q_2 modifier, long l2, boolean bl2, N8.a_2 function0, int n, int n2, int n3) {
        this.kind = n3;
        this.title = string;
        this.subtitle = string2;
        this.modifier = modifier;
        this.timeoutMillis = l2;
        this.enabled = bl2;
        this.onClick = function0;
        this.startPadding = n;
        this.endPadding = n2;
    }

    /**
     * Differs from the kind 0 constructor only in taking the two strings first and the modifier
     * third.
     */
    public FormItemInvoker(String string, String string2, q_2 modifier, boolean bl2, long l2, N8.a_2 function0, int n, int n2) {
        this.kind = 1;
        this.title = string;
        this.subtitle = string2;
        this.modifier = modifier;
        this.enabled = bl2;
        this.timeoutMillis = l2;
        this.onClick = function0;
        this.startPadding = n;
        this.endPadding = n2;
    }

    public FormItemInvoker(q_2 modifier, String string, String string2, boolean bl2, long l2, N8.a_2 function0, int n, int n2) {
        this.kind = 0;
        this.modifier = modifier;
        this.title = string;
        this.subtitle = string2;
        this.enabled = bl2;
        this.timeoutMillis = l2;
        this.onClick = function0;
        this.startPadding = n;
        this.endPadding = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 1 call two distinct functions that are both named
                // formSelectViewContent: this one lives in the same package, and the next one in
                // the shared form views package.
                return FormSelectViewKt.formSelectViewContent(this.title, this.subtitle, this.modifier, this.timeoutMillis, this.enabled, this.onClick, this.startPadding, this.endPadding, (e0.n_2)object, (Integer)object2);
            }
            case 1: {
                return ru.evtatia.sdk.guiCompose.views.form.FormSelectViewKt.formSelectViewContent(this.title, this.subtitle, this.modifier, this.timeoutMillis, this.enabled, this.onClick, this.startPadding, this.endPadding, (e0.n_2)object, (Integer)object2);
            }
            case 2: {
                return ItemCopyViewKt.itemCopyViewContent(this.title, this.subtitle, this.modifier, this.timeoutMillis, this.enabled, this.onClick, this.startPadding, this.endPadding, (e0.n_2)object, (Integer)object2);
            }
        }
        // Reached for any kind other than 0, 1 or 2, including negatives.
        return ItemLinkViewKt.itemLinkViewContent(this.title, this.subtitle, this.modifier, this.timeoutMillis, this.enabled, this.onClick, this.startPadding, this.endPadding, (e0.n_2)object, (Integer)object2);
    }
}
