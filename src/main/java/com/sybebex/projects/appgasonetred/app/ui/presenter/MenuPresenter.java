package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.content.Context;
import android.util.Log;

import com.domain.interactor.BalanceListCallback;
import com.domain.interactor.BalanceListInteractor;
import com.domain.interactor.FuelStationListInteractor;
import com.domain.interactor.MultipleCallback;
import com.domain.model.AllFuelStation;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.utils.AllFuelStationClass;
import com.sybebex.projects.data.repository.BalanceRestRepository;
import com.sybebex.projects.data.repository.FuelStationRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;

/**
 * Presenter for the menu screen. It forwards balance results to the view and stores the station
 * list in the shared AllFuelStationClass cache.
 */
public class MenuPresenter extends Presenter<MenuPresenter.MenuOnView>
        implements BalanceListCallback, MultipleCallback {

    private BalanceListInteractor balanceListInteractor;
    private FuelStationListInteractor fuelStationListInteractor;

    private PreferencesHelper preferencesHelper;
    private User user;

    /**
     * The view is set first because every later call reaches the context and loading state through
     * getView().
     */
    public MenuPresenter(MenuOnView view) {
        setView(view);
        BalanceRestRepository balanceRepository = new BalanceRestRepository();
        balanceListInteractor = new BalanceListInteractor(balanceRepository);
        FuelStationRestRepository fuelStationListRepository = new FuelStationRestRepository();
        fuelStationListInteractor = new FuelStationListInteractor(fuelStationListRepository);

        preferencesHelper = new PreferencesHelper();
    }

    /**
     * Shows loading before the request. Each of the three balance callbacks hides it again, so any
     * outcome clears it.
     */
    public void balanceList(String token) {
        getView().showLoading();
        balanceListInteractor.balanceList(token, this);
    }

    // Asks for all stations when no station list is cached yet; onSuccess caches them
    public void getFuelStationList(){
        // The user check means the stored session is read, and the list asked for, at most once
        // per presenter, as long as that read returns a user.
        if (AllFuelStationClass.getInstance().getAllFuelStation() == null && user == null) {
            user = preferencesHelper.getUserSession(getView().getContext());
            fuelStationListInteractor.getFuelStationList(getView().getContext().getString(R.string.token_prefijo) + " " + user.getToken(), this);
        }
    }


    public void closeUserSession() {
        preferencesHelper.clearSession(getView().getContext());
    }

    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    public User getUserSession() {
        return preferencesHelper.getUserSession(getView().getContext());
    }


    /**
     * Hides loading before passing the result on, so the view sees a finished state when it
     * handles the data.
     */
    @Override
    public void balanceListSuccess(Object data) {
        getView().hideLoading();
        getView().balanceListSuccess(data);
    }

    @Override
    public void balanceListError(String error) {
        getView().hideLoading();
        getView().balanceListError(error);
    }

    @Override
    public void balanceListServerError(String error, int code) {
        getView().hideLoading();
        getView().balanceListServerError(error, code);
    }

    @Override
    public void onSuccess(Object data, String message, int code) {
        Log.e("MenuPresenter", "onSuccess- ");
        // Only GET_ALL_FUEL_STATIONS is taken as a loaded list. Any other code leaves both the
        // cache and the view untouched.
        if (code == FuelStationListInteractor.GET_ALL_FUEL_STATIONS) {
            // The cast assumes data is an AllFuelStation whenever the code is
            // GET_ALL_FUEL_STATIONS. Any other type throws ClassCastException here.
            AllFuelStation allFuelStation = (AllFuelStation) data;
            Log.i("MenuPresenter", "station list - " + allFuelStation.getFuelStationList().size());
            // The list is cached before onReady so the view can read it from AllFuelStationClass
            // inside that callback.
            AllFuelStationClass.getInstance().setAllFuelStation(allFuelStation);
            getView().onReady();
        }
    }

    @Override
    public void onError(String error, int code) {

    }

    @Override
    public void onServerError(String error, int code, int status) {

    }

    /**
     * The error methods take Object, and the presenter passes in the error String it receives.
     */
    public interface MenuOnView extends OnView {
        void balanceListError(Object data);

        void balanceListServerError(Object data, int code);

        void balanceListSuccess(Object data);

        Context getContext();

        void onReady();
    }
}
