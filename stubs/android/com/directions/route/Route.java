/* Stand-in for Google-Directions-Android's Route (see Routing for why): the points of one route. */
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Route {

    private final List<LatLng> points;

    Route(List<LatLng> points) {
        this.points = points;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
