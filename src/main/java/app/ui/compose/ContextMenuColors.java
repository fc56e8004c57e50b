/*
 * Immutable set of five colors held as longs, with value equality. equals compares each field
 * through VectorSource.areEqual, hashCode mixes all five, and toString prints each one through the
 * color formatters.
 */
package app.ui.compose;

import format.ColorText;

import graphics.VectorSource;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * All five parameters are long, so two swapped arguments still compile. The order is
     * background, text, icon, disabled text, disabled icon.
     */
    public ContextMenuColors(long bgColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = bgColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !(other instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors colors = (ContextMenuColors) other;
        // Returns false at the first field that differs, checking background, text, icon, disabled
        // text, then disabled icon.
        if (!VectorSource.areEqual(this.backgroundColor, colors.backgroundColor)) {
            return false;
        }
        if (!VectorSource.areEqual(this.textColor, colors.textColor)) {
            return false;
        }
        if (!VectorSource.areEqual(this.iconColor, colors.iconColor)) {
            return false;
        }
        if (!VectorSource.areEqual(this.disabledTextColor, colors.disabledTextColor)) {
            return false;
        }
        return VectorSource.areEqual(this.disabledIconColor, colors.disabledIconColor);
    }

    @Override
    public final int hashCode() {
        int i = VectorSource.stable;
        // The Long hash of backgroundColor times 31 seeds three nested e_2.e calls, each given 31
        // and the next color (text, icon, disabled text). The Long hash of disabledIconColor is
        // then added to the result.
        return Long.hashCode(this.disabledIconColor) + ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2.e(ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2.e(ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2.e(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each appendColor call writes one color and then the next field's label. The last color
        // is therefore written through VectorSource.format, with only the closing parenthesis
        // after it.
        ColorText.appendColor(this.backgroundColor, sb, ", textColor=");
        ColorText.appendColor(this.textColor, sb, ", iconColor=");
        ColorText.appendColor(this.iconColor, sb, ", disabledTextColor=");
        ColorText.appendColor(this.disabledTextColor, sb, ", disabledIconColor=");
        sb.append((Object) VectorSource.format(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
