/*
 * Reports one handle's position on demand. position forwards to the shared TextFieldController
 * with the isStartHandle flag fixed at construction, so nothing is cached.
 */
package app.ui.screen;

public final class DurationSupplier implements ConfigFlowCoroutine {
    public final TextFieldController controller;

    public final boolean isStartHandle;

    public DurationSupplier(TextFieldController textFieldController, boolean isStartHandle) {
        this.controller = textFieldController;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final long position() {
        return this.controller.position(this.isStartHandle);
    }
}
