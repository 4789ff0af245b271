/*
 * Converts coordinates to a readable address and measures distances between latitude/longitude
 * points. distanceBetweenTwoPoints gives metres through Location.distanceTo, and
 * isLessThanMaximumDistance turns that into a kilometre cutoff.
 */
package com.sybebex.projects.appgasonetred.utils

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.domain.model.AddressSearch
import java.util.Locale
import kotlin.math.sqrt

object LocationUtils {

    fun getAddress(context: Context, latitude: Double, longitude: Double): String {
        var fullAddress = ""
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            // An empty result makes addresses[0] throw, and a null result makes the !! throw; the
            // catch below handles both and the method returns an empty string.
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)!!

            // For example, the line "Main St 1" with the city "Town" gives "Main St 1, Town"; with
            // no address line but a city, the result begins with ", ".
            val address = addresses[0].getAddressLine(0)
            val city = addresses[0].locality
            
            address?.let {
                fullAddress += it
            }
            
            city?.let {
                fullAddress += ", $it"
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fullAddress
    }

    fun distanceBetweenTwoPoints(
            latitude1: Double, longitude1: Double,
            latitude2: Double, longitude2: Double
    ): Double {
        val startPoint = Location("")
        startPoint.latitude = latitude1
        startPoint.longitude = longitude1

        val endPoint = Location("")
        endPoint.latitude = latitude2
        endPoint.longitude = longitude2

        // distanceTo returns metres as a Float, which is widened to Double.
        return startPoint.distanceTo(endPoint).toDouble()
    }

    /**
     * Takes both latitudes first and then both longitudes, unlike distanceBetweenTwoPoints. It
     * returns the straight-line distance in degrees, not metres: (0,0) to (3,4) gives 5.0.
     */
    fun distForPoint(latitude1: Double, latitude2: Double, longitude1: Double, longitude2: Double): Double {
        val latDiff = latitude2 - latitude1
        val lngDiff = longitude2 - longitude1
        return sqrt(Math.pow(latDiff, 2.0) + Math.pow(lngDiff, 2.0))
    }

    fun isLessThanMaximumDistance(origin: AddressSearch,
                                  destination: AddressSearch) : Boolean  {

        // Divides the metres by 1000 to get kilometres.
        val distance = distanceBetweenTwoPoints(
                origin.latitude, origin.longitude,
                destination.latitude, destination.longitude) / 1000

        // The limit is inclusive: 3,500,000 m becomes 3500.0 km, which returns true.
        return distance <= 3500.0
    }
}
