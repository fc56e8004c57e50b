/*
 * Holds a flag and a no-argument action, and when invoked hands both to one of three static
 * helpers chosen by kind, returning that helper's result unchanged.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import N8.a_2;

public final class ButtonActionThunk implements a_2 {
    public final int kind;
    public final boolean flag;
    public final a_2 action;

    public ButtonActionThunk(boolean flag, a_2 action, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;

    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ButtonWithIconKt$ButtonWithIcon$1.a(this.flag, this.action);
            case 1:
                return OutlinedProgressButtonKt$OutlinedProgressButton$1.a(this.flag, this.action);
        }
        // Kinds 0 and 1 each pick their own helper; every other value, including negatives, falls
        // through to the progress-button helper.
        return ProgressButtonKt$ProgressButton$1.a(this.flag, this.action);
    }
}
