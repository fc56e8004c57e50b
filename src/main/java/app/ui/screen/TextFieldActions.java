/*
 * Three no-argument actions on a shared TextFieldController, picked by kind. Kind 0 reports
 * editability, kind 1 selects all text and enters selection mode, and any other kind runs the
 * optional onDone callback.
 */
package app.ui.screen;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class TextFieldActions implements Function0 {
    public final int kind;
    public final TextFieldController state;

    public TextFieldActions(TextFieldController textFieldController, int kind) {
        this.kind = kind;
        this.state = textFieldController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Returns a boxed Boolean, true when not read-only. The other branches return
                // Unit.
                return !this.state.readOnly;
            }
            case 1: {
                // Select the whole text and remember the new selection.
                TextFieldController controller = this.state;
                // The range is 0 to the text length, for example 0 and 5 for a five-character
                // text. The text itself is reused unchanged.
                f1.v_2 selectedValue = TextFieldController.createTextFieldValue(controller.getValue().a,
                        a1.r.b(0, controller.getValue().a.b.length()));
                controller.onValueChange.invoke(selectedValue);
                long selection;
                // The new selection is stored after onValueChange has run, and selection mode is
                // entered only after that.
                controller.previousSelection = new a1.T_2(selection = selectedValue.b);
                controller.oldValue = f1.v_2.a(controller.oldValue, null, selection, 5);
                controller.enterSelectionMode(true);
                return Unit.INSTANCE;
            }
            default: {
                Function0 onDone = this.state.onDone;
                // If onDone is null, nothing runs and Unit is still returned.
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
