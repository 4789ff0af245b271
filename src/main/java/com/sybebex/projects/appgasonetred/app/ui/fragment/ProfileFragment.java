/*
 * Profile screen with two tabs: one shows the user's name, card, plate and company plus a logout
 * action, and one lets the user pick a station type (R14 or all) and a gasoline from a server list
 * and save them. The presenter reads the session user, fetches the gasoline list and saves the
 * preference, and its callbacks fill the list adapter, update the session user or show a dialog.
 * CustomDialogJebus dialogs carry an id that onAcceptDialog switches on to decide what accepting
 * does. A 401 from either request clears the session and shows a non-cancelable dialog whose
 * accept stops tracking and leads to login.
 */
package com.sybebex.projects.appgasonetred.app.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.domain.model.Gasoline;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.activity.LoginActivity;
import com.sybebex.projects.appgasonetred.app.ui.adapter.GasolineAdapter;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarFragment;
import com.sybebex.projects.appgasonetred.app.ui.presenter.ProfilePresenter;
import com.sybebex.projects.appgasonetred.app.ui.services.ServiceTraking;
import com.sybebex.projects.appgasonetred.databinding.FragmentProfileBinding;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.appgasonetred.utils.CustomDialogJebus;
import com.sybebex.projects.appgasonetred.utils.FirebaseAnalyticsHelper;
import com.sybebex.projects.appgasonetred.utils.RecyclerItemClickListener;
import com.sybebex.projects.appgasonetred.utils.ToastUtils;
import com.sybebex.projects.appgasonetred.view.OnMenuView;

import java.util.ArrayList;
import java.util.List;

public class ProfileFragment extends BaseToolbarFragment implements ProfilePresenter.PreferenceProfileOnView, CustomDialogJebus.OnDialogJebusListener {

    /**
     * Station type codes, used to highlight the matching option, read from and written to the
     * user's preference, and sent to the server on save.
     */
    private static final int TYPE_FUEL_STATION_R14 = 0;
    private static final int TYPE_FUEL_STATION_ALL = 1;

    private FragmentProfileBinding binding;
    private OnMenuView mListener;
    private ProfilePresenter presenter;
    private Dialog dialog;
    private CustomDialogJebus customDialogJebus;
    private User user;
    private List<Gasoline> gasolineList = new ArrayList<>();
    private GasolineAdapter gasolineAdapter;
    /**
     * Starts at -1 (no type) and is replaced from the session user in loadDataPreference; taps on
     * either option change it.
     */
    private int fuelStationSelect = -1;
    /**
     * Starts as the user's saved gasoline and is replaced by a tap on a list row; its product code
     * marks the selected row when the list arrives.
     */
    private Gasoline gasolineSelect;

    /**
     * Dialog ids handed to createCustomDialog and returned in onAcceptDialog; plain message
     * dialogs use -1, which matches no case there and is only dismissed.
     */
    private static final int INDEX_SESSION_CLOSE = 3003;
    private static final int INDEX_DIALOG_SESSION_EXPIRED = 4001;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    public ProfileFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        binding = FragmentProfileBinding.bind(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUI must run first because it creates the presenter that loadData uses to read the
        // session user.
        initUI();
        loadData();
    }

    private void initUI() {
        initStatusBarTranslucent();
        presenter = new ProfilePresenter(this);
        customDialogJebus = new CustomDialogJebus(this);
        binding.incPreferences.rviGasoline.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.tviDataUser.setOnClickListener(view -> {
            FirebaseAnalyticsHelper.profileInfo();
            // Option 1 is the user-data tab and option 2 the preferences tab in changeOption.
            changeOption(1);
        });
        binding.tviPreferences.setOnClickListener(view -> {
            FirebaseAnalyticsHelper.profilePreferences();
            changeOption(2);
        });
        binding.toolbar.tviHelp.setOnClickListener(view -> {
            mListener.callHelp();
        });
        binding.incDataUser.tviCloseSession.setOnClickListener(view -> {
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), getString(R.string.message_close_session), getActivity(), INDEX_SESSION_CLOSE, true, true);
            dialog.show();
        });
        binding.incPreferences.tviAllFuelStation.setOnClickListener(view -> {
            selectTypeFuelStation(TYPE_FUEL_STATION_ALL);
            // The highlight changes at once, but the choice only reaches the session user after
            // the server accepts the save.
            fuelStationSelect = TYPE_FUEL_STATION_ALL;
        });
        binding.incPreferences.tviR14.setOnClickListener(view -> {
            selectTypeFuelStation(TYPE_FUEL_STATION_R14);
            fuelStationSelect = TYPE_FUEL_STATION_R14;
        });
        // A row tap marks that row in the adapter by product code and keeps the Gasoline object
        // for saving; rows only exist after gasolineListSuccess has set the adapter.
        binding.incPreferences.rviGasoline.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), (view, position) -> {
            gasolineAdapter.setGasolineSelection(gasolineList.get(position).getCodProduct());
            gasolineSelect = gasolineList.get(position);
        }));
        binding.toolbar.tviOk.setOnClickListener(view -> {
            FirebaseAnalyticsHelper.savePreferences();
            String token = getString(R.string.token_prefijo) + " " + user.getToken();
            // Sends the held station type and the product code of the held gasoline; the session
            // user is changed only in savePreferenceSuccess.
            presenter.savePreference(fuelStationSelect, gasolineSelect.getCodProduct(), token);
        });
    }

    private void loadData() {
        user = presenter.getUserSession();
        loadDataUser();
        loadDataPreference();
    }

    private void loadDataUser() {
        binding.incDataUser.tviNameUser.setText(user.getFullName());
        binding.incDataUser.tviNumberCard.setText(user.getCard());
        binding.incDataUser.tviPlate.setText(user.getPlate());
        binding.incDataUser.tviCompany.setText(user.getCompany());
    }

    private void loadDataPreference() {
        // Takes the initial selection from the stored preference, so the matching option is
        // highlighted before the user touches anything.
        fuelStationSelect = user.getPreference();
        gasolineSelect = user.getGasoline();
        selectTypeFuelStation(fuelStationSelect);
    }

    /**
     * Both tabs are reset to gray, hidden and unmarked before one is shown; a value other than 1
     * or 2 leaves both hidden.
     */
    private void changeOption(int option) {
        binding.tviDataUser.setTextColor(getResources().getColor(R.color.colorGray_4));
        binding.tviPreferences.setTextColor(getResources().getColor(R.color.colorGray_4));
        binding.iviDataUser.setVisibility(View.INVISIBLE);
        binding.iviPreferences.setVisibility(View.INVISIBLE);
        binding.incDataUser.getRoot().setVisibility(View.GONE);
        binding.incPreferences.getRoot().setVisibility(View.GONE);
        switch (option) {
            case 1:
                //datos del usuario
                binding.tviDataUser.setTextColor(getResources().getColor(R.color.colorGray_5));
                binding.iviDataUser.setVisibility(View.VISIBLE);
                binding.incDataUser.getRoot().setVisibility(View.VISIBLE);

                // The OK button is shown only on the preferences tab, where there is something to
                // save.
                binding.toolbar.tviOk.setVisibility(View.GONE);
                break;
            case 2:
                //configuracion de preferencia
                binding.tviPreferences.setTextColor(getResources().getColor(R.color.colorGray_5));
                binding.iviPreferences.setVisibility(View.VISIBLE);
                binding.incPreferences.getRoot().setVisibility(View.VISIBLE);
                binding.toolbar.tviOk.setVisibility(View.VISIBLE);

                String token = getString(R.string.token_prefijo) + " " + user.getToken();
                // The gasoline list is requested each time the preferences tab is opened, not
                // once.
                presenter.gasolineList(token);
                break;
        }
    }

    private void selectTypeFuelStation(int typeFuelStation) {
        binding.incPreferences.tviAllFuelStation.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        binding.incPreferences.tviR14.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        binding.incPreferences.tviAllFuelStation.setTextColor(getResources().getColor(R.color.colorGray_4));
        binding.incPreferences.tviR14.setTextColor(getResources().getColor(R.color.colorGray_4));

        // Only 0 (R14) or 1 (all) gets the blue highlight; any other value, such as the initial
        // -1, leaves both options white.
        switch (typeFuelStation) {
            case TYPE_FUEL_STATION_R14:
                binding.incPreferences.tviR14.setTextColor(getResources().getColor(R.color.colorWhite));
                binding.incPreferences.tviR14.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                break;
            case TYPE_FUEL_STATION_ALL:
                binding.incPreferences.tviAllFuelStation.setTextColor(getResources().getColor(R.color.colorWhite));
                binding.incPreferences.tviAllFuelStation.setBackgroundColor(getResources().getColor(R.color.colorBlue));
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    public void gasolineListSuccess(Object response) {
        // The response is cast to List<Gasoline> without a check; a new adapter is built on each
        // successful load.
        gasolineList = (List<Gasoline>) response;
        gasolineAdapter = new GasolineAdapter(getActivity(), gasolineList, R.color.colorWhite);
        // Marks the row whose product code matches the held gasoline, so the saved choice shows as
        // selected.
        gasolineAdapter.setGasolineSelection(gasolineSelect.getCodProduct());
        binding.incPreferences.rviGasoline.setAdapter(gasolineAdapter);
    }

    @Override
    public void gasolineListError(Object response) {
        // An answer that comes after the user has left has no screen to show it on.
        if (!isAdded())
            return;
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), response.toString(), getActivity(), -1, true, false);
        dialog.show();
    }

    @Override
    public void gasolineListServerError(Object response, int code) {
        if (!isAdded())
            return;
        // On 401 the session is cleared at once and the dialog cannot be canceled, so accepting it
        // is the only way on, and that leads to login.
        if (code == CodeResponseService.CODE_401) {
            presenter.closeUserSession();
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), getString(R.string.message_session_expired), getActivity(), INDEX_DIALOG_SESSION_EXPIRED, true, false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            ToastUtils.customToast(getActivity(), response.toString());
        }
    }

    @Override
    public void savePreferenceSuccess(Object response) {
        // The session user changes only after the server confirms, and then the presenter stores
        // it, so a failed save leaves the stored preference as it was.
        user.setGasoline(gasolineSelect);
        user.setPreference(fuelStationSelect);
        presenter.saveUserPreferences(user);
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), getString(R.string.message_preference_save_ok), getActivity(), -1, true, false);
        dialog.show();
    }

    @Override
    public void savePreferenceError(Object response) {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), response.toString(), getActivity(), -1, true, false);
        dialog.show();
    }

    @Override
    public void savePreferenceServerError(Object response, int code) {
        // Same 401 handling as for the gasoline list, with the same expired-session dialog id.
        if (code == CodeResponseService.CODE_401) {
            presenter.closeUserSession();
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), getString(R.string.message_session_expired), getActivity(), INDEX_DIALOG_SESSION_EXPIRED, true, false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            ToastUtils.customToast(getActivity(), response.toString());
        }
    }

    @Override
    public void showLoading() {
        // mListener is cleared in onDetach, so an answer that comes after the user has left
        // skips the loading indicator.
        if (mListener != null)
            mListener.showLoading();
    }

    @Override
    public void hideLoading() {
        if (mListener != null)
            mListener.hideLoading();
    }

    @Override
    public void onAcceptDialog(int idDialog) {
        // The dialog is dismissed before any action; ids not matched below, such as -1, do nothing
        // more.
        dialog.dismiss();
        switch (idDialog) {
            case INDEX_SESSION_CLOSE:
                FirebaseAnalyticsHelper.logout();
                presenter.closeUserSession();
                // On logout the session is cleared and tracking is stopped before going to login.
                // The expired case only stops tracking, because the session was already cleared
                // in the server-error handler.
                stopService();
                nextData(LoginActivity.class, null, false);
                break;
            case INDEX_DIALOG_SESSION_EXPIRED:
                stopService();
                nextDataClearActivity(LoginActivity.class, null, false);
                break;
        }
    }

    @Override
    public void onCancelDialog(int idDialog) {
        dialog.dismiss();
    }

    /**
     * Stops the same ServiceTraking that the map screen starts when a route is chosen, so tracking
     * does not continue after logout or an expired session.
     */
    public void stopService() {
        Intent i = new Intent(getActivity(), ServiceTraking.class);
        getActivity().stopService(i);
    }
}
