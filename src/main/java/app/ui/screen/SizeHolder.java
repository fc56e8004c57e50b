/*
 * A mutable holder for one nullable Float, which is null until assigned.
 */
package app.ui.screen;

public final class SizeHolder {
    public Float value;
}
