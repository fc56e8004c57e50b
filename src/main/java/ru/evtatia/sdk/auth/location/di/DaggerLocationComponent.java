/*
 * Builds a LocationComponent that hands out a shared LocationHeaderManager. builder returns a
 * builder that must receive a non-null Context before build is called. build then creates the
 * component, whose provider creates the manager on first request and reuses it afterwards.
 */
package ru.evtatia.sdk.auth.location.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.content.Context;

import java.util.Objects;

import ru.evtatia.sdk.auth.location.LocationHeaderManager;

public final class DaggerLocationComponent {
    public static LocationComponent.Builder builder() {
        return new LocationComponentBuilder();
    }

    public static final class LocationComponentBuilder implements LocationComponent.Builder {
        public Context context;

        @Override
        public final LocationComponent build() {
            // Throws if context was never set, so build fails instead of returning a component.
            Preconditions.checkBuilderRequirement(context, Context.class);
            return new LocationComponentImpl();
        }

        @Override
        public final LocationComponent.Builder context(Context context) {
            this.context = Objects.requireNonNull(context);
            return this;
        }
    }

    public static final class LocationComponentImpl implements LocationComponent {
        public final Provider<LocationHeaderManager> locationHeaderManagerProvider;

        public LocationComponentImpl() {
            // DoubleCheck memoizes the provider, so repeated locationHeaderManager calls on one
            // component return the same instance; each separate component gets its own.
            locationHeaderManagerProvider = DoubleCheck.provider(LocationModule_ProvideLocationHeaderManagerFactory.create());
        }

        @Override
        public final LocationHeaderManager locationHeaderManager() {
            return locationHeaderManagerProvider.get();
        }
    }

    private DaggerLocationComponent() {}
}
