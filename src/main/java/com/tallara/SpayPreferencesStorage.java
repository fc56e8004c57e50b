/*
 * Preferences accessor backed by the private SharedPreferences file SPAY_SDK_DATA; reads and
 * writes go through StageBase helpers that receive this object.
 */
package com.tallara;

import android.content.Context;
import android.content.SharedPreferences;

public final class SpayPreferencesStorage implements PreferencesAccessor {
    public final SharedPreferences preferences;

    public SpayPreferencesStorage(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("SPAY_SDK_DATA", 0);
    }

    @Override 
    public final boolean contains(String key) {
        SharedPreferences one = this.preferences;
        boolean containe = false;
        // A null preferences object reports every key as absent instead of throwing.
        if (one != null) {
            containe = one.contains(key);
        }
        return containe;
    }
    @Override
    public final Object get(String key, String value) {
        return StageBase.getPreference(this, key, value);
    }
    @Override
    public final SharedPreferences getPreferences() {
        return this.preferences;
    }
    @Override
    public final void put(String key, String value) {
        StageBase.putPreference(this, key, value);
    }
}
