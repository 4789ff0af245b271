/*
 * Backs the favorites screen, which lists the user's favorite fuel stations and deletes one. Both
 * requests share one FavoriteRestRepository, show the view's loading indicator and hand the token
 * to an interactor with this presenter as the callback. Every success, error and server-error
 * callback hides the indicator before forwarding to the matching view method; the list methods on
 * the view are named fuelStationListFavorites… rather than fuelStationListFavorite…. Session data
 * is saved, read and cleared through PreferencesHelper with the view's Context. alertGPSDisable
 * and changeStateFavoriteFuelStation run synchronously and touch no interactor.
 */
package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.domain.interactor.DeleteFavoriteCallback;
import com.domain.interactor.DeleteFavoriteInteractor;
import com.domain.interactor.FuelStationListFavoriteCallback;
import com.domain.interactor.FuelStationListFavoriteInteractor;
import com.domain.model.AddressSearch;
import com.domain.model.FuelStation;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.data.repository.FavoriteRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.List;

public class FavoritePresenter extends Presenter<FavoritePresenter.FavoriteOnView> implements FuelStationListFavoriteCallback, DeleteFavoriteCallback {

    private FuelStationListFavoriteInteractor fuelStationListFavoriteInteractor;
    private DeleteFavoriteInteractor deleteFavoriteInteractor;
    public static final int INDEX_ROUTE_WAZE = 10002;
    public static final int INDEX_ROUTE_GOOGLE_MAP = 10003;
    private PreferencesHelper preferencesHelper;

    public FavoritePresenter(FavoriteOnView view) {
        this.setView(view);

        FavoriteRestRepository favoriteRestRepository = new FavoriteRestRepository();
        fuelStationListFavoriteInteractor = new FuelStationListFavoriteInteractor(favoriteRestRepository);
        deleteFavoriteInteractor = new DeleteFavoriteInteractor(favoriteRestRepository);
        preferencesHelper = new PreferencesHelper();
    }

    public void closeUserSession() {
        preferencesHelper.clearSession(getView().getContext());
    }

    public void fuelStationListFavorite(String token) {
        getView().showLoading();
        fuelStationListFavoriteInteractor.fuelStationListFavorite(token, this);
    }

    /**
     * The station id and token are passed as given, and one of the delete callbacks below ends the
     * loading state.
     */
    public void deleteFavorite(String idFuelStation, String token) {
        getView().showLoading();
        deleteFavoriteInteractor.deleteFavorite(idFuelStation, token, this);
    }

    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    public User getUserSession() {
        return preferencesHelper.getUserSession(getView().getContext());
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

    @Override
    public void fuelStationListFavoriteSuccess(Object object) {
        getView().hideLoading();
        getView().fuelStationListFavoritesSuccess(object);
    }

    @Override
    public void fuelStationListFavoriteError(String error) {
        getView().hideLoading();
        getView().fuelStationListFavoritesError(error);
    }

    @Override
    public void fuelStationListFavoriteServerError(String error, int code) {
        getView().hideLoading();
        getView().fuelStationListFavoritesServerError(error, code);
    }

    /**
     * Returns true when either the GPS or the network location provider is on. A provider whose
     * check throws counts as off, because its flag keeps the false it started with. Only when both
     * are off is a dialog shown, and the method then returns false at once, since show() does not
     * block for the user's choice.
     */
    public boolean alertGPSDisable(final Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gpsEnabled && !networkEnabled) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setMessage(context.getString(R.string.message_activate_gps));
            // The positive button opens the system location-source settings through the passed
            // context. The negative button's listener adds nothing beyond the dialog's own
            // dismissal.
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
            dialog.show();
            return false;
        } else {
            return true;
        }

    }

    /**
     * This removes the first station whose id matches the selected one rather than flipping a
     * flag. The list passed in is changed in place, and an empty list or a list with no match is
     * left as it is.
     */
    public void changeStateFavoriteFuelStation(List<FuelStation> fuelStationList, FuelStation selectFuelStation) {
        for (FuelStation fuelStation : fuelStationList) {
            if (fuelStation.getId() == selectFuelStation.getId()) {
                // The break right after remove stops the for-each loop before its iterator
                // advances over the changed list, which would otherwise throw
                // ConcurrentModificationException for fail-fast lists such as ArrayList.
                fuelStationList.remove(fuelStation);
                break;
            }
        }
    }

    /**
     * getContext must return a usable Context, because every session method in this presenter
     * reads it.
     */
    public interface FavoriteOnView extends OnView {
        void fuelStationListFavoritesSuccess(Object object);

        void fuelStationListFavoritesError(Object object);

        void fuelStationListFavoritesServerError(Object object, int code);

        void deleteFavoriteSuccess(Object object);

        void deleteFavoriteError(Object object);

        void deleteFavoriteServerError(Object object, int code);

        void selectItemFuelStation(FuelStation favoriteStation);

        void deleteFavorite(FuelStation fuelStation);

        void selectFavoriteAddress(AddressSearch addressSearch);

        void deleteFavoriteAddress(AddressSearch addressSearch,int position);

        Context getContext();
    }
}
