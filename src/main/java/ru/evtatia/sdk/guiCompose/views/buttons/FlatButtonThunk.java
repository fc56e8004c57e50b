/*
 * Wraps a single no-argument action and on invoke passes it to FlatButtonKt$FlatButton$1.a when
 * kind is 0, or to FloatingButtonKt.a for any other kind, returning that result.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import N8.a_2;

public final class FlatButtonThunk implements a_2 {
    public final int kind;
    public final a_2 action;

    public FlatButtonThunk(int kind, a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return FlatButtonKt$FlatButton$1.a(this.action);
        }
        return FloatingButtonKt.a(this.action);
    }
}
