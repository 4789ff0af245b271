/*
 * Lets the signed-in user pick a fuel product and saves it as their preference, together with the
 * station type received in the FUEL_STATION extra. onCreate builds the UI and presenter first;
 * then loadData reads the session user and asks the presenter for the product list. Results come
 * back through the PreferenceGasolineOnView callbacks, which either fill the list or show a
 * dialog. Tapping a row marks it selected and enables Ready, which sends the choice. On success
 * the session user is updated and persisted, and the app moves on to MenuActivity. A 401 from
 * either request ends the session and leads to LoginActivity once the dialog is accepted.
 */
package com.sybebex.projects.appgasonetred.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.domain.model.Gasoline;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.adapter.GasolineAdapter;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarActivity;
import com.sybebex.projects.appgasonetred.app.ui.presenter.PreferenceGasolinePresenter;
import com.sybebex.projects.appgasonetred.databinding.ActivityPreferenceGasolineBinding;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.appgasonetred.utils.CustomDialogJebus;
import com.sybebex.projects.appgasonetred.utils.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGasolineActivity extends BaseToolbarActivity implements PreferenceGasolinePresenter.PreferenceGasolineOnView, CustomDialogJebus.OnDialogJebusListener {

    /**
     * Dialog key for the session-expired dialog. onAcceptDialog uses it to tell that dialog
     * apart from plain error dialogs, which pass -1.
     */
    private static final int INDEX_DIALOG_SESSION_EXPIRED = 4001;

    private ActivityPreferenceGasolineBinding binding;

    private PreferenceGasolinePresenter preferenceGasolinePresenter;
    private CustomDialogJebus customDialogJebus;
    /**
     * Holds only the most recently created dialog, and onAcceptDialog and onCancelDialog dismiss
     * whatever it points to at that moment.
     */
    private Dialog dialog;

    private GasolineAdapter gasolineAdapter;
    /**
     * gasolineListSuccess replaces this list wholesale, and the row click listener indexes into it
     * by position, so it must stay the same list the adapter shows.
     */
    private List<Gasoline> gasolineList = new ArrayList<>();
    /**
     * Null until a row is tapped, which is what stops Ready from sending a request before a choice
     * is made.
     */
    private Gasoline gasolineSelect;
    /**
     * Station type read from the FUEL_STATION extra. PreferenceTypeStationActivity sends 1 for
     * tviAllFuelStation and 0 for tviR14, and the value stays -1 only when no extras arrive.
     */
    private int fuelStationSelect = -1;

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreferenceGasolineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
        // initUI must run first, because loadData uses the presenter created there.
        loadData();
    }

    private void initUI() {
        initStatusBarTranslucent();

        preferenceGasolinePresenter = new PreferenceGasolinePresenter(this);
        customDialogJebus = new CustomDialogJebus(this);

        binding.rviGasoline.setLayoutManager(new LinearLayoutManager(this));

        binding.tviReady.setOnClickListener(v -> {

            if (gasolineSelect != null) {
                // The header is the token_prefijo string, a space, then the session token. user is
                // set in loadData, which runs before any click can reach this listener.
                String tokenHeader = getString(R.string.token_prefijo) + " " + user.getToken();
                preferenceGasolinePresenter.savePreference(fuelStationSelect, gasolineSelect.getCodProduct(), tokenHeader);
            }
        });

        binding.rviGasoline.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {

            // Any tap enables Ready and turns its text red. The adapter is told the selection by
            // product code, not by row position.
            binding.tviReady.setEnabled(true);
            binding.tviReady.setTextColor(getResources().getColor(R.color.colorRed));

            gasolineAdapter.setGasolineSelection(gasolineList.get(position).getCodProduct());
            gasolineSelect = gasolineList.get(position);
        }));

        binding.toolbar.iviBack.setOnClickListener(v -> finish());
    }

    private void loadData() {
        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when extras exist but lack the key, so that case reads as
            // station type 0 rather than -1.
            fuelStationSelect = getIntent().getExtras().getInt("FUEL_STATION");
        }

        user = preferenceGasolinePresenter.getUserSession();

        String tokenHeader = getString(R.string.token_prefijo) + " " + user.getToken();

        // Consulta tipo combustible
        preferenceGasolinePresenter.gasolineList(tokenHeader);
    }

    @Override
    public void gasolineListSuccess(Object response) {
        // Unchecked cast, so the presenter has to deliver a List of Gasoline here; a new adapter
        // is built around it on every success.
        gasolineList = (List<Gasoline>) response;

        gasolineAdapter = new GasolineAdapter(this, gasolineList, R.color.colorGray_3);

        binding.rviGasoline.setAdapter(gasolineAdapter);
    }

    @Override
    public void gasolineListError(Object message) {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                message.toString(), this, -1, true, false);
        dialog.show();
    }

    @Override
    public void gasolineListServerError(Object message, int code) {
        if (code == CodeResponseService.CODE_401) {
            // The session is closed before the dialog appears. The dialog cannot be cancelled, so
            // the only way out is accept, which routes to LoginActivity through key 4001.
            preferenceGasolinePresenter.closeUserSession();
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                    getString(R.string.message_session_expired), this, INDEX_DIALOG_SESSION_EXPIRED, true, false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                    message.toString(), this, -1, true, false);
            dialog.show();
        }
    }

    @Override
    public void savePreferenceSuccess(Object message) {

        // The choice is copied into the session user (flag 1, product, station type) and persisted
        // before leaving, so later screens read the updated preference.
        user.setFlagActive(1);
        user.setGasoline(gasolineSelect);
        user.setPreference(fuelStationSelect);
        preferenceGasolinePresenter.saveUserPreferences(user);

        // Navigation happens first, and the confirmation toast is raised after the call to
        // nextDataClearActivity.
        nextDataClearActivity(MenuActivity.class, null, false);

        Toast.makeText(this, getString(R.string.message_preference_save_ok), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void savePreferenceError(Object message) {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                message.toString(), this, -1, true, false);
        dialog.show();
    }

    @Override
    public void savePreferenceServerError(Object message, int code) {
        if (code == CodeResponseService.CODE_401) {
            preferenceGasolinePresenter.closeUserSession();
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                    getString(R.string.message_session_expired), this, INDEX_DIALOG_SESSION_EXPIRED, true, false);
            dialog.setCancelable(false);
            dialog.show();
        } else {
            dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                    message.toString(), this, -1, true, false);
            dialog.show();
        }
    }

    @Override
    public void showLoading() {
        // Shows the included loading layout. hideLoading uses GONE, so the layout takes no space
        // while hidden.
        binding.incLoading.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.incLoading.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onAcceptDialog(int dialogKey) {
        // Only the session-expired key (4001) opens LoginActivity; error dialogs created with -1
        // simply close.
        if (dialogKey == INDEX_DIALOG_SESSION_EXPIRED)
            nextDataClearActivity(LoginActivity.class, null, false);
        dialog.dismiss();
    }

    @Override
    public void onCancelDialog(int dialogKey) {
        dialog.dismiss();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
