package device.probe;

import android.location.LocationManager;
import java.io.Serializable;
import zone.bi.mobile.fingerprint.api.FingerprintType;

/** "0" with the GPS provider on, "1" with it off ("2", on without a fix, is set by MultiSignalCollector). */
public final class GpsStatusCollector extends ProbeBase {
    public final LocationManager locationManager;

    public GpsStatusCollector(LocationManager locationManager) {
        super(FingerprintType.GpsStatus);
        this.locationManager = locationManager;
    }

    @Override
    public Serializable collect() {
        if (locationManager == null) {
            throw new ProbeException("mLocationManager == null", 1);
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? "0" : "1";
    }
}
