/*
 * Presenter for an address search screen: it turns typed text into candidate addresses through
 * GeocodingLocation, turns coordinates back into a readable street and city with the platform
 * Geocoder, and checks whether the device has a location provider on. Geocoding results come back
 * as a Message to the inner GeocoderHandler, which stores the list and hands it, with the search
 * index, to the view. Favorite handling matches addresses only by equal latitude and longitude.
 * Every method that reads getView() relies on setView, which the constructor calls.
 */
package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.domain.interactor.FuelStationListInteractor;
import com.domain.model.AddressBundle;
import com.domain.model.AddressSearch;
import com.domain.model.User;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.utils.GeocodingLocation;
import com.sybebex.projects.data.repository.FuelStationRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchAddressPresenter extends Presenter<SearchAddressPresenter.SearchAddressOnView> {


    /**
     * Passed as indexSearchAddress to getLocationFromAddress and expected back in getListAddress,
     * so the view can tell the start-address search from the end-address search; the values equal
     * those in RoutePresenter.
     */
    public static final int INDEX_SEARCH_ADDRESS_GO = 7001;

    public static final int INDEX_SEARCH_ADDRESS_END = 7002;

    private PreferencesHelper preferencesHelper;

    private FuelStationListInteractor fuelStationListInteractor;

    /*to convert address in lat & Lon */
    private List<AddressSearch> addressSearchList = new ArrayList<>();



    public SearchAddressPresenter(SearchAddressOnView view) {
        setView(view);
        fuelStationListInteractor = new FuelStationListInteractor(new FuelStationRestRepository());
        preferencesHelper = new PreferencesHelper();

    }

    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    public User getUserSession() {
        return preferencesHelper.getUserSession(getView().getContext());
    }

    /**
     * Asks for up to 10 matches but uses only the first: the street, then ", " and the city, each
     * left out when null. For example, street "Main 1" with a null city gives "Main 1", and a null
     * street with city "Lima" gives ", Lima". Any exception, including an empty result list
     * failing on get(0) or a geocoder I/O error, is printed and yields "". The view's context is
     * used, not the context argument.
     */
    public String getRouteForCoordinates(Context context, Double latitude, Double longitude){
        String direccion = "";
        try {
            Geocoder geocoder = new Geocoder(getView().getContext(), Locale.getDefault());
            List<Address> addresses;
            addresses = geocoder.getFromLocation(latitude, longitude, 10);
            String street = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            if (street != null){
                direccion += street;
            }

            if (city != null){
                direccion += ", " + city;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return direccion;
    }



    public void getLocationForAddress(String address, PlacesClient placesClient) {

    }

    /**
     * The GeocoderHandler is created here, so it binds to this thread's Looper and handleMessage
     * runs on that thread; call this from a thread that has a Looper, such as the main thread.
     */
    public void getLocationFromAddress(String strAddress, int indexSearchAddress) {
        GeocodingLocation geocodingLocation = new GeocodingLocation();
        geocodingLocation.getAddressFromLocation(strAddress, getView().getContext(), new SearchAddressPresenter.GeocoderHandler(), indexSearchAddress);
    }


    /**
     * Linear scan that returns true on the first entry whose latitude and longitude both equal
     * those of addressAdd, and false for an empty list.
     */
    public boolean isFavorite(List<AddressSearch> favoriteAddressList, AddressSearch addressAdd) {
        for (AddressSearch addressSearch : favoriteAddressList) {
            if (addressSearch.getLatitude() == addressAdd.getLatitude() && addressSearch.getLongitude() == addressAdd.getLongitude()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same coordinate match as isFavorite but returns the position of the first match, or
     * -1 when nothing matches or the list is empty.
     */
    public int indexOfAddress(List<AddressSearch> favoriteList, AddressSearch addressSearchDelete) {
        int index = 0;
        int mTotal = favoriteList.size();
        AddressSearch addressSearch;

        for (index=0; index<mTotal; index++) {
            addressSearch = favoriteList.get(index);
            if (addressSearch.getLatitude() == addressSearchDelete.getLatitude() && addressSearch.getLongitude() == addressSearchDelete.getLongitude()) {
                return index;
            }
        }
        return -1;
    }

    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            // Expects the bundle under the key "address"; message.what is passed through unchanged
            // as the search index.
            AddressBundle addressBundle = (AddressBundle) message.getData().getSerializable("address");
            addressSearchList = addressBundle.getAddressSearchList();
            getView().getListAddress(addressSearchList, message.what);
        }
    }

    public interface SearchAddressOnView extends Presenter.OnView {
        Context getContext();
        void getListAddress(List<AddressSearch> addressSearchList, int indexSearchAddress);
        void addFavorite(AddressSearch addressSearch, ImageView imgFavorite);
        void selectItem(AddressSearch addressSearch);
    }


    /**
     * Returns true when either the GPS or the network provider is enabled, and a provider whose
     * check throws counts as disabled. When both are off it shows a dialog whose positive button
     * opens the system location settings, then returns false at once without waiting for the user.
     */
    public boolean alertGPSDisable(final Context context) {
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        try {
            gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}

        try {
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}

        if(!gpsEnabled && !networkEnabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setMessage(context.getString(R.string.message_activate_gps));
            dialog.setPositiveButton(context.getString(R.string.activar), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(myIntent);
                }
            });
            dialog.setNegativeButton(context.getString(R.string.cancelar), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {

                }
            });
            dialog.show();
            return false;
        }
        return true;
    }

}
