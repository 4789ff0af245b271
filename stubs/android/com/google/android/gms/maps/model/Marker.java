/* Stand-in for the Google Maps SDK's Marker (see maps.MapView for why); GoogleMap.addMarker makes it. */
package com.google.android.gms.maps.model;

public final class Marker {

    private final String id;
    private final LatLng position;

    public Marker(String id, LatLng position) {
        this.id = id;
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }
}
