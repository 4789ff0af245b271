/* Stand-in for the Google Maps SDK's BitmapDescriptor (see maps.MapView for why): nothing is drawn. */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
