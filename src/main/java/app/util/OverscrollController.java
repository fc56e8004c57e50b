/*
 * Splits one scroll delta between an overscroll effect and the scroll state. When an effect exists
 * and scrollableState.c() or b() holds, edges that z.O_2.g reports first take the part of the
 * delta moving against them. The remainder goes to holder.target's dispatchScroll, and for type 1
 * a leftover above 0.5 on an axis pulls an edge further. The edge and dispatched amounts are then
 * combined with x0.a_2.g. Each packed long holds two floats, one in the high 32 bits and one in
 * the low 32 bits.
 */
package app.util;

import android.widget.EdgeEffect;

// Feeds scroll deltas to the overscroll effect before and after dispatching them to the scroll state.
public final class OverscrollController {
    /**
     * Shared animation state; every call overwrites its scrollSource and reads its
     * overscrollEffect and holder.
     */
    public final AnimationState state;

    public OverscrollController(AnimationState state) {
        this.state = state;
    }

    /**
     * flingType 2 scales edge input and flingType 1 lets leftovers pull edges; any other value
     * does neither.
     */
    public final long consumeVelocity(int flingType, long velocity) {
        AnimationState state = this.state;
        // Stored first, because fType below is read back from this field.
        state.scrollSource = flingType;
        z.s edgeEffect = state.overscrollEffect;
        if (edgeEffect != null && (state.scrollableState.c() || state.scrollableState.b())) {
            int fType = state.scrollSource;
            // When x0.d_2.e reports true for edgeEffect.g, the edges are bypassed and the delta is
            // dispatched unchanged through holder.target.
            boolean skipOverscroll = x0.d_2.e(edgeEffect.g);
            AnimationHolder holder = state.holder;
            if (skipOverscroll) {
                AnimationState target = (AnimationState) holder.target;
                long result = target.dispatchScroll(target.scrollScope, velocity, target.scrollSource);
                return new x0.a_2(result).a;
            }
            z.O_2 ef = edgeEffect.c;
            // One-time pass guarded by edgeEffect.f: each edge that z.O_2.g reports receives a
            // zero delta, and then the flag is set so later calls skip it.
            if (!edgeEffect.f) {
                if (z.O_2.g(ef.f)) {
                    edgeEffect.f(0L);
                }
                if (z.O_2.g(ef.g)) {
                    edgeEffect.g(0L);
                }
                if (z.O_2.g(ef.d)) {
                    edgeEffect.h(0L);
                }
                if (z.O_2.g(ef.e)) {
                    edgeEffect.e(0L);
                }
                edgeEffect.f = true;
            }
            int overscrollConstant = z.u_2.a;
            float flingOption;
            // Edge methods receive scaledVelocity, which is built with this factor, and their
            // results are divided by the same factor; type 2 uses 4 and every other type uses 1.
            if (fType == 2) {
                flingOption = 4.0f;
            } else {
                flingOption = 1.0f;
            }
            long scaledVelocity = x0.a_2.h(velocity, flingOption);
            // sx comes from the low 32 bits and sy, below, from the high 32 bits; ux2 and ux3
            // collect what the edges took on each axis.
            float sx = Float.intBitsToFloat((int) (velocity & 0xffffffffL));
            float ux2 = 0f;
            float ux3 = 0f;
            // Pulled edges first take back the delta that points away from them.
            if (sx != 0f) {
                // Only the edge matching the sign is tried: negative sx goes to ef.d through h and
                // positive sx to ef.e through e. If the edge is no longer reported after the call,
                // its paired EdgeEffect is finished.
                if (z.O_2.g(ef.d) && sx < 0f) {
                    float u = edgeEffect.h(scaledVelocity);
                    if (!z.O_2.g(ef.d)) {
                        ef.e().finish();
                    }
                    float unconsumedX;
                    int referenceX = (int) (scaledVelocity & 0xffffffffL);
                    // If the edge returned exactly the scaled input, the original sx is kept as
                    // is; otherwise, with factor 4, a return of -12 gives -3.
                    if (u == Float.intBitsToFloat(referenceX)) {
                        unconsumedX = sx;
                    } else {
                        unconsumedX = u / flingOption;
                    }
                    ux2 = unconsumedX;
                } else if (z.O_2.g(ef.e) && sx > 0f) {
                    float u = edgeEffect.e(scaledVelocity);
                    if (!z.O_2.g(ef.e)) {
                        ef.b().finish();
                    }
                    float unconsumedXPos;
                    int referenceX = (int) (scaledVelocity & 0xffffffffL);
                    if (u == Float.intBitsToFloat(referenceX)) {
                        unconsumedXPos = sx;
                    } else {
                        unconsumedXPos = u / flingOption;
                    }
                    ux2 = unconsumedXPos;
                }
            }
            float sy = Float.intBitsToFloat((int) (velocity >> 32));
            if (sy != 0f) {
                // Same pattern on the high component: negative sy tries ef.f through f, positive
                // sy tries ef.g through g, and ef.c() or ef.d() is finished when its edge is no
                // longer reported.
                if (z.O_2.g(ef.f) && sy < 0f) {
                    float u = edgeEffect.f(scaledVelocity);
                    if (!z.O_2.g(ef.f)) {
                        ef.c().finish();
                    }
                    float unconsumedY;
                    if (u == Float.intBitsToFloat((int) (scaledVelocity >> 32))) {
                        unconsumedY = sy;
                    } else {
                        unconsumedY = u / flingOption;
                    }
                    ux3 = unconsumedY;
                } else if (z.O_2.g(ef.g) && sy > 0f) {
                    float u = edgeEffect.g(scaledVelocity);
                    if (!z.O_2.g(ef.g)) {
                        ef.d().finish();
                    }
                    float unconsumedYPos;
                    if (u == Float.intBitsToFloat((int) (scaledVelocity >> 32))) {
                        unconsumedYPos = sy;
                    } else {
                        unconsumedYPos = u / flingOption;
                    }
                    ux3 = unconsumedYPos;
                }
            }
            // Repacks the edge-taken amounts in the same layout as velocity: ux3 high, ux2 low.
            long u = (((long) Float.floatToRawIntBits(ux3)) << 32)
                    | (((long) Float.floatToRawIntBits(ux2)) & 0xffffffffL);
            boolean consumed = x0.a_2.b(u, 0L);
            if (!consumed) {
                edgeEffect.d();
            }
            // Only this remainder of velocity, left after u, reaches dispatchScroll; postConsumed
            // is derived the same way from the remainder and the dispatched result.
            long unconsumedV = x0.a_2.f(velocity, u);
            AnimationState animState = (AnimationState) holder.target;
            long result = animState.dispatchScroll(animState.scrollScope, unconsumedV, animState.scrollSource);
            long consumed0 = new x0.a_2(result).a;
            long postConsumed = x0.a_2.f(unconsumedV, consumed0);
            float rx = Float.intBitsToFloat((int) (unconsumedV >> 32));
            float ry = Float.intBitsToFloat((int) (unconsumedV & 0xffffffffL));
            // edgeEffect.a() runs only when both the remainder and the dispatched result have a
            // nonzero component and some edge is still reported by z.O_2.g.
            if (rx != 0f || ry != 0f) {
                rx = Float.intBitsToFloat((int) (consumed0 >> 32));
                ry = Float.intBitsToFloat((int) (consumed0 & 0xffffffffL));
                if (rx != 0f || ry != 0f) {
                    if (z.O_2.g(ef.f)
                            || z.O_2.g(ef.d)
                            || z.O_2.g(ef.g)
                            || z.O_2.g(ef.e)) {
                        edgeEffect.a();
                    }
                }
            }
            // Whether any edge was pulled or released and needs a redraw.
            boolean topStarted;
            // Only type 1 lets the leftover pull edges, and a component must exceed 0.5 in size.
            // For example, 0.3 pulls nothing, 0.8 high calls f and 0.8 low calls h.
            if (fType != 1) {
                topStarted = false;
            } else {
                topStarted = (Float.intBitsToFloat((int) (postConsumed >> 32)) > 0.5f)
                        ? true
                        : (Float.intBitsToFloat((int) (postConsumed >> 32)) < -0.5f);
                if (Float.intBitsToFloat((int) (postConsumed >> 32)) > 0.5f) {
                    edgeEffect.f(postConsumed);
                } else if (Float.intBitsToFloat((int) (postConsumed >> 32)) < -0.5f) {
                    edgeEffect.g(postConsumed);
                }
                boolean bottomStarted = (Float.intBitsToFloat((int) (postConsumed & 0xffffffffL)) > 0.5f)
                        ? true
                        : (Float.intBitsToFloat((int) (postConsumed & 0xffffffffL)) < -0.5f);
                if (Float.intBitsToFloat((int) (postConsumed & 0xffffffffL)) > 0.5f) {
                    edgeEffect.h(postConsumed);
                } else if (Float.intBitsToFloat((int) (postConsumed & 0xffffffffL)) < -0.5f) {
                    edgeEffect.e(postConsumed);
                }
                topStarted = topStarted || bottomStarted;
            }
            // Runs only when x0.a_2.b(unconsumedV, 0L) is false; each edge reported by z.O_2.f
            // whose direction matches sy or sx is tried for release.
            boolean notCancelled = x0.a_2.b(unconsumedV, 0L);
            if (!notCancelled) {
                boolean canceledX;
                if (z.O_2.f(ef.f) && sy < 0f) {
                    EdgeEffect f1 = ef.c();
                    float fv = sy;
                    // A z.U_2 edge adds each delta to b and releases only once |b| exceeds a. With
                    // a = 10 and b = 4, sy = -8 gives -4 and no release, and a further -8 gives
                    // -12 and releases. Other EdgeEffects release at once.
                    if (f1 instanceof z.U_2) {
                        z.U_2 se = (z.U_2) f1;
                        float delta = se.b + fv;
                        se.b = delta;
                        float abs = Math.abs(delta);
                        float max = se.a;
                        if (abs > max) {
                            f1.onRelease();
                        }
                    } else {
                        f1.onRelease();
                    }
                    // Each flag is z.O_2.f read again after the release attempt, and any true flag
                    // forces the edgeEffect.d() call below.
                    canceledX = z.O_2.f(ef.f);
                } else {
                    canceledX = false;
                }
                boolean resting = canceledX;
                if (z.O_2.f(ef.g) && sy > 0f) {
                    EdgeEffect f1 = ef.d();
                    float fv = sy;
                    if (f1 instanceof z.U_2) {
                        z.U_2 se = (z.U_2) f1;
                        float delta = se.b + fv;
                        se.b = delta;
                        float abs = Math.abs(delta);
                        float max = se.a;
                        if (abs > max) {
                            f1.onRelease();
                        }
                    } else {
                        f1.onRelease();
                    }
                    resting = resting || z.O_2.f(ef.g);
                }
                if (z.O_2.f(ef.d) && sx < 0f) {
                    EdgeEffect f1 = ef.e();
                    float fv = sx;
                    if (f1 instanceof z.U_2) {
                        z.U_2 se = (z.U_2) f1;
                        float delta = se.b + fv;
                        se.b = delta;
                        float abs = Math.abs(delta);
                        float max = se.a;
                        if (abs > max) {
                            f1.onRelease();
                        }
                    } else {
                        f1.onRelease();
                    }
                    resting = resting || z.O_2.f(ef.d);
                }
                if (z.O_2.f(ef.e) && sx > 0f) {
                    EdgeEffect f1 = ef.b();
                    float fv = sx;
                    if (f1 instanceof z.U_2) {
                        z.U_2 se = (z.U_2) f1;
                        float delta = se.b + fv;
                        se.b = delta;
                        float abs = Math.abs(delta);
                        float max = se.a;
                        if (abs > max) {
                            f1.onRelease();
                        }
                    } else {
                        f1.onRelease();
                    }
                    resting = resting || z.O_2.f(ef.e);
                }
                topStarted = resting || topStarted;
            }
            if (topStarted) {
                edgeEffect.d();
            }
            return x0.a_2.g(u, consumed0);
        }
        // Without an effect, or when neither c() nor b() holds, the delta and flingType go
        // straight to dispatchScroll.
        return state.dispatchScroll(state.scrollScope, velocity, flingType);
    }
}
