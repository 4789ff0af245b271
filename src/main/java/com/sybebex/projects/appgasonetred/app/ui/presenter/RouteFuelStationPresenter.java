/*
 * Supports a map or route screen listing fuel stations: it filters stations near a list of
 * coordinates, adds or removes favorites, and builds the detail dialog for one station. It also
 * provides small helpers for geocoding, searching by text, matching favorite addresses and
 * checking that location is on. The filter and favorite requests show the loading indicator and
 * pass this presenter as the callback. Their callbacks hide the indicator, then forward success
 * data to the view and show errors as a message or toast. Station lists are passed in by the
 * caller, and the favorite-state helper changes the FuelStation objects in place. Session methods
 * use PreferencesHelper with the view's Context.
 */
package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.domain.interactor.AddFavoriteCallback;
import com.domain.interactor.AddFavoriteInteractor;
import com.domain.interactor.DeleteFavoriteCallback;
import com.domain.interactor.DeleteFavoriteInteractor;
import com.domain.interactor.FuelStationListForListCoordinatesCallback;
import com.domain.interactor.FuelStationListForListCoordinatesInteractor;
import com.domain.model.AddressSearch;
import com.domain.model.Coordinate;
import com.domain.model.FuelStation;
import com.domain.model.Gasoline;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.utils.FuelStationHelper;
import com.sybebex.projects.data.repository.FavoriteRestRepository;
import com.sybebex.projects.data.repository.FuelStationRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RouteFuelStationPresenter extends Presenter<RouteFuelStationPresenter.RouteFuelStationOnView>
        implements FuelStationListForListCoordinatesCallback, AddFavoriteCallback, DeleteFavoriteCallback {

    private FuelStationListForListCoordinatesInteractor fuelStationListForListCoordinatesInteractor;
    private AddFavoriteInteractor addFavoriteInteractor;
    private DeleteFavoriteInteractor deleteFavoriteInteractor;

    private PreferencesHelper preferencesHelper;

    /**
     * Public route-choice codes. Nothing in this class reads them.
     */
    public static final int INDEX_ROUTE_WAZE = 10002;
    public static final int INDEX_ROUTE_GOOGLE_MAP = 10003;

    public RouteFuelStationPresenter(RouteFuelStationOnView view) {
        setView(view);
        FuelStationRestRepository fuelStationRestRepository = new FuelStationRestRepository();
        fuelStationListForListCoordinatesInteractor = new FuelStationListForListCoordinatesInteractor(fuelStationRestRepository);
        // The add and delete interactors share one FavoriteRestRepository instance.
        FavoriteRestRepository favoriteRestRepository = new FavoriteRestRepository();
        addFavoriteInteractor = new AddFavoriteInteractor(favoriteRestRepository);
        deleteFavoriteInteractor = new DeleteFavoriteInteractor(favoriteRestRepository);
        preferencesHelper = new PreferencesHelper();
    }

    public void addFavorite(String fuelStationId, String token) {
        getView().showLoading();
        addFavoriteInteractor.addFavorite(fuelStationId, token, this);
    }

    public void deleteFavorite(String fuelStationId, String token) {
        getView().showLoading();
        deleteFavoriteInteractor.deleteFavorite(fuelStationId, token, this);
    }

    /**
     * The filtering is delegated to FuelStationHelper with the view's Context and this presenter
     * as callback. The result returns through fuelStationListForCoordinatesSuccess or its error
     * callbacks, which hide the indicator shown here.
     */
    public void fuelStationListForListCoordinates(List<Coordinate> coordinatesList, String token) {
        getView().showLoading();

        FuelStationHelper.INSTANCE.filterFuelStations(getView().getContext(), coordinatesList, this);
    }

    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    public User getUserSession() {
        return preferencesHelper.getUserSession(getView().getContext());
    }

    /**
     * Two addresses match only when latitude and longitude are exactly equal as doubles, so a
     * point off by any tiny amount counts as different. An empty list gives false.
     */
    public boolean isFavorite(List<AddressSearch> addressList, AddressSearch addressSearch) {
        for (AddressSearch address : addressList)
            if (address.getLatitude() == addressSearch.getLatitude() && address.getLongitude() == addressSearch.getLongitude())
                return true;
        return false;
    }

    /**
     * Returns the position of the first entry whose latitude and longitude exactly equal the given
     * address, or -1 if none does. For example, a match at the third entry returns 2.
     */
    public int indexOfAddress(List<AddressSearch> addressFavoriteList, AddressSearch addressFavorite) {
        int cont = 0;
        for (AddressSearch address : addressFavoriteList) {
            if (address.getLatitude() == addressFavorite.getLatitude() && address.getLongitude() == addressFavorite.getLongitude())
                return cont;
            cont++;
        }
        return -1;
    }

    /**
     * A flat Euclidean distance in coordinate units, not metres. Note the argument order is lat1,
     * lat2, lng1, lng2. For example, lat 0 to 3 and lng 0 to 4 gives 5.
     */
    public double distForPoint(double lat1, double lat2, double lng1, double lng2) {
        return Math.sqrt(Math.pow(lat2 - lat1, 2) + Math.pow(lng2 - lng1, 2));
    }

    @Override
    public void fuelStationListForCoordinatesSuccess(Object data) {
        getView().hideLoading();
        getView().fuelStationListForCoordinatesSuccess(data);
    }

    @Override
    public void fuelStationListForCoordinatesError(String error) {
        getView().hideLoading();
        getView().showMessage(error);
    }

    @Override
    public void fuelStationListForCoordinatesServerError(String error, int code) {
        getView().hideLoading();
        getView().fuelStationListForCoordinatesServerError(error, code);
    }

    public void closeUserSession() {
        preferencesHelper.clearSession(getView().getContext());
    }

    /**
     * Returns true when either the GPS or the network provider is enabled. If isProviderEnabled
     * throws, the flag stays false, so that provider counts as disabled.
     */
    public boolean alertGPSDisable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // Only when both providers are off does it show a dialog and return false. The caller gets
        // false right away, without waiting for the user's choice.
        if (!gps_enabled && !network_enabled) {
            // notify user
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setMessage(context.getString(R.string.message_activate_gps));

            dialog.setPositiveButton(context.getString(R.string.activar), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    // Opens the system location settings screen. The Cancel button below just
                    // dismisses the dialog.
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
        }
        return true;
    }

    /**
     * Builds "addressLine, locality" from the first geocoder result, for example "Av. Sol 123,
     * Lima". A null part is skipped, so a missing address line gives ", Lima". Any exception,
     * including an empty result list or a null coordinate, is printed and yields "".
     */
    public String getRouteForCoordinates(Double latitude, Double longitude) {
        String route = "";
        Geocoder coder = new Geocoder(getView().getContext(), Locale.getDefault());
        try {
            List<Address> addresses = coder.getFromLocation(latitude, longitude, 1);
            String addressLine = "";

            Address firstAddress = addresses.get(0);
            addressLine = firstAddress.getAddressLine(0);
            String locality = firstAddress.getLocality();

            if (addressLine != null) {
                route += addressLine;
            }
            if (locality != null) {
                 route += ", "+locality;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return route;
    }

    /**
     * Sets the favorite flag on every station in the list whose id compares equal to the selected
     * one, so duplicate entries are all updated in place.
     */
    public void changeStateFavoriteFuelStation(List<FuelStation> listFuelStation, FuelStation fuelStationSelect, boolean isFavorite) {
        for (FuelStation fuelStation : listFuelStation) {
            if(fuelStation.getId()==fuelStationSelect.getId()){
                fuelStation.setFavorite(isFavorite);
            }
        }
    }

    /**
     * The dialog is built on the view's Context, and the context argument is used only for the
     * kilometres label. The dialog is returned without being shown, so the caller must call
     * show().
     */
    public Dialog createDialogDetailFuelStation(Context context, FuelStation fuelStation) {
        Dialog d = new Dialog(getView().getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getView().getContext(), R.layout.dialog_detail_fuel_station, null);

        View tviGo = view.findViewById(R.id.tviGo);
        TextView tviName = view.findViewById(R.id.tviName);
        TextView tviDistance = view.findViewById(R.id.tviDistance);
        TextView tviAddress = view.findViewById(R.id.tviAddress);
        TextView tviTypeGasoline = view.findViewById(R.id.tviTypeGasoline);
        TextView tviR14 = view.findViewById(R.id.tviR14);
        ImageView iviFuelStation = view.findViewById(R.id.iviFuelStation);
        ImageView iviAddFavorite = view.findViewById(R.id.iviAddFavorite);

        // Both click handlers hand the station to the view, and the dialog does not close itself.
        tviGo.setOnClickListener(v -> getView().gotoSelectRoute(fuelStation));

        if(fuelStation.getName()!=null)
            tviName.setText(fuelStation.getName().toUpperCase());

        // Address and district are joined on two lines. A null value prints as the text "null".
        tviAddress.setText(fuelStation.getAddress() + "\n" + fuelStation.getDistrito());
        // Distance is divided by 1000 and labelled in kilometres with two decimals; for example,
        // 2345 gives "2.35". String.format uses the default locale, so the decimal mark may be a
        // comma.
        tviDistance.setText(String.format("%.2f", fuelStation.getDistance() / 1000.0f) + " " + context.getString(R.string.kilometros).toLowerCase());

        if (fuelStation.getImage() != null) {
            Picasso.get().load(fuelStation.getImage()).into(iviFuelStation);
        }

        if (fuelStation.isFavorite()) {
            iviAddFavorite.setImageResource(R.drawable.ic_favorite_add_select);
        }else{
            iviAddFavorite.setImageResource(R.drawable.ic_favorite_add);
        }

        if (fuelStation.isR14()) {
            tviR14.setVisibility(View.VISIBLE);
        } else {
            tviR14.setVisibility(View.GONE);
        }

        tviTypeGasoline.setText(getGasoline(fuelStation.getGasolineList()));

        iviAddFavorite.setOnClickListener(v -> getView().addFavorite(fuelStation, iviAddFavorite));

        d.setContentView(view);
        // The transparent window background lets the layout's own shape show. Copying the current
        // attributes before setting width MATCH_PARENT keeps the other window settings.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(d.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.getWindow().setAttributes(wmlp);

        return d;
    }

    /**
     * Each short name is followed by two spaces, trailing ones included. An empty list gives "".
     */
    private String getGasoline(List<Gasoline> gasolineList) {
        StringBuilder gasoline = new StringBuilder();

        for (Gasoline gasolineL : gasolineList)
            gasoline.append(gasolineL.getShortName()).append("  ");

        return gasoline.toString();
    }

    /**
     * Keeps stations whose upper-cased "address district" contains the upper-cased text; for
     * example, "lima" matches "AV. SOL LIMA". An empty text matches every station.
     */
    public List<FuelStation> getFuelStationListForText(String text, List<FuelStation> fuelStationList) {
        List<FuelStation> fuelStationListSearch = new ArrayList<>();

        for (FuelStation fuelStation : fuelStationList) {
            if ((fuelStation.getAddress().toUpperCase() + " " + fuelStation.getDistrito().toUpperCase()).contains(text.toUpperCase())) {
                fuelStationListSearch.add(fuelStation);
            }
        }
        // When nothing matches, the whole input list is returned rather than an empty one, so the
        // caller sees all stations again.
        if (fuelStationListSearch.size() == 0)
            return fuelStationList;

        return fuelStationListSearch;
    }

    @Override
    public void addFavoriteSuccess(Object data) {
        getView().hideLoading();
        getView().addFavoriteSuccess(data);
    }

    /**
     * Add and delete failures are shown only as a toast, and the server code is dropped.
     */
    @Override
    public void addFavoriteError(String error) {
        getView().hideLoading();
        getView().showToast(error);
    }

    @Override
    public void addFavoriteServerError(String error, int code) {
        getView().hideLoading();
        getView().showToast(error);
    }

    @Override
    public void deleteFavoriteSuccess(Object data) {
        getView().hideLoading();
        getView().deleteFavoriteSuccess(data);
    }

    @Override
    public void deleteFavoriteError(String error) {
        getView().hideLoading();
        getView().showToast(error);
    }

    @Override
    public void deleteFavoriteServerError(String error, int code) {
        getView().hideLoading();
        getView().showToast(error);
    }

    /**
     * The view contract for this presenter. selectItemFuelStation is part of it, but this class
     * never calls it.
     */
    public interface RouteFuelStationOnView extends OnView {
        void addFavoriteSuccess(Object data);

        void deleteFavoriteSuccess(Object data);

        void fuelStationListForCoordinatesServerError(Object data, int code);

        void fuelStationListForCoordinatesSuccess(Object data);

        Context getContext();

        void addFavorite(FuelStation fuelStation, ImageView iviAddFavorite);

        void showMessage(String error);

        void gotoSelectRoute(FuelStation fuelStation);

        void selectItemFuelStation(FuelStation fuelStation);

        void showToast(String error);
    }
}
