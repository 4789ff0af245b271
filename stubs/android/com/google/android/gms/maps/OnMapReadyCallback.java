/* Stand-in for the Google Maps SDK's OnMapReadyCallback (see MapView for why). */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
