/*
 * Hosts the main screen after login: a bottom menu that swaps fragments into one content
 * container, an optional balance panel, and dialogs for help, session expiry and closing the app.
 * onCreate first checks the stored session and sends the user back to login when there is no
 * token; otherwise initUI wires the menu, shows or skips the balance panel and checks permissions.
 * The default nearby-stations fragment loads once permissions are settled, either at once or from
 * onRequestPermissionsResult. MenuPresenter feeds the balance callbacks and the loading overlay,
 * and changeFragment, hideSoftKeyboard and callHelp are the OnMenuView entry points.
 */
package com.sybebex.projects.appgasonetred.app.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.domain.model.Balance;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.adapter.BalanceAdapter;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarActivity;
import com.sybebex.projects.appgasonetred.app.ui.fragment.FavoriteFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.FuelStationListFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.FuelStationMapFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.ProfileFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.RouteFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.RouteFuelStationFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.SaldoFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.SearchAddressFragment;
import com.sybebex.projects.appgasonetred.app.ui.presenter.MenuPresenter;
import com.sybebex.projects.appgasonetred.databinding.ActivityMenuBinding;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.appgasonetred.utils.CustomDialogJebus;
import com.sybebex.projects.appgasonetred.utils.FirebaseAnalyticsHelper;
import com.sybebex.projects.appgasonetred.utils.IntentUtils;
import com.sybebex.projects.appgasonetred.view.OnMenuView;
import com.sybebex.projects.data.storage.PreferencesHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuActivity extends BaseToolbarActivity implements OnMenuView, CustomDialogJebus.OnDialogJebusListener,  MenuPresenter.MenuOnView{

    private static final int INDEX_DIALOG_HELP = 20001;

    /**
     * Index of the session-expired dialog; accepting it clears the task and opens LoginActivity.
     */
    private static final int INDEX_DIALOG_SESSION_EXPIRED = 4001;

    /**
     * Index of the exit confirmation shown on back; accepting it finishes the activity.
     */
    private static final int INDEX_DIALOG_CLOSE_APP = 20005;

    /**
     * Option number for the favorites screen in changeFragment; the other options are the plain
     * numbers 0, 1 and 3 to 7.
     */
    public static final int FRAG_FAVORITES = 2;

    private ActivityMenuBinding binding;

    private CustomDialogJebus customDialogJebus;

    /**
     * Most recently created dialog; onAcceptDialog and onCancelDialog dismiss whatever this field
     * holds at that moment.
     */
    private Dialog dialog;

    private MenuPresenter menuPresenter;

    private User user;

    private BalanceAdapter balanceAdapter;

    private List<Balance> balanceList = new ArrayList<>();

    /**
     * Gates loading the default fragment after the permission check; it starts true and nothing in
     * this class changes it.
     */
    private boolean isReady = true;

    private LocationManager mLocationManager;

    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Permissions found missing by the last requestMissingPermissions call and passed to
     * requestPermissions.
     */
    private List<String> permissionsList = new ArrayList<>();
    private List<String> permissionsNeeded = new ArrayList<>();
    private Map<String, Integer> perms = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        User userActive = new PreferencesHelper().getUserSession(this);
        menuPresenter = new MenuPresenter(this);
        // No session, or a null or empty token, is treated as logged out: the session is closed
        // and login restarts.
        if(userActive == null || userActive.getToken() == null || userActive.getToken().isEmpty()) {
            menuPresenter.closeUserSession();
            Intent intent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK removes this activity and any others in the task, so back
            // from login cannot return to the menu.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            // Returns before the layout is inflated, so none of initUI runs for a session without
            // a token.
            return;
        }

        binding = ActivityMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();

    }

    private void initUI(){
        user = new PreferencesHelper().getUserSession(this);
        binding.incSaldo.rviSaldo.setLayoutManager(new LinearLayoutManager(this));

        menuPresenter = new MenuPresenter(this);

        binding.incSaldo.rviSaldo.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.colorGray_1))
                .size(1)
                .build());
        // Either shows the balance panel and leaves loadData until the panel is closed, or calls
        // loadData right away.
        validateShowSaldo();

        // When every permission is already granted this replaces the content with the default
        // fragment at once.
        checkPermissions();
        customDialogJebus = new CustomDialogJebus(MenuActivity.this);
        binding.llaFuelStation.setOnClickListener(view -> {
            FirebaseAnalyticsHelper.navigateMenuNearbyStations();
            changeFragment(0, null);
        });

        binding.llaRoute.setOnClickListener(view -> {
            FirebaseAnalyticsHelper.navigateMenuSetPath();
            changeFragment(1, null);
        });

        binding.llaFavorite.setOnClickListener(view -> {
            FirebaseAnalyticsHelper.navigateMenuFavorite();
            changeFragment(FRAG_FAVORITES,null);
        });

        binding.llaProfile.setOnClickListener(view -> {
            FirebaseAnalyticsHelper.navigateMenuProfile();
            changeFragment(3,null);
        });

        binding.llaSaldo.setOnClickListener(view -> {
            FirebaseAnalyticsHelper.navigateMenuBalance();
            changeFragment(7,null);
        });

        // Close and ready both hide the panel and only then load data, so the rating redirect in
        // loadData waits until the balance panel is gone.
        binding.incSaldo.iviClose.setOnClickListener(view -> {
            binding.incSaldo.getRoot().setVisibility(View.GONE);
            loadData();
        });

        binding.incSaldo.iviReady.setOnClickListener(view -> {
            binding.incSaldo.getRoot().setVisibility(View.GONE);
            loadData();
        });
    }

    /**
     * Shows the balance panel once per flagged session: the flag is cleared and the session saved
     * again, so the next start takes the else branch.
     */
    private void validateShowSaldo(){
        if(user.isShowSaldo()){
            binding.incSaldo.getRoot().setVisibility(View.VISIBLE);
            user.setShowSaldo(false);
            // The header token is the prefix resource, one space, then the stored token.
            String token = getString(R.string.token_prefijo) + " " + user.getToken();
            menuPresenter.balanceList(token);
            new PreferencesHelper().saveUserSession(this, user);
        }else {
            binding.incSaldo.getRoot().setVisibility(View.GONE);
            loadData();
        }
    }

    private void loadData(){
        // Requests the station list, then opens the rating screen when the session stored in
        // preferences says the user is at a fuel station.
        menuPresenter.getFuelStationList();
        // Reads the session again from preferences instead of the user field, so it sees the saved
        // showSaldo change and any update stored since initUI.
        if((new PreferencesHelper()).getUserSession(this).isInFuelStation())
            nextData(RateActivity.class, null, true);
    }
    @Override
    public void changeFragment(int option, Bundle bundle) {
        // Any unknown option falls back to the nearby list under its own tag.
        Fragment fragment = FuelStationListFragment.newInstance();
        String tag = "FuelStationListFragment";
        switch (option) {
            case 0:
                fragment = FuelStationListFragment.newInstance();
                selectOption(binding.iviFuelStation, R.drawable.ic_fuel_station_select, binding.tviFuelStation);
                eventAnalytics("2", "Cerca de mi", "click");
                break;
            case 1:
                fragment = RouteFragment.newInstance();
                tag = "RouteFragment";
                fragment.setArguments(bundle);
                selectOption(binding.iviRoute, R.drawable.ic_route_select, binding.tviRoute);
                eventAnalytics("3", "Fijar Ruta", "click");
                break;
            case FRAG_FAVORITES:
                fragment = FavoriteFragment.newInstance();
                tag = "FavoriteFragment";
                selectOption(binding.iviFavorite, R.drawable.ic_favorite_select, binding.tviFavorite);
                eventAnalytics("4", "Favoritos", "click");
                break;
            case 3:
                fragment = ProfileFragment.newInstance();
                tag = "ProfileFragment";
                selectOption(binding.iviProfile, R.drawable.ic_profile_select, binding.tviProfile);
                eventAnalytics("5", "Mi perfil", "click");
                break;
            // Options 4, 5 and 6 leave the bottom menu highlight as it was, since none of them
            // calls selectOption.
            case 4:
                fragment = FuelStationMapFragment.newInstance();
                tag = "FuelStationMapFragment";
                fragment.setArguments(bundle);
                eventAnalytics("7", "Estaciones de servicio - mapa", "click");
                break;
            case 5:
                fragment = RouteFuelStationFragment.newInstance();
                tag = "RouteFuelStationFragment";
                fragment.setArguments(bundle);
                eventAnalytics("8", "Estaciones de servicio - ruta", "click");
                break;
            case 6:
                fragment = SearchAddressFragment.newInstance();
                tag = "SearchAddressFragment";
                fragment.setArguments(bundle);
                eventAnalytics("6", "Buscar Dirección", "click");
                break;
            case 7:
                fragment = SaldoFragment.newInstance();
                tag = "SaldoFragment";
                selectOption(binding.iviSaldo, R.drawable.ic_saldo_select, binding.tviSaldo);
                eventAnalytics("20", "Balance", "click");
                break;
            default:
                break;
        }
        if(fragment != null) {
            // replace keeps a single fragment in the container, and the tag is what
            // onActivityResult looks up; commitAllowingStateLoss lets this run after the state has
            // been saved, such as from a permission answer, without throwing, at the cost of that
            // change possibly being lost.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flaContent, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void hideSoftKeyboard() {
        // Does nothing when no view has focus, since there is then no window token to close the
        // keyboard against.
        View view = this.getCurrentFocus();
        if(view != null){
            InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void callHelp() {
        FirebaseAnalyticsHelper.help();
        dialog = customDialogJebus.createCustomDialogHelp(MenuActivity.this, INDEX_DIALOG_HELP);
        dialog.show();
    }

    /**
     * Resets all five menu icons and labels to their normal look, then marks only the chosen icon
     * and label, so exactly one entry looks selected.
     */
    private void selectOption(ImageView iconView, int icon, TextView textView){
        binding.iviFuelStation.setImageResource(R.drawable.selector_fuel_station);
        binding.iviRoute.setImageResource(R.drawable.selector_route);
        binding.iviFavorite.setImageResource(R.drawable.selector_favorite);
        binding.iviProfile.setImageResource(R.drawable.selector_profile);
        binding.iviSaldo.setImageResource(R.drawable.selector_saldo);
        iconView.setImageResource(icon);
        binding.tviFuelStation.setTextColor(getResources().getColor(R.color.colorGray_5));
        binding.tviRoute.setTextColor(getResources().getColor(R.color.colorGray_5));
        binding.tviFavorite.setTextColor(getResources().getColor(R.color.colorGray_5));
        binding.tviProfile.setTextColor(getResources().getColor(R.color.colorGray_5));
        binding.tviSaldo.setTextColor(getResources().getColor(R.color.colorGray_5));
        textView.setTextColor(getResources().getColor(R.color.colorBlue));
    }

    @Override
    public void showLoading() {
        binding.incLoading.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.incLoading.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void balanceListSuccess(Object object) {
        // The presenter must pass a List of Balance; a new adapter is set on each call, replacing
        // any earlier list.
        balanceList = (List<Balance>) object;
        balanceAdapter = new BalanceAdapter(MenuActivity.this, balanceList);
        binding.incSaldo.rviSaldo.setAdapter(balanceAdapter);
    }

    @Override
    public void balanceListError(Object object) {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                object.toString(), MenuActivity.this, -1, true, false);
        dialog.show();
    }

    @Override
    public void balanceListServerError(Object object, int code) {
        // A 401 means the token is no longer accepted: the session is closed and a dialog that
        // cannot be cancelled leads back to login when accepted.
        if(code == CodeResponseService.CODE_401) {
            menuPresenter.closeUserSession();
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                    getString(R.string.message_session_expired),
                    MenuActivity.this, INDEX_DIALOG_SESSION_EXPIRED, true, false);
            dialog.setCancelable(false);
            dialog.show();
        }
        else {
            // Skips the dialog when the activity is finishing, so no window is attached to an
            // activity that is going away.
            if(!isFinishing()) {
                dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                        object.toString(), MenuActivity.this, -1, true, false);
                dialog.show();
            }
        }
    }

    @Override
    public void onAcceptDialog(int index) {
        // The current dialog is dismissed before the action, so calling or leaving the screen does
        // not leave it open.
        dialog.dismiss();
        switch (index){
            case INDEX_DIALOG_HELP:
                startActivity(IntentUtils.callPhone(getString(R.string.phone_help)));
                break;
            case INDEX_DIALOG_SESSION_EXPIRED:
                nextDataClearActivity(LoginActivity.class, null, false);
                break;
            case INDEX_DIALOG_CLOSE_APP:
                finish();
                break;
        }

    }

    @Override
    public void onCancelDialog(int index) {
        dialog.dismiss();
    }

    /**
     * Same rule as the login screen, but when nothing is missing the default fragment loads here
     * at once instead of waiting for a permission answer.
     */
    private void requestMissingPermissions() {
        permissionsList = new ArrayList<>();

        if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
            permissionsNeeded.add("ACCESS_FINE_LOCATION");

        if (!addPermission(permissionsList, Manifest.permission.CALL_PHONE))
            permissionsNeeded.add("CALL_PHONE");

        if (permissionsList.size() > 0) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return;
        }
        if(isReady)
            changeFragment(0, null);
    }

    /**
     * Returns false only for a permission that is not granted and needs no rationale; a missing
     * permission is added to the list either way.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS: {

                // Both permissions start as granted, so only the results the system reports
                // override them.
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // The answer is final: a denied permission is not asked for again, as the system
                // answers a permanent denial at once and the request would repeat without end.
                // The main fragment loads either way; without location it gets no fix.
                if(isReady) {
                    changeFragment(0, null);
                }

            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                getString(R.string.message_close_app), MenuActivity.this, INDEX_DIALOG_CLOSE_APP,
                true, true);
        dialog.show();
    }


    @Override
    public Context getContext() {
        return this;
    }

    private void checkPermissions() {
        requestMissingPermissions();
    }

    @Override
    public void onReady() {

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FuelStationListFragment");
        if(fragment != null ) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }else {
            fragment = getSupportFragmentManager().findFragmentByTag("RouteFragment");
            if(fragment != null )
                fragment.onActivityResult(requestCode, resultCode, data);
            else{
                fragment = getSupportFragmentManager().findFragmentByTag("RouteFuelStationFragment");
                if(fragment != null )
                    fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
