/*
 * Single-method listener that receives each new Location from a GPS source.
 */
package com.sybebex.projects.appgasonetred.view;

import android.location.Location;

public interface GPSCallback {
    void onGPSUpdate(Location location);
}
