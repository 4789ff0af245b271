/* Stand-in for Play services location's LocationSettingsResponse (see LocationServices for why). */
package com.google.android.gms.location;

public final class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
