/*
 * Holds one ConfigProvider, set at construction in a final field.
 */
package com.tallara;

public final class ConfigHolder {
    public final ConfigProvider provider;

    public ConfigHolder(ConfigProvider provider) {
        this.provider = provider;
    }
}
