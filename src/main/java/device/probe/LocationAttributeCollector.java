/*
 * Produces one attribute of the device's best known location as a string, chosen by kind: 0
 * timestamp, 1 speed, 2 latitude, 3 provider, 4 bearing, 5 accuracy, 6 vertical accuracy, 7
 * longitude. Each branch first takes the value cached under keys.key, and reads a location only
 * when nothing is cached or DeviceStateUtil.needsRefresh reports that the manager needs a refresh.
 * A read requires ACCESS_FINE_LOCATION, a non-null manager and a non-null best location. Any
 * missing one throws a ProbeException with code 1; otherwise the new string is cached and
 * returned.
 */
package device.probe;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.io.Serializable;
import java.util.Locale;

import zone.bi.mobile.fingerprint.api.FingerprintParams;
import zone.bi.mobile.fingerprint.api.FingerprintType;

public final class LocationAttributeCollector extends ProbeBase implements CacheAware {
   public final Context context;
   public final ProbeUtil config;
   public final LocationManager locationManager;
   public final FingerprintParams keys;
   public final int kind;

   public LocationAttributeCollector(
      Context context, ProbeUtil config, LocationManager locationManager, FingerprintParams keys, int kind
   ) {
      // The kind picks the fingerprint type passed to ProbeBase; kind 0 and any value outside 1 to
      // 7 fall through to Timestamp.
      super(
         kind == 1 ? FingerprintType.Speed :
         kind == 2 ? FingerprintType.Latitude :
         kind == 3 ? FingerprintType.LocationProvider :
         kind == 4 ? FingerprintType.Bearing :
         kind == 5 ? FingerprintType.Accuracy :
         kind == 6 ? FingerprintType.VerticalAccuracy :
         kind == 7 ? FingerprintType.Longitude :
         FingerprintType.Timestamp
      );
      this.kind = kind;
      this.context = context;
      this.config = config;
      this.locationManager = locationManager;
      this.keys = keys;
   }

   @Override
   public final ProbeUtil getConfig() {
      // Every case returns the same config, so the kind has no effect on it.
      switch (this.kind) {
         case 0:
            return this.config;
         case 1:
            return this.config;
         case 2:
            return this.config;
         case 3:
            return this.config;
         case 4:
            return this.config;
         case 5:
            return this.config;
         case 6:
            return this.config;
         default:
            return this.config;
      }
   }

   @Override
   public final Serializable computeValue() {
      try {
         String value;
         // All eight branches share one shape: cache lookup, the same three checks in the same
         // order, then a kind-specific conversion of the Location into a string.
         switch (this.kind) {
            case 0:
               value = (String)this.getCachedValue(this.keys.key);
               // && binds tighter than ||, so with a cached value and a null manager the cache is
               // returned with no permission check, while with nothing cached the checks below run
               // even if the manager is null.
               if (value == null || this.locationManager != null && DeviceStateUtil.needsRefresh(this.locationManager)) {
                  // Permission is checked before the manager, so a missing permission is reported
                  // even when the manager is also null.
                  if (!DeviceStateUtil.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                     throw new ProbeException("permission ACCESS_FINE_LOCATION was not granted", 1);
                  }

                  if (this.locationManager == null) {
                     throw new ProbeException("mLocationManager == null", 1);
                  }

                  Location location = DeviceStateUtil.getBestLocation(this.locationManager);
                  if (location == null) {
                     throw new ProbeException("bestLocation == null", 1);
                  }

                  // The fix time in epoch milliseconds as a plain decimal, so a time of 123456789
                  // ms becomes "123456789".
                  value = String.valueOf(location.getTime());
                  this.cacheValue(value);
               }
               break;
            case 1:
               value = (String)this.getCachedValue(this.keys.key);
               if (value == null || this.locationManager != null && DeviceStateUtil.needsRefresh(this.locationManager)) {
                  if (!DeviceStateUtil.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                     throw new ProbeException("permission ACCESS_FINE_LOCATION was not granted", 1);
                  }

                  if (this.locationManager == null) {
                     throw new ProbeException("mLocationManager == null", 1);
                  }

                  Location location = DeviceStateUtil.getBestLocation(this.locationManager);
                  if (location == null) {
                     throw new ProbeException("bestLocation == null", 1);
                  }

                  // The float speed is widened to double before formatting, so 1.5f gives "1.5"
                  // but 0.1f gives "0.10000000149011612".
                  value = Double.toString((double)location.getSpeed());
                  this.cacheValue(value);
               }
               break;
            case 2:
               value = (String)this.getCachedValue(this.keys.key);
               if (value == null || this.locationManager != null && DeviceStateUtil.needsRefresh(this.locationManager)) {
                  if (!DeviceStateUtil.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                     throw new ProbeException("permission ACCESS_FINE_LOCATION was not granted", 1);
                  }

                  if (this.locationManager == null) {
                     throw new ProbeException("mLocationManager == null", 1);
                  }

                  Location location = DeviceStateUtil.getBestLocation(this.locationManager);
                  if (location == null) {
                     throw new ProbeException("bestLocation == null", 1);
                  }

                  // Latitude uses ProbeUtil.formatCoordinate, the same formatter the default
                  // branch applies to longitude.
                  value = ProbeUtil.formatCoordinate(location.getLatitude());
                  this.cacheValue(value);
               }
               break;
            case 3:
               value = (String)this.getCachedValue(this.keys.key);
               if (value == null || this.locationManager != null && DeviceStateUtil.needsRefresh(this.locationManager)) {
                  if (!DeviceStateUtil.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                     throw new ProbeException("permission ACCESS_FINE_LOCATION was not granted", 1);
                  }

                  if (this.locationManager == null) {
                     throw new ProbeException("mLocationManager == null", 1);
                  }

                  Location location = DeviceStateUtil.getBestLocation(this.locationManager);
                  if (location == null) {
                     throw new ProbeException("bestLocation == null", 1);
                  }

                  value = location.getProvider();
                  // A null provider name is replaced by "undefined" so a non-null string is always
                  // cached and returned for this kind.
                  if (value == null) {
                     value = "undefined";
                  }

                  this.cacheValue(value);
               }
               break;
            case 4:
               value = (String)this.getCachedValue(this.keys.key);
               if (value == null || this.locationManager != null && DeviceStateUtil.needsRefresh(this.locationManager)) {
                  if (!DeviceStateUtil.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                     throw new ProbeException("permission ACCESS_FINE_LOCATION was not granted", 1);
                  }

                  if (this.locationManager == null) {
                     throw new ProbeException("mLocationManager == null", 1);
                  }

                  Location location = DeviceStateUtil.getBestLocation(this.locationManager);
                  if (location == null) {
                     throw new ProbeException("bestLocation == null", 1);
                  }

                  // One decimal place under Locale.US, so the separator is always a dot whatever
                  // the device locale; a bearing of 123.46 becomes "123.5".
                  value = String.format(Locale.US, "%.1f", location.getBearing());
                  this.cacheValue(value);
               }
               break;
            case 5:
               value = (String)this.getCachedValue(this.keys.key);
               if (value == null || this.locationManager != null && DeviceStateUtil.needsRefresh(this.locationManager)) {
                  if (!DeviceStateUtil.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                     throw new ProbeException("permission ACCESS_FINE_LOCATION was not granted", 1);
                  }

                  if (this.locationManager == null) {
                     throw new ProbeException("mLocationManager == null", 1);
                  }

                  Location location = DeviceStateUtil.getBestLocation(this.locationManager);
                  if (location == null) {
                     throw new ProbeException("bestLocation == null", 1);
                  }

                  // Math.round on a float returns an int rounded half up, so an accuracy of 12.5
                  // gives "13" and 12.4 gives "12".
                  value = String.valueOf(Math.round(location.getAccuracy()));
                  this.cacheValue(value);
               }
               break;
            case 6:
               value = (String)this.getCachedValue(this.keys.key);
               if (value == null || this.locationManager != null && DeviceStateUtil.needsRefresh(this.locationManager)) {
                  if (!DeviceStateUtil.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                     throw new ProbeException("permission ACCESS_FINE_LOCATION was not granted", 1);
                  }

                  if (this.locationManager == null) {
                     throw new ProbeException("mLocationManager == null", 1);
                  }

                  Location location = DeviceStateUtil.getBestLocation(this.locationManager);
                  if (location == null) {
                     throw new ProbeException("bestLocation == null", 1);
                  }

                  // Vertical accuracy is rounded the same way as horizontal accuracy, so 3.6
                  // metres becomes "4".
                  value = String.valueOf(Math.round(location.getVerticalAccuracyMeters()));
                  this.cacheValue(value);
               }
               break;
            default:
               value = (String)this.getCachedValue(this.keys.key);
               if (value == null || this.locationManager != null && DeviceStateUtil.needsRefresh(this.locationManager)) {
                  if (!DeviceStateUtil.hasPermission(this.context, "android.permission.ACCESS_FINE_LOCATION")) {
                     throw new ProbeException("permission ACCESS_FINE_LOCATION was not granted", 1);
                  }

                  if (this.locationManager == null) {
                     throw new ProbeException("mLocationManager == null", 1);
                  }

                  Location location = DeviceStateUtil.getBestLocation(this.locationManager);
                  if (location == null) {
                     throw new ProbeException("bestLocation == null", 1);
                  }

                  // Longitude goes through the same formatter as latitude; this branch also
                  // handles any kind not matched above.
                  value = ProbeUtil.formatCoordinate(location.getLongitude());
                  this.cacheValue(value);
               }
               break;
         }

         return value;
      } catch (Throwable thrown) {
         // ProbeExceptions from the checks above pass through unchanged and unwrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions that computeValue() does not declare
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
