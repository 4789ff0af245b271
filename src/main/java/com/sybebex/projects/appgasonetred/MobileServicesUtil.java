package com.sybebex.projects.appgasonetred;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Tells whether the device's mobile services (Google Play services) can be used.
 */
public class MobileServicesUtil {

    public static boolean isMobileServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
