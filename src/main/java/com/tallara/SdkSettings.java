package com.tallara;

import android.content.Context;

public final class SdkSettings {

    public final Context context;
    public boolean isCardsLoaded;
    public boolean isLoading;
    public boolean isError;
    public boolean isReady;


    /**
     * All four flags start false; of the arguments, only context is kept.
     */
    public SdkSettings(Context context, SdkLogger logger) {
        this.context = context;
    }
}
