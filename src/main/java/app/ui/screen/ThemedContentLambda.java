/*
 * Builds nested composable content in two layers. The kind 1 body passes viewModel and a wrapped
 * kind 0 instance to N.d0_2.e. The kind 0 body passes the value built from LocalSelectionRegistrar
 * and navigator, together with a wrapped E9.b_2 holding content and viewModel, to e0.b_2.a. Each
 * body runs only when the Composer's N check returns true; otherwise it calls Q.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final int kind;
    public final SelectionManager viewModel;
    public final SelectionRegistrarImpl navigator;
    public final Function2 content;

    /**
     * Sets kind 1, the outer layer. The other constructor, with its parameters in a different
     * order, sets kind 0 and is called from kind 1's branch with the same three objects.
     */
    public ThemedContentLambda(SelectionManager viewModel, SelectionRegistrarImpl navigator, Function2 content) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.content = content;
    }

    public ThemedContentLambda(SelectionRegistrarImpl navigator, Function2 content, SelectionManager viewModel) {
        this.kind = 0;
        this.navigator = navigator;
        this.content = content;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The low two bits drive the check. For 2, (2 & 3) == 2, so changed is false and
                // the flag is 0. For 3, changed is true and the flag is 1.
                int intValue = ((Number) changedArg).intValue();
                boolean changed = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                e0.s composerImpl = (e0.s) composer;
                if (composerImpl.N(skipFlag, changed)) {
                    // Provide the registrar to the content below.
                    androidx.appcompat.widget.u_2 providedValue =
                            SelectionRegistrarKt.LocalSelectionRegistrar.a(this.navigator);
                    SelectionManager viewModel = this.viewModel;
                    Function2 content = this.content;
                    e0.b_2.a(providedValue, m0.d_2.d(610483127, new E9.b_2(5, content, viewModel), composerImpl),
                            composerImpl, 56);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                boolean changed = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                e0.s composerImpl = (e0.s) composer;
                if (composerImpl.N(skipFlag, changed)) {
                    SelectionManager viewModel = this.viewModel;
                    SelectionRegistrarImpl navigator = this.navigator;
                    Function2 content = this.content;
                    // Creates a new kind 0 instance each time this body runs, carrying the same
                    // navigator, content and viewModel. The 48 is a constant, not taken from
                    // intValue.
                    N.d0_2.e(viewModel, m0.d_2.d(-284825865, new ThemedContentLambda(navigator, content, viewModel),
                            composerImpl), composerImpl, 48);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
