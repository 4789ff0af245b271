/*
 * Stand-in for the Google Maps SDK's Polyline (see maps.MapView for why); GoogleMap.addPolyline
 * makes it with the map's list of lines, which remove() takes it out of.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final List<LatLng> points;
    private final Collection<Polyline> mapPolylines;

    public Polyline(PolylineOptions options, Collection<Polyline> mapPolylines) {
        this.points = new ArrayList<>(options.getPoints());
        this.mapPolylines = mapPolylines;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        mapPolylines.remove(this);
    }
}
