/*
 * Shows the fuel stations passed in the fragment arguments as markers on a Google map hosted in a
 * MapView, and lets the user open a station's detail dialog, add or remove it as a favorite, or
 * start a trip to it. The fragment forwards its own lifecycle to the MapView. Once the map is
 * ready, loadMarker builds one marker per station in list order, so a marker's index in markerList
 * is also its station's index in fuelStationList. Location fixes from LocationManagerHelper keep
 * mylocation current and center the camera once. The presenter sends favorite requests and calls
 * back here to update the icon, while choosing a route stores trip data on the session user and
 * restarts the tracking service.
 */
package com.sybebex.projects.appgasonetred.app.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.domain.model.FuelStation;
import com.domain.model.FuelStationMap;
import com.domain.model.User;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.DirectionsApi;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.TravelMode;
import com.sybebex.projects.appgasonetred.LocationManagerHelper;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.TurnByTurnNavigation;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarFragment;
import com.sybebex.projects.appgasonetred.app.ui.presenter.FuelStationMapPresenter;
import com.sybebex.projects.appgasonetred.app.ui.services.ServiceTraking;
import com.sybebex.projects.appgasonetred.databinding.FragmentFuelStationMapBinding;
import com.sybebex.projects.appgasonetred.utils.FirebaseAnalyticsHelper;
import com.sybebex.projects.appgasonetred.utils.LoggerUtil;
import com.sybebex.projects.appgasonetred.utils.ToastUtils;
import com.sybebex.projects.appgasonetred.view.BaseView;
import com.sybebex.projects.appgasonetred.view.OnMenuView;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class FuelStationMapFragment extends BaseToolbarFragment implements OnMapReadyCallback, FuelStationMapPresenter.FuelStationMapOnView, GoogleMap.OnMarkerClickListener, BaseView {

    private static final String TAG = "FuelStationMapFragment";
    private User user;
    private FragmentFuelStationMapBinding binding;
    private OnMenuView mListener;
    private FuelStationMapPresenter presenter;
    private GoogleMap mMap;
    /**
     * Holds the stations from the arguments once loadData runs; it stays empty without arguments.
     * Index i here matches index i in markerList.
     */
    private List<FuelStation> fuelStationList = new ArrayList<>();
    /**
     * Rebuilt by loadMarker in the same order as fuelStationList, which lets
     * getFuelStationForMarker turn a tapped marker into a station by position alone.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Set by addFavorite and read by the favorite success callbacks, so the icon changed is the
     * one from the most recent request.
     */
    private ImageView iviFavoriteSelect;
    /**
     * The last detail dialog shown from a marker tap; gotoSelectRoute dismisses it before offering
     * navigation apps.
     */
    private Dialog dialog;
    /**
     * The station of the last favorite request; the success callbacks pass it to the presenter to
     * record the new state.
     */
    private FuelStation fuelStationFavoriteSelect;

    /**
     * Null until the first location fix; gotoSelectRoute then uses 0 as the trip estimate instead
     * of asking for directions.
     */
    private LatLng mylocation;
    /**
     * Every fix updates mylocation, the origin of the trip estimate. The camera centers on the
     * user only on the first fix after the map is ready. Fixes that arrive while mMap is null do
     * not set the flag, so a later fix can still center.
     */
    private boolean stateMyUbication = false;
    private LocationManagerHelper.LocationManagerCallback newLocation = location -> {
        LoggerUtil.i(TAG, "onNewLocation() #2 / location -> " + location.toString());
        mylocation = new LatLng(location.getLatitude(), location.getLongitude());
        if(!stateMyUbication && mMap != null){
            stateMyUbication = true;
            // Zoom 13 is used only for this first centering; marker taps later keep whatever zoom
            // the user has.
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mylocation, 13f));
        }
    };

    public static FuelStationMapFragment newInstance() {
        return new FuelStationMapFragment();
    }

    public FuelStationMapFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFuelStationMapBinding.inflate(inflater, container, false);
        RelativeLayout view = binding.getRoot();
        // MapView needs the host's lifecycle forwarded by hand (onStart, onResume, onPause, onStop,
        // onSaveInstanceState, onDestroyView and onLowMemory below), starting with onCreate and
        // the saved state, before getMapAsync is called in initUI.
        binding.mapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI creates the presenter and reads the session user, which the click handlers and
        // callbacks rely on; loadData then replaces fuelStationList, which loadMarker reads when
        // the map is ready.
        initUI();
        loadData();
    }

    private void initUI() {
        initStatusBarTranslucent();
        initLocation();
        binding.mapView.getMapAsync(this);
        presenter = new FuelStationMapPresenter(this);
        // The session user is read once; gotoSelectRoute changes this same object and addFavorite
        // takes its token from it.
        user = presenter.getUserSession();
        binding.toolbar.iviBack.setOnClickListener(view -> {
            // Back asks the host to switch to the fragment at index 0, with no extra data.
            mListener.changeFragment(0, null);
        });
        binding.toolbar.tviCall.setOnClickListener(view -> {
            mListener.callHelp();
        });
    }

    private void loadData() {
        // Arguments, when present, must hold a FuelStationMap under "FUEL_STATION_LIST"; without
        // arguments the map shows no markers.
        if (getArguments() != null) {
            FuelStationMap fuelStationMap = (FuelStationMap) getArguments().getSerializable("FUEL_STATION_LIST");
            fuelStationList = fuelStationMap.getFuelStationList();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnMenuView, or attaching fails with a RuntimeException;
        // mListener is null again after onDetach.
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

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onResume() {
        binding.mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView writes its state into the same bundle that onCreateView later hands to
        // mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * The map view goes with the fragment's view, which a fragment on the back stack loses and
     * makes anew.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The Maps SDK requires location permission to be granted before this call, or it throws a
        // SecurityException.
        mMap.setMyLocationEnabled(true);
        mMap.setOnMarkerClickListener(this);
        loadMarker();
    }

    private void loadMarker() {
        // Clearing first keeps the index match with fuelStationList when onMapReady runs again for
        // a recreated view.
        markerList.clear();
        for (FuelStation fuelStation : fuelStationList) {
            // Coordinates go through Double.valueOf here, in gotoSelectRoute and in
            // getFuelStationForMarker, so a value that does not parse fails all three the same
            // way.
            LatLng stationLatLng = new LatLng(Double.valueOf(fuelStation.getLatitud()), Double.valueOf(fuelStation.getLongitud()));
            Marker marker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_logo_fuel_station))
                    .position(stationLatLng));
            markerList.add(marker);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void addFavoriteSuccess(Object response) {
        ToastUtils.customToast(getActivity(), getString(R.string.message_add_favorite));
        // Gives the presenter the whole list, the selected station and true to record the new
        // favorite state; addFavorite reads isFavorite() on the next tap to choose between adding
        // and deleting.
        presenter.changeStateFavoriteFuelStation(fuelStationList, fuelStationFavoriteSelect, true);
        iviFavoriteSelect.setImageResource(R.drawable.ic_favorite_add_select);
    }

    @Override
    public void addFavoriteError(Object response) {
        ToastUtils.customToast(getActivity(), response.toString());
    }

    @Override
    public void addFavoriteServerError(Object response, int code) {
        ToastUtils.customToast(getActivity(), response.toString());
    }

    @Override
    public void deleteFavoriteSuccess(Object response) {
        ToastUtils.customToast(getActivity(), getString(R.string.message_delete_favorite));
        iviFavoriteSelect.setImageResource(R.drawable.ic_favorite_add);
        // Same as the add case with false, so the next tap on this station sends an add again.
        presenter.changeStateFavoriteFuelStation(fuelStationList, fuelStationFavoriteSelect, false);
    }

    @Override
    public void deleteFavoriteError(Object response) {
        ToastUtils.customToast(getActivity(), response.toString());
    }

    @Override
    public void deleteFavoriteServerError(Object response, int code) {
        ToastUtils.customToast(getActivity(), response.toString());
    }

    /**
     * Returns the driving time in seconds from the Directions API, departing now. await() blocks
     * the calling thread until the response or the timeout, so it is called off the main thread. Any failure, including a result with
     * no route, is caught and gives 0.
     */
    private long calculateTimeToFuelStation(com.google.maps.model.LatLng myLocation, com.google.maps.model.LatLng fuelStationLocation) {
        long timeSecond = 0;
        try {
            DateTime now = new DateTime();
            DirectionsResult directionsResult = DirectionsApi.newRequest(getGeoContext())
                    .mode(TravelMode.DRIVING)
                    .origin(myLocation)
                    .destination(fuelStationLocation)
                    .departureTime(now)
                    .await();
            // Only the first route and its first leg are read; with just an origin and a
            // destination there are no waypoints, so that leg covers the whole trip, e.g. 900
            // seconds for a 15-minute drive.
            timeSecond = directionsResult.routes[0].legs[0].duration.inSeconds;
            Log.i("TIME - FUEL", "" + timeSecond);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeSecond;
    }

    private GeoApiContext getGeoContext() {
        // A new context is built for each estimate, allowing 3 queries per second and 1 second
        // each for connect, read and write; a slower answer times out and ends as 0 in the
        // caller's catch.
        return new GeoApiContext().setQueryRateLimit(3)
                .setApiKey(getString(R.string.api_map_key))
                .setConnectTimeout(1, TimeUnit.SECONDS)
                .setReadTimeout(1, TimeUnit.SECONDS)
                .setWriteTimeout(1, TimeUnit.SECONDS);
    }

    public void startService() {
        // Any running tracking service is stopped before it is started again, so the service
        // always starts after the new trip data is set.
        stopService();
        Intent i = new Intent(getActivity(), ServiceTraking.class);
        getActivity().startService(i);
    }

    public void stopService() {
        Intent i = new Intent(getActivity(), ServiceTraking.class);
        getActivity().stopService(i);
    }

    @Override
    public void gotoSelectRoute(FuelStation fuelStation) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Resets the trip state: selected station, not yet at the station, elapsed time 0, and the
        // driving estimate as the maximum time. The estimate blocks, so it runs off the main
        // thread; then the service is started before the user is saved to preferences, back on
        // the main thread. The estimate needs mylocation, the last fix; before any fix it is 0, as
        // for a failed request.
        TurnByTurnNavigation.showNavigationApps(getActivity(), fuelStation, () -> {
            // These changes run on the main thread before the worker thread starts; only the
            // maximum time is set on the worker thread.
            user.setFuelStationSelect(fuelStation);
            user.setInFuelStation(false);
            user.setTime(0);
            // The activity is captured here so the result can be posted to the main thread from
            // the worker.
            Activity activity = getActivity();
            new Thread(() -> {
                user.setTimeMax(mylocation == null ? 0 : calculateTimeToFuelStation(
                        new com.google.maps.model.LatLng(mylocation.latitude, mylocation.longitude),
                        new com.google.maps.model.LatLng(Double.valueOf(fuelStation.getLatitud()), Double.valueOf(fuelStation.getLongitud())
                        )));
                activity.runOnUiThread(() -> {
                    // If the fragment is no longer added when the estimate returns, the service is
                    // not started and the user is not saved.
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
    public void addFavorite(FuelStation fuelStation, ImageView iviFavorite) {
        fuelStationFavoriteSelect = fuelStation;
        iviFavoriteSelect = iviFavorite;
        // The authorization value is the token prefix string, a space, then the session token.
        String token = getString(R.string.token_prefijo) + " " + user.getToken();
        // The station's current favorite flag decides the request: not a favorite sends an add, a
        // favorite sends a delete.
        if (!fuelStationFavoriteSelect.isFavorite()) {
            presenter.addFavorite(String.valueOf(fuelStation.getId()), token);
        } else {
            presenter.deleteFavorite(String.valueOf(fuelStation.getId()), token);
        }

    }

    @Override
    public Context getContext() {
        // Context requests from the view interface get the hosting activity.
        return getActivity();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        FirebaseAnalyticsHelper.showStationDetailOnMap();
        getFuelStationForMarker(marker);
        // Returning true consumes the click, so the map does not run its default behavior of
        // showing an info window and centering; getFuelStationForMarker moves the camera itself.
        return true;
    }

    private void getFuelStationForMarker(Marker markerSelect) {
        for (int i = 0, tam = markerList.size(); i < tam; i++) {
            // Markers are matched by id; the index found is also the station's index because
            // loadMarker added markers in list order. A marker with no match does nothing.
            if (markerList.get(i).getId().compareTo(markerSelect.getId()) == 0) {
                dialog = presenter.createDialogDetailFuelStation(getActivity(), fuelStationList.get(i));
                dialog.show();
                LatLng stationLatLng = new LatLng(Double.valueOf(fuelStationList.get(i).getLatitud()), Double.valueOf(fuelStationList.get(i).getLongitud()));
                // The camera moves to the station but keeps the current zoom level.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(stationLatLng, mMap.getCameraPosition().zoom));
                return;
            }
        }
    }

    // ----------------------------------------------------------------------------
    // Location
    // ----------------------------------------------------------------------------

    private void initLocation(){
        LoggerUtil.i(TAG, "initLocation()");
        // The helper gets the fragment's lifecycle and the newLocation callback; the instance is
        // not kept in a field.
        new LocationManagerHelper(getActivity(), this.getLifecycle(), newLocation);
    }
}
