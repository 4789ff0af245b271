package com.sybebex.projects.appgasonetred;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.domain.model.Location;

/**
 * Location updates from the device's GPS and network providers, tied to the given lifecycle: they
 * run while it is started and stop when it pauses, stops or is destroyed. Each fix goes to the
 * callback. The helper registers itself, so callers need not keep it.
 */
public class LocationManagerHelper implements DefaultLifecycleObserver {

    private static final long MIN_TIME_MS = 5000;

    private final Context context;
    private final LocationManager locationManager;
    private final LocationManagerCallback callback;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull android.location.Location fix) {
            callback.onNewLocation(new Location(fix.getLatitude(), fix.getLongitude()));
        }
    };

    public LocationManagerHelper(Context context, Lifecycle lifecycle, LocationManagerCallback callback) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        start();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        start();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stop();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        stop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stop();
        owner.getLifecycle().removeObserver(this);
    }

    /**
     * Asks each enabled provider for updates. Without a location permission nothing is asked.
     */
    private void start() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, 0, locationListener);
            }
        }
    }

    private void stop() {
        locationManager.removeUpdates(locationListener);
    }

    public interface LocationManagerCallback {
        void onNewLocation(Location location);
    }
}
