/*
 * Replays one of six calls that share one shape: text, modifier, enabled and loading flags, a
 * model object and two ints, followed by the cast first invoke argument and the unboxed second.
 * Kinds 0 to 4 forward to five different ButtonsKt functions and treat model as an a_2 action,
 * while every other kind goes to ItemListViewKt.b and treats model as an n_2. The caller picks
 * kind through the constructor's last parameter, so it must match the model's runtime type to the
 * chosen kind.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemListViewKt;

import y8.e_2;

import N8.a_2;

import N8.n_2;

public final class ItemButtonsLambda implements n_2 {
    public final int kind;
    public final String text;
    public final q_2 style;
    public final boolean enabled;
    public final boolean loading;
    /**
     * Declared as e_2 but cast in invoke: for kinds 0 to 4 it must also be an a_2, and for other
     * kinds an n_2, otherwise the cast throws ClassCastException.
     */
    public final e_2 model;
    public final int width;
    public final int height;

    public ItemButtonsLambda(String text, q_2 modifier, boolean enabled, boolean loading, e_2 model, int width, int height, int kind) {
        // No range check is done here: a kind such as 5 or -1 falls past the switch to the item
        // list call.
        this.kind = kind;
        this.text = text;
        this.style = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.model = model;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int width;
        int height;
        // The mapping is 0 to m, 1 to b, 2 to c, 3 to d and 4 to k, all in ButtonsKt.
        switch (this.kind) {
            case 0:
                String text = this.text;
                e0.n_2 composer = (e0.n_2) composerArg;
                int changedInstance = ((Integer) changedArg).intValue();

                a_2 model = (a_2) this.model;
                width = this.width;
                height = this.height;
                return ButtonsKt.m(text, this.style, this.enabled, this.loading, model, width, height, composer, (changedInstance)|0);
            case 1:
                    text = this.text;
                composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();

                model = (a_2) this.model;
                 width = this.width;
                 height = this.height;


                return ButtonsKt.b(text, this.style, this.enabled, this.loading, model, width, height, composer, (changedInstance)|0);
            case 2:
                    text = this.text;
                composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();

                model = (a_2) this.model;
                width = this.width;
                height = this.height;


                return ButtonsKt.c(text, this.style, this.enabled, this.loading, model, width, height, composer, (changedInstance)|0);
            case 3:
                    text = this.text;
                composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();

                model = (a_2) this.model;
                width = this.width;
                height = this.height;


                return ButtonsKt.d(text, this.style, this.enabled, this.loading, model, width, height, composer, (changedInstance)|0);
            case 4:
                    text = this.text;
                composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();

                model = (a_2) this.model;
                width = this.width;
                height = this.height;


                return ButtonsKt.k(text, this.style, this.enabled, this.loading, model, width, height, composer, (changedInstance)|0);
        }
           // Reached when no case matched; the two invoke arguments are converted here rather than
           // under a default label, and the second must again be an Integer.
           e0.n_2 composer = (e0.n_2) composerArg;
          int changedInstance = ((Integer) changedArg).intValue();


        // Example: kind 5 with an n_2 model calls ItemListViewKt.b; the same object stored with
        // kind 2 would need to be an a_2 instead.
        return ItemListViewKt.b(
                this.text,
                this.style,
                this.enabled,
                this.loading,
                (n_2) this.model,
                this.width,
                this.height,
                composer, (changedInstance)|0
        );
    }



}
