/*
 * Presents the fuel station list. It loads stations, adds and removes favorites, filters the list
 * by text and checks that location is on. The constructor builds three interactors, and the two
 * favorite ones share one FavoriteRestRepository. Each request shows the view's loading indicator
 * and passes this presenter as the callback, and each result method hides the indicator before
 * forwarding. A successful station load is also stored in the shared AllFuelStationClass instance,
 * and only its station list reaches the view. Session data goes through PreferencesHelper using
 * the view's Context.
 */
package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.domain.interactor.AddFavoriteCallback;
import com.domain.interactor.AddFavoriteInteractor;
import com.domain.interactor.DeleteFavoriteCallback;
import com.domain.interactor.DeleteFavoriteInteractor;
import com.domain.interactor.EstacionamientosCallback;
import com.domain.interactor.FuelStationListCallback;
import com.domain.interactor.FuelStationListInteractor;
import com.domain.model.AllFuelStation;
import com.domain.model.FuelStation;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.utils.AllFuelStationClass;
import com.sybebex.projects.data.repository.FavoriteRestRepository;
import com.sybebex.projects.data.repository.FuelStationRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class FuelStationListPresenter extends Presenter<FuelStationListPresenter.FuelStationListOnView> implements FuelStationListCallback, AddFavoriteCallback, DeleteFavoriteCallback, EstacionamientosCallback {

    private FuelStationListInteractor fuelStationListInteractor;
    private AddFavoriteInteractor addFavoriteInteractor;
    private DeleteFavoriteInteractor deleteFavoriteInteractor;
    public static final int INDEX_ROUTE_WAZE = 10002;
    public static final int INDEX_ROUTE_GOOGLE_MAP = 10003;
    private PreferencesHelper preferencesHelper;

    public FuelStationListPresenter(FuelStationListOnView view) {
        this.setView(view);
        FuelStationRestRepository fuelStationRestRepository = new FuelStationRestRepository();
        fuelStationListInteractor = new FuelStationListInteractor(fuelStationRestRepository);
        FavoriteRestRepository favoriteRestRepository = new FavoriteRestRepository();
        addFavoriteInteractor = new AddFavoriteInteractor(favoriteRestRepository);
        deleteFavoriteInteractor = new DeleteFavoriteInteractor(favoriteRestRepository);
        preferencesHelper = new PreferencesHelper();
    }

    /**
     * Only the token is passed to the interactor; latitude and longitude have no effect here.
     */
    public void fuelStationList(String latitude, String longitude, String token) {
        getView().showLoading();
        fuelStationListInteractor.getFuelStationList(token, this);
    }

    /**
     * The station id travels as a String, and the add-favorite callbacks below close the loading
     * state.
     */
    public void addFavorite(String fuelStationId, String token) {
        getView().showLoading();
        addFavoriteInteractor.addFavorite(fuelStationId, token, this);

    }

    public void deleteFavorite(String fuelStationId, String token) {
        getView().showLoading();
        deleteFavoriteInteractor.deleteFavorite(fuelStationId, token, this);
    }

    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    public User getUserSession() {
        return preferencesHelper.getUserSession(getView().getContext());
    }

    /**
     * The payload must be an AllFuelStation, or the cast throws ClassCastException after the
     * indicator is already hidden. The whole object is stored in the AllFuelStationClass instance,
     * replacing whatever it held, while the view receives only getFuelStationList().
     */
    @Override
    public void fuelStationListForCoordinatesSuccess(Object object) {
        getView().hideLoading();
        AllFuelStationClass allFuelStationClass = AllFuelStationClass.getInstance();
        AllFuelStation allFuelStation = (AllFuelStation)object;
        allFuelStationClass.setAllFuelStation( allFuelStation);
        getView().fuelStationListForCoordinatesSuccess(allFuelStation.getFuelStationList());
    }

    /**
     * These two EstacionamientosCallback results hide the indicator and pass the payload or the
     * exception to the view unchanged.
     */
    @Override
    public void onSuccess(Object o)
    {
        getView().hideLoading();
        getView().estacionamientosSuccessfullyRetrieved(o);
    }

    @Override
    public void onFailure(Exception e) {
        getView().hideLoading();
        getView().estacionamientosError(e);
    }

    /**
     * This and the server-error variant below end the lookup started by fuelStationList, so both
     * must hide the indicator it showed.
     */
    public void fuelStationListForCoordinatesError(String error) {
        getView().hideLoading();
        getView().fuelStationListForCoordinatesError(error);
    }

    public void fuelStationListForCoordinatesServerError(String error, int code) {
        getView().hideLoading();
        getView().fuelStationListForCoordinatesServerError(error, code);
    }

    /**
     * Clears the stored session through the view's context. It does not touch the
     * AllFuelStationClass instance holding the last station load.
     */
    public void closeUserSession() {
        preferencesHelper.clearSession(getView().getContext());
    }

    /**
     * Returns true when the GPS or the network provider is enabled. When both are off, it shows
     * the enable-location dialog and returns false. A provider check that throws is logged with
     * its stack trace and counted as off, so one failing check does not hide the other provider's
     * state.
     */
    public boolean alertGPSDisable(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (!gpsEnabled && !networkEnabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setMessage(context.getString(R.string.message_activate_gps));
            dialog.setPositiveButton(context.getString(R.string.activar), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(myIntent);
                }
            });
            dialog.setNegativeButton(context.getString(R.string.cancelar), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                }
            });
            // show() returns at once, so false is returned before the user picks either button.
            dialog.show();
            return false;
        } else {
            return true;
        }

    }

    /**
     * Sets the favorite flag on every station whose id matches the selected one. The loop does not
     * stop at the first hit, so duplicates in the list are all updated, and the list's length
     * never changes.
     */
    public void changeStateFavoriteFuelStation(List<FuelStation> fuelStationList, FuelStation selectFuelStation, boolean isFavorite) {
        for (FuelStation fuelStation : fuelStationList) {
            if (fuelStation.getId() == selectFuelStation.getId()) {
                fuelStation.setFavorite(isFavorite);
            }
        }
    }

    @Override
    public void addFavoriteSuccess(Object object) {
        getView().hideLoading();
        getView().addFavoriteSuccess(object);
    }

    @Override
    public void addFavoriteError(String error) {
        getView().hideLoading();
        getView().addFavoriteError(error);
    }

    @Override
    public void addFavoriteServerError(String error, int code) {
        getView().hideLoading();
        getView().addFavoriteServerError(error, code);
    }

    @Override
    public void deleteFavoriteSuccess(Object object) {
        getView().hideLoading();
        getView().deleteFavoriteSuccess(object);
    }

    @Override
    public void deleteFavoriteError(String error) {
        getView().hideLoading();
        getView().deleteFavoriteError(error);
    }

    @Override
    public void deleteFavoriteServerError(String error, int code) {
        getView().hideLoading();
        getView().deleteFavoriteServerError(error, code);
    }

    /**
     * Matches text case-insensitively against address, distrito and name joined with single
     * spaces, so a query can span fields. For example, address Av. Central 100, distrito Centro
     * and name Station A give the key AV. CENTRAL 100 CENTRO STATION A, which the query "100
     * centro" matches. Each station needs a non-null address, distrito and name, or toUpperCase
     * throws NullPointerException.
     */
    public List<FuelStation> getFuelStationListForText(String text, List<FuelStation> list) {
        List<FuelStation> tempFiltered = new ArrayList<FuelStation>();
        for (FuelStation fuelStation : list) {
            String firstLetter = (fuelStation.getAddress().toUpperCase() + " " + fuelStation.getDistrito().toUpperCase() + " " + fuelStation.getName().toUpperCase());
            if (firstLetter.contains(text.toUpperCase())) {
                tempFiltered.add(fuelStation);
            }
        }
        // An empty query returns the original list object rather than the filtered copy, even
        // though every station would have matched. Any other text returns a new list in input
        // order.
        if (text.compareTo("") == 0) {
            return list;
        } else {
            return tempFiltered;
        }
    }

    /**
     * Besides the result methods, the view supplies getContext for session storage and receives
     * the estacionamientos results. Its error methods take Object, so String errors and Exceptions
     * pass through as they are.
     */
    public interface FuelStationListOnView extends OnView {
        void fuelStationListForCoordinatesSuccess(Object object);

        void fuelStationListForCoordinatesError(Object object);

        void fuelStationListForCoordinatesServerError(Object object, int code);

        void addFavoriteSuccess(Object object);

        void addFavoriteError(Object object);

        void addFavoriteServerError(Object object, int code);

        void deleteFavoriteSuccess(Object object);

        void deleteFavoriteError(Object object);

        void deleteFavoriteServerError(Object object, int code);

        void selectItemFuelStation(FuelStation selectFuelStation);

        void addFavorite(FuelStation selectFuelStation);

        Context getContext();

        void estacionamientosSuccessfullyRetrieved(Object object);

        void estacionamientosError(Exception exception);

        void getEstacionamientos(Object object);
    }
}
