/*
 * Builds a map of display entries from a DisplayHolder, keyed by position as "0", "1" and so on.
 * Each value is a two-field map filled from a ValuePair's first and second. Entries are gathered
 * only when the DisplayManager reports more than one display; otherwise the map stays empty.
 * toSerializable returns the same map that collect builds.
 */
package device.probe;

import android.hardware.display.DisplayManager;

import common.ValuePair;
import zone.bi.mobile.fingerprint.api.FingerprintType;
import zone.bi.mobile.fingerprint.api.serialize.model.SerializableMap;

import java.io.Serializable;

public final class DisplayInfoProbe extends ProbeBase {
    public static final String keyName;
    public static final String keyValue;
    public final DisplayHolder displayHolder;

    static {
        keyValue = VectorActionUpdate.decode(new byte[0]);
        // Both field keys come from decode calls that run once, at class initialization.
        keyName = VectorActionUpdate.decode(new byte[0]);
    }

    public DisplayInfoProbe(DisplayHolder displayHolder) {
        super(FingerprintType.ShareScreenInfo);
        this.displayHolder = displayHolder;
    }

    @Override
    public final SerializableMap collect() {
        SerializableMap result = new SerializableMap();
        DisplayHolder holder = this.displayHolder;
        // The holder's field is cast here, so it must hold a DisplayManager or null.
        DisplayManager displayManager = (DisplayManager) holder.displayManager;
        // With no manager, or with a single display, the loop is skipped and an empty map is
        // returned.
        if (displayManager != null && displayManager.getDisplays().length > 1) {
            for (int i = 0; i < holder.getEntries().size(); i++) {
                SerializableMap entry = new SerializableMap();
                String nameKey = keyName;
                String valueKey = keyValue;
                // From the seventh entry on, only the last entry is added and the result is returned
                if (i >= 6) {
                    int last = holder.getEntries().size() - 1;
                    entry.put(valueKey, (Serializable) ((ValuePair) holder.getEntries().get(last)).first);
                    entry.put(nameKey, (Serializable) ((ValuePair) holder.getEntries().get(last)).second);
                    // With nine entries, keys "0" to "5" hold entries 0 to 5 and key "6" holds
                    // entry 8, while entries 6 and 7 are skipped.
                    result.put(String.valueOf(i), entry);
                    return result;
                }
                entry.put(valueKey, (Serializable) ((ValuePair) holder.getEntries().get(i)).first);
                entry.put(nameKey, (Serializable) ((ValuePair) holder.getEntries().get(i)).second);
                result.put(String.valueOf(i), entry);
            }
        }
        return result;
    }

    @Override
    public final Serializable toSerializable() {
        return collect();
    }
}
