/*
 * Reports the altitude of the best available location as text, caching the result through
 * CacheAware with the timeout from the FingerprintConfig. A cached value is used only when
 * location cannot be refreshed; otherwise a new fix is read and its text is cached. Missing
 * permission, a null LocationManager or no location all end in ProbeException.
 */
package device.probe;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;

public final class LocationAltitudeSignal extends ProbeBase implements CacheAware{


    public final Context context;
    
    public final ProbeUtil store;

    public final LocationManager locationManager;

    public final zone.bi.mobile.fingerprint.api.FingerprintConfig source;

    public LocationAltitudeSignal(Context context, ProbeUtil store, LocationManager locationManager, zone.bi.mobile.fingerprint.api.FingerprintConfig source) {
        super(zone.bi.mobile.fingerprint.api.FingerprintType.Altitude);
        this.context = context;
        this.store = store;
        this.locationManager = locationManager;
        this.source = source;
    }

    @Override
    public final ProbeUtil getStore() {
        return store;
    }

    @Override
    public Serializable collect(){

            String cached = (String)this.getCachedValue(this.source.cacheTimeoutMillis);
            LocationManager mLocationManager = locationManager;
            // A fresh cached value wins only when the manager is null or location is off. With
            // location on, a new reading replaces it even though the cache is still valid.
            if (cached != null) {
                if (mLocationManager == null || !DeviceStateUtil.isLocationEnabled(mLocationManager)) {
                    return cached;
                }
            }

            // Permission is checked before the manager, so a null manager without permission
            // reports the permission message.
            if (!DeviceStateUtil.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                throw new ProbeException("permission ACCESS_FINE_LOCATION was not granted", 1);
            } else if (mLocationManager == null) {
                    throw new ProbeException("mLocationManager == null", 1);
            } else {
                Location location = DeviceStateUtil.getBestLocation(mLocationManager);
                if (location == null) {
                    throw new ProbeException("bestLocation == null", 1);
                } else {
                    double altitude = location.getAltitude();
                    String altitudeText = Double.toString(altitude);
                    String result;
                    // keep only the integer part of the altitude
                    if (!altitudeText.isEmpty() && altitudeText.contains(".")) {
                        result = altitudeText.substring(0, altitudeText.indexOf(46));
                    } else {
                        // When the text holds no dot, the result is empty, and that empty string
                        // is still cached and returned.
                        result = "";
                    }

                    // Caching happens only on a successful reading. Every exception path leaves
                    // the previous cache untouched.
                    this.cacheValue(result);
                    return result;
                }
            }
        }

}
