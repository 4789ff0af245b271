/*
 * Checks whether the device's location settings allow high-accuracy location, and offers the user
 * a system dialog to change them when they do not. onCreate builds the Play services client and
 * then the settings request, and building the request runs the first check. onStart connects the
 * client and checks again, and onStop disconnects it. Every check goes through
 * checkLocationSettings. A satisfied check reaches the caller through LocationRequestCallback,
 * while a resolvable failure opens a dialog whose answer the activity receives under
 * REQUEST_CHECK_SETTINGS.
 */
package com.sybebex.projects.appgasonetred.utils

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

/**
 * Wraps a GoogleApiClient and a high-accuracy location settings check. createLocationRequest
 * alone runs the check; callers that forward the lifecycle calls must call onCreate first, because
 * it sets the lateinit fields.
 */
class LocationRequestHelper constructor(
    private val activity: Activity,
    private val listener: LocationRequestCallback
){

    companion object {
        const val TAG = "LocationRequestHelper"
        /**
         * Request code handed to startResolutionForResult, so the host activity can recognise the
         * settings dialog's answer in onActivityResult.
         */
        const val REQUEST_CHECK_SETTINGS = 100
        private const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
        /**
         * Request code for the Play services error dialog shown by isGooglePlayServicesAvailable.
         */
        const val PLAY_SERVICES_RESOLUTION_REQUEST = 110

        /**
         * Builds a new helper on every call; instances are not shared.
         */
        fun getInstance(activity: Activity,
                        listener: LocationRequestCallback) : LocationRequestHelper {
            return LocationRequestHelper(activity, listener)
        }

        /**
         * Returns true only for ConnectionResult.SUCCESS; every other status returns false, after
         * showing the error dialog when the user can fix the problem.
         */
        fun isGooglePlayServicesAvailable(activity: Activity) : Boolean {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val statusCode = apiAvailability.isGooglePlayServicesAvailable(activity)
            if(statusCode != ConnectionResult.SUCCESS) {
                if(apiAvailability.isUserResolvableError(statusCode)) {
                    val dialog = apiAvailability.getErrorDialog(activity, statusCode,
                            PLAY_SERVICES_RESOLUTION_REQUEST)
                    // getErrorDialog may return null, and then nothing is shown, but the method
                    // still returns false.
                    dialog?.show()
                }
                return false
            }
            return true
        }
    }

    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationSettingsRequest : LocationSettingsRequest
    private lateinit var mGoogleApiClient : GoogleApiClient

    /**
     * The client is built before the request because createLocationRequest immediately starts a
     * settings check.
     */
    fun onCreate() {
        buildGoogleApiClient()
        createLocationRequest()
    }

    fun onStart() {
        // The settings check below goes through the settings client rather than mGoogleApiClient,
        // so it does not wait for connect, which completes asynchronously.
        mGoogleApiClient.connect()
        checkLocationSettings()
    }

    fun onResume() {
        mGoogleApiClient.isConnected
    }

    fun onPause() {
        mGoogleApiClient.isConnected
    }

    fun onStop() {
        mGoogleApiClient.disconnect()
    }

    @Synchronized
    private fun buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient")
        mGoogleApiClient = GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .build()
    }

    /**
     * Builds the high-accuracy request and runs the settings check; success calls the listener.
     */
    fun createLocationRequest() {
        mLocationRequest = LocationRequest.create()
        // High accuracy makes the check require settings that support GPS-level positioning, not
        // just network location.
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        // Asks Play services to show the resolution dialog whenever the settings fall short.
        builder.setAlwaysShow(true)
        mLocationSettingsRequest = builder.build()
        // When reached from onCreate, this is the first of two checks, since onStart checks again.
        checkLocationSettings()
    }

    /**
     * Reads mLocationSettingsRequest, so it throws UninitializedPropertyAccessException if
     * createLocationRequest has not run yet.
     */
    private fun checkLocationSettings() {
        LocationServices.getSettingsClient(activity).
                checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener {
                    Log.i(TAG, "task.addOnSuccessListener() / Location settings are satisfied")
                    // This runs on every check (createLocationRequest, onStart) while settings are
                    // satisfied, so the listener can be called more than once.
                    listener.addOnSuccessListener()
                }.addOnFailureListener {
                    exception: Exception ->
                    Log.i(TAG, "task.addOnFailureListener() / " +
                            "Location settings are not satisfied")

                    // Only a ResolvableApiException can be fixed by the user; any other failure is
                    // only logged and the listener is not called.
                    when(exception) {
                        is ResolvableApiException -> {
                            Log.i(TAG, "task.addOnFailureListener() / " +
                                    "exception is ResolvableApiException")
                            try {
                                // Opens the system dialog; the user's choice returns to the
                                // activity with REQUEST_CHECK_SETTINGS, not to this class.
                                exception.startResolutionForResult(
                                        activity,
                                        REQUEST_CHECK_SETTINGS
                                )
                            } catch (sendEx: IntentSender.SendIntentException) {
                                Log.i(TAG, "task.addOnFailureListener() / " +
                                        "IntentSender.SendIntentException")
                            }
                        }
                        else -> {
                            Log.i(TAG, "task.addOnFailureListener() / " +
                                    "exception is NOT ResolvableApiException")
                        }
                    }
                }
    }

    /**
     * The host implements this to learn that the location settings are satisfied.
     */
    interface LocationRequestCallback {
        fun addOnSuccessListener()
    }

}
