/*
 * Gets the display service once, when it is built, and builds a new list of pairs on each
 * getEntries() call.
 */
package device.probe;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;
import common.ValuePair;
import java.util.ArrayList;
import java.util.List;

/** The device's displays, as (id, name) pairs. */
public final class DisplayHolder {
    public final Object displayManager;

    public DisplayHolder(Context context) {
        this.displayManager = context.getSystemService(Context.DISPLAY_SERVICE);
    }

    public List getEntries() {
        List<ValuePair> entries = new ArrayList<>();
        // The field is typed Object, so each call casts it to DisplayManager before asking it for
        // the displays.
        for (Display display : ((DisplayManager) displayManager).getDisplays()) {
            // The integer id becomes the pair's first string, so display 0 gives "0".
            entries.add(new ValuePair(String.valueOf(display.getDisplayId()), display.getName()));
        }
        return entries;
    }
}
