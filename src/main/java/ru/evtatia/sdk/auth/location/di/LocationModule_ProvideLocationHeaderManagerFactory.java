/*
 * Supplies LocationHeaderManager by delegating to the LocationModule singleton and rejecting a
 * null result. create always returns the one factory held by InstanceHolder, which is created when
 * that nested class is first loaded.
 */
package ru.evtatia.sdk.auth.location.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evtatia.sdk.auth.location.LocationHeaderManager;

public final class LocationModule_ProvideLocationHeaderManagerFactory implements Factory<LocationHeaderManager> {
    @Override
    public LocationHeaderManager get() {
        // Every call delegates afresh; caching comes only from wrapping this factory, as
        // DaggerLocationComponent does.
        return provideLocationHeaderManager();
    }

    public static LocationModule_ProvideLocationHeaderManagerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static LocationHeaderManager provideLocationHeaderManager() {
        LocationHeaderManager manager = LocationModule.INSTANCE.provideLocationHeaderManager();
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }

    public static final class InstanceHolder {
        public static final LocationModule_ProvideLocationHeaderManagerFactory INSTANCE = new LocationModule_ProvideLocationHeaderManagerFactory();
    }
}
