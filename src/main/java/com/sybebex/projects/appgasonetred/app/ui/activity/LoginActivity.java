/*
 * Runs the card login screen: a six-character card field, a remember switch, a help dialog and an
 * update prompt, and it sends a user who already has a stored session straight on. initUI builds
 * the presenter and the dialog factory, restores a remembered card, wires the listeners and shows
 * the update dialog; loadData then checks the session. A tap on enter checks the field and passes
 * the card to LoginPresenter, which answers through logInSuccess, logInError or logInServerError
 * and toggles the loading overlay. Dialog buttons come back through onAcceptDialog with the index
 * each dialog was created with, and the permission request starts from onResume.
 */
package com.sybebex.projects.appgasonetred.app.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.domain.model.User;
import com.sybebex.projects.appgasonetred.MobileServicesUtil;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.core.BaseToolbarActivity;
import com.sybebex.projects.appgasonetred.app.ui.presenter.LoginPresenter;
import com.sybebex.projects.appgasonetred.databinding.ActivityMainBinding;
import com.sybebex.projects.appgasonetred.utils.CustomDialogJebus;
import com.sybebex.projects.appgasonetred.utils.FirebaseAnalyticsHelper;
import com.sybebex.projects.appgasonetred.utils.IntentUtils;
import com.sybebex.projects.appgasonetred.utils.LoggerUtil;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseToolbarActivity implements LoginPresenter.LoginOnView, CustomDialogJebus.OnDialogJebusListener {

    /**
     * Index given to the help dialog and handed back to onAcceptDialog, where it selects the phone
     * call branch; it must differ from the update index and from -1, the index used by the plain
     * message dialogs.
     */
    private static final int INDEX_DIALOG_HELP = 20001;

    private static final int INDEX_DIALOG_UPDATE_APP = 20002;

    /**
     * Exact card length: the enter button is enabled only at six characters, and longer input is
     * cut back to six in onTextChanged.
     */
    private static final int QUANTITY_CARD = 6;

    private LoginPresenter loginPresenter;
    private ActivityMainBinding binding;
    private CustomDialogJebus customDialogJebus;

    /**
     * Holds the most recently created dialog; onAcceptDialog and onCancelDialog dismiss whatever
     * this field points to at that moment, so each new dialog replaces the reference to the one
     * before it.
     */
    private Dialog dialog;

    private User user;

    private Dialog dialogUpdate;

    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to
     * requestMissingPermissions.
     */
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Permissions the last requestMissingPermissions call found missing; onResume checks only
     * whether this list is empty.
     */
    private List<String> permissionsList = new ArrayList<>();
    private List<String> permissionsNeeded = new ArrayList<>();
    /**
     * Latest grant result for each permission, filled in by onRequestPermissionsResult.
     */
    private Map<String, Integer> perms = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initUI must run before loadData because it reads the stored session into user, which
        // validateSession then inspects.
        initUI();
        loadData();
        LoggerUtil.i("MobileServicesUtil -> "+ MobileServicesUtil.isMobileServicesAvailable(this));
    }

    private void initUI(){
        initStatusBarTranslucent();
                loginPresenter = new LoginPresenter(LoginActivity.this);
        customDialogJebus = new CustomDialogJebus(LoginActivity.this);
        // A non-null session means an earlier login succeeded; loadData uses it to skip this
        // screen.
        user = loginPresenter.getUserSession();
        String card = new PreferencesHelper().getCard(LoginActivity.this);
        // A card is stored only when the switch was on at the last successful login; otherwise an
        // empty string is saved, so an empty value leaves the switch off and the field blank.
        if(!card.isEmpty()){
            binding.switchRemember.setChecked(true);
            binding.eteCard.setText(card);
        }
        binding.tviEnter.setOnClickListener(view -> {
            eventAnalytics("1", "Login", "click");
            String message = validateField();
            // validateField returns null when the field passes, and a message to show otherwise.
            if(message == null) {
                loginPresenter.logIn(binding.eteCard.getText().toString());
            }
            else {
                dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), message, LoginActivity.this, -1, true, false);
                dialog.show();
            }

        });
        binding.eteCard.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Worked example: typing the sixth digit gives length 6 and enables the button
                // with white text; any other length disables it and greys the label.
                if(binding.eteCard.length() == QUANTITY_CARD){
                    binding.tviEnter.setEnabled(true);
                    binding.tviEnter.setTextColor(getResources().getColor(R.color.colorWhite));
                }else{
                    binding.tviEnter.setEnabled(false);
                    binding.tviEnter.setTextColor(getResources().getColor(R.color.colorGray_2));
                    // Over six characters the last character is dropped and the text is set again;
                    // setText fires this watcher again, so a pasted eight-character value shrinks
                    // to seven, then to six, where the button is enabled. The cursor is then put
                    // at the end so typing continues there.
                    if(binding.eteCard.length() > QUANTITY_CARD){
                        String card = binding.eteCard.getText().toString();
                        card = card.substring(0, binding.eteCard.length() - 1);
                        binding.eteCard.setText(card);
                        binding.eteCard.setSelection(binding.eteCard.length());
                    }
                }
            }
        });
        binding.tviHelp.setOnClickListener(view -> {
            dialog = customDialogJebus.createCustomDialogHelp(LoginActivity.this, INDEX_DIALOG_HELP);
            dialog.show();
        });

        // The update dialog is built and shown on every initUI run, before the session check, and
        // neither back nor a touch outside it closes it; its accept button opens an external page
        // through onAcceptDialog.
        dialog = customDialogJebus.createCustomDialogUpdateApp(this, INDEX_DIALOG_UPDATE_APP);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void loadData(){
        validateSession(user);
        validateSaveCard();
    }

    /**
     * A stored user goes to the menu when its active flag is 1 and to the station preference
     * screen for any other value; a null user stays here to log in.
     */
    private void validateSession(User user){
        if(user != null){
            if(user.getFlagActive() == 1){
                nextData(MenuActivity.class, null, false);
            }else {
                nextData(PreferenceTypeStationActivity.class, null, false);
            }

        }
    }

    private String validateField(){
        // Spaces are stripped before the check, so a value of only spaces, such as six blanks,
        // which does enable the button, still gets the enter-number message.
        if(binding.eteCard.getText().toString().replace(" ","").isEmpty()){
            return getString(R.string.message_enter_number_card);
        }
        return null;
    }

    /**
     * Called by the presenter with the logged-in User; it saves the session, stores the card or an
     * empty string, then routes through validateSession just as a stored session is routed at
     * start.
     */
    @Override
    public void logInSuccess(Object object) {
        Log.i("LOGIN SUCCESS", "session received");
        FirebaseAnalyticsHelper.successfulLogin();
        // The presenter must pass a User here, or this cast throws.
        User user = (User)object;
        loginPresenter.saveUserPreferences(user);
        Toast.makeText(LoginActivity.this, getString(R.string.message_login_ok), Toast.LENGTH_SHORT).show();
        // Starts empty so that an unchecked switch clears any card remembered earlier.
        String card = "";
        if(binding.switchRemember.isChecked()){
            card = binding.eteCard.getText().toString();
        }
        new PreferencesHelper().saveCard(LoginActivity.this, card);
        validateSession(user);
    }

    @Override
    public void logInError(Object object) {
        FirebaseAnalyticsHelper.loginFailed();
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), object.toString(), LoginActivity.this, -1, true, false);
        dialog.show();
    }

    /**
     * Shows the server message in the same dialog as other errors; the code is not used on this
     * screen.
     */
    @Override
    public void logInServerError(Object object, int code) {
        dialog = customDialogJebus.createCustomDialog(getString(R.string.app_name), object.toString(), LoginActivity.this, -1, true, false);
        dialog.show();
    }

    @Override
    public void showLoading() {
        binding.incLoading.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.incLoading.getRoot().setVisibility(View.GONE);
    }

    /**
     * Dispatches on the index the dialog was created with: help dismisses and dials the help
     * number, update opens the external page without dismissing, and -1 just closes a message
     * dialog.
     */
    @Override
    public void onAcceptDialog(int index) {
        switch (index) {
            case INDEX_DIALOG_HELP:
                if (dialog != null) {
                    dialog.dismiss();
                }
                startActivity(IntentUtils.callPhone(getString(R.string.phone_help)));
                break;
            case INDEX_DIALOG_UPDATE_APP:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://onelink.to/8dvwns")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://onelink.to/8dvwns")));
                }
                break;
            case -1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onCancelDialog(int index) {
        dialog.dismiss();
    }

    /**
     * Collects each permission not yet granted and asks for all of them in one request; when none
     * is missing the list stays empty, so the next onResume checks again.
     */
    private void requestMissingPermissions() {
        permissionsList = new ArrayList<>();

        addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION);
        permissionsNeeded.add("ACCESS_FINE_LOCATION");
        if (!addPermission(permissionsList, Manifest.permission.CALL_PHONE))
            permissionsNeeded.add("CALL_PHONE");

        if (permissionsList.size() > 0) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
            return;
        }

    }

    /**
     * Adds the permission to the list when it is not granted, and in that case returns false when
     * no rationale should be shown; a granted permission, or one that needs a rationale, returns
     * true.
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

                // Both permissions are first assumed granted, so one that was not part of this
                // request keeps that value and only the reported results override it.
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CALL_PHONE, PackageManager.PERMISSION_GRANTED);

                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // The answer is final: a denied permission is not asked for again, as the system
                // answers a permanent denial at once and the request would repeat without end.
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
        // Asks again only when the last check found nothing missing, so a denial answered in
        // onRequestPermissionsResult is not asked again on the resume that follows it.
        if(permissionsList.isEmpty())
            requestMissingPermissions();
    }

    @Override
    public Context getContext() {
        return this;
    }

    private void validateSaveCard() {
    }
}
