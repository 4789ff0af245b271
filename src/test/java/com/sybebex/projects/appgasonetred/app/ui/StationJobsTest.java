/*
 * Drives the menu screen through Robolectric against the test server that AppTestBase starts,
 * checking both what the user sees and what the server ends up holding. Six tests log in with card
 * 123456, and four of them go on through listAt, which closes the balance pop-up and sends a GPS
 * fix. Lists are read by laying them out in full and joining each row's texts. Clicks run on the
 * main looper while server answers arrive from other threads, so every check that depends on an
 * answer waits through waitFor.
 */
package com.sybebex.projects.appgasonetred.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.domain.model.FuelStation;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.sybebex.projects.appgasonetred.AppTestBase;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.activity.LoginActivity;
import com.sybebex.projects.appgasonetred.app.ui.activity.MenuActivity;
import com.sybebex.projects.appgasonetred.app.ui.fragment.FavoriteFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.FuelStationListFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.FuelStationMapFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.ProfileFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.RouteFragment;
import com.sybebex.projects.appgasonetred.app.ui.fragment.SaldoFragment;
import com.sybebex.projects.appgasonetred.app.ui.services.ServiceTraking;
import com.sybebex.projects.appgasonetred.utils.AllFuelStationClass;
import com.sybebex.projects.data.storage.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Menu, nearby list, favourite toggle, choosing a station, map, balance and session expiry. */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest extends AppTestBase {

    /** Estación Miraflores (102), the user's favourite. */
    static final double[] MIRAFLORES = {-12.1211, -77.0297};

    @Test
    public void menuTabsShowTheirFragmentsAfterTheBalancePopUpAndBackAsksToClose() {
        // Card 123456 lands on the menu with the balance pop-up already showing.
        MenuActivity menu = logIn("123456");
        View popUp = menu.findViewById(R.id.incSaldo);
        assertEquals(View.VISIBLE, popUp.getVisibility());
        RecyclerView balance = popUp.findViewById(R.id.rviSaldo);
        waitFor(() -> balance.getAdapter() != null);
        // Each row joins fuel, quantity and type with spaces, so the user's two balance rows
        // become these two strings.
        assertEquals(List.of("Gasohol 90 Plus 120.50 GAL", "Diesel B5 45.00 GAL"),
                texts(balance, R.id.tviFuel, R.id.tviQuantity, R.id.tviType));
        popUp.findViewById(R.id.iviReady).performClick();
        assertEquals(View.GONE, popUp.getVisibility());

        // tabs, shown and answered are parallel arrays: index i pairs a tab with the fragment it
        // must show and the condition that its call has answered.
        int[] tabs = {R.id.llaRoute, R.id.llaFavorite, R.id.llaProfile, R.id.llaSaldo, R.id.llaFuelStation};
        Class<?>[] shown = {RouteFragment.class, FavoriteFragment.class, ProfileFragment.class, SaldoFragment.class,
                FuelStationListFragment.class};
        // each tab's own call answers before the next tab is shown (the route tab asks for the stations)
        BooleanSupplier[] answered = {() -> AllFuelStationClass.getInstance().getAllFuelStation() != null,
                () -> hasAdapter(menu, R.id.rviFavoriteFuelStation), () -> true,
                () -> hasAdapter(menu, R.id.rviSaldo), () -> true};
        for (int i = 0; i < tabs.length; i++) {
            menu.findViewById(tabs[i]).performClick();
            // Idling commits the fragment change the click queued, so content() already returns
            // the new tab's fragment.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(shown[i], content(menu).getClass());
            waitFor(answered[i]);
        }

        // Back does not finish the menu at once; it opens a confirmation dialog, and only its
        // accept button finishes the activity.
        menu.onBackPressed();
        assertEquals(menu.getString(R.string.message_close_app), dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.butAccept).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void nearbyListIsNearestFirstWithKmAndFiltersByText() {
        MenuActivity menu = listAt(MIRAFLORES);
        RecyclerView list = menu.findViewById(R.id.rviFuelStation);
        List<String> rows = texts(list, R.id.tviName, R.id.tviDistance);
        // The fix at Miraflores yields twelve rows, and the first is the station at the fix
        // itself, 0.00 km away.
        assertEquals(12, rows.size());
        assertEquals("ESTACIÓN MIRAFLORES 0.00 km.", rows.get(0));
        double last = 0;
        for (String row : rows) {
            // Every row must end in a distance with two decimals; the regex below keeps the
            // number, so "ESTACIÓN MIRAFLORES 0.00 km." gives 0.00, and each distance may not be
            // smaller than the one before it.
            assertTrue(row, row.matches(".* \\d+\\.\\d\\d km\\."));
            double km = Double.parseDouble(row.replaceAll(".* (\\S+) km\\.", "$1"));
            assertTrue(row, km >= last);
            last = km;
        }

        // Tapping the search area shows the text field; each setText filters at once, and
        // lower-case "barranco" matching the upper-case name shows the match ignores case.
        menu.findViewById(R.id.llaContentEventSearch).performClick();
        EditText search = menu.findViewById(R.id.eteSearchFuelStation);
        search.setText("barranco");
        assertEquals(List.of("ESTACIÓN BARRANCO"), texts(list, R.id.tviName));
        search.setText("no existe");
        // No match both empties the list and shows the no-stations message.
        assertEquals(List.of(), texts(list, R.id.tviName));
        TextView message = menu.findViewById(R.id.tviMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(menu.getString(R.string.no_existen_estaciones), message.getText().toString());
    }

    @Test
    public void favouriteToggleFromTheListAddsAndRemovesOnTheServer() {
        MenuActivity menu = listAt(MIRAFLORES);
        RecyclerView list = menu.findViewById(R.id.rviFuelStation);
        // San Isidro starts outside the favourites; tapping its icon adds it, and the wait ends
        // when the icon turns to the selected one.
        row(list, "ESTACIÓN SAN ISIDRO").findViewById(R.id.iviAddFavorite).performClick();
        waitFor(() -> favouriteIcon(list, "ESTACIÓN SAN ISIDRO") == R.drawable.ic_favorite_add_select);
        // Ids come in the server's order: the existing favourite 102, then the added 103.
        assertEquals(List.of(102, 103), favouritesOnServer(menu));

        // A second tap on the same icon removes the station again, leaving only 102.
        row(list, "ESTACIÓN SAN ISIDRO").findViewById(R.id.iviAddFavorite).performClick();
        waitFor(() -> favouriteIcon(list, "ESTACIÓN SAN ISIDRO") == R.drawable.ic_favorite_add);
        assertEquals(List.of(102), favouritesOnServer(menu));
    }

    @Test
    public void choosingAStationNavigatesThereAndStartsTracking() {
        MenuActivity menu = listAt(MIRAFLORES);
        // The Google Maps intent carries the station's coordinates as the navigation target.
        Intent navigation = choose(menu, "ESTACIÓN SAN ISIDRO", R.id.iviGoogleMap);
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        assertEquals("google.navigation:q=-12.0977,-77.0365", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        // Choosing also starts the tracking service and stores the station in the session as the
        // selection, here id 103.
        assertEquals(ServiceTraking.class.getName(), shadowOf(menu).getNextStartedService().getComponent().getClassName());
        FuelStation chosen = new PreferencesHelper().getUserSession(menu).getFuelStationSelect();
        assertEquals(103, chosen.getId());

        // Waze gets a link with ll set to latitude,longitude and navigate=yes; the new choice
        // replaces San Isidro (103) with Barranco (109).
        assertEquals("https://waze.com/ul?ll=-12.1490,-77.0210&navigate=yes",
                choose(menu, "ESTACIÓN BARRANCO", R.id.iviWaze).getDataString());
        assertEquals(109, new PreferencesHelper().getUserSession(menu).getFuelStationSelect().getId());
    }

    @Test
    public void mapHasAMarkerPerStationAndATapShowsItsDetail() {
        MenuActivity menu = listAt(MIRAFLORES);
        // The map tab replaces the list in the content frame with the map fragment.
        menu.findViewById(R.id.tviMap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FuelStationMapFragment.class, content(menu).getClass());
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) menu.findViewById(R.id.mapView)).getMapAsync(ready -> map[0] = ready);
        waitFor(() -> map[0] != null);
        // One marker for each of the twelve nearby stations.
        assertEquals(12, map[0].getMarkers().size());

        for (Marker marker : map[0].getMarkers()) {
            // Barranco's marker is found by its exact position; clicking it opens the station's
            // detail dialog.
            if (marker.getPosition().equals(new LatLng(-12.1490, -77.0210))) {
                map[0].clickMarker(marker);
            }
        }
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertEquals("ESTACIÓN BARRANCO", ((TextView) detail.findViewById(R.id.tviName)).getText().toString());

        // Go, before the map has had a fix of its own: the estimate is 0, the choice is saved.
        detail.findViewById(R.id.tviGo).performClick();
        // Go opens the navigation choice; picking Waze saves Barranco once the estimate answers
        // and starts tracking.
        ShadowDialog.getLatestDialog().findViewById(R.id.iviWaze).performClick();
        waitForSelection(menu, "ESTACIÓN BARRANCO");
        assertEquals(ServiceTraking.class.getName(), shadowOf(menu).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void balanceTabListsTheUsersRows() throws Exception {
        // Card 654321 belongs to a user with a single balance row.
        MenuActivity menu = logIn("654321");
        menu.findViewById(R.id.iviClose).performClick();
        menu.findViewById(R.id.llaSaldo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView balance = content(menu).getView().findViewById(R.id.rviSaldo);
        waitFor(() -> balance.getAdapter() != null);
        assertEquals(List.of("Diesel B5 310.75 GAL"), texts(balance, R.id.tviFuel, R.id.tviQuantity, R.id.tviType));

        // The next balance request fails only once the user has gone on to the profile.
        try (ServerSocket silent = new ServerSocket(0)) {
            // The socket is bound but never answers, so the app's balance request connects and
            // waits until the test decides it fails.
            apiAt(silent.getLocalPort());
            menu.findViewById(R.id.llaSaldo).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // accept blocks until the balance request has connected, so the profile tab opens
            // while that request is still pending.
            Socket request = silent.accept();
            menu.findViewById(R.id.llaProfile).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Closing the connection fails the pending request after the profile is already
            // showing.
            request.close();
        } finally {
            // Points the app at the test server again even when a step above throws, so later
            // calls reach it.
            apiAt(server.port());
        }
        // The failure is posted from OkHttp's thread; once it has run, the profile must still be
        // the fragment on screen.
        waitForPost();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ProfileFragment.class, content(menu).getClass());
    }

    @Test
    public void aTokenTheServerNoLongerKnowsEndsTheSessionAndLeadsToLogin() throws Exception {
        MenuActivity menu = logIn("123456");
        RecyclerView popUp = menu.findViewById(R.id.incSaldo).findViewById(R.id.rviSaldo);
        waitFor(() -> popUp.getAdapter() != null);
        // After the restart the server no longer accepts the token this login was given.
        restartServer();

        menu.findViewById(R.id.iviReady).performClick();
        // The fix starts a station request with the old token; its rejection shows the expiry
        // message.
        fix(MIRAFLORES);
        waitFor(() -> dialogMessage().equals(menu.getString(R.string.message_session_expired)));
        // The stored session is already cleared before the user accepts the dialog.
        assertNull(new PreferencesHelper().getUserSession(menu));
        ShadowDialog.getLatestDialog().findViewById(R.id.butAccept).performClick();
        // Accepting the dialog leads to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
    }

    /** Logs in, lets the list's settings check pass and sends one fix; returns once the list is shown. */
    static MenuActivity listAt(double[] latLng) {
        MenuActivity menu = logIn("123456");
        // iviReady closes the balance pop-up; idling then lets the list's settings check pass
        // before the fix arrives.
        menu.findViewById(R.id.iviReady).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fix(latLng);
        RecyclerView list = menu.findViewById(R.id.rviFuelStation);
        // Waiting for at least one row, not just an adapter, ensures the server's stations are on
        // screen.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return menu;
    }

    /** A GPS fix, from the device's location manager. */
    static void fix(double[] latLng) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Enabling GPS in the shadow manager lets the simulated fix reach the app's listener.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latLng[0]);
        location.setLongitude(latLng[1]);
        // Robolectric's clock moves on six seconds, running main-thread tasks that fall due in
        // that span; the fix is stamped afterwards, so its times match the advanced clock and it
        // reads as fresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the station's row, then the navigation app; returns the navigation intent that the choice started. */
    static Intent choose(MenuActivity menu, String name, int app) {
        // The row's content area, not its icon, opens the dialog that offers the navigation apps.
        row(menu.findViewById(R.id.rviFuelStation), name).findViewById(R.id.llaContent).performClick();
        ShadowDialog.getLatestDialog().findViewById(app).performClick();
        waitForSelection(menu, name);
        // Read only once the choice has been saved, so the navigation intent has already been
        // started.
        return shadowOf(menu).getNextStartedActivity();
    }

    /** Waits for the choice to be saved, once the travel-time estimate has answered off the main thread. */
    private static void waitForSelection(MenuActivity menu, String name) {
        waitFor(() -> {
            FuelStation chosen = new PreferencesHelper().getUserSession(menu).getFuelStationSelect();
            // Row names are upper case, so the stored name is upper-cased before the comparison; a
            // null selection keeps the wait going.
            return chosen != null && chosen.getName().toUpperCase().equals(name);
        });
    }

    private static boolean hasAdapter(MenuActivity menu, int list) {
        // requireView throws when the fragment has no view yet, which fails the test instead of
        // waiting on.
        return ((RecyclerView) content(menu).requireView().findViewById(list)).getAdapter() != null;
    }

    static Fragment content(MenuActivity menu) {
        // The fragment now filling the menu's content frame, the one the last tab click put there.
        return menu.getSupportFragmentManager().findFragmentById(R.id.flaContent);
    }

    /** Lays the list out in full and gives each row's texts of the given views, joined by spaces. */
    static List<String> texts(RecyclerView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (View row : rows(list)) {
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                // A space goes only between parts, so name and distance give "ESTACIÓN MIRAFLORES
                // 0.00 km."; an empty first part adds no leading space.
                text.append(text.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    static List<View> rows(RecyclerView list) {
        // Idling first applies pending adapter updates; the tall layout then makes every row a
        // child, not just the rows a screen would show.
        shadowOf(Looper.getMainLooper()).idle();
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View row(RecyclerView list, String name) {
        for (View row : rows(list)) {
            if (((TextView) row.findViewById(R.id.tviName)).getText().toString().equals(name)) {
                return row;
            }
        }
        // A name that no row shows fails the test instead of returning null.
        throw new AssertionError("no row " + name);
    }

    private static int favouriteIcon(RecyclerView list, String name) {
        ImageView icon = row(list, name).findViewById(R.id.iviAddFavorite);
        // The resource id the icon's current drawable was made from, compared by the tests with
        // the add and selected favourite icons.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
