/*
 * Combines the enabled location-related collectors into one snapshot. collectPayload asks each
 * collector for its value and stores the results in a FingerprintMap keyed by fingerprint type
 * name, then appends that map to the list returned by the base class. A failing collector
 * contributes its type's default value when the type has one and is left out otherwise. When no
 * best location is available and no altitude is cached, a GPS status of "0" is rewritten to "2",
 * and if the gps provider is enabled a CollectorTask runs on the calling thread.
 */
package device.probe;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import zone.bi.mobile.fingerprint.api.FingerprintParams;
import zone.bi.mobile.fingerprint.api.FingerprintType;
import zone.bi.mobile.fingerprint.api.serialize.model.FingerprintList;
import zone.bi.mobile.fingerprint.api.serialize.model.FingerprintMap;

public final class MultiSignalCollector extends ProbeBase implements TaskRunner, LocationListener {
   public final ArrayList collectors;
   public final Context context;
   public final ProbeUtil config;
   public final FingerprintParams keyStore;
   public final LocationManager locationManager;

   public MultiSignalCollector(
      HashSet enabledTypes,
      Context context,
      ProbeUtil config,
      FingerprintParams keyStore,
      LocationManager locationManager,
      LocationAttributeCollector longitude,
      LocationAttributeCollector latitude,
      LocationAttributeCollector provider,
      LocationAltitudeSignal altitude,
      LocationAttributeCollector accuracy,
      LocationAttributeCollector verticalAccuracy,
      LocationAttributeCollector bearing,
      LocationAttributeCollector speed,
      GpsStatusCollector gpsStatus,
      LocationAttributeCollector timestamp
   ) {
      super(FingerprintType.LocationSnapshot);
      this.collectors = new ArrayList();
      this.context = context;
      this.config = config;
      this.keyStore = keyStore;
      this.locationManager = locationManager;
      // Only types present in enabledTypes are kept, in this fixed order, which is the order
      // collectPayload visits them; an empty set leaves the list empty and the snapshot map empty.
      if (enabledTypes.contains(FingerprintType.Longitude)) {
         this.collectors.add(longitude);
      }

      if (enabledTypes.contains(FingerprintType.Latitude)) {
         this.collectors.add(latitude);
      }

      if (enabledTypes.contains(FingerprintType.LocationProvider)) {
         this.collectors.add(provider);
      }

      if (enabledTypes.contains(FingerprintType.Altitude)) {
         this.collectors.add(altitude);
      }

      if (enabledTypes.contains(FingerprintType.Accuracy)) {
         this.collectors.add(accuracy);
      }

      if (enabledTypes.contains(FingerprintType.VerticalAccuracy)) {
         this.collectors.add(verticalAccuracy);
      }

      if (enabledTypes.contains(FingerprintType.Bearing)) {
         this.collectors.add(bearing);
      }

      if (enabledTypes.contains(FingerprintType.Speed)) {
         this.collectors.add(speed);
      }

      if (enabledTypes.contains(FingerprintType.GpsStatus)) {
         this.collectors.add(gpsStatus);
      }

      if (enabledTypes.contains(FingerprintType.Timestamp)) {
         this.collectors.add(timestamp);
      }
   }

   @Override
   public final BackgroundTask newSession() {
      return new CollectorTask(this, 2);
   }

   @Override
   public final ProbeUtil getConfig() {
      return this.config;
   }

   @Override
   public final Serializable computeValue() {
      return new FingerprintList(1);
   }

   @Override
   public final Serializable collectPayload() {
      // The cast requires the base collectPayload to return a FingerprintList, and getClass throws
      // NullPointerException if it returned null.
      ArrayList payload = (FingerprintList)super.collectPayload();
      payload.getClass();
      FingerprintMap values = new FingerprintMap();
      boolean hasCachedAltitude = false;
      Iterator iterator = this.collectors.iterator();

      while (iterator.hasNext()) {
         ProbeBase collector = (ProbeBase)iterator.next();
         // The first pass only checks whether an altitude collector already has a value cached
         // under keyStore.key, and stops at the first one found.
         if (collector instanceof LocationAltitudeSignal && ((CacheAware)collector).getCachedValue(this.keyStore.key) != null) {
            hasCachedAltitude = true;
            break;
         }
      }

      Iterator collectorIterator = this.collectors.iterator();

      while (collectorIterator.hasNext()) {
         ProbeBase collector = (ProbeBase)collectorIterator.next();
         FingerprintType type = collector.type;
         String key = type.name();

         try {
            // collectPayload() declares no checked exceptions; this keeps the catch below legal
            if (false) {
               throw (FingerprintException) null;
            }
            Serializable value = collector.collectPayload();
            // A null value is left out of the map rather than stored.
            if (value != null) {
               values.put(key, value);
            }
         } catch (FingerprintException e) {
            if (type.hasDefault) {
               // With a default, the failure still yields an entry built by the exception for this
               // type.
               values.put(key, e.defaultValue(type));
            } else {
               // Without a default, the type's name is absent from the map.
               values.remove(key);
            }
         }
      }

      LocationManager manager = this.locationManager;
      // The GPS fix-up applies only when there is no manager or no best location, and no altitude
      // value was cached.
      if ((manager == null || DeviceStateUtil.getBestLocation(manager) == null) && !hasCachedAltitude) {
         Iterator gpsIterator = this.collectors.iterator();

         while (gpsIterator.hasNext()) {
            ProbeBase collector = (ProbeBase)gpsIterator.next();
            if (collector instanceof GpsStatusCollector) {
               String status = (String)values.get(collector.type.name());
               // Only the map entry changes from "0" to "2"; the status collector and its own
               // state are left as they are.
               if (status != null && status.equals("0")) {
                  values.put(collector.type.name(), "2");
                  if (manager != null && manager.isProviderEnabled("gps")) {
                     // run is called directly, so this task completes on the current thread before
                     // the payload is returned.
                     new CollectorTask(this, 2).run();
                  }
               }
            }
         }
      }

      // The whole map is added as a single element after anything the base class already put in
      // the list.
      payload.add(values);
      return payload;
   }

   /**
    * The location callbacks are left empty, so updates delivered to this listener change nothing
    * here.
    */
   @Override
   public final void onLocationChanged(Location location) {
   }

   @Override
   public final void onProviderDisabled(String provider) {
   }

   @Override
   public final void onProviderEnabled(String provider) {
   }

   @Override
   public final void onStatusChanged(String provider, int status, Bundle extras) {
   }
}
