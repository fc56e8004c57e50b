/*
 * A one-argument callback with three behaviours. Kinds 0 and 1 forward a float factor, a stored
 * state and the argument to two layout functions, and kind 2 feeds frame times into a stored x0_2
 * object, scaled by the factor.
 */
package ru.evtatia.sdk.auth.ui.compose;

import O0.x_2;

import e0.M0_2;
import e0.Z_2;
import e0.a0_2;
import e0.g0_2;
import e0.i0_2;

import app.dispatch2.m_2;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsConstructorKt;

import x.x0_2;

import y8.E_2;

public final class DragOffsetCallback implements N8.k {
    public final int kind;
    public final float factor;
    public final Object owner;

    public DragOffsetCallback(x0_2 dragState, float f10) {
        this.kind = 2;
        this.owner = dragState;
        this.factor = f10;
    }

    /**
     * Builds kind 0 or 1 from i8; for kind 1 the stored a0_2 is later cast to Z_2.
     */
    public DragOffsetCallback(float f10, a0_2 floatState, int i8) {
        this.kind = i8;
        this.factor = f10;
        this.owner = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                return ItemImageRoundIconServicesViewKt$Lambdas.invokeListItemContent2(this.factor, (a0_2)this.owner, (x_2)obj);
            }
            case 1: {
                return ListItemsConstructorKt.invokeMeasureUpdate(this.factor, (Z_2)this.owner, (x_2)obj);
            }
        }
        // Frame callback: the first frame fixes the start time, then the elapsed time is applied,
        // divided by the factor unless it is zero
        long deltaMillis = (Long)obj;
        x0_2 dragState = (x0_2)this.owner;
        if (!dragState.g()) {
            g0_2 animatedValueState = dragState.g;
            // Long.MIN_VALUE in field c marks that no start time has been recorded yet, so only
            // the first frame after that enters this block.
            if (((M0_2)m_2.t(animatedValueState.b, animatedValueState)).c == Long.MIN_VALUE) {
                animatedValueState.h(deltaMillis);
                ((i0_2)dragState.a.b).setValue(Boolean.TRUE);
            }
            deltaMillis -= ((M0_2)m_2.t(animatedValueState.b, animatedValueState)).c;
            float factor = this.factor;
            if (factor != 0.0f) {
                // For example, 1000 elapsed with factor 2.0 passes 500.0 to P8.a_2.s0; a zero
                // factor skips the division, which would otherwise yield infinity or NaN.
                deltaMillis = P8.a_2.s0((double)deltaMillis / (double)factor);
            }
            dragState.n(deltaMillis);
            dragState.h(deltaMillis, factor == 0.0f);
        }
        return E_2.a;
    }
}
