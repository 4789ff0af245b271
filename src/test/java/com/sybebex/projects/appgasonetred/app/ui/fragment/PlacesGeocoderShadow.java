/*
 * Stands in for Android's Geocoder in Robolectric tests that list it in their @Config shadows.
 * isPresent always reports a geocoder, and reverse lookups return the closest of four fixed
 * places. Name lookups keep the places whose first address line contains the name, compared
 * without case. The places are visible to the package, so tests can compare coordinates and texts
 * against the very Address objects these methods return.
 */
package com.sybebex.projects.appgasonetred.app.ui.fragment;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** The device's geocoder in these tests: a few places, found by name or as the nearest to a point. */
@Implements(Geocoder.class)
public class PlacesGeocoderShadow {

    static final Address SALAVERRY = place("Av. Salaverry", "2400", "Jesús María", "Lima", "Perú", -12.085, -77.06);
    static final Address LA_MOLINA = place("Av. La Molina", "1100", "La Molina", "Lima", "Perú", -12.09, -76.95);
    static final Address LARCO = place("Av. Larco", "345", "Miraflores", "Lima", "Perú", -12.1219, -77.0297);
    /**
     * This place lies in Mexico City, far from the Lima places, which makes a route to it exceed
     * the app's distance limit in RouteJobsTest.
     */
    static final Address REFORMA = place("Paseo de la Reforma", "222", "Juárez", "Ciudad de México", "México", 19.4326, -99.1332);
    /**
     * Name matches come back in this order, so "Av. La" gives La Molina before Larco; Salaverry's
     * line does not contain it.
     */
    private static final List<Address> PLACES = Arrays.asList(SALAVERRY, LA_MOLINA, LARCO, REFORMA);

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Distance is plain Euclidean on degrees, and maxResults is ignored, so exactly one
        // address always comes back. Example: a fix at Salaverry's own coordinates is at distance
        // 0 and returns SALAVERRY.
        return Collections.singletonList(Collections.min(PLACES, Comparator.comparingDouble(
                a -> Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude))));
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        for (Address place : PLACES) {
            // Stops adding at maxResults but keeps looping; an empty name is contained in every
            // line and matches all four places.
            if (place.getAddressLine(0).toLowerCase().contains(name.toLowerCase()) && found.size() < maxResults) {
                found.add(place);
            }
        }
        return found;
    }

    private static Address place(String street, String number, String district, String city, String country,
                                 double latitude, double longitude) {
        // The locale only tags the address; every field used by the tests is set below.
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, street + " " + number + ", " + district);
        address.setThoroughfare(street);
        address.setSubThoroughfare(number);
        address.setSubLocality(district);
        address.setLocality(city);
        address.setCountryName(country);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }
}
