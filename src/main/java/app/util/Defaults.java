/*
 * Holds a singleton, an x.i0_2 spec built from zero arguments, and one Easing.
 */
package app.util;

/** Shared default instances. */
public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final x.i0_2 defaultSpec = x.d_2.p(0f, 0f, null, 7);
    public static final Easing defaultEasing = new Easing();
}
