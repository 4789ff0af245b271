/* Stand-in for the Google Maps SDK's CameraUpdate (see MapView for why): a target and a zoom. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
