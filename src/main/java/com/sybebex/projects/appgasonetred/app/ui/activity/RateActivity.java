/*
 * Rating screen shown after a visit to a fuel station. It displays the station held in the
 * session, collects a star rating with reason options, and sends them together with the visit's
 * start and end times. On entry it stops the tracking service, copies the station into a field,
 * clears the in-station flag and the station from the stored session, and requests the reason list
 * through RatePresenter. Each star change picks the matching Reason by index and shows its options
 * in a two-column grid, and Send reads the options ticked in that adapter. Success, close and back
 * each stop tracking and go to MenuActivity, while a 401 ends the session and leads to
 * LoginActivity.
 */
package com.sybebex.projects.appgasonetred.app.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.domain.model.FuelStation;
import com.domain.model.Option;
import com.domain.model.Reason;
import com.domain.model.ReasonOption;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.adapter.ReasonAdapter;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarActivity;
import com.sybebex.projects.appgasonetred.app.ui.presenter.RatePresenter;
import com.sybebex.projects.appgasonetred.app.ui.services.ServiceTraking;
import com.sybebex.projects.appgasonetred.databinding.ActivityRateBinding;
import com.sybebex.projects.appgasonetred.utils.CodeResponseService;
import com.sybebex.projects.appgasonetred.utils.CustomDialogJebus;
import com.sybebex.projects.data.storage.PreferencesHelper;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RateActivity extends BaseToolbarActivity implements RatePresenter.RateOnView, CustomDialogJebus.OnDialogJebusListener {

    /**
     * Key 4001 marks the session-expired dialog so onAcceptDialog can route to LoginActivity;
     * every other dialog here uses -1.
     */
    private static final int INDEX_DIALOG_SESSION_EXPIRED = 4001;

    /**
     * Bundle key for the station kept across recreation. It shares its text with the intent extra
     * used elsewhere, but the two keys live in different bundles.
     */
    private static final String STATE_FUEL_STATION = "FUEL_STATION";

    private ActivityRateBinding binding;
    /**
     * This activity as the view interface, stored so the anonymous rating listener can hand it to
     * each ReasonAdapter; inside that listener, this refers to the listener itself.
     */
    private RatePresenter.RateOnView rateOnView;

    private RatePresenter ratePresenter;
    private CustomDialogJebus customDialogJebus;
    private Dialog dialog;

    private ReasonAdapter reasonAdapter;
    /**
     * Filled by reasonListSuccess. Index i serves star i + 1, so the server's order decides which
     * reasons each star shows.
     */
    private List<Reason> reasonList = new ArrayList<>();
    private List<ReasonOption> reasonOptionList = new ArrayList<>();

    /**
     * Id of the Reason for the current star, as a string. It is null when the rating is 0 or no
     * star has been set, and it is sent as is.
     */
    private String idStar;
    /**
     * Station being rated. It is kept in this field because loadData clears it from the session
     * right after reading it.
     */
    private FuelStation fuelStation;

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
        loadData();
        // Recreated (e.g. on rotation) after loadData cleared the session's station: the station
        // kept in the saved state takes its place.
        if (savedInstanceState != null) {
            fuelStation = (FuelStation) savedInstanceState.getSerializable(STATE_FUEL_STATION);
            loadDataRate(fuelStation);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_FUEL_STATION, fuelStation);
    }

    private void initUI() {
        initStatusBarTranslucent();
        // Tracking stops as soon as the screen opens, before the session is read.
        stopService();

        rateOnView = this;

        ratePresenter = new RatePresenter(this);
        customDialogJebus = new CustomDialogJebus(this);

        // Reason options are laid out two per row.
        binding.rviReason.setLayoutManager(new GridLayoutManager(this, 2));

        binding.ratingBarCustom.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {


                // Valoración no esta seleccionado
                if (rating == 0) {
                    binding.tviTitleValoration.setText(getString(R.string.califica_la_atencion_de_nuestro_servicio));
                    binding.tviMessage.setText(getString(R.string.gracias_por_contribuir_nuestro_trabajo));

                    // Rating 0 clears idStar and installs an empty adapter, so any ticked options
                    // are dropped.
                    idStar = null;

                    reasonAdapter = new ReasonAdapter(RateActivity.this, new ArrayList<>(), rateOnView);
                }

                // Valoración 1
                if (rating == 1 && reasonList.size() > 0) {
                    binding.tviTitleValoration.setText(getString(R.string.valoration_1));
                    binding.tviMessage.setText(getString(R.string.en_que_debemos_mejorar));

                    idStar = String.valueOf(reasonList.get(0).getId());

                    reasonAdapter = new ReasonAdapter(RateActivity.this, reasonList.get(0).getReasonOptionList(), rateOnView);
                }

                // Valoración 2
                if (rating == 2 && reasonList.size() > 1) {
                    binding.tviTitleValoration.setText(getString(R.string.valoration_2));
                    binding.tviMessage.setText(getString(R.string.en_que_debemos_mejorar));

                    idStar = String.valueOf(reasonList.get(1).getId());

                    reasonAdapter = new ReasonAdapter(RateActivity.this, reasonList.get(1).getReasonOptionList(), rateOnView);
                }

                // Valoración 3
                if (rating == 3 && reasonList.size() > 2) {
                    binding.tviTitleValoration.setText(getString(R.string.valoration_3));
                    binding.tviMessage.setText(getString(R.string.en_que_debemos_mejorar));

                    idStar = String.valueOf(reasonList.get(2).getId());

                    reasonAdapter = new ReasonAdapter(RateActivity.this, reasonList.get(2).getReasonOptionList(), rateOnView);
                }

                // Valoración 4
                if (rating == 4 && reasonList.size() > 3) {
                    binding.tviTitleValoration.setText(getString(R.string.valoration_4));
                    binding.tviMessage.setText(getString(R.string.en_que_debemos_mejorar));

                    idStar = String.valueOf(reasonList.get(3).getId());

                    reasonAdapter = new ReasonAdapter(RateActivity.this, reasonList.get(3).getReasonOptionList(), rateOnView);
                }

                // Valoración 5
                if (rating == 5 && reasonList.size() > 4) {
                    binding.tviTitleValoration.setText(getString(R.string.valoration_5));
                    binding.tviMessage.setText(getString(R.string.gracias_por_contribuir_nuestro_trabajo));

                    idStar = String.valueOf(reasonList.get(4).getId());

                    reasonAdapter = new ReasonAdapter(RateActivity.this, new ArrayList<>(), rateOnView);
                }

                // Runs after every change. When no branch matched, it reattaches the previous
                // adapter, or null if none was built yet.
                binding.rviReason.setAdapter(reasonAdapter);
            }
        });

        binding.butSend.setOnClickListener(v -> {

            // The start time comes from user.getTime() in milliseconds and the end time is now.
            // Both are formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
            Calendar calendarNow = Calendar.getInstance();
            Date date = new Date();
            date.setTime(user.getTime());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateStart = dateFormat.format(date);
            String dateEnd = dateFormat.format(calendarNow.getTimeInMillis());

            // With no adapter yet, because no star was touched, an empty option list is sent and
            // idStar is still null.
            if (reasonAdapter != null) {
                reasonOptionList = reasonAdapter.getReasonSelectList();
            } else {
                reasonOptionList = new ArrayList<>();
            }

            // Only the ids of the ticked ReasonOptions are sent, each wrapped in an Option.
            List<Option> optionList = new ArrayList<>();
            for (ReasonOption reasonOption : reasonOptionList) {
                optionList.add(new Option(reasonOption.getId()));
            }

            String tokenHeader = getString(R.string.token_prefijo) + " " + user.getToken();
            // Uses the fuelStation field captured in loadData (or kept in the saved state across a
            // recreation), because the session's station has already been cleared by then.
            ratePresenter.rateService(dateStart, dateEnd, String.valueOf(fuelStation.getId()), idStar, optionList, tokenHeader);
        });

        binding.tviClose.setOnClickListener(v -> {

            // The same cleanup as in loadData and onBackPressed: the stored session is written
            // back with no station before leaving for MenuActivity.
            user.setInFuelStation(false);
            user.setFuelStationSelect(null);
            new PreferencesHelper().saveUserSession(this, user);

            stopService();
            nextDataClearActivity(MenuActivity.class, null, false);
        });
    }

    private void loadData() {

        user = ratePresenter.getUserSession();
        // Read before the session is cleared below. After this point the station exists only in
        // the field and in the saved state.
        fuelStation = user.getFuelStationSelect();
        loadDataRate(user.getFuelStationSelect());

        // Determinando que no esta en una estación
        user.setInFuelStation(false);
        user.setFuelStationSelect(null);
        // The cleared user is persisted immediately, so the session shows the user outside any
        // station even if this screen is left without sending.
        new PreferencesHelper().saveUserSession(this, user);

        String tokenHeader = getString(R.string.token_prefijo) + " " + user.getToken();
        // Stars have no effect until the reasons arrive: while reasonList is empty, only the
        // rating 0 branch can run.
        ratePresenter.reasonList(tokenHeader);
    }

    /**
     * The parameter shadows the field, and a null station leaves every view untouched. The name is
     * upper-cased only when present; address and district go on two lines, and the image loads
     * through Picasso only when its URL is non-null.
     */
    private void loadDataRate(FuelStation fuelStation) {

        if (fuelStation != null) {
            if (fuelStation.getName() != null) {
                binding.tviName.setText(fuelStation.getName().toUpperCase());
            }

            String address = fuelStation.getAddress() + "\n" + fuelStation.getDistrito();
            binding.tviAddress.setText(address);

            if (fuelStation.getImage() != null) {
                Picasso.get().load(fuelStation.getImage()).into(binding.iviFuelStationSelect);
            }
        }
    }

    @Override
    public void reasonListSuccess(Object response) {
        // Unchecked cast. The rating listener reads this list on each star change but does not
        // re-run on arrival, so a star set earlier is not re-applied.
        reasonList = (List<Reason>) response;
    }

    @Override
    public void reasonListError(Object message) {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                message.toString(), this, -1, true, false);
        dialog.show();
    }

    @Override
    public void reasonListServerError(Object message, int code) {
        // On a 401 the session is closed and a non-cancelable dialog keyed 4001 is shown, so only
        // accept, which leads to LoginActivity, closes it.
        if (code == CodeResponseService.CODE_401) {
            ratePresenter.closeUserSession();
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
    public void selectReason(ReasonOption reasonOption) {

    }

    @Override
    public void rateServiceSuccess(Object responseData) {
        // A sent rating stops tracking and opens MenuActivity through nextDataClearActivity.
        stopService();
        nextDataClearActivity(MenuActivity.class, null, false);
    }

    @Override
    public void rateServiceError(Object message) {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name),
                message.toString(), this, -1, true, false);
        dialog.show();
    }

    @Override
    public void rateServiceServerError(Object message, int code) {
        if (code == CodeResponseService.CODE_401) {
            ratePresenter.closeUserSession();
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
        binding.incLoading.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.incLoading.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Calls super first, then repeats the close cleanup: the stored session is cleared,
        // tracking stops and MenuActivity opens.
        super.onBackPressed();

        user.setInFuelStation(false);
        user.setFuelStationSelect(null);
        new PreferencesHelper().saveUserSession(this, user);

        stopService();
        nextDataClearActivity(MenuActivity.class, null, false);
    }

    @Override
    public void onAcceptDialog(int dialogKey) {
        if (dialogKey == INDEX_DIALOG_SESSION_EXPIRED) {
            nextDataClearActivity(LoginActivity.class, null, false);
        }
        dialog.dismiss();
    }

    @Override
    public void onCancelDialog(int dialogKey) {
        dialog.dismiss();
    }

    public void startService() {
        // Starts ServiceTraking with an explicit intent. stopService sends the matching stop and
        // is what initUI, close, back and a successful send call.
        startService(new Intent(this, ServiceTraking.class));
    }

    public void stopService() {
        stopService(new Intent(this, ServiceTraking.class));
    }

    @Override
    public Context getContext() {
        return this;
    }
}
