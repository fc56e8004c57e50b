/*
 * Holds two static instances built once at class load: an e0.C_2 around FlowEmitter(0) and a
 * DampedOffsetCalculator.
 */
package app.util;

/** Shared default instances. */
public abstract class Animations {
    public static final e0.C_2 floatSpring =
            new e0.C_2(new FlowEmitter(0));
    public static final DampedOffsetCalculator offsetCalculator =
            new DampedOffsetCalculator();
}
