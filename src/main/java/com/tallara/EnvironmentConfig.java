/*
 * Sets value once, at class load, from the index of the default environment.
 */
package com.tallara;

import kotlin.NoWhenBranchMatchedException;

public abstract class EnvironmentConfig {
    public static final String value;
    static {
        // Indices 0, 5 and 6 share one value, 1 has its own, and 2 to 4 share another; any other
        // index throws during static initialization, so the class fails to load.
        switch (StageBase.environmentIndex(StageBase.defaultEnvironment)) {
            case 0:
            case 5:
            case 6: value = "aHR0cHM6Ly9pZC5zYmVyLnJ1Lw==";
                break;
            case 1: value = "aHR0cHM6Ly9pZC1wc2kuc2Jlci5ydS8=";
                break;
            case 2:
            case 3:
            case 4: value = "aHR0cHM6Ly9pZC1pZnQuc2Jlci5ydS8=";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
