/*
 * Re-enters one of two controller content functions with a captured view model, event callback,
 * retry callback and request id, and forwards the two call arguments cast to e0.n_2 and Integer.
 * Kind 0 selects the ESIA controller and every other kind the VK ID controller, so one class
 * serves both screens.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.presentation;

import N8.k;
import N8.n_2;

import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdControllerKt;
import ru.evtatia.sdk.march.RuntimeViewModel;

// kind selects which controller composable this lambda re-invokes
public final class EsiaOrVkIdInvoker implements n_2 {
    public final int kind;
    public final RuntimeViewModel viewModel;
    public final k onEvent;
    public final N8.a_2 onRetry;
    public final int requestId;

    /**
     * The int parameters come in swapped order relative to the fields: n becomes requestId and n2
     * becomes kind.
     */
    public EsiaOrVkIdInvoker(RuntimeViewModel runtimeViewModel, k function1, N8.a_2 function0, int n, int n2) {
        this.kind = n2;
        this.viewModel = runtimeViewModel;
        this.onEvent = function1;
        this.onRetry = function0;
        this.requestId = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                return EsiaControllerKt.esiaControllerContent(this.viewModel, this.onEvent, this.onRetry, this.requestId, (e0.n_2)object, (Integer)object2);
            }
            default: {
                return VkIdControllerKt.vkIdControllerContent(this.viewModel, this.onEvent, this.onRetry, this.requestId, (e0.n_2)object, (Integer)object2);
            }
        }
    }
}
