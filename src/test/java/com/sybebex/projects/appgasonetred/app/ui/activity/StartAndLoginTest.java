/*
 * Tests the app's entry screens under Robolectric: the update check that leads on to login, card
 * login and its error dialogs, the help call, the first-login preference screens, and the handling
 * of a denied CALL_PHONE permission. Remote config values are injected as system properties and
 * are cleared in a finally block, so later tests see no configured update. Login results are
 * checked both in the PreferencesHelper session on the device and, through loginOnServer, in what
 * the test server keeps for the card.
 */
package com.sybebex.projects.appgasonetred.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.domain.model.User;
import com.sybebex.projects.appgasonetred.AppTestBase;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.fragment.FuelStationListFragment;
import com.sybebex.projects.appgasonetred.app.ui.update.UpdateActivity;
import com.sybebex.projects.appgasonetred.databinding.ActivityMainBinding;
import com.sybebex.projects.appgasonetred.databinding.ActivityUpdateBinding;
import com.sybebex.projects.data.storage.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

/** Start, login, help and first-time preferences. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestBase {

    @Test
    public void startGoesToLoginUnlessAMandatoryUpdateIsConfigured() {
        // With no update configured, UpdateActivity moves straight on to LoginActivity.
        assertEquals(LoginActivity.class.getName(),
                nextStarted(Robolectric.buildActivity(UpdateActivity.class).setup().get()).getComponent().getClassName());

        // Together, these three properties configure a mandatory update, so the screen shows their
        // message and button text and starts nothing.
        System.setProperty("remoteconfig.android_update_me_current_version", "1.6.0");
        System.setProperty("remoteconfig.android_update_me_required", "Actualización obligatoria");
        System.setProperty("remoteconfig.android_update_me_dialog_title", "Actualizar");
        // System properties are JVM-wide and outlive the test, so the finally block clears them
        // even when an assertion fails.
        try {
            Activity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
            ActivityUpdateBinding binding = ActivityUpdateBinding.bind(
                    ((android.view.ViewGroup) update.findViewById(android.R.id.content)).getChildAt(0));
            assertEquals("Actualización obligatoria", binding.tviMessage.getText().toString());
            assertEquals("Actualizar", binding.tviButton.getText().toString());
            // No activity is started, because the mandatory update blocks the way to login.
            assertNull(shadowOf(update).getNextStartedActivity());
        } finally {
            System.clearProperty("remoteconfig.android_update_me_current_version");
            System.clearProperty("remoteconfig.android_update_me_required");
            System.clearProperty("remoteconfig.android_update_me_dialog_title");
        }
    }

    @Test
    public void knownCardSavesTheSessionAndOpensTheMenu() {
        LoginActivity login = openLogin();
        ActivityMainBinding binding = ActivityMainBinding.bind(login.findViewById(R.id.activityMain));
        // With remember on, the card is also stored on its own, as getCard confirms below.
        binding.switchRemember.setChecked(true);
        binding.eteCard.setText("123456");
        binding.tviEnter.performClick();

        assertEquals(MenuActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        User session = new PreferencesHelper().getUserSession(login);
        assertEquals("123456", session.getCard());
        // Any non-empty token passes, since its value comes from the server.
        assertTrue(session.getToken().length() > 0);
        assertEquals("123456", new PreferencesHelper().getCard(login));
    }

    @Test
    public void unknownCardAndEmptyFieldShowTheirMessages() {
        LoginActivity login = openLogin();
        ActivityMainBinding binding = ActivityMainBinding.bind(login.findViewById(R.id.activityMain));
        // The test server does not know card 000000; its reply comes back asynchronously, hence
        // the wait on the dialog text.
        binding.eteCard.setText("000000");
        binding.tviEnter.performClick();
        waitFor(() -> dialogMessage().equals("La tarjeta no está registrada"));

        // The blank-card message is asserted without a wait, so it is shown at once on the tap.
        binding.eteCard.setText("      ");
        binding.tviEnter.performClick();
        assertEquals(login.getString(R.string.message_enter_number_card), dialogMessage());
        // Neither failure opened another screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void helpCallsTheHelpNumber() {
        LoginActivity login = openLogin();
        ActivityMainBinding.bind(login.findViewById(R.id.activityMain)).tviHelp.performClick();
        // The call is placed by the call button inside the help dialog, not by the help text
        // itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.tviCall).performClick();

        Intent call = nextStarted(login);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is the phone_help string resource, behind a tel: scheme.
        assertEquals("tel:" + login.getString(R.string.phone_help), call.getDataString());
    }

    @Test
    public void firstLoginChoosesStationTypeAndGasolineThenOpensTheMenu() {
        // Card 111222 logs in for the first time, so logIn returns the station-type preference
        // screen instead of the menu.
        PreferenceTypeStationActivity type = logIn("111222");
        // Tapping R14 picks a station type, which the session later stores as preference 0.
        type.findViewById(R.id.tviR14).performClick();
        type.findViewById(R.id.tviReady).performClick();

        PreferenceGasolineActivity gasoline = start(nextStarted(type));
        // Row index 2 of the gasoline list is G95.
        tapRow(gasoline.findViewById(R.id.rviGasoline), 2);
        gasoline.findViewById(R.id.tviReady).performClick();

        assertEquals(MenuActivity.class.getName(), nextStarted(gasoline).getComponent().getClassName());
        User session = new PreferencesHelper().getUserSession(gasoline);
        assertEquals(0, session.getPreference());
        assertEquals("G95", session.getGasoline().getCodProduct());
        // After the choices, the server-side user is active (flag 1) and holds the same preference
        // and gasoline.
        User onServer = loginOnServer("111222");
        assertEquals(1, onServer.getFlagActive());
        assertEquals(0, onServer.getPreference());
        assertEquals("G95", onServer.getGasoline().getCodProduct());
    }

    @Test
    public void aDeniedPermissionIsNotAskedAgainAndTheMenuStillOpens() {
        // From here on, every check of CALL_PHONE answers denied.
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        String[] callPhone = {Manifest.permission.CALL_PHONE};
        int[] denied = {PackageManager.PERMISSION_DENIED};

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // LoginActivity asks for CALL_PHONE while it is being set up.
        PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(callPhone[0], asked.requestedPermissions[0]);
        // On a device a permanent denial is answered at once, and the activity resumes after it.
        controller.get().onRequestPermissionsResult(asked.requestCode, callPhone, denied);
        // Pausing and resuming replays the return from the system dialog; assertSame shows that
        // the resume made no new request.
        controller.pause().resume();
        assertSame(asked, shadowOf(controller.get()).getLastRequestedPermission());

        // A stored session lets MenuActivity open directly, and the menu then asks for the
        // permission on its own.
        new PreferencesHelper().saveUserSession(controller.get(), loginOnServer("123456"));
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        asked = shadowOf(menu).getLastRequestedPermission();
        menu.onRequestPermissionsResult(asked.requestCode, callPhone, denied);
        // Idling the main looper runs whatever the denial posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(asked, shadowOf(menu).getLastRequestedPermission());
        // Despite the denial, the menu's content frame shows the nearby station list.
        assertEquals(FuelStationListFragment.class,
                menu.getSupportFragmentManager().findFragmentById(R.id.flaContent).getClass());
    }
}
