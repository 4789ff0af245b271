/*
 * Lets the user pick a start and an end address for a route, then opens the route screen with
 * both. initUI shows loading, builds the presenter and dialog helper, and wires the address views
 * and the OK button. loadData then reads both addresses from the arguments. When no start address
 * is known, a location-settings check runs first, then a location lookup. The first location fix
 * is turned into an address on a background thread and placed on the main thread as the start
 * address. Every path that ends with a known start address, or with the settings request declined,
 * hides the loading indicator.
 */
package com.sybebex.projects.appgasonetred.app.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.domain.model.AddressSearch;
import com.domain.model.Location;
import com.sybebex.projects.appgasonetred.LocationManagerHelper;
import com.sybebex.projects.appgasonetred.utils.LocationRequestHelper;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarFragment;
import com.sybebex.projects.appgasonetred.app.ui.presenter.RoutePresenter;
import com.sybebex.projects.appgasonetred.databinding.FragmentRouteBinding;
import com.sybebex.projects.appgasonetred.utils.CustomDialogJebus;
import com.sybebex.projects.appgasonetred.utils.FirebaseAnalyticsHelper;
import com.sybebex.projects.appgasonetred.utils.LocationUtils;
import com.sybebex.projects.appgasonetred.utils.LoggerUtil;
import com.sybebex.projects.appgasonetred.view.OnMenuView;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link RouteFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RouteFragment extends BaseToolbarFragment implements RoutePresenter.RouteOnView,
        CustomDialogJebus.OnDialogJebusListener, LocationRequestHelper.LocationRequestCallback{

    /**
     * Tag shared by the LoggerUtil and Log calls below.
     */
    private static final String TAG = "Route";

    /**
     * Host activity, set in onAttach and cleared in onDetach; showLoading and hideLoading check it
     * for null so that calls arriving after detach do nothing.
     */
    private OnMenuView mListener;
    private FragmentRouteBinding binding;

    /**
     * Created in the constructor so that initUI has an object for getMetrics to fill.
     */
    private DisplayMetrics metrics;
    private RoutePresenter routePresenter;
    private CustomDialogJebus customDialogJebus;
    private Dialog dialog;
    /**
     * Start address, either taken from the arguments or built from the first location fix. While
     * it is null, the OK button refuses to continue and loadData starts a location lookup.
     */
    private AddressSearch addressSearchGo;
    /**
     * End address, only ever taken from the arguments; while it is null, the OK button refuses to
     * continue.
     */
    private AddressSearch addressSearchEnd;
    private LocationManagerHelper locationManagerHelper;
    private LocationRequestHelper locationRequestHelper;
    /**
     * Set by the first location fix and never reset here, so at most one fix per fragment instance
     * is turned into an address.
     */
    private boolean wasLocationFound = false;

    public RouteFragment() {
        // Required empty public constructor
        metrics = new DisplayMetrics();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment RouteFragment.
     */
    public static RouteFragment newInstance() {
        return new RouteFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentRouteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run first: loadData shows dialogs through customDialogJebus and writes into
        // binding views, and initUI is where customDialogJebus is created.
        initUI();
        loadData();
    }

    private void initUI(){
        // Loading is hidden later by loadData when a start address is present, by the geocoding
        // post, or by onActivityResult when location settings are declined.
        showLoading();
        initStatusBarTranslucent();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        customDialogJebus = new CustomDialogJebus(this);
        routePresenter = new RoutePresenter(this);
        routePresenter.getFuelStationList();

        // Both start-address views open the search screen with TYPE_SEARCH set to
        // INDEX_TYPE_SEARCH_GO. Both current addresses are passed so the other one survives the
        // round trip.
        binding.llaContentGo.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE_SEARCH", SearchAddressFragment.INDEX_TYPE_SEARCH_GO);
            bundle.putSerializable("SEARCH_ADDRESS_GO", addressSearchGo);
            bundle.putSerializable("SEARCH_ADDRESS_END", addressSearchEnd);
            mListener.changeFragment(6, bundle);
        });

        binding.tviAddressGo.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE_SEARCH", SearchAddressFragment.INDEX_TYPE_SEARCH_GO);
            bundle.putSerializable("SEARCH_ADDRESS_GO", addressSearchGo);
            bundle.putSerializable("SEARCH_ADDRESS_END", addressSearchEnd);
            mListener.changeFragment(6, bundle);
        });

        // Both end-address views do the same with INDEX_TYPE_SEARCH_END.
        binding.llaContentEnd.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE_SEARCH", SearchAddressFragment.INDEX_TYPE_SEARCH_END);
            bundle.putSerializable("SEARCH_ADDRESS_GO", addressSearchGo);
            bundle.putSerializable("SEARCH_ADDRESS_END", addressSearchEnd);
            mListener.changeFragment(6, bundle);
        });

        binding.tviAddressEnd.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE_SEARCH", SearchAddressFragment.INDEX_TYPE_SEARCH_END);
            bundle.putSerializable("SEARCH_ADDRESS_GO", addressSearchGo);
            bundle.putSerializable("SEARCH_ADDRESS_END", addressSearchEnd);
            mListener.changeFragment(6, bundle);
        });

        // Both addresses are required, and a missing one of either kind gets the same message.
        // With both set, an analytics event is logged, loading is shown and changeFragment(5, …)
        // is called with TYPE_NAV_ROUTE and the two addresses.
        binding.toolbar.tviOk.setOnClickListener(v->{
            if(addressSearchGo == null){
                dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), getString(R.string.message_select_address),
                        getActivity(), -1, true, false);
                dialog.show();
            }else{
                if(addressSearchEnd == null){
                    dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), getString(R.string.message_select_address),
                            getActivity(), -1, true, false);
                    dialog.show();
                }else{
                    FirebaseAnalyticsHelper.lookForRoute();
                    showLoading();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SEARCH_ADDRESS_GO", addressSearchGo);
                    bundle.putSerializable("SEARCH_ADDRESS_END", addressSearchEnd);
                    bundle.putInt("TYPE_NAV", RouteFuelStationFragment.TYPE_NAV_ROUTE);
                    mListener.changeFragment(5, bundle);
                }

            }
        });

    }

    /**
     * Reads the addresses under the same keys the click handlers send. With no arguments, or with
     * arguments but no start address, a location lookup starts; otherwise the start text is shown
     * and loading is hidden.
     */
    private void loadData(){
        if(getArguments()!=null){
            addressSearchGo = (AddressSearch) getArguments().getSerializable("SEARCH_ADDRESS_GO");
            addressSearchEnd = (AddressSearch) getArguments().getSerializable("SEARCH_ADDRESS_END");
            // The distance check needs both ends, so it is skipped when either one is null.
            if(addressSearchGo!= null && addressSearchEnd!=null){
                // Endpoints that are too far apart show a dialog; both address texts are still
                // shown below and loading is hidden, so the user can pick another address.
                if(!LocationUtils.INSTANCE.isLessThanMaximumDistance(addressSearchGo, addressSearchEnd)){
                    dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), getString(R.string.message_distance_exceeded),
                            getActivity(), -1, true, false);
                    dialog.show();
                }
            }

            if(addressSearchGo != null){
                binding.tviAddressGo.setText(addressSearchGo.getFullAddress());
                hideLoading();
            }else{
                // The fragment registers itself as the callback, so a satisfied settings check
                // comes back through addOnSuccessListener.
                locationRequestHelper = LocationRequestHelper.Companion.getInstance(getActivity(), this);
                checkLocationSettings();
            }

            if(addressSearchEnd != null){
                binding.tviAddressEnd.setText(addressSearchEnd.getFullAddress());
                // White text is applied only once an end address has been filled in.
                binding.tviAddressEnd.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }else {
            locationRequestHelper = LocationRequestHelper.Companion.getInstance(getActivity(), this);
            checkLocationSettings();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnMenuView; any other context makes attaching fail with a
        // RuntimeException.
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
    public void showLoading() {
        if(mListener!=null){
            mListener.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if(mListener!=null){
            mListener.hideLoading();
        }
    }

    @Override
    public void onAcceptDialog(int index) {
        // Dismisses whichever dialog was created last; every dialog here uses index -1, so all of
        // them get the same handling.
        dialog.dismiss();
    }

    @Override
    public void onCancelDialog(int index) {
        dialog.dismiss();
    }

    @Override
    public void getListAddress(List<AddressSearch> addressSearchList, int typeSearch) {
        
    }

    /**
     * Runs when the settings check succeeds through LocationRequestHelper; a declined request
     * comes back through onActivityResult instead.
     */
    @Override
    public void addOnSuccessListener() {
        initLocation();
    }

    private void checkLocationSettings(){
        locationRequestHelper.createLocationRequest();
    }

    private void initLocation(){
        LoggerUtil.i(TAG,"initLocation()");
        // Reached from both the settings callback and a RESULT_OK settings result. Each call
        // replaces the field with a new helper that reports to newLocation.
        this.locationManagerHelper = new LocationManagerHelper(getActivity(), getLifecycle(), newLocation);
    }

    private LocationManagerHelper.LocationManagerCallback newLocation = (Location location) ->{
        LoggerUtil.i(TAG,"onNewLocation() #8 / location -> " + location.toString());
        // Later fixes are only logged. A fix that arrives while a start address already exists
        // still sets the flag, so no geocoding happens for that fragment afterwards.
        if(!wasLocationFound){
            wasLocationFound = true;
            if(addressSearchGo == null){
                // The activity is read here: once the user has left, getActivity() is null on the
                // geocoding thread.
                Context context = getActivity();
                // The address lookup runs off the main thread, and its result is handed back
                // through a view post.
                new Thread(() ->{
                    String address = LocationUtils.INSTANCE.getAddress(context, location.getLatitude(), location.getLongitude());
                    // Built from the raw coordinates plus the looked-up text, so it can be sent to
                    // search or navigation like a searched address. The main thread takes it
                    // complete, together with its text.
                    AddressSearch go = new AddressSearch();
                    go.setLatitude(location.getLatitude());
                    go.setLongitude(location.getLongitude());
                    go.setFullAddress(address);
                    // post runs on the main thread, so the field, the text and the loading
                    // indicator are all updated there together.
                    binding.tviAddressGo.post(() ->{
                        addressSearchGo = go;
                        binding.tviAddressGo.setText(address);
                        hideLoading();
                    });
                }).start();
            }

        }

    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG,"onActivityResult() / requestCode-" + requestCode + " / resultCode-" + resultCode);
        // 100: location settings request
        if(requestCode == LocationRequestHelper.REQUEST_CHECK_SETTINGS){
            // When the user accepts the settings request, the location lookup starts. Otherwise
            // loading is hidden, the start address stays empty, and the user has to pick one by
            // searching.
            if(resultCode == Activity.RESULT_OK){
                Log.i(TAG,"onActivityResult() / RESULT_OK");
                initLocation();
            }else{
                hideLoading();
            }
        }
    }

}
