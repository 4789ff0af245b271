/*
 * Shows the fuel stations around the device's position and lets the user filter them by text, open
 * them on the map screen, mark favorites or pick one to drive to. initUI shows the loading
 * indicator, builds the presenter and asks LocationRequestHelper to check location settings. When
 * settings are satisfied, directly or after an accepted resolution in onActivityResult,
 * initLocation starts a LocationManagerHelper whose callback uses the first fix to request
 * stations from the presenter with the session token. The presenter answers through the view
 * callbacks, which compute distances, sort and bind a FuelStationAdapter, while the text watcher
 * filters the full list into the shown list. Selecting a station stores it in the User session,
 * computes the driving time on a background thread and starts the tracking service; a 401 answer
 * closes the session and leads to LoginActivity.
 */
package com.sybebex.projects.appgasonetred.app.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.domain.interactor.FuelStationListInteractor;
import com.domain.interactor.MultipleCallback;
import com.domain.model.AllFuelStation;
import com.domain.model.FuelStation;
import com.domain.model.FuelStationMap;
import com.domain.model.User;
import com.google.maps.DirectionsApi;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;
import com.sybebex.projects.appgasonetred.LocationManagerHelper;
import com.sybebex.projects.appgasonetred.utils.LocationRequestHelper;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.TurnByTurnNavigation;
import com.sybebex.projects.appgasonetred.app.ui.activity.LoginActivity;
import com.sybebex.projects.appgasonetred.app.ui.adapter.FuelStationAdapter;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarFragment;
import com.sybebex.projects.appgasonetred.app.ui.presenter.FuelStationListPresenter;
import com.sybebex.projects.appgasonetred.app.ui.services.ServiceTraking;
import com.sybebex.projects.appgasonetred.databinding.FragmentFuelStationListBinding;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.appgasonetred.utils.CustomDialogJebus;
import com.sybebex.projects.appgasonetred.utils.FirebaseAnalyticsHelper;
import com.sybebex.projects.appgasonetred.utils.LoggerUtil;
import com.sybebex.projects.appgasonetred.utils.StationsHelper;
import com.sybebex.projects.appgasonetred.utils.ToastUtils;
import com.sybebex.projects.appgasonetred.utils.LocationUtils;
import com.sybebex.projects.appgasonetred.view.OnMenuView;
import com.sybebex.projects.data.repository.FuelStationRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Acts as the presenter's view, the dialog listener, the location settings callback and a
 * MultipleCallback, so every answer reaches the screen through one of the overrides below.
 */
public class FuelStationListFragment extends BaseToolbarFragment implements FuelStationListPresenter.FuelStationListOnView, CustomDialogJebus.OnDialogJebusListener,
        LocationRequestHelper.LocationRequestCallback, MultipleCallback {

    private static final String TAG = "FuelStationListFrag";

    //region Fields
    private final static int INDEX_DIALOG_SESSION_EXPIRED = 4001;
    /**
     * Bound in onCreateView before initUI runs, because initUI reads views from it.
     */
    private FragmentFuelStationListBinding binding;
    private FuelStationListPresenter fuelStationListPresenter;
    private CustomDialogJebus customDialogJebus;
    private FuelStationAdapter fuelStationAdapter;
    private Dialog dialog;
    /**
     * Full list from the last successful load; the text filter always starts from this list, never
     * from the previous filter result.
     */
    private List<FuelStation> fuelStationList= new ArrayList<>();
    /**
     * List the adapter currently shows. After each load it is the same object as fuelStationList,
     * so sorting or changing entries in one changes the other.
     */
    private List<FuelStation> fuelStationListSearch = new ArrayList<>();
    private FuelStationListInteractor fuelStationListInteractor;
    /**
     * Station last passed to addFavorite; the favorite success callbacks flip the flag on this
     * entry when the server answers.
     */
    private FuelStation fuelStationFavorite;

    private OnMenuView mListener;
    private String provider;
    /**
     * Set from the first location fix and used both as the origin for station distances and for
     * the Directions request.
     */
    private LatLng mylocation;

    private User user;
    private LocationRequestHelper locationRequestHelper;
    private LocationManagerHelper locationManagerHelper;
    /**
     * Becomes true on the first fix and is never reset, so later fixes are only logged and never
     * trigger another station request.
     */
    private boolean wasLocationFound = false;
    //endregion

    private LocationManagerHelper.LocationManagerCallback newLocation = location -> {
        LoggerUtil.i(TAG, "onNewLocation() #7 / location -> " + location.toString());
        // Only the first fix counts, so the station list is requested once for this fragment
        // instance.
        if (!wasLocationFound) {
            wasLocationFound = true;
            mylocation = new LatLng(location.getLatitude(), location.getLongitude());
            // The authorization value is the token prefix string, a single space, and then the
            // user's session token.
            fuelStationListPresenter.fuelStationList(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), getString(R.string.token_prefijo) + " " + user.getToken());
        }
    };

    //region Constructors
    public static FuelStationListFragment newInstance() {
        return new FuelStationListFragment();
    }
    //endregion

    //region Init
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuel_station_list, container, false);
        binding = FragmentFuelStationListBinding.bind(view);
        initUI();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initStatusBarTranslucent();
    }
    //endregion

    //region Implementation
    private void initUI() {
        // The loading indicator shown here is hidden by FuelStationListPresenter's station-list
        // callbacks or by a refused location settings request.
        showLoading();
        // The presenter is created first because getUserSession and the location callback both
        // depend on it.
        fuelStationListPresenter = new FuelStationListPresenter(this);
        customDialogJebus = new CustomDialogJebus(this);
        fuelStationListInteractor =
                new FuelStationListInteractor(new FuelStationRestRepository());

        user = fuelStationListPresenter.getUserSession();
        // The helper reports back through this fragment: addOnSuccessListener when settings are
        // satisfied, or onActivityResult with REQUEST_CHECK_SETTINGS after a resolution.
        locationRequestHelper = LocationRequestHelper.Companion.getInstance(getActivity(), this);

        checkLocationSettings();

        binding.rviFuelStation.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rviFuelStation.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getResources().getColor(R.color.colorGray_1))
                .size(10).build());

        // The map screen gets the full, unfiltered list wrapped in a FuelStationMap under the key
        // FUEL_STATION_LIST, and the host's OnMenuView switches to screen 4.
        binding.tviMap.setOnClickListener(view -> { // ir a la pantalla del mapa
            FirebaseAnalyticsHelper.showMap();
            Bundle bundle = new Bundle();
            FuelStationMap fuelStationMap = new FuelStationMap();
            fuelStationMap.setFuelStationList(fuelStationList);
            bundle.putSerializable("FUEL_STATION_LIST", fuelStationMap);
            mListener.changeFragment(4, bundle);
        });
        binding.incToolbar.tviHelp.setOnClickListener(view -> mListener.callHelp());

        // Clearing the text fires onTextChanged with an empty string, so the shown list is rebuilt
        // from the full list for that empty text.
        binding.tviCancel.setOnClickListener(view -> {
            hideSoftKeyboard();
            binding.llaContentSearch.setVisibility(View.GONE);
            binding.llaContentEventSearch.setVisibility(View.VISIBLE);
            binding.eteSearchFuelStation.setText("");
        });

        // Swaps the tappable search label for the edit field and asks for the keyboard implicitly,
        // so the user can type at once.
        binding.llaContentEventSearch.setOnClickListener(view -> {
            FirebaseAnalyticsHelper.lookForStation();
            binding.eteSearchFuelStation.requestFocus();
            binding.eteSearchFuelStation.setFocusable(true);
            binding.llaContentSearch.setVisibility(View.VISIBLE);
            binding.llaContentEventSearch.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.eteSearchFuelStation, InputMethodManager.SHOW_IMPLICIT);
        });

        binding.eteSearchFuelStation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("TExTO - ", charSequence.toString());

                // Each change filters fuelStationList again, not the previous result. Typing "a"
                // and then "ab" runs two filters over the full list, and deleting back to "a"
                // widens the results again.
                fuelStationListSearch = fuelStationListPresenter.getFuelStationListForText(charSequence.toString(), fuelStationList);

                // The adapter is null until the first list arrives, so text typed before then only
                // updates the empty message.
                if (fuelStationAdapter != null) {
                    fuelStationAdapter.setNotifyDataSetChanged(fuelStationListSearch);
                }
                if (fuelStationListSearch.size() == 0) {
                    binding.tviMessage.setVisibility(View.VISIBLE);
                } else {
                    binding.tviMessage.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });

    }

    private void loadData() {
        fuelStationListPresenter.alertGPSDisable(getActivity());
    }

    /**
     * Uses the focused view's window token; when no view has focus, nothing is hidden.
     */
    public void hideSoftKeyboard() {
        // Comprobar si no hay ninguna vista enfocada
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    //endregion

    //region Activity LifeCycle
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnMenuView or attaching fails. mListener is cleared in
        // onDetach, which is why showLoading and hideLoading check it for null.
        if (context instanceof OnMenuView) {
            mListener = (OnMenuView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
    //endregion

    //region Override methods
    @Override
    public void onError(@NonNull String message, int requestId) {

    }

    @Override
    public void onServerError(@NonNull String message, int requestId, int statusCode) {

    }

    @Override
    public void onSuccess(@Nullable Object object, @NonNull String operationName, int requestId) {
        Log.e("fullStation","onSuccess- ");
        // Only the GET_ALL_FUEL_STATIONS request is handled. Other successful operations reaching
        // this callback change nothing on screen.
        if (requestId == FuelStationListInteractor.GET_ALL_FUEL_STATIONS) {
            AllFuelStation allFuelStation = (AllFuelStation) object;
            Log.e("fullStation","station list - "+allFuelStation.getFuelStationList().size());
            // This path binds the list as received: it computes no distances and does not sort,
            // unlike fuelStationListForCoordinatesSuccess.
            fuelStationList = allFuelStation.getFuelStationList();
            fuelStationListSearch = fuelStationList;
            fuelStationAdapter = new FuelStationAdapter(getActivity(), fuelStationListSearch ,this);
            binding.rviFuelStation.setAdapter(fuelStationAdapter);
            if (fuelStationListSearch.size() == 0) {
                binding.tviMessage.setVisibility(View.VISIBLE);
            } else {
                binding.tviMessage.setVisibility(View.GONE);
            }
            // The loading indicator is hidden only after the list and the empty message are set.
            hideLoading();
        }
    }

    @Override
    public void fuelStationListForCoordinatesSuccess(@Nullable Object object){
        fuelStationList = (List<FuelStation>) object;
        fuelStationListSearch = fuelStationList;
        for (FuelStation station: fuelStationList){
            Double distance = LocationUtils.INSTANCE.distanceBetweenTwoPoints(mylocation.lat, mylocation.lng, Double.parseDouble(station.getLatitud()), Double.parseDouble(station.getLongitud()));
            // The distance is narrowed to float through its text form and divided by 1000. A
            // result of 2500.0 is stored as 2.5. A station latitude or longitude that is not
            // numeric throws NumberFormatException.
            station.setDistance(Float.parseFloat(String.valueOf(distance)) / 1000);
            Log.i("FuelStationHelper 2: ", "filterFuelStations() / distance - " + station.getDistance());
        }
        // Sorting fuelStationListSearch also reorders fuelStationList, because both names refer to
        // the same list here.
        StationsHelper.Companion.sort(fuelStationListSearch);
        fuelStationAdapter = new FuelStationAdapter(getActivity(), fuelStationListSearch ,this);
        binding.rviFuelStation.setAdapter(fuelStationAdapter);
        if (fuelStationListSearch.size() == 0) {
            binding.tviMessage.setVisibility(View.VISIBLE);
        } else {
            binding.tviMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void fuelStationListForCoordinatesError(@Nullable Object object){
        // An answer that comes after the user has left has no screen to show it on.
        if (!isAdded())
            return;
        // Index -1 matches no case in onAcceptDialog, so accepting only closes the dialog. Keeping
        // it in the field lets onCancelDialog dismiss it.
        dialog = customDialogJebus.createCustomDialog(
                getString(R.string.app_name), object.toString(), getActivity(),
                -1, true, false);
        dialog.show();

    }

    @Override
    public void fuelStationListForCoordinatesServerError(@Nullable Object object, int statusCode){
        if (!isAdded())
            return;
        // On 401 the session is closed first, then a dialog the user cannot cancel is shown.
        // Accepting it goes through onAcceptDialog to LoginActivity.
        if (statusCode == CodeResponseService.CODE_401) {
            fuelStationListPresenter.closeUserSession();
            dialog = customDialogJebus.createCustomDialog(
                    getString(R.string.app_name), getString(R.string.message_session_expired), getActivity(),
                    INDEX_DIALOG_SESSION_EXPIRED, true, false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog = customDialogJebus.createCustomDialog(
                    getString(R.string.app_name), object.toString(), getActivity(),
                    -1, true, false);
            dialog.show();
        }
    }

    @Override
    public void addFavoriteSuccess(@Nullable Object object){
        ToastUtils.customToast(getActivity(), getString(R.string.message_add_favorite));
        // The presenter flips the favorite flag of fuelStationFavorite in the shown list, and the
        // adapter is then refreshed with that same list.
        fuelStationListPresenter.changeStateFavoriteFuelStation(fuelStationListSearch, fuelStationFavorite, true);
        fuelStationAdapter.setNotifyDataSetChanged(fuelStationListSearch);

    }

    @Override
    public void addFavoriteError(@Nullable Object error){
        ToastUtils.customToast(getActivity(), error.toString());
    }

    @Override
    public void addFavoriteServerError(@Nullable Object error, int statusCode) {
        // Same session-expired handling as the station list request; any other status only shows
        // the error text as a toast.
        if (statusCode == CodeResponseService.CODE_401) {
            fuelStationListPresenter.closeUserSession();
            dialog = customDialogJebus.createCustomDialog(
                    getString(R.string.app_name), getString(R.string.message_session_expired), getActivity(),
                    INDEX_DIALOG_SESSION_EXPIRED, true, false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            ToastUtils.customToast(getActivity(), error.toString());
        }
    }

    @Override
    public void deleteFavoriteSuccess(@Nullable Object object){
        ToastUtils.customToast(getActivity(), getString(R.string.message_delete_favorite));
        fuelStationListPresenter.changeStateFavoriteFuelStation(fuelStationListSearch, fuelStationFavorite, false);
        fuelStationAdapter.setNotifyDataSetChanged(fuelStationListSearch);
    }

    @Override
    public void deleteFavoriteError(@Nullable Object error){
        ToastUtils.customToast(getActivity(), error.toString());
    }

    @Override
    public void deleteFavoriteServerError(@Nullable Object error, int statusCode){
        // Every status, including 401, only shows the error text here.
        ToastUtils.customToast(getActivity(), error.toString());
    }

    @Override
    public void getEstacionamientos(@Nullable Object object) {
        // The parking callbacks only log or do nothing on this screen.
        Log.e("FuelStationListFragment", "getEstacionamientos: ");
    }
    //endregion

    //region Servicio
    public void startService() {
        // Any running ServiceTraking is stopped before a new start is requested, so each station
        // selection issues a new start.
        stopService();
        Intent intent = new Intent(getActivity(), ServiceTraking.class);
        getActivity().startService(intent);
    }

    public void stopService() {
        Intent intent = new Intent(getActivity(), ServiceTraking.class);
        getActivity().stopService(intent);
    }
    //endregion


    //region Google Maps Direction API

    //region Google Direction API
    private GeoApiContext getGeoContext() {
        // A new context is built on each call, with at most 3 queries per second, one-second
        // connect, read and write timeouts, and the API key from string resources.
        return new GeoApiContext().setQueryRateLimit(3)
                .setApiKey(getString(R.string.api_map_key))
                .setConnectTimeout(1, TimeUnit.SECONDS)
                .setReadTimeout(1, TimeUnit.SECONDS)
                .setWriteTimeout(1, TimeUnit.SECONDS);
    }

    /**
     * Returns the driving time in seconds for the first leg of the first route, departing now. It
     * returns 0 on any exception, including a result with no routes. await() blocks the calling
     * thread until a response arrives or the one-second timeouts expire, so it is called off the
     * main thread.
     */
    private long calculateTimeToFuelStation(LatLng origin, LatLng destination) {
        DateTime now = new DateTime();
        try {
            DirectionsResult result = DirectionsApi.newRequest(getGeoContext())
                    .mode(TravelMode.DRIVING).origin(origin)
                    .destination(destination).departureTime(now).await();


            Log.i("TIME - FUEL", "" + result.routes[0].legs[0].duration.inSeconds);
            return result.routes[0].legs[0].duration.inSeconds;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    //endregion

    //endregion

    //region Interface
    @Override
    public void selectItemFuelStation(FuelStation fuelStation) {
        // Records the station detail event before the navigation choice is shown.
        FirebaseAnalyticsHelper.stationDetail(fuelStation.getId(), fuelStation.getName());
        // The callback runs once the user has gone through the navigation app choice. It returns
        // null because the callback type expects a return value.
        TurnByTurnNavigation.showNavigationApps(getActivity(), fuelStation, () -> {
            // The selected station replaces the previous one, and the arrival flag and elapsed
            // time restart from false and 0.
            user.setFuelStationSelect(fuelStation);
            user.setInFuelStation(false);
            user.setTime(0L);
            // timeMax holds seconds from the Directions request, or 0 when that request failed.
            // The request blocks, so it runs off the main thread; once timeMax is set, the
            // tracking service starts and the session is saved back on the main thread, unless
            // the fragment has been detached meanwhile.
            Activity activity = getActivity();
            new Thread(() -> {
                // The origin is the first fix; the destination is parsed from the station's
                // latitude and longitude strings.
                user.setTimeMax(calculateTimeToFuelStation(mylocation, new LatLng(Double.parseDouble(fuelStation.getLatitud()), Double.parseDouble(fuelStation.getLongitud()))));
                activity.runOnUiThread(() -> {
                    if (!isAdded())
                        return;
                    startService();
                    new PreferencesHelper().saveUserSession(getActivity(), user);
                });
            }).start();
            return null;
        });
    }

    @Override
    public void addFavorite(FuelStation fuelStation) {
        this.fuelStationFavorite = fuelStation;
        String token = getString(R.string.token_prefijo) + " " + user.getToken();

        // The current flag decides the call: a non-favorite is added and a favorite is deleted.
        // The flag itself changes only in the success callbacks.
        if (!fuelStationFavorite.isFavorite()) {
            fuelStationListPresenter.addFavorite(String.valueOf(fuelStation.getId()), token);
        } else {
            // Delete favorite
            fuelStationListPresenter.deleteFavorite(String.valueOf(fuelStation.getId()), token);
        }
    }
    //endregion

    //region Procesing
    @Override
    public void showLoading() {
        if (mListener != null) {
            mListener.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mListener != null) {
            mListener.hideLoading();
        }
    }

    @Override
    public void onAcceptDialog(int dialogIndex) {
        // Only the session-expired dialog acts on accept: it clears the stack into LoginActivity
        // and then dismisses. Other indices do nothing here.
        if (dialogIndex == INDEX_DIALOG_SESSION_EXPIRED) {
            nextDataClearActivity(LoginActivity.class, null, false);
            dialog.dismiss();
        }
    }

    @Override
    public void onCancelDialog(int dialogIndex) {
        // Dismisses whichever dialog was stored last in the field.
        dialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoggerUtil.i(TAG, "onActivityResult() / requestCode-" + requestCode + " / resultCode-" + resultCode);
        // Handles the answer to the location settings resolution. RESULT_OK continues to
        // initLocation; any other result hides the loading indicator and puts the activate-GPS
        // text into the message view.
        if (requestCode == LocationRequestHelper.REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                LoggerUtil.i(TAG, "onActivityResult() / RESULT_OK");
                initLocation();
            } else {
                hideLoading();
                binding.tviMessage.setText(getString(R.string.message_activate_gps));
            }
        }

    }

    private void checkLocationSettings() {
        locationRequestHelper.createLocationRequest();
    }

    /**
     * Location settings were already satisfied, so location starts the same way as after an
     * accepted resolution.
     */
    @Override
    public void addOnSuccessListener() {
        initLocation();
    }

    private void initLocation() {
        LoggerUtil.i(TAG, "initLocation()");
        if(newLocation != null) {
            // The helper is tied to this fragment's lifecycle and delivers fixes to newLocation.
            // Each call creates a new helper and replaces the stored reference.
            locationManagerHelper = new LocationManagerHelper(getActivity(), getLifecycle(), newLocation);
        }
    }

    /**
     * Parking errors and results take no action on this screen.
     */
    @Override
    public void estacionamientosError(@Nullable Exception error) {

    }

    @Override
    public void estacionamientosSuccessfullyRetrieved(@Nullable Object object) {

    }

    //endregion
}
