/*
 * Drives the station-arrival tracking service and the rating screen end to end under Robolectric,
 * reusing the station-list helpers of StationJobsTest to pick a station. The first test starts
 * ServiceTraking with the intent that the map button launched and sets a limit of fifteen minutes
 * (15 * 60) in the stored session. It then feeds location fixes, so the session's in-station flag
 * turns on at arrival; once the stay reaches the limit, a rating notification appears and the flag
 * is cleared. The second test rates a station on RateActivity, checks what the test server stored,
 * and checks that closing the screen clears the chosen station from the session.
 */
package com.sybebex.projects.appgasonetred.app.ui;

import static com.sybebex.projects.appgasonetred.app.ui.StationJobsTest.MIRAFLORES;
import static com.sybebex.projects.appgasonetred.app.ui.StationJobsTest.choose;
import static com.sybebex.projects.appgasonetred.app.ui.StationJobsTest.fix;
import static com.sybebex.projects.appgasonetred.app.ui.StationJobsTest.listAt;
import static com.sybebex.projects.appgasonetred.app.ui.StationJobsTest.rows;
import static com.sybebex.projects.appgasonetred.app.ui.StationJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.domain.model.User;
import com.google.gson.JsonObject;
import com.sybebex.projects.appgasonetred.AppTestBase;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.activity.MenuActivity;
import com.sybebex.projects.appgasonetred.app.ui.activity.RateActivity;
import com.sybebex.projects.appgasonetred.app.ui.services.ServiceTraking;
import com.sybebex.projects.appgasonetred.databinding.ActivityRateBinding;
import com.sybebex.projects.data.storage.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Arrival tracking and rating. */
@RunWith(RobolectricTestRunner.class)
public class TrackingAndRateTest extends AppTestBase {

    /**
     * A fix at these coordinates counts as arriving at the San Isidro station, as the assertion
     * after fix(SAN_ISIDRO) shows, while a fix at MIRAFLORES does not.
     */
    private static final double[] SAN_ISIDRO = {-12.0977, -77.0365};

    /**
     * Every session read and write here uses the menu as its context, so a change saved by the
     * test is what the service sees at its next fix.
     */
    private final PreferencesHelper session = new PreferencesHelper();

    @Test
    public void arrivalAndFifteenMinutesThereNotifyTheRating() {
        MenuActivity menu = listAt(MIRAFLORES);
        choose(menu, "ESTACIÓN SAN ISIDRO", R.id.iviGoogleMap);
        // Tapping the map icon starts the tracking service, but Robolectric only records the
        // start; the recorded intent is kept to build the service below.
        Intent started = shadowOf(menu).getNextStartedService();
        User user = session.getUserSession(menu);
        // The limit is saved before any fix is sent, so every fix the service handles sees it.
        user.setTimeMax(15 * 60);
        session.saveUserSession(menu, user);
        // create() and startCommand(0, 1) run the service lifecycle by hand, with flags 0 and
        // start id 1.
        Robolectric.buildService(ServiceTraking.class, started).create().startCommand(0, 1);

        // A fix away from the station must leave the flag false, so the true that follows can only
        // come from the San Isidro fix.
        fix(MIRAFLORES);
        assertFalse(session.getUserSession(menu).isInFuelStation());
        fix(SAN_ISIDRO);
        user = session.getUserSession(menu);
        assertTrue(user.isInFuelStation());

        // The service reads the wall clock, so the 15 minutes pass by moving the arrival back.
        user.setTime(user.getTime() - 15 * 60 * 1000);
        // Saving the arrival time moved back is what lets the next fix count fifteen minutes spent
        // at the station.
        session.saveUserSession(menu, user);
        fix(SAN_ISIDRO);
        // The notification is looked up by the service's own id, and its content intent must open
        // RateActivity.
        Notification rate = shadowOf((NotificationManager) menu.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(ServiceTraking.NOTIFICATION_ID);
        assertEquals(RateActivity.class.getName(),
                shadowOf(rate.contentIntent).getSavedIntent().getComponent().getClassName());
        // Once the rating is offered, the session no longer marks the user as being in the
        // station.
        assertFalse(session.getUserSession(menu).isInFuelStation());
    }

    @Test
    public void rateSendsStarsAndOptionsThenCloseReturnsToMenu() {
        MenuActivity menu = listAt(MIRAFLORES);
        // Choosing through the Waze icon puts the station in the session as the selected one, and
        // RateActivity shows its name.
        choose(menu, "ESTACIÓN SAN ISIDRO", R.id.iviWaze);
        // Recreated (as on rotation) after the screen has taken the station out of the session.
        RateActivity rate = Robolectric.buildActivity(RateActivity.class, new Intent(menu, RateActivity.class))
                .setup().recreate().get();
        // The inflated layout is the first child of the content frame, so binding it gives typed
        // access to the screen's views.
        ActivityRateBinding binding = ActivityRateBinding.bind(
                ((ViewGroup) rate.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("ESTACIÓN SAN ISIDRO", binding.tviName.getText().toString());
        // The reasons arrive asynchronously, so the rating is touched only after the loading view
        // is hidden.
        waitFor(() -> binding.incLoading.getRoot().getVisibility() == View.GONE);

        // Two stars brings up these three reasons, in this order.
        binding.ratingBarCustom.setRating(2);
        assertEquals(List.of("Demora en el despacho", "Falta de combustible", "Servicios higiénicos"),
                texts(binding.rviReason, R.id.tviReason));
        // Selects the second reason (index 1), which the server receives as option id 22.
        rows(binding.rviReason).get(1).findViewById(R.id.tviReason).performClick();
        binding.butSend.performClick();
        assertEquals(MenuActivity.class.getName(), nextStarted(rate).getComponent().getClassName());
        // The first rating the test server received carries station 103, the star count as a
        // string and only the selected option.
        JsonObject stored = server.ratings().get(0).getAsJsonObject();
        assertEquals("103", stored.get("eess_id").getAsString());
        assertEquals("2", stored.get("star_id").getAsString());
        assertEquals("[{\"id\":22}]", stored.get("options").toString());

        // The station has to be chosen again, so that the close button has a selected station to
        // discard.
        choose(menu, "ESTACIÓN SAN ISIDRO", R.id.iviWaze);
        RateActivity closing = start(new Intent(menu, RateActivity.class));
        // Closing without rating also goes back to the menu, and it leaves no station selected.
        closing.findViewById(R.id.tviClose).performClick();
        assertEquals(MenuActivity.class.getName(), nextStarted(closing).getComponent().getClassName());
        assertNull(session.getUserSession(menu).getFuelStationSelect());
    }
}
