/*
 * Rewrites selection changes in an AppCompatEditText as they arrive.
 */
package com.tallara;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

// Keeps the cursor pinned to the end of the text.
public final class CursorFixedEditText extends AppCompatEditText {
    @Override
    public final void onSelectionChanged(int start, int end) {
        CharSequence text = this.getText();
        if (text != null) {
            int length = text.length();
            // Example: for text of length 4, a caret at 2 or a range from 0 to 4 is reset to 4,4;
            // super runs only for 4,4 or for null text.
            if (start != length || end != length) {
                setSelection(length, length);
                return;
            }}
        super.onSelectionChanged(start, end);
    }

    public CursorFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
