/*
 * Wraps one N8.a_2 and, on the no-argument invoke, passes it to a handler chosen by classId: 0
 * goes to ListItemsConstructorKt$ListItem$2.invokeClickHandler, 1 to invokeContentClick, and any
 * other value to invokeLargeTextClick.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

public final class ThunkFunction implements N8.a_2 {
    // Selects which handler this lambda invokes.
    public final int classId;
    public final N8.a_2 function;

    public ThunkFunction(int classId, N8.a_2 function) {
        this.classId = classId;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ListItemsConstructorKt$ListItem$2.invokeClickHandler(this.function);
            case 1:
                return ListItemsConstructorKt.invokeContentClick(this.function);
            default:
                return ListItemsConstructorKt.invokeLargeTextClick(this.function);
        }
    }
}
