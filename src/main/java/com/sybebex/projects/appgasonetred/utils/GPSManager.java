/*
 * Wraps the system LocationManager's GPS provider. startListening registers one fixed listener and
 * stopListening removes it. Each fix goes straight to whatever GPSCallback is set at that moment,
 * and setGPSCallback may swap or clear it at any time. No LocationManager is kept, because each
 * call looks it up from the Context it is given.
 */
package com.sybebex.projects.appgasonetred.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sybebex.projects.appgasonetred.view.GPSCallback;

/**
 * Follows the device's GPS provider and hands each fix, as delivered, to the GPSCallback that is
 * set at the time.
 */
public class GPSManager {
    /**
     * Updates come at most once per second, and the distance argument of 0 means no movement is
     * needed between fixes.
     */
    private static final long MIN_TIME_MS = 1000;

    private GPSCallback gpsCallback;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            // Fixes that arrive while no callback is set are dropped silently.
            if (gpsCallback != null) {
                gpsCallback.onGPSUpdate(location);
            }
        }
    };

    public void setGPSCallback(GPSCallback gpsCallback) {
        this.gpsCallback = gpsCallback;
    }

    /**
     * Without the fine location permission no updates are asked for.
     */
    public void startListening(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        getLocationManager(context).requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_MS, 0, locationListener);
    }

    public void stopListening(Context context) {
        getLocationManager(context).removeUpdates(locationListener);
    }

    private LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
