package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.domain.interactor.FuelStationListInteractor;
import com.domain.interactor.MultipleCallback;
import com.domain.model.AddressBundle;
import com.domain.model.AddressSearch;
import com.domain.model.AllFuelStation;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.utils.AllFuelStationClass;
import com.sybebex.projects.appgasonetred.utils.GeocodingLocation;
import com.sybebex.projects.data.repository.FuelStationRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the route screen that turns typed addresses into coordinates and, as a
 * MultipleCallback, stores the fuel station list received under request code
 * FuelStationListInteractor.GET_ALL_FUEL_STATIONS in the shared AllFuelStationClass instance.
 */
public class RoutePresenter extends Presenter<RoutePresenter.RouteOnView> implements MultipleCallback {


    /**
     * Tags which address field a geocoding request belongs to; the handler reads it back from
     * message.what.
     */
    public static final int INDEX_SEARCH_ADDRESS_GO = 7001;

    public static final int INDEX_SEARCH_ADDRESS_END = 7002;

    private PreferencesHelper preferencesHelper;

    private FuelStationListInteractor fuelStationListInteractor;

    /*to convert address in lat & Lon */
    private List<AddressSearch> addressSearchList = new ArrayList<>();

    private User user;


    public RoutePresenter(RouteOnView view) {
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
     * Does nothing once a station list is cached; otherwise it loads the stored session user, if
     * none is held yet, and asks for all stations, which onSuccess caches.
     */
    public void getFuelStationList() {
        if (AllFuelStationClass.getInstance().getAllFuelStation() == null) {
            if (user == null) {
                user = preferencesHelper.getUserSession(getView().getContext());
            }
            fuelStationListInteractor.getFuelStationList(getView().getContext().getString(R.string.token_prefijo) + " " + user.getToken(), this);
        }
    }

    public void getLocationFromAddress(String strAddress, int indexSearchAddress) {
        GeocodingLocation geocodingLocation = new GeocodingLocation();
        // The handler is created without a Looper argument, so this must be called on a thread
        // that has one, normally the main thread.
        geocodingLocation.getAddressFromLocation(strAddress, getView().getContext(), new RoutePresenter.GeocoderHandler(), indexSearchAddress);
    }

    @Override
    public void onSuccess(Object result, String message, int requestCode) {
        // Only GET_ALL_FUEL_STATIONS is handled, and its result must be an AllFuelStation or the
        // cast throws. Other codes are ignored.
        switch (requestCode){
            case FuelStationListInteractor.GET_ALL_FUEL_STATIONS:
                AllFuelStation allFuelStation = (AllFuelStation) result;
                Log.i("RoutePresenter", "station list - " + allFuelStation.getFuelStationList().size());
                AllFuelStationClass.getInstance().setAllFuelStation(allFuelStation);
                break;
        }
    }

    @Override
    public void onError(String message, int requestCode) {

    }

    @Override
    public void onServerError(String message, int httpCode, int requestCode) {

    }


    private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            AddressBundle addressBundle = (AddressBundle) message.getData().getSerializable("address");
            // Replaces the held list instead of appending to it.
            addressSearchList = addressBundle.getAddressSearchList();
            getView().getListAddress(addressSearchList, message.what);
        }
    }

    public interface RouteOnView extends Presenter.OnView {
        Context getContext();
        void getListAddress(List<AddressSearch> addressSearchList, int indexSearchAddress);
    }

}
