/*
 * Shows a driving route between two points on a map and lists the fuel stations the backend
 * returns along it, split by the side of the road they fall on. The start and end come from the
 * fragment arguments: either two searched addresses, or a favorite end address with the current
 * device location as the start. addRoute asks the directions library for routes, and
 * onRoutingSuccess sends the first route's points to the presenter. The station answer arrives in
 * fuelStationListForCoordinatesSuccess, which sorts stations and classifies each as left or right
 * of its nearest route point on a worker thread, then posts the markers and the side pager back to
 * the UI. Drawing waits on mMap, which onMapReady sets, so each drawing step checks it and
 * onMapReady replays the route, markers and centering once stations exist.
 */
package com.sybebex.projects.appgasonetred.app.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.directions.route.RouteException;
import com.directions.route.Routing;
import com.directions.route.RoutingListener;
import com.domain.model.AddressSearch;
import com.domain.model.Coordinate;
import com.domain.model.FuelStation;
import com.domain.model.User;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.sybebex.projects.appgasonetred.LocationManagerHelper;
import com.sybebex.projects.appgasonetred.utils.LocationRequestHelper;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.TurnByTurnNavigation;
import com.sybebex.projects.appgasonetred.app.ui.activity.LoginActivity;
import com.sybebex.projects.appgasonetred.app.ui.activity.MenuActivity;
import com.sybebex.projects.appgasonetred.app.ui.adapter.FuelStationRoutePagerAdapter;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarFragment;
import com.sybebex.projects.appgasonetred.app.ui.presenter.RouteFuelStationPresenter;
import com.sybebex.projects.appgasonetred.databinding.FragmentRouteFuelStationBinding;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.appgasonetred.utils.CustomDialogJebus;
import com.sybebex.projects.appgasonetred.utils.LocationUtils;
import com.sybebex.projects.appgasonetred.utils.LoggerUtil;
import com.sybebex.projects.appgasonetred.utils.StationsHelper;
import com.sybebex.projects.appgasonetred.utils.ToastUtils;
import com.sybebex.projects.appgasonetred.view.OnMenuView;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for routing results, dialog buttons, map
 * readiness, marker taps and the location settings check; the host activity must implement
 * OnMenuView, as onAttach enforces.
 */
public class RouteFuelStationFragment extends BaseToolbarFragment implements RouteFuelStationPresenter.RouteFuelStationOnView, RoutingListener, CustomDialogJebus.OnDialogJebusListener, OnMapReadyCallback, GoogleMap.OnMarkerClickListener, LocationRequestHelper.LocationRequestCallback {

    private static final String TAG = "RouteFuelStationFragment";

    /**
     * Set in onCreateView; incRouteMap holds the MapView and the selected addresses, and
     * incRouteList holds the seek bar, the station pager and the favorite button.
     */
    private FragmentRouteFuelStationBinding binding;

    /**
     * Host activity, set in onAttach and cleared in onDetach; showLoading and hideLoading skip the
     * call while it is null.
     */
    private OnMenuView mListener;
    private RouteFuelStationPresenter routeFuelStationPresenter;
    /**
     * Stays null until onMapReady runs with a location permission granted, and every drawing path
     * checks it first.
     */
    private GoogleMap mMap;
    /**
     * Dialog index that onAcceptDialog uses to tell the session-expired dialog apart from the
     * other dialogs, which pass -1.
     */
    private static final int INDEX_DIALOG_SESSION_EXPIRED = 4001;
    private CustomDialogJebus customDialogJebus;
    /**
     * The most recently created dialog; the dialog callbacks and gotoSelectRoute dismiss this one.
     */
    private Dialog dialog;
    private User user;
    /**
     * Read only by setProperZoomLevel, which starts at MAP_ZOOM_MAX and counts down.
     */
    private static float MAP_ZOOM_MIN = 21;
    private static float MAP_ZOOM_MAX = 3;
    /**
     * Zoom for centering between start and end. loadData or the location callback sets it from the
     * point distance, and onMapReady reuses it.
     */
    private int zoomCenterRouteMap = 11;

    /**
     * Stations as the presenter returned them; the favorite success callbacks write state changes
     * into this list.
     */
    private List<FuelStation> fuelStationList;
    /**
     * Station of the last favorite request, kept with its icon so addFavoriteSuccess and
     * deleteFavoriteSuccess can update both.
     */
    private FuelStation fuelStationFavoriteSelect;
    private ImageView iviFavoriteSelect;

    /**
     * Lets the location callback act on the first fix only; later fixes are just logged.
     */
    private boolean wasLocationFound = false;
    /**
     * One marker per entry of fuelStationListFilter, in the same order, so a marker's index finds
     * its station; the A and B markers are not added here.
     */
    private List<Marker> markerList = new ArrayList<Marker>();

    // Rutas
    private ArrayList<Route> routeArrayList = new ArrayList<Route>();
    /**
     * Polylines currently on the map, removed before loadRoute draws the route again.
     */
    private List<Polyline> polylines = new ArrayList<>();

    /**
     * Null until the first station load finishes on its worker thread; changeStationsView returns
     * early until then.
     */
    private List<FuelStation> stationsOnTheRight, stationsOnTheLeft;
    /**
     * Side currently shown in the list. It starts false, so the first load's call with true is not
     * skipped as an unchanged side.
     */
    private boolean isRight = false;

    /**
     * Values of the TYPE_NAV argument: a route between two searched addresses, or a route from the
     * current location to a favorite address.
     */
    public static final int TYPE_NAV_ROUTE = 10001;
    public static final int TYPE_NAV_FAVORITE = 10002;

    /**
     * Copy of fuelStationList that gets sorted and classified; the markers and the marker-tap
     * lookup index into this list.
     */
    private List<FuelStation> fuelStationListFilter = new ArrayList<FuelStation>();

    /**
     * Points of the first route in the routing result, used to place each station left or right.
     */
    private List<LatLng> latLngList = new ArrayList<LatLng>();
    private LatLng latLngGo, latLngEnd;

    /**
     * Holds -1 until loadData reads the TYPE_NAV argument.
     */
    private int typeNav = -1;
    private AddressSearch addressSearchGo;
    private AddressSearch addressSearchEnd;
    /**
     * Saved addresses of the session user. loadData replaces it with the user's list, and the
     * favorite button changes it in place.
     */
    private List<AddressSearch> addressSearchList = new ArrayList<AddressSearch>();
    /**
     * Address that the favorite button adds or removes; it is set to the end address once that is
     * known.
     */
    private AddressSearch addressSearch;

    private LocationManagerHelper locationManagerHelper;
    private LocationRequestHelper locationRequestHelper;

    private double distance = 0.0;

    /**
     * Receives fixes from LocationManagerHelper for the favorite route. On the first fix it makes
     * the device location the start, requests the route, fills the address labels and the favorite
     * icon, and then picks the map zoom from the distance.
     */
    private LocationManagerHelper.LocationManagerCallback newLocation = location -> {
        LoggerUtil.i(TAG, "onNewLocation() #3 / location -> " + location.toString());
        if (!wasLocationFound) {
            wasLocationFound = true;
            //Obtener datos de ruta Favorita
            addressSearchEnd = (AddressSearch) getArguments().getSerializable("SEARCH_ADDRESS_END");
            // Only the favorite route takes its start from the device location; its end comes from
            // the arguments, which are read again here.
            if (typeNav == TYPE_NAV_FAVORITE && addressSearchEnd != null) {
                latLngGo = new LatLng(location.getLatitude(), location.getLongitude());
                latLngEnd = new LatLng(addressSearchEnd.getLatitude(), addressSearchEnd.getLongitude());
                addRoute(latLngGo, latLngEnd);
                // The address lookup runs off the main thread; the result is posted back to the
                // view because the TextViews may only be changed on the UI thread. The activity
                // is read here, as getActivity() is null on that thread once the user has left.
                Context context = getActivity();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String address = LocationUtils.INSTANCE.getAddress(context, location.getLatitude(), location.getLongitude());
                        binding.incRouteList.tviAddressGo.post(()->{
                            binding.incRouteList.tviAddressGo.setText(address);
                            binding.incRouteMap.tviAddressSelectGo.setText(address);
                        });
                    }
                }).start();
                binding.incRouteList.tviAddressEnd.setText(addressSearchEnd.getFullAddress());
                binding.incRouteMap.tviAddressSelectEnd.setText(addressSearchEnd.getFullAddress());
                // The icon shows whether the end address is already among the saved addresses.
                if (routeFuelStationPresenter.isFavorite(addressSearchList, addressSearchEnd)) {
                    binding.incRouteList.iviAddFavorite.setImageResource(R.drawable.ic_favorite_add_select);
                } else {
                    binding.incRouteList.iviAddFavorite.setImageResource(R.drawable.selector_add_favorite_2);
                }
                addressSearch = addressSearchEnd;
                // Before the map is ready the A/B markers wait: they are drawn with the stations.
                if (mMap != null) {
                    loadMarker(latLngGo, R.drawable.ic_punto_a);
                    loadMarker(latLngEnd, R.drawable.ic_punto_b);
                }
            }
            // distancia entre dos puntos
            distance = routeFuelStationPresenter.distForPoint(latLngEnd.latitude, latLngGo.latitude, latLngEnd.longitude, latLngGo.longitude);
            LoggerUtil.i(TAG, "DISTANCIA - PUNTOS #4: " + distance);
            // Each test overrides the one before, so the highest threshold passed wins. For a
            // distance of 3, the tests above 0.2 through above 1 pass and the test above 5 fails,
            // giving zoom 6. A distance of exactly 0.2 matches neither of the first two tests and
            // keeps the current value.
            if (distance < 0.2)
                zoomCenterRouteMap = 11;
            if (distance > 0.2)
                zoomCenterRouteMap = 10;
            if (distance > 0.4)
                zoomCenterRouteMap = 9;
            if (distance > 0.6)
                zoomCenterRouteMap = 8;
            if (distance > 0.8)
                zoomCenterRouteMap = 7;
            if (distance > 1)
                zoomCenterRouteMap = 6;
            if (distance > 5)
                zoomCenterRouteMap = 5;
            if (distance > 12)
                zoomCenterRouteMap = 3;

            // Centers on the midpoint of the start and end, a plain average of their latitudes and
            // of their longitudes.
            if (latLngGo != null && latLngEnd != null) {
                LatLng destinationCenter = new LatLng((latLngGo.latitude + latLngEnd.latitude) / 2,
                        (latLngGo.longitude + latLngEnd.longitude) / 2);
                // The map may not be ready yet; onMapReady repeats this centering using the stored
                // zoomCenterRouteMap.
                if (mMap != null)
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(destinationCenter, zoomCenterRouteMap));
            }
        }
    };

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment;
     * arguments come through setArguments.
     */
    public RouteFuelStationFragment() {
    }

    @NonNull
    public static RouteFuelStationFragment newInstance() {
        return new RouteFuelStationFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRouteFuelStationBinding.inflate(inflater, container, false);
        RelativeLayout mainContent = binding.getRoot();
        // MapView needs its lifecycle events forwarded; onCreate here and onStart, onResume,
        // onPause, onStop, onSaveInstanceState, onDestroyView and onLowMemory below do that.
        binding.incRouteMap.mapView.onCreate(savedInstanceState);
        LoggerUtil.i(TAG, "onCreateView()");
        return mainContent;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initUI must run before loadData, which reads user and calls the presenter that initUI
        // creates.
        super.onActivityCreated(savedInstanceState);
        LoggerUtil.i(TAG, "onActivityCreated()");
        initUI();
        loadData();
    }

    /**
     * Inicializa controles
     */
    private void initUI() {
        initStatusBarTranslucent();
        showLoading();

        // onMapReady may run before or after the stations load, and both orders are handled.
        binding.incRouteMap.mapView.getMapAsync(this);
        routeFuelStationPresenter = new RouteFuelStationPresenter(this);
        customDialogJebus = new CustomDialogJebus(this);
        // Session user; its token goes with each presenter request, and its saved addresses are
        // read in loadData.
        user = routeFuelStationPresenter.getUserSession();

        // Option 1 shows the map alone, and option 2 shows the list together with the map.
        binding.tviMap.setOnClickListener((v)->
                changeOptionMenu(1));
        binding.tviList.setOnClickListener((v)->
                changeOptionMenu(2));

        // Moving the bar pages the station pager to the same index, and the pager's listener moves
        // the bar back on swipes, so the two stay in step.
        binding.incRouteList.sbaDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                binding.incRouteList.rviFuelStation.setCurrentItem(progress, true);
                // The label shows the distance of the station at that index on the shown side,
                // divided by 1000 for kilometres, so 2350 shows as 2.35. The outer guard uses the
                // size of the whole filtered list, so each side list is checked again and shows
                // 0.0 past its end.
                if (progress < fuelStationListFilter.size())
                    binding.incRouteList.tviKm.setText(new StringBuilder()
                            .append(String.format("%.2f",isRight ? progress < stationsOnTheRight.size() ? stationsOnTheRight.get(progress).getDistance() / 1000.0F : 0.0 :
                                    progress < stationsOnTheLeft.size() ? stationsOnTheLeft.get(progress).getDistance() / 1000.0F : 0.0))
                            .append(" ").append(getString(R.string.kilometros).toLowerCase()).toString());
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.incRouteList.tviFuelStationLeft.setOnClickListener((v)->
                changeStationsView(false));
        binding.incRouteList.tviFuelStationRight.setOnClickListener((v)->
                changeStationsView(true));
        // Toggles the current address in the saved list. The user object is reloaded from
        // preferences, the whole list is set on it, and the presenter saves it.
        binding.incRouteList.iviAddFavorite.setOnClickListener((v)->{
            user = new PreferencesHelper().getUserSession(getActivity());
            if (addressSearch != null) {
                if (routeFuelStationPresenter.isFavorite(addressSearchList, addressSearch)) {
                    binding.incRouteList.iviAddFavorite.setImageResource(R.drawable.selector_add_favorite_2);
                    // Removes by the index the presenter finds for a matching entry; -1 means that
                    // nothing matched.
                    int idx = routeFuelStationPresenter.indexOfAddress(addressSearchList, addressSearch);
                    if(idx != -1)
                        addressSearchList.remove(idx);
                } else {
                    addressSearchList.add(addressSearch);
                    binding.incRouteList.iviAddFavorite.setImageResource(R.drawable.ic_favorite_add_select);
                }
                user.setAddressSearchList(addressSearchList);
                routeFuelStationPresenter.saveUserPreferences(user);
            }
        });
        binding.toolbar.tviHelp.setOnClickListener((v)->
                mListener.callHelp());
    }

    /**
     * Reads the navigation type and the addresses from the arguments. Without arguments no route
     * is requested.
     */
    private void loadData(){
        addressSearchList = user.getAddressSearchList();
        Bundle extras = getArguments();
        if (extras != null) {
            typeNav = extras.getInt("TYPE_NAV");
            // Both addresses arrive as Serializable arguments, and if either is missing no route
            // is requested.
            if (typeNav == TYPE_NAV_ROUTE) {
                addressSearchGo = (AddressSearch) extras.getSerializable("SEARCH_ADDRESS_GO");
                addressSearchEnd = (AddressSearch) extras.getSerializable("SEARCH_ADDRESS_END");
                if (addressSearchGo != null && addressSearchEnd != null) {
                    latLngGo = new LatLng(addressSearchGo.getLatitude(), addressSearchGo.getLongitude());
                    latLngEnd = new LatLng(addressSearchEnd.getLatitude(), addressSearchEnd.getLongitude());

                    // distancia entre dos puntos
                    distance = routeFuelStationPresenter.distForPoint(latLngEnd.latitude, latLngGo.latitude, latLngEnd.longitude, latLngGo.longitude);
                    LoggerUtil.i(TAG, "DISTANCIA - PUNTOS #3: " + distance);
                    // Same thresholds as the location callback but without the below-0.2 case, so
                    // short distances keep the current zoom, which is 11 on a new fragment.
                    if (distance > 0.2)
                        zoomCenterRouteMap = 10;
                    if (distance > 0.4)
                        zoomCenterRouteMap = 9;
                    if (distance > 0.6)
                        zoomCenterRouteMap = 8;
                    if (distance > 0.8)
                        zoomCenterRouteMap = 7;
                    if (distance > 1)
                        zoomCenterRouteMap = 6;
                    if (distance > 5)
                        zoomCenterRouteMap = 5;
                    if (distance > 12)
                        zoomCenterRouteMap = 3;

                    // The route result arrives later in onRoutingSuccess, onRoutingFailure or
                    // onRoutingCancelled.
                    addRoute(latLngGo, latLngEnd);
                    binding.incRouteList.tviAddressGo.setText(addressSearchGo.getFullAddress());
                    binding.incRouteList.tviAddressEnd.setText(addressSearchEnd.getFullAddress());
                    binding.incRouteMap.tviAddressSelectGo.setText(addressSearchGo.getFullAddress());
                    binding.incRouteMap.tviAddressSelectEnd.setText(addressSearchEnd.getFullAddress());
                    if (routeFuelStationPresenter.isFavorite(addressSearchList, addressSearchEnd)) {
                        binding.incRouteList.iviAddFavorite.setImageResource(R.drawable.ic_favorite_add_select);
                    } else {
                        binding.incRouteList.iviAddFavorite.setImageResource(R.drawable.selector_add_favorite_2);
                    }
                    addressSearch = addressSearchEnd;
                    //Centrar mapa
                    LatLng destinationCenter = new LatLng((latLngGo.latitude + latLngEnd.latitude) / 2,
                            (latLngGo.longitude + latLngEnd.longitude) / 2);
                    // If the map is not ready yet, onMapReady centers instead, using the stored
                    // zoom.
                    if (mMap != null)
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(destinationCenter, zoomCenterRouteMap));
                }
            } else if (typeNav == TYPE_NAV_FAVORITE) {
                // The favorite route needs the current location. createLocationRequest leads on to
                // addOnSuccessListener, or through REQUEST_CHECK_SETTINGS to onActivityResult, and
                // both paths call initLocation.
                locationRequestHelper = LocationRequestHelper.Companion.getInstance(getActivity(), this);
                checkLocationSettings();
            }
        }
    }

    /**
     * Renderar una ruta
     *
     * @param startLatLng Punto de inicio
     * @param endLatLng Punto final
     */
    private void addRoute(LatLng startLatLng, LatLng endLatLng) {
        LoggerUtil.i(TAG, "addRoute()");
        List<LatLng> pointsList = new ArrayList<>();
        pointsList.add(startLatLng);
        pointsList.add(endLatLng);
        // toArray fills the given two-slot array, so the request has start then end as its only
        // waypoints.
        LatLng[] points = new LatLng[2];
        points = pointsList.toArray(points);
        // Asks for driving routes with alternatives, yet only the first route returned is used and
        // drawn.
        Routing routingMap = new Routing.Builder()
                .travelMode(AbstractRouting.TravelMode.DRIVING)
                .withListener(this)
                .alternativeRoutes(true)
                .waypoints(points)
                .key(getString(R.string.google_api_key))
                .build();
        // Results come back through the RoutingListener methods below, as set by withListener.
        routingMap.execute();
    }

    /**
     * Resets both tabs to the unselected colour and hides both panels, then marks and shows the
     * chosen one; any option other than 1 or 2 leaves both panels hidden.
     */
    private void changeOptionMenu(int option) {
        binding.tviMap.setTextColor(getResources().getColor(R.color.colorGray_4));
        binding.tviList.setTextColor(getResources().getColor(R.color.colorGray_4));

        binding.iviMap.setVisibility(View.INVISIBLE);
        binding.iviList.setVisibility(View.INVISIBLE);

        binding.incRouteList.getRoot().setVisibility(View.GONE);
        binding.incRouteMap.getRoot().setVisibility(View.GONE);

        switch (option) {
            case 1:
                binding.tviMap.setTextColor(getResources().getColor(R.color.colorGray_5));
                binding.iviMap.setVisibility(View.VISIBLE);
                binding.incRouteMap.getRoot().setVisibility(View.VISIBLE);
                break;

            case 2:
                binding.tviList.setTextColor(getResources().getColor(R.color.colorGray_5));
                binding.iviList.setVisibility(View.VISIBLE);
                binding.incRouteMap.getRoot().setVisibility(View.VISIBLE);
                binding.incRouteList.getRoot().setVisibility(View.VISIBLE);
                // Refreshes the list side, but the call returns at once when isRight already
                // matches.
                changeStationsView(isRight);
                break;
        }
    }

    /**
     * Mostrar marcadores de gasolineras
     */
    private void loadMarker() {
        LoggerUtil.i(TAG, "loadMarker()");
        // The list is rebuilt so that its indices match fuelStationListFilter again.
        markerList.clear();
        for (FuelStation fuelStation : fuelStationListFilter) {
            LatLng latLng = new LatLng(Double.valueOf(fuelStation.getLatitud()), Double.valueOf(fuelStation.getLongitud()));
            // Marker icon shows the side: the plain icon for right-hand stations and the red one
            // for the rest.
            Marker marker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(fuelStation.isRight() ? R.drawable.ic_logo_fuel_station : R.drawable.ic_logo_fuel_station_red))
                    .position(latLng));
            markerList.add(marker);
        }
    }

    /**
     * Mostrar marcador
     *
     * @param latLng latitud y longitud
     * @param drawable recurso drawable del icono
     */
    private void loadMarker(LatLng latLng, int drawable) {
        // Used for the A and B route ends. These markers are not added to markerList, so tapping
        // them finds no station.
        mMap.addMarker(new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(drawable))
                .position(latLng));
    }

    /**
     * Mostrar ruta como polilínea
     */
    private void loadRoute() {
        LoggerUtil.i(TAG, "loadRoute()");
        // Posts the drawing to the UI thread so callers on other threads can use it; it needs
        // getActivity() non-null and at least one route in routeArrayList.
        getActivity().runOnUiThread(() -> {
            if (polylines.size() > 0) {
                for (Polyline poly : polylines) {
                    poly.remove();
                }
            }
            polylines = new ArrayList<>();
            //Agregar las coordenadas de la ruta a la polilínea
            PolylineOptions polyOptions = new PolylineOptions();
            polyOptions.color(Color.BLACK);
            polyOptions.width(10);
            // Draws only the first route's points, in black and 10 pixels wide.
            polyOptions.addAll(routeArrayList.get(0).getPoints());
            Polyline polyline = mMap.addPolyline(polyOptions);
            polylines.add(polyline);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement OnMenuView fails here, at attach time.
        if (context instanceof OnMenuView) {
            mListener = (OnMenuView) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnMenuListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.incRouteMap.mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.incRouteMap.mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map view is paused and stopped before the fragment's own callbacks, the reverse
        // order of start and resume.
        binding.incRouteMap.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.incRouteMap.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.incRouteMap.mapView.onSaveInstanceState(outState);
    }

    /**
     * The map view goes with the fragment's view, which a fragment on the back stack loses and
     * makes anew.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.incRouteMap.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.incRouteMap.mapView.onLowMemory();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void fuelStationListForCoordinatesSuccess(Object object) {
        // An answer that comes after the user has left has no screen to show it on.
        if (!isAdded())
            return;
        // The presenter passes an untyped object, which is cast to a station list without a check.
        List<FuelStation> list = (List<FuelStation>) object;
        LoggerUtil.i(TAG, "fuelStationListForCoordinatesSuccess() / list.size #1 -> " + list.size());
        fuelStationList = list;
        // The copy keeps fuelStationList apart from the order that sorting gives the filtered
        // list.
        fuelStationListFilter = new ArrayList<>(fuelStationList);

        // Classifying and sorting run off the UI thread, and the UI work is posted back through
        // the pager view.
        new Thread(() -> {
            // Classifies the stations of fuelStationList; the copy holds the same station objects,
            // so the side and state flags show in fuelStationListFilter too.
            detectPoint(latLngList, fuelStationList);

            StationsHelper stationsHelper = new StationsHelper(fuelStationListFilter);
            StationsHelper.Companion.sort(fuelStationListFilter);
            stationsOnTheRight = stationsHelper.getFilteredList(true);
            stationsOnTheLeft = stationsHelper.getFilteredList(false);

            binding.incRouteList.rviFuelStation.post(()->{
                //Cargar marcadores de Estaciones de servicio
                if (mMap != null)
                    loadMarker();
                // Shows the right-hand side first; on the first load isRight is still false, so
                // this call is not skipped.
                changeStationsView(true);
            });
        }).start();

        // Reads the last filtered station for the end-of-range label, and changeStationsView sets
        // that label again from the shown side.
        FuelStation fuelStationMax = null;
        if (fuelStationListFilter.size() > 0)
            fuelStationMax = fuelStationListFilter.get(fuelStationListFilter.size() - 1);
        if (fuelStationMax != null)
            binding.incRouteList.tviKmEnd.setText(new StringBuilder()
                    .append(String.format("%.2f", fuelStationMax.getDistance() / 1000.0F))
                    .append(" ").append(getString(R.string.kilometros).toLowerCase()).toString());

        //Mostrar ruta (polilinea) y marcador
        if (mMap != null) {
            // If the map is not ready, onMapReady draws the route and markers later, since by then
            // the filtered list is non-empty.
            loadRoute();
            loadMarker(latLngGo, R.drawable.ic_punto_a);
            loadMarker(latLngEnd, R.drawable.ic_punto_b);
        }
    }

    /**
     * Establecer un nivel de zoom adecuado para mostrar todos los marcadores de gasolineras de forma óptima
     * NO USADO
     *
     * @param latLng Coordenadas del cento del mapa
     * @param km Distancia en kilometros
     * @param minimumMarkersToFitIn Número mínimo de marcadores de gasolineras visibles en el mapa
     */
    void setProperZoomLevel(LatLng latLng, int km, int minimumMarkersToFitIn) {
        // Starts at MAP_ZOOM_MAX, which is 3. Each pass moves the camera to the current level and
        // then lowers it by one, zooming out. Passes at 3, 2 and 1 leave zoomLevel at 0, and the
        // check at the end then stops the loop, so at most three passes run.
        Float zoomLevel = MAP_ZOOM_MAX; // Nivel de zoom inicial
        List<Marker> shownMarkers = new ArrayList<Marker>();
        boolean markerListCircleBorders = true;
        int markerProfundidad = 0;
        Location center = latlngToLocation(latLng);

        while (markerListCircleBorders) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel--));
            LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
            // Radius of the visible region in whole kilometres, from center to the north-east
            // corner; distanceTo gives metres, so 12400 m becomes 12.4 and rounds to 12.
            int distance = Math.round((center.distanceTo(latlngToLocation(bounds.northeast))) / 1000);

            boolean isZooming = true;
            if (distance > km)
                isZooming = false;

            // markerProfundidad counts the distinct markers seen in view across all passes.
            for (Marker marker : markerList) {
                if (bounds.contains(marker.getPosition())) {
                    if (!shownMarkers.contains(marker)) {
                        shownMarkers.add(marker);
                        markerProfundidad++;
                    }
                }
                // Once the radius exceeds km, stopping needs one marker seen or zoomLevel below
                // MAP_ZOOM_MIN; inside the radius, it needs more than minimumMarkersToFitIn
                // markers.
                if (!isZooming) {
                    if (markerProfundidad > 0 || zoomLevel < MAP_ZOOM_MIN) {
                        markerListCircleBorders = false;
                        break;
                    }
                } else {
                    if (markerProfundidad > minimumMarkersToFitIn) {
                        markerListCircleBorders = false;
                        break;
                    }
                }
            }

            // A break from the marker loop has already set the flag false; otherwise the search
            // goes on while zoomLevel is above 0.
            if (zoomLevel <= 0 || !markerListCircleBorders)
                markerListCircleBorders = false;
            else
                markerListCircleBorders = true;
        }
    }

    /**
     * Convertir coordenadas en Location
     *
     * @param latLng latLng
     * @return Location
     */
    private Location latlngToLocation(LatLng latLng) {
        Location loc = new Location("");
        // Only latitude and longitude are set, which is all that distanceTo reads.
        loc.setLatitude(latLng.latitude);
        loc.setLongitude(latLng.longitude);
        return loc;
    }

    @Override
    public void fuelStationListForCoordinatesServerError(Object object, int code) {
        if (!isAdded())
            return;
        // On CODE_401 the session is closed locally, and a dialog that cannot be cancelled, tagged
        // INDEX_DIALOG_SESSION_EXPIRED, leads to login through onAcceptDialog.
        if (code == CodeResponseService.CODE_401) {
            routeFuelStationPresenter.closeUserSession();
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), getString(R.string.message_session_expired), getActivity(), INDEX_DIALOG_SESSION_EXPIRED, true, false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Any other error shows the object's text in a dialog with index -1, which only
            // dismisses.
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), object.toString(), getActivity(), -1, true, false);
            dialog.show();
        }
    }

    @Override
    public void addFavoriteSuccess(Object object) {
        // Only the favorite flag in fuelStationList and the remembered icon change; the request
        // came from addFavorite.
        ToastUtils.customToast(getActivity(), getString(R.string.message_add_favorite));
        routeFuelStationPresenter.changeStateFavoriteFuelStation(fuelStationList, fuelStationFavoriteSelect, true);
        iviFavoriteSelect.setImageResource(R.drawable.ic_favorite_add_select);
    }

    @Override
    public void deleteFavoriteSuccess(Object object) {
        ToastUtils.customToast(getActivity(), getString(R.string.message_delete_favorite));
        iviFavoriteSelect.setImageResource(R.drawable.ic_favorite_add);
        routeFuelStationPresenter.changeStateFavoriteFuelStation(fuelStationList, fuelStationFavoriteSelect, false);
    }

    @Override
    public void selectItemFuelStation(FuelStation fuelStation) {
    }

    @Override
    public void gotoSelectRoute(FuelStation fuelStationSelect) {
        // Closes the detail dialog before TurnByTurnNavigation takes over with the chosen station.
        if (dialog != null)
            dialog.dismiss();
        //Ir a seleccionar una ruta
        TurnByTurnNavigation.showNavigationApps(getActivity(), fuelStationSelect);
    }

    @Override
    public void addFavorite(FuelStation fuelStationFavorite, ImageView iviFavorite) {
        fuelStationFavoriteSelect = fuelStationFavorite;
        iviFavoriteSelect = iviFavorite;
        // Chooses add or delete from the station's current flag. The token sent is the prefix
        // string, a space and the session token.
        if (!fuelStationFavorite.isFavorite())
            routeFuelStationPresenter.addFavorite(String.valueOf(fuelStationFavorite.getId()), getString(R.string.token_prefijo) + " " + user.getToken());
        else
            routeFuelStationPresenter.deleteFavorite(String.valueOf(fuelStationFavorite.getId()), getString(R.string.token_prefijo) + " " + user.getToken());
    }

    @Override
    public void showMessage(String message) {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), message, getActivity(), -1, true, false);
        dialog.show();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.customToast(getActivity(), message);
    }

    @Override
    public void showLoading() {
        // The host may already be detached, and then the loader call is skipped.
        if (mListener != null)
            mListener.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mListener != null)
            mListener.hideLoading();
    }

    @Override
    public void onRoutingFailure(RouteException e) {
        LoggerUtil.i(TAG, "onRoutingFailure() / exception -> " + e.getMessage());
        e.printStackTrace();
        // A routing failure ends loading, and no stations are requested.
        hideLoading();
    }

    @Override
    public void onRoutingStart() {
        LoggerUtil.i(TAG, "onRoutingStart()");
    }

    @Override
    public void onRoutingSuccess(ArrayList<Route> list, int i) {
        LoggerUtil.i(TAG, "onRoutingSuccess() / list.size #1 -> " + list.size());
        // A result that arrives after the fragment has left is dropped.
        if(!isAdded())
            return;
        // Builds the coordinate list on a worker thread and sends it with the token to the
        // presenter, whose answer arrives in fuelStationListForCoordinatesSuccess or
        // fuelStationListForCoordinatesServerError.
        new Thread(()->{
        // Kept for loadRoute, which draws its first route.
        routeArrayList = list;
        if (list.size() > 0) {
            // Only the first route's points are sent and later used to classify the stations.
            latLngList = list.get(0).getPoints();
            //Consulta el listado de estaciones de servicio
            Coordinate coordinate;
            List<Coordinate> coordinateList = new ArrayList<Coordinate>();
            for (LatLng latLng : latLngList) {
                coordinate = new Coordinate();
                coordinate.setLatitude(latLng.latitude);
                coordinate.setLongitude(latLng.longitude);
                coordinateList.add(coordinate);
            }
            String token = getString(R.string.token_prefijo) + " " + user.getToken();
            routeFuelStationPresenter.fuelStationListForListCoordinates(coordinateList, token);
        }
        }).start();
    }

    @Override
    public void onRoutingCancelled() {
        LoggerUtil.i(TAG, "onRoutingCancelled()");
        hideLoading();
    }

    @Override
    public void onAcceptDialog(int idx) {
        // Only the session-expired dialog leads on to the login screen, and every dialog is then
        // dismissed.
        if (idx == INDEX_DIALOG_SESSION_EXPIRED) {
            nextDataClearActivity(LoginActivity.class, null, false);
        }
        dialog.dismiss();
    }

    @Override
    public void onCancelDialog(int idx) {
        dialog.dismiss();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Without either location permission mMap stays null, so no route, marker or centering is
        // drawn; setMyLocationEnabled needs one of these permissions.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap = googleMap;
        mMap.setMyLocationEnabled(true);
        // Marker taps come to onMarkerClick.
        mMap.setOnMarkerClickListener(this);
        // Replays the drawing for stations that loaded before the map was ready.
        if (fuelStationListFilter.size() > 0) {
            loadRoute();
            loadMarker();
            loadMarker(latLngGo, R.drawable.ic_punto_a);
            loadMarker(latLngEnd, R.drawable.ic_punto_b);
        }
        // Centers using the zoom already picked from the distance.
        if (latLngGo != null && latLngEnd != null) {
            LatLng destinationCenter = new LatLng((latLngGo.latitude + latLngEnd.latitude) / 2,
                    (latLngGo.longitude + latLngEnd.longitude) / 2);
            if (mMap != null)
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(destinationCenter, zoomCenterRouteMap));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        getFuelStationForMarker(marker);
        // Returning true keeps the map's default marker behaviour from running;
        // getFuelStationForMarker moves the camera itself.
        return true;
    }

    /**
     * Muestra el detalle de la gasolinera asociada al marcador y centra el mapa en ella
     * @param marker marcador pulsado
     */
    private void getFuelStationForMarker(Marker marker) {
        // Matches by marker id. The index in markerList equals the index in fuelStationListFilter
        // because loadMarker adds markers in that order.
        int size = markerList.size();
        for (int i = 0; i < size; i++) {
            if (markerList.get(i).getId().compareTo(marker.getId()) == 0) {
                dialog = routeFuelStationPresenter.createDialogDetailFuelStation(getActivity(), fuelStationListFilter.get(i));
                dialog.show();

                LatLng latLng = new LatLng(Double.valueOf(fuelStationListFilter.get(i).getLatitud()), Double.valueOf(fuelStationListFilter.get(i).getLongitud()));
                if (mMap != null)
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mMap.getCameraPosition().zoom));
                break;
            }
        }
    }

    /**
     * Determinar si una gasolinera está a la derecha o izquierda de la ruta
     * @param latLngList puntos de la ruta
     * @param fuelStations gasolineras a clasificar
     */
    private void detectPoint(List<LatLng> latLngList, List<FuelStation> fuelStations) {
        // For each unmeasured station, finds the route segment whose start point is closest and
        // takes the side from that segment's direction. For example, points A, B and C give
        // segments A-B and B-C, and if the station is nearer to B than to A, B-C is used.
        for (FuelStation fuelStation : fuelStations) {
            //Obtener el punto más cercano a la gasolinera
            Double valorMin = 0.0;
            Double value = 0.0;
            LatLng p1 = null;
            LatLng p2 = null;
            // Runs size-1 times, once per segment; a route of one point or none leaves p1 null.
            for (int i = 0; i < latLngList.size() - 1; i++) {
                // Only stations whose state flag is false are measured.
                if (!fuelStation.isState()) {
                    // Seeds the running minimum, p1 and p2 with the first segment; they change only
                    // when a later segment is strictly closer.
                    if (i == 0) {
                        value = calculateDistance(latLngList.get(i), latLngList.get(i + 1), fuelStation);
                        valorMin = value;
                        p1 = latLngList.get(i);
                        p2 = latLngList.get(i + 1);
                    }
                    value = calculateDistance(latLngList.get(i), latLngList.get(i + 1), fuelStation);
                    if (value < valorMin) {
                        p1 = latLngList.get(i);
                        p2 = latLngList.get(i + 1);
                        valorMin = value;
                    }
                }
            }
            // valorMin starts at 0.0 and is never null here, so the outcome depends on whether a
            // closest segment was recorded: always, once the station has been measured.
            if (valorMin != null && p1 != null && p2 != null) {
                // The state flag marks the station as measured and classified.
                fuelStation.setState(true);
                LoggerUtil.i(TAG, "VALORES = " + value + " - " + fuelStation.getName());
                Double side = calculateSide(p1, p2, fuelStation);
                // A side value of exactly 0, with the station on the segment's line, counts as
                // left.
                if (side < 0)
                    fuelStation.setRight(true);
                else
                    fuelStation.setRight(false);
            } else {
                fuelStation.setState(false);
            }
        }
    }

    /**
     * Distancia entre 2 coordenadas
     * @param p1 punto de la ruta
     * @param p2 punto siguiente de la ruta
     * @param fuelStationProximate gasolinera
     * @return distancia entre p1 y la gasolinera
     */
    private Double calculateDistance(LatLng p1, LatLng p2, FuelStation fuelStationProximate) {
        // Measures from p1, the segment's start, to the station; distForPoint takes both latitudes
        // before both longitudes.
        double longitudStationProximate = Double.valueOf(fuelStationProximate.getLongitud());
        double latitudStationProximate = Double.valueOf(fuelStationProximate.getLatitud());
        return routeFuelStationPresenter.distForPoint(
                p1.latitude, latitudStationProximate, p1.longitude, longitudStationProximate);
    }

    /**
     * Determinar si un punto queda a la derecha o izquierda
     * @param p1 inicio del tramo
     * @param p2 fin del tramo
     * @param fuelStationProximate gasolinera
     * @return valor negativo si queda a la derecha
     */
    private Double calculateSide(LatLng p1, LatLng p2, FuelStation fuelStationProximate) {
        double longitudStationProximate = Double.valueOf(fuelStationProximate.getLongitud());
        double latitudStationProximate = Double.valueOf(fuelStationProximate.getLatitud());
        // Sign of the 2D cross product of the segment p1→p2 and the vector p1→station, with
        // latitude as the first axis and longitude as the second. Example: p1 (0,0), p2 (1,0)
        // heading north, station at (0,1) to the east: (0-0)*(0-0) - (1-0)*(1-0) = -1, negative,
        // so the station is on the right.
        return ((latitudStationProximate - p1.latitude) * (p2.longitude - p1.longitude) - (longitudStationProximate - p1.longitude) * (p2.latitude - p1.latitude));
    }

    /**
     * Switches the list between right and left stations. It sets the first and last station
     * distances as labels, resets the seek bar range to the side's size, marks the chosen tab and
     * gives the pager that side's list.
     */
    private void changeStationsView(boolean showStationsOnTheRight) {
        // No recargar si el lado no cambia
        if (isRight == showStationsOnTheRight)
            return;
        // Before the stations have loaded there is no side to show; the load shows the right one.
        if (stationsOnTheLeft == null)
            return;

        isRight = showStationsOnTheRight;
        double initialValueKmFuelStation;
        // Checks the whole list; a side without stations shows 0 for both labels.
        if (fuelStationList.size() > 0) {
            initialValueKmFuelStation = showStationsOnTheRight ? stationsOnTheRight.size() > 0 ? stationsOnTheRight.get(0).getDistance() / 1000.0F : 0 :
                    stationsOnTheLeft.size() > 0 ? stationsOnTheLeft.get(0).getDistance() / 1000.0F : 0;
            binding.incRouteList.tviKm.setText(new StringBuilder()
                    .append(String.format("%.2f", initialValueKmFuelStation))
                    .append(" ").append(getString(R.string.kilometros).toLowerCase()).toString());

            // The side's last entry gives the end-of-range label.
            initialValueKmFuelStation = showStationsOnTheRight ? stationsOnTheRight.size() > 0 ? stationsOnTheRight.get(stationsOnTheRight.size() - 1).getDistance() / 1000.0F : 0 :
                    stationsOnTheLeft.size() > 0 ? stationsOnTheLeft.get(stationsOnTheLeft.size() - 1).getDistance() / 1000.0F : 0;
            binding.incRouteList.tviKmEnd.setText(new StringBuilder()
                    .append(String.format("%.2f", initialValueKmFuelStation))
                    .append(" ").append(getString(R.string.kilometros).toLowerCase()).toString());
        } else {
            binding.incRouteList.tviKm.setText("0.00 km.");
            binding.incRouteList.tviKmEnd.setText("0.00 km.");
        }

        binding.incRouteList.sbaDistance.setProgress(0);
        // The bar's range runs from 0 to size-1, one step per pager page.
        binding.incRouteList.sbaDistance.setMax((showStationsOnTheRight ? stationsOnTheRight : stationsOnTheLeft).size() - 1);
        changeStationsSelector(showStationsOnTheRight ? binding.incRouteList.tviFuelStationRight : binding.incRouteList.tviFuelStationLeft);
        setupViewPager(showStationsOnTheRight ? stationsOnTheRight : stationsOnTheLeft);
    }

    /**
     * Marca como seleccionado el lado (derecho o izquierdo) de las estaciones
     * @param selectedSide texto del lado seleccionado
     */
    private void changeStationsSelector(TextView selectedSide) {
        // Both tabs go to the unselected colour before the chosen one is highlighted.
        binding.incRouteList.tviFuelStationLeft.setTextColor(getResources().getColor(R.color.colorGray_2));
        binding.incRouteList.tviFuelStationRight.setTextColor(getResources().getColor(R.color.colorGray_2));
        selectedSide.setTextColor(getResources().getColor(R.color.colorGray_5));
        selectedSide.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Cargar datos de estaciones de servicio
     * @param listFuelStation estaciones a mostrar
     */
    private void setupViewPager(List<FuelStation> listFuelStation){
        // A new adapter each time replaces the pages of the previous side.
        FuelStationRoutePagerAdapter pagerAdapter = new FuelStationRoutePagerAdapter(getActivity(), listFuelStation);
        binding.incRouteList.rviFuelStation.setAdapter(pagerAdapter);
        binding.incRouteList.rviFuelStation.setPageMargin(10);
        // One listener at a time: each side switch sets up the pager again.
        binding.incRouteList.rviFuelStation.clearOnPageChangeListeners();
        binding.incRouteList.rviFuelStation.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Keeps the bar at the page the user swiped to; when the value changes, this also
                // updates the km label through the bar's listener.
                binding.incRouteList.sbaDistance.setProgress(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Resultado de la activación de GPS
     * @param requestCode codigo de activación
     * @param resultCode resultado de la activación; RESULT_OK si se activó, cualquier otro valor es un fallo.
     * @param data datos del resultado
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LoggerUtil.i(TAG, "onActivityResult() / requestCode-" + requestCode + " / resultCode-" + resultCode);
        // LocationRequestHelper starts the location settings resolution with
        // REQUEST_CHECK_SETTINGS, and the host activity forwards the answer here.
        if (requestCode == LocationRequestHelper.REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    LoggerUtil.i(TAG, "onActivityResult() / RESULT_OK");
                    initLocation();
                    break;

                // Any result other than RESULT_OK hides the loader and asks the host to show
                // the favorites fragment instead of the route.
                default:
                    hideLoading();
                    if (mListener != null)
                        mListener.changeFragment(MenuActivity.FRAG_FAVORITES, null);
                    break;
            }
        }
    }

    /**
     * Comprobar ubicaciones
     */
    private void checkLocationSettings() {
        // Starts the settings check, and its success comes back in addOnSuccessListener.
        locationRequestHelper.createLocationRequest();
    }

    @Override
    public void addOnSuccessListener() {
        // Callback from LocationRequestHelper; it starts location the same way as an accepted
        // settings dialog.
        initLocation();
    }

    /**
     * Inicializar ubicación
     */
    private void initLocation() {
        LoggerUtil.i(TAG, "initLocation()");
        // The helper gets the fragment's lifecycle and sends fixes to newLocation, which acts on
        // the first fix only.
        locationManagerHelper = new LocationManagerHelper(getActivity(), getLifecycle(), newLocation);
    }
}
