/* Stand-in for the Google Maps SDK's VisibleRegion (see maps.MapView for why): its bounds only. */
package com.google.android.gms.maps.model;

public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
