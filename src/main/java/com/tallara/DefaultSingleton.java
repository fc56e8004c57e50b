/*
 * A shared DefaultBase instance, exposed as INSTANCE and created when the class loads.
 */
package com.tallara;

public final class DefaultSingleton extends DefaultBase {
    public static final DefaultSingleton INSTANCE = new DefaultSingleton();
}
