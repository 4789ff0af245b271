/*
 * Lets the user choose a start or a destination address, either by typing into a search box whose
 * text is sent to the presenter for a list of matches, or by panning a map whose centre is
 * reverse-geocoded into that box. The arguments carry both current addresses and which one is
 * being edited (typeSearch). The OK and back buttons both return the pair through the host's
 * changeFragment(1, bundle), and OK first replaces the edited one with addressSearch. The map idle
 * listener and selectItem both write addressSearch, and several boolean flags decide which of
 * those inputs may act. Favourite toggles rewrite the user's saved list through the presenter.
 */
package com.sybebex.projects.appgasonetred.app.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.domain.model.AddressSearch;
import com.domain.model.User;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.sybebex.projects.appgasonetred.LocationManagerHelper;
import com.sybebex.projects.appgasonetred.utils.LocationRequestHelper;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.adapter.AddressSearchAdapter;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarFragment;
import com.sybebex.projects.appgasonetred.app.ui.presenter.SearchAddressPresenter;
import com.sybebex.projects.appgasonetred.databinding.FragmentSearchAddressBinding;
import com.sybebex.projects.appgasonetred.utils.AnimationJebus;
import com.sybebex.projects.appgasonetred.utils.LocationUtils;
import com.sybebex.projects.appgasonetred.utils.LoggerUtil;
import com.sybebex.projects.appgasonetred.utils.ToastUtils;
import com.sybebex.projects.appgasonetred.view.OnMenuView;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressFragment extends BaseToolbarFragment implements AnimationJebus.OnAnimationJebusListener, LocationRequestHelper.LocationRequestCallback, OnMapReadyCallback,
        SearchAddressPresenter.SearchAddressOnView {

    private static final String TAG = "SearchAddressFragment";

    private FragmentSearchAddressBinding binding;

    private LocationRequestHelper locationRequestHelper;

    private List<AddressSearch> addressSearchList = new ArrayList<>();
    private AddressSearchAdapter addressSearchAdapter;

    /**
     * The address currently chosen on this screen. It is null until a map idle or a picked
     * suggestion sets it, so pressing OK before either happens returns null in the edited slot.
     */
    private AddressSearch addressSearch;

    private AddressSearch addressSearchGo;
    private AddressSearch addressSearchEnd;

    private User user;

    /**
     * Values for typeSearch, read from the TYPE_SEARCH argument. They pick the colours and texts,
     * which preset address centres the map, and which slot OK overwrites.
     */
    public static final int INDEX_TYPE_SEARCH_GO = 2001;
    public static final int INDEX_TYPE_SEARCH_END = 2002;

    /**
     * Stays -1 when there are no arguments. Then no case in validateTypeSearch, onMapReady or the
     * OK handler matches, so OK returns both addresses unchanged.
     */
    private int typeSearch = -1;

    private PlacesClient placesClient;

    private SearchAddressPresenter searchAddressPresenter;

    private GoogleMap mMap;
    private DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Screen height in pixels, used as the off-screen offset for the results panel animation.
     */
    private int height;

    /**
     * Becomes true on any focus change of the search field (the focus flag is ignored) or on a
     * click. Only while it is true does typing query the presenter; text set by the geocoder or by
     * selectItem then also triggers a query.
     */
    private boolean stateSearch = false;

    /**
     * Ids passed to AnimationJebus and handed back to onAnimationStart/End, which use them to tell
     * opening from closing.
     */
    private static final int INDEX_ANIMATION_ADDRESS_GO_OPEN = 10001;
    private static final int INDEX_ANIMATION_ADDRESS_GO_CLOSE = 10002;


    private AnimationJebus animationJebus;

    private OnMenuView mListener;
    /**
     * Set by selectItem so that later camera idles stop replacing the picked address with the
     * geocoded map centre. Only the close button clears it.
     */
    private boolean selectSuggestion = false;
    /**
     * True until the camera has moved to a preset address or to the first device location. It
     * stops the device-location jump from overriding a preset.
     */
    private boolean stateFirst = true;
    boolean stateMoveCamera = false;
    /**
     * Counts every camera idle event once the idle listener is attached.
     */
    private int count=0;

    public static SearchAddressFragment newInstance() {
        return new SearchAddressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSearchAddressBinding.inflate(inflater, container, false);
        View viewRoot = binding.getRoot();
        // MapView needs the fragment's lifecycle calls forwarded (onCreate, onStart, onResume,
        // onPause, onStop, onSaveInstanceState, onDestroyView, onLowMemory), starting here with
        // the saved state.
        binding.mapView.onCreate(savedInstanceState);
        return viewRoot;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run first, because loadData uses the presenter and typeSearch that initUI
        // sets.
        initUI();
        loadData();
    }

    private void initUI() {
        searchAddressPresenter = new SearchAddressPresenter(this);
        initStatusBarTranslucent();

        // onMapReady runs later, once the map is available, so mMap is null until then.
        binding.mapView.getMapAsync(this);
        animationJebus = new AnimationJebus(this);
        binding.rviAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;

        // The keys here match the ones the OK and back handlers write, so the addresses survive
        // the round trip to the other screen.
        if (getArguments() != null) {
            addressSearchGo = (AddressSearch) getArguments().getSerializable("SEARCH_ADDRESS_GO");
            addressSearchEnd = (AddressSearch) getArguments().getSerializable("SEARCH_ADDRESS_END");
            typeSearch = getArguments().getInt("TYPE_SEARCH");
            // Runs after inflation in onCreateView, since it styles views from the binding.
            validateTypeSearch(typeSearch);
        }

        locationRequestHelper = LocationRequestHelper.Companion.getInstance(getActivity(), this);

        // Starts the location-settings check; addOnSuccessListener is this fragment's
        // LocationRequestCallback method, and it leads to initLocation.
        checkLocationSettings();

        // For example, with typeSearch 2002 only addressSearchEnd takes addressSearch;
        // addressSearchGo goes back as it arrived.
        binding.toolbar.tviOk.setOnClickListener(view -> {
            switch (typeSearch) {
                case INDEX_TYPE_SEARCH_GO:
                    addressSearchGo = addressSearch;
                    break;
                case INDEX_TYPE_SEARCH_END:
                    addressSearchEnd = addressSearch;
                    break;
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("SEARCH_ADDRESS_GO", addressSearchGo);
            bundle.putSerializable("SEARCH_ADDRESS_END", addressSearchEnd);
            // mListener is set between onAttach and onDetach, so both button handlers rely on the
            // fragment being attached.
            mListener.changeFragment(1, bundle);
        });

        binding.toolbar.iviBack.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SEARCH_ADDRESS_GO", addressSearchGo);
            bundle.putSerializable("SEARCH_ADDRESS_END", addressSearchEnd);
            mListener.changeFragment(1, bundle);
        });

        binding.eteSearchAddress.setOnFocusChangeListener((view, b) -> {
            stateSearch = true;
            Log.i("TEXT ", "4");
        });

        binding.eteSearchAddress.setOnClickListener(view -> {
            stateSearch = true;
            Log.i("TEXT ", "5");
        });

        binding.eteSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("TEXT ", "1");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i("TEXT ", "2");
                // The clear icon shows only while the field holds text.
                if (binding.eteSearchAddress.length() > 0) {
                    binding.iviClearSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.iviClearSearch.setVisibility(View.GONE);
                }

                if (stateSearch) {
                    // The panel is opened only when it is GONE, and onAnimationEnd sets GONE only
                    // after a close finishes. Typing during a close therefore does not restart the
                    // open.
                    if (binding.rlaContentAddress.getVisibility() == View.GONE) {
                        animationGoOpen();
                    }
                    // The -1 passed here is the index that getListAddress receives back and does
                    // not use.
                    searchAddressPresenter.getLocationFromAddress(binding.eteSearchAddress.getText().toString(), -1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("TEXT ", "3");
            }
        });

        binding.iviClose.setOnClickListener(view -> {
            animationGoClose();
            stateSearch = false;
            // After a close, typing needs a new focus change or click before it queries again, and
            // map idles may geocode again.
            selectSuggestion = false;
        });

        binding.iviClearSearch.setOnClickListener(view -> {
            // The text is cleared before the flag is reset, so onTextChanged still runs with
            // stateSearch true for the empty text.
            binding.eteSearchAddress.setText("");
            stateSearch = false;
        });
    }

    private void loadData() {
        user = searchAddressPresenter.getUserSession();
        // The adapter starts with the same list object as addressSearchList; getListAddress later
        // swaps in the presenter's list.
        addressSearchAdapter = new AddressSearchAdapter(getActivity(), addressSearchList, this, typeSearch);
        binding.rviAddress.setAdapter(addressSearchAdapter);
    }

    /**
     * Initializes Places once per process with the key from resources, then creates a client and
     * rebuilds the adapter the same way loadData does.
     */
    private void setupSuggestedAddresses() {
        if (!Places.isInitialized()) {
            Places.initialize(getContext().getApplicationContext(), getString(R.string.google_api_key));
        }
        placesClient = Places.createClient(getContext());
        addressSearchAdapter = new AddressSearchAdapter(getActivity(), addressSearchList, this, typeSearch);
        binding.rviAddress.setAdapter(addressSearchAdapter);
    }

    public void hideSoftKeyboard() {
        // Does nothing when no view in the activity has focus.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void validateTypeSearch(int typeSearch) {
        // Any other value keeps the layout's default colours, pin and texts.
        switch (typeSearch) {
            case INDEX_TYPE_SEARCH_GO:
                binding.llaContentAddress.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                binding.rlaContentAddress.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                binding.iviPin.setImageResource(R.mipmap.ic_pin_blue);
                binding.tviTitleSearch.setText(getString(R.string.punto_de_partida));
                binding.eteSearchAddress.setHint(getString(R.string.ingrese_su_punto_partida));
                break;
            case INDEX_TYPE_SEARCH_END:
                binding.llaContentAddress.setBackgroundColor(getResources().getColor(R.color.colorRed));
                binding.rlaContentAddress.setBackgroundColor(getResources().getColor(R.color.colorRed));
                binding.iviPin.setImageResource(R.mipmap.ic_ping_red);
                binding.tviTitleSearch.setText(getString(R.string.punto_de_destino));
                binding.eteSearchAddress.setHint(getString(R.string.ingrese_su_punto_destino));
                break;
        }
    }

    private void animationGoOpen() {
        // Open and close pass height and 0 in opposite order over the same 800 duration. Only the
        // id tells the callbacks which one finished.
        animationJebus.setTranslationAnimationY(binding.rlaContentAddress, height, 0, 800, 0, INDEX_ANIMATION_ADDRESS_GO_OPEN);
    }

    private void animationGoClose() {
        animationJebus.setTranslationAnimationY(binding.rlaContentAddress, 0, height, 800, 0, INDEX_ANIMATION_ADDRESS_GO_CLOSE);
    }

    @Override
    public void onAnimationStart(int animationId, View view) {
        switch (animationId) {
            case INDEX_ANIMATION_ADDRESS_GO_OPEN:
                // The panel is made visible as opening starts, so the slide in can be seen.
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onAnimationEnd(int animationId, View view) {
        switch (animationId) {
            case INDEX_ANIMATION_ADDRESS_GO_CLOSE:
                view.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onAnimationCancel(int animationId) {

    }

    @Override
    public void onAnimationRepeat(int animationId) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnMenuView; any other host fails at attach time.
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
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // A preset address centres the camera at zoom 12 and sets stateMoveCamera, so geocoding
        // runs from the first idle instead of waiting for count to reach 2.
        switch (typeSearch) {
            case INDEX_TYPE_SEARCH_GO:
                if (addressSearchGo != null) {
                    stateFirst = false;
                    stateMoveCamera = true;
                    LatLng latLngNew = new LatLng(addressSearchGo.getLatitude(), addressSearchGo.getLongitude());
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngNew, 12));
                }
                break;
            case INDEX_TYPE_SEARCH_END:
                if (addressSearchEnd != null) {
                    stateFirst = false;
                    stateMoveCamera = true;
                    LatLng latLngNew = new LatLng(addressSearchEnd.getLatitude(), addressSearchEnd.getLongitude());
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngNew, 12));
                }
                break;
        }

        // Without either location permission the method returns here, before the idle listener is
        // attached. Panning then never fills the search box and the my-location layer stays off.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(true);
        mMap.setOnCameraIdleListener(() -> {
            Log.i(TAG, "Moving marker on map");
            // The counter still rises on idles where geocoding is skipped, such as after a
            // suggestion is picked.
            count++;
            // Geocodes only when no suggestion is held and either a preset set stateMoveCamera or
            // two idles have already passed.
            if (!selectSuggestion && stateMoveCamera) {
                LatLng latLngCenter = mMap.getCameraPosition().target;
                addressSearch = new AddressSearch();
                addressSearch.setLatitude(latLngCenter.latitude);
                addressSearch.setLongitude(latLngCenter.longitude);
                // This keeps the instance this lookup belongs to, so the posted result can check
                // whether addressSearch has since been replaced.
                AddressSearch centre = addressSearch;
                // The geocoder lookup runs off the main thread; the result is posted back to the
                // EditText so the view is only touched on the UI thread. The activity is read
                // here, as getActivity() is null on that thread once the user has left.
                Context context = getActivity();
                new Thread(() -> {
                    String address = LocationUtils.INSTANCE.getAddress(context, latLngCenter.latitude, latLngCenter.longitude);
                    binding.eteSearchAddress.post(() -> {
                        // A later pan or a picked suggestion has replaced this centre: its
                        // address is stale and is dropped.
                        if (addressSearch != centre)
                            return;
                        binding.eteSearchAddress.setText(address);
                        binding.eteSearchAddress.setSelection(binding.eteSearchAddress.length());
                        addressSearch.setFullAddress(address);
                    });
                }).start();
            }

            // With no preset address, the first two idles are skipped: stateMoveCamera is only set
            // at the end of the second, after the check above, so reverse-geocoding starts from the
            // third idle on. stateMoveCamera is never reset to false.
            if(count==2){
                stateMoveCamera=true;
            }
        });
    }

    @Override
    public void getListAddress(List<AddressSearch> addressSearchList, int indexSearchAddress) {
        // Replaces the list reference and the adapter's data with the presenter's result;
        // indexSearchAddress is not used.
        this.addressSearchList = addressSearchList;
        addressSearchAdapter.setAddressSearchList(addressSearchList);
    }

    @Override
    public void selectItem(AddressSearch addressSearch) {
        this.addressSearch = addressSearch;
        // The field shows "address, district". While stateSearch is true, this setText also fires
        // onTextChanged and a new presenter query.
        binding.eteSearchAddress.setText(addressSearch.getAddress() + ", " + addressSearch.getDistrict());
        binding.eteSearchAddress.setSelection(binding.eteSearchAddress.length());
        // The flag is set before the camera moves, so the idle that follows the animation does not
        // geocode over the picked address. Replacing addressSearch also drops any geocode still
        // pending.
        selectSuggestion = true;
        LatLng latLng = new LatLng(addressSearch.getLatitude(), addressSearch.getLongitude());
        // The map keeps its current zoom and only recentres on the pick.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, mMap.getCameraPosition().zoom));
        hideSoftKeyboard();
    }

    @Override
    public void addFavorite(AddressSearch addressSearch, ImageView iviFavorite) {
        PreferencesHelper preferencesHelper = new PreferencesHelper();
        // The user is reloaded from preferences on each toggle, rather than taken from the one
        // loadData stored, so the saved favourites are current before being changed.
        user = preferencesHelper.getUserSession(getActivity());
        this.addressSearchList = user.getAddressSearchList();

        List<AddressSearch> addressSearchList = user.getAddressSearchList();
        // Toggles the address. A favourite is removed (the -1 guard covers a failed index lookup)
        // and its icon reset; anything else is appended and its icon marked selected.
        if (searchAddressPresenter.isFavorite(addressSearchList, addressSearch)) {
            iviFavorite.setImageResource(R.drawable.ic_favorite_add);
            int index = searchAddressPresenter.indexOfAddress(addressSearchList, addressSearch);
            if (index != -1) {
                addressSearchList.remove(index);
            }
            ToastUtils.customToast(getActivity(), getString(R.string.message_address_delete_favorite));
        } else {
            ToastUtils.customToast(getActivity(), getString(R.string.message_address_save_favorite));
            addressSearchList.add(addressSearch);
            iviFavorite.setImageResource(R.drawable.ic_favorite_destination_select);
        }
        // The changed list is written back onto the user and saved through the presenter.
        user.setAddressSearchList(addressSearchList);
        searchAddressPresenter.saveUserPreferences(user);
    }

    private void checkLocationSettings() {
        locationRequestHelper.createLocationRequest();
    }

    @Override
    public void addOnSuccessListener() {
        // Location updates start only after this callback fires, so without it the map never jumps
        // to the device position.
        initLocation();
    }

    /**
     * Only the first location fix is acted on. Later fixes pass through the callback without
     * effect.
     */
    private boolean stateMyUbication = false;

    private void initLocation() {
        LoggerUtil.i(TAG, "initLocation()");
        // The helper gets the fragment's lifecycle and reports fixes to newLocation.
        new LocationManagerHelper(getActivity(), getLifecycle(), newLocation);
    }

    private LocationManagerHelper.LocationManagerCallback newLocation = location -> {

        LoggerUtil.i(TAG, "onNewLocation() #4 / location -> " + location.toString());

        // The flag is set even when the camera does not move. For example, if the first fix
        // arrives before onMapReady, mMap is null and that fix is used up with no jump.
        if (!stateMyUbication) {
            stateMyUbication = true;
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The jump at zoom 14 happens only while stateFirst is true, so a preset address that
            // was already centred is left in place.
            if (mMap != null && stateFirst) {
                stateFirst = false;
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            }
        }
    };

}
