/*
 * Each call starts its own thread, so several lookups can run at once and their replies may arrive
 * in any order. The thread searches with the Geocoder, converts every Address through
 * toAddressSearch and then posts the list through the handler, so the caller reads results on the
 * handler's thread. A message is sent even when the search throws or finds nothing.
 */
package com.sybebex.projects.appgasonetred.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.domain.model.AddressBundle;
import com.domain.model.AddressSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Looks up addresses matching a text with the Geocoder on a background thread. The result goes to
 * the handler as a Message whose what is the caller's index and whose data holds, under
 * "address", an AddressBundle with the matches (empty when the lookup fails).
 */
public class GeocodingLocation {
    private static final String TAG = "GeocodingLocation";
    /**
     * Caps the matches the Geocoder may return, so the list holds 0 to 10 entries.
     */
    private static final int MAX_RESULTS = 10;

    public void getAddressFromLocation(final String locationAddress, final Context context, final Handler handler, final int index) {
        new Thread(() -> {
            List<AddressSearch> addressSearchList = new ArrayList<>();
            try {
                List<Address> addressList = new Geocoder(context, Locale.getDefault()).getFromLocationName(locationAddress, MAX_RESULTS);
                if (addressList != null) {
                    for (Address address : addressList) {
                        addressSearchList.add(toAddressSearch(address));
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "Unable to geocode " + locationAddress, e);
            }
            AddressBundle addressBundle = new AddressBundle();
            addressBundle.setAddressSearchList(addressSearchList);
            Bundle bundle = new Bundle();
            bundle.putSerializable("address", addressBundle);
            // Message.obtain sets the handler as the target that sendToTarget uses. The index lets
            // a caller with several lookups in flight tell the replies apart.
            Message message = Message.obtain(handler, index);
            message.setData(bundle);
            message.sendToTarget();
        }).start();
    }

    private AddressSearch toAddressSearch(Address address) {
        AddressSearch addressSearch = new AddressSearch();
        String street = address.getThoroughfare();
        // The house number is appended only when a street exists, so "Main St" and "12" give "Main
        // St 12", and a number alone is dropped.
        if (street != null && address.getSubThoroughfare() != null) {
            street += " " + address.getSubThoroughfare();
        }
        addressSearch.setAddress(street != null ? street : address.getFeatureName());
        addressSearch.setDistrict(address.getSubLocality());
        addressSearch.setCity(address.getLocality());
        addressSearch.setCountry(address.getCountryName());
        addressSearch.setLatitude(address.getLatitude());
        addressSearch.setLongitude(address.getLongitude());
        // getMaxAddressLineIndex is -1 when the Address has no lines, so fullAddress then falls
        // back to the street text, which may itself be null.
        addressSearch.setFullAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : street);
        return addressSearch;
    }
}
