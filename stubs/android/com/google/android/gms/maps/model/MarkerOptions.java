/* Stand-in for the Google Maps SDK's MarkerOptions (see maps.MapView for why). */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;

    /** Nothing is drawn, so the icon is not kept. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
