/*
 * Supports the map screen by building the detail dialog for a tapped fuel station and by adding or
 * removing favorites. Both favorite interactors share one FavoriteRestRepository. Each request
 * shows the loading indicator and passes this presenter as the callback, and each of the six
 * callbacks hides it before forwarding to the view. The dialog hands its two clicks back to the
 * view through gotoSelectRoute and addFavorite. changeStateFavoriteFuelStation updates the
 * favorite flag in a list the caller holds. Session data is read and written through
 * PreferencesHelper with the view's Context.
 */
package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.domain.interactor.AddFavoriteCallback;
import com.domain.interactor.AddFavoriteInteractor;
import com.domain.interactor.DeleteFavoriteCallback;
import com.domain.interactor.DeleteFavoriteInteractor;
import com.domain.model.FuelStation;
import com.domain.model.Gasoline;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.data.repository.FavoriteRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FuelStationMapPresenter extends Presenter<FuelStationMapPresenter.FuelStationMapOnView> implements AddFavoriteCallback, DeleteFavoriteCallback {

    private AddFavoriteInteractor addFavoriteInteractor;
    private DeleteFavoriteInteractor deleteFavoriteInteractor;
    public static final int INDEX_ROUTE_WAZE = 10002;
    public static final int INDEX_ROUTE_GOOGLE_MAP = 10003;
    private PreferencesHelper preferencesHelper;

    public FuelStationMapPresenter(FuelStationMapOnView view) {
        this.setView(view);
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

    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    public User getUserSession() {
        return preferencesHelper.getUserSession(getView().getContext());
    }

    /**
     * The dialog and its layout are built from the view's context, while mContext only resolves
     * the R.string.kilometros text, so both contexts must be usable. The returned dialog is not
     * shown here, and the caller must show it.
     */
    public Dialog createDialogDetailFuelStation(final Context mContext, final FuelStation selectFuelStation) {
        // FEATURE_NO_TITLE has to be requested before setContentView, which runs later in this
        // method.
        final Dialog mDialog = new Dialog(getView().getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getView().getContext(), R.layout.dialog_detail_fuel_station, null);
        View tviGo = view.findViewById(R.id.tviGo);
        TextView tviName = view.findViewById(R.id.tviName);
        TextView tviDistance = view.findViewById(R.id.tviDistance);
        TextView tviAddress = view.findViewById(R.id.tviAddress);
        TextView tviTypeGasoline = view.findViewById(R.id.tviTypeGasoline);
        TextView tviR14 = view.findViewById(R.id.tviR14);
        ImageView iviFuelStation = view.findViewById(R.id.iviFuelStation);
        final ImageView iviAddFavorite = view.findViewById(R.id.iviAddFavorite);

        // The route click passes the same station object back to the view's gotoSelectRoute.
        tviGo.setOnClickListener(v -> getView().gotoSelectRoute(selectFuelStation));

        // The name is the only text field that is null-checked. A null name leaves the layout's
        // default text, while a null address or distrito is concatenated as the word null.
        if (selectFuelStation.getName() != null) {
            tviName.setText(selectFuelStation.getName().toUpperCase());
        }
        tviAddress.setText(selectFuelStation.getAddress() + "\n" + selectFuelStation.getDistrito());
        // The distance is printed with two decimals using the default locale, so 3.456 becomes
        // 3.46, or 3,46 where the comma is the decimal separator. A space and the lowercased
        // R.string.kilometros text follow it.
        tviDistance.setText(String.format("%.2f", (selectFuelStation.getDistance())) + " " + mContext.getString(R.string.kilometros).toLowerCase());
        // Picasso loads an image only when getImage is non-null. Otherwise the layout's own image
        // stays.
        if (selectFuelStation.getImage() != null) {
            Picasso.get().load(selectFuelStation.getImage()).into(iviFuelStation);
        }

        // The icon reflects the favorite flag when the dialog is built. Nothing here redraws it
        // later, so the click hands iviAddFavorite to the view together with the station.
        if (selectFuelStation.isFavorite()) {
            iviAddFavorite.setImageResource(R.drawable.ic_favorite_add_select);
        } else {
            iviAddFavorite.setImageResource(R.drawable.ic_favorite_add);
        }

        // GONE, unlike INVISIBLE, also removes the R14 label's space from the layout.
        if (selectFuelStation.isR14()) {
            tviR14.setVisibility(View.VISIBLE);
        } else {
            tviR14.setVisibility(View.GONE);
        }

        tviTypeGasoline.setText(getGasoline(selectFuelStation.getGasolineList()));

        iviAddFavorite.setOnClickListener(v -> getView().addFavorite(selectFuelStation, iviAddFavorite));

        mDialog.setContentView(view);
        // A Color.TRANSPARENT background means only the layout's own background shows. The
        // existing window attributes are copied and then the width is forced to full screen. This
        // runs after setContentView, when the window exists.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(mDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);
        return mDialog;
    }

    /**
     * Each short name is followed by two spaces, so the short names 90 and 95 give "90  95  " with
     * trailing spaces. An empty list leaves the label blank, and a null list throws
     * NullPointerException.
     */
    private String getGasoline(List<Gasoline> gasolineList) {
        StringBuilder type = new StringBuilder();
        for (Gasoline gasoline : gasolineList) {
            type.append(gasoline.getShortName()).append("  ");
        }
        return type.toString();
    }


    /**
     * Sets the flag on every station whose id matches, changing the caller's list in place. When
     * nothing matches, the list is left unchanged.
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
     * addFavorite receives the dialog's icon view as well as the station, so the view can reach
     * that icon when it handles the click.
     */
    public interface FuelStationMapOnView extends OnView {

        void addFavorite(FuelStation fuelStation, ImageView iviAddFavorite);

        void addFavoriteSuccess(Object object);

        void addFavoriteError(Object object);

        void addFavoriteServerError(Object object, int code);

        void deleteFavoriteSuccess(Object object);

        void deleteFavoriteError(Object object);

        void deleteFavoriteServerError(Object object, int code);

        void gotoSelectRoute(FuelStation fuelStation);

        Context getContext();
    }
}
