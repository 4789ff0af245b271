/*
 * Walks the menu's route, search, favourites and profile screens under Robolectric, with
 * PlacesGeocoderShadow as the geocoder and GPS enabled before each test. Location fixes are
 * injected at Salaverry. Each test logs in, taps through the UI and uses waitFor for asynchronous
 * work, and shown finds the current screen as the fragment in R.id.flaContent. Results are checked
 * on views, on the GoogleMap's polylines and markers, in the PreferencesHelper session and on the
 * test server. The menu field is shared: shown and session read it, so logIn or
 * routeWithStartAtFix must set it before they run.
 */
package com.sybebex.projects.appgasonetred.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.domain.model.AddressSearch;
import com.domain.model.User;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.sybebex.projects.appgasonetred.AppTestBase;
import com.sybebex.projects.appgasonetred.R;
import com.sybebex.projects.appgasonetred.app.ui.activity.LoginActivity;
import com.sybebex.projects.appgasonetred.app.ui.activity.MenuActivity;
import com.sybebex.projects.appgasonetred.app.ui.services.ServiceTraking;
import com.sybebex.projects.appgasonetred.databinding.FragmentFavoriteBinding;
import com.sybebex.projects.appgasonetred.databinding.FragmentProfileBinding;
import com.sybebex.projects.appgasonetred.databinding.FragmentRouteBinding;
import com.sybebex.projects.appgasonetred.databinding.FragmentRouteFuelStationBinding;
import com.sybebex.projects.appgasonetred.databinding.FragmentSearchAddressBinding;
import com.sybebex.projects.data.storage.PreferencesHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Route set-up, address search, route stations, favourites and profile. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoderShadow.class)
public class RouteJobsTest extends AppTestBase {

    /**
     * Set by each test, or by routeWithStartAtFix when it is given a card; shown and session throw
     * if it is still null.
     */
    private MenuActivity menu;

    @Before
    public void setUpDevice() {
        // Enables the GPS provider, since the app finds GPS on and fix() injects its fixes through
        // that provider.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void routeSetUpStartsAtTheFirstFixAndNeedsTwoEndsWithinTheLimit() {
        FragmentRouteBinding route = routeWithStartAtFix("123456");
        // Only the start is set, so confirming is refused with the select-address message.
        route.toolbar.tviOk.performClick();
        assertEquals(menu.getString(R.string.message_select_address), dialogMessage());

        // Choosing the end writes the geocoder's address line back into the route screen.
        chooseAddress(route.tviAddressEnd, "La Molina");
        route = FragmentRouteBinding.bind(shown(RouteFragment.class).requireView());
        assertEquals("Av. La Molina 1100, La Molina", route.tviAddressEnd.getText().toString());
        route.toolbar.tviOk.performClick();
        // With both ends set, confirming opens the route stations, and the pager gets its adapter
        // once they have loaded.
        ViewPager stations = shown(RouteFuelStationFragment.class).requireView().findViewById(R.id.rviFuelStation);
        waitFor(() -> stations.getAdapter() != null);

        // Passing null keeps the current menu and returns to route set-up for a second route
        // without logging in again.
        route = routeWithStartAtFix(null);
        // Reforma is in Mexico City, so the route is refused with the distance message right after
        // choosing it.
        chooseAddress(route.tviAddressEnd, "Reforma");
        assertEquals(menu.getString(R.string.message_distance_exceeded), dialogMessage());
        route = FragmentRouteBinding.bind(shown(RouteFragment.class).requireView());
        // The start, which came from the fix, reads with the city added, unlike the searched end;
        // both stay on screen after the refusal.
        assertEquals("Av. Salaverry 2400, Jesús María, Lima", route.tviAddressGo.getText().toString());
        assertEquals("Paseo de la Reforma 222, Juárez", route.tviAddressEnd.getText().toString());
        // No loading view is left showing after the refusal.
        assertEquals(View.GONE, menu.findViewById(R.id.incLoading).getVisibility());
    }

    @Test
    public void searchedAddressesReturnAsStartOrEndAndDestinationsAreKeptAsFavourites() throws Exception {
        menu = logIn("123456");
        menu.findViewById(R.id.llaRoute).performClick();
        FragmentRouteBinding route = FragmentRouteBinding.bind(shown(RouteFragment.class).requireView());
        // "Av. La" matches La Molina and Larco but not Salaverry, hence two suggestions.
        FragmentSearchAddressBinding search = search(route.tviAddressGo, "Av. La");
        assertEquals(2, search.rviAddress.getAdapter().getItemCount());
        // Suggestions join street and number to the district with a period, and show city and
        // country in a separate field.
        assertEquals("Av. La Molina 1100. La Molina", text(row(search.rviAddress, 0), R.id.tviAddress));
        assertEquals("Av. Larco 345. Miraflores", text(row(search.rviAddress, 1), R.id.tviAddress));
        assertEquals("Lima, Perú", text(row(search.rviAddress, 1), R.id.tviCountry));
        // Picking Larco and confirming sets it as the start, written in the comma form.
        row(search.rviAddress, 1).findViewById(R.id.llaContent).performClick();
        search.toolbar.tviOk.performClick();
        route = FragmentRouteBinding.bind(shown(RouteFragment.class).requireView());
        assertEquals("Av. Larco 345, Miraflores", route.tviAddressGo.getText().toString());

        search = search(route.tviAddressEnd, "Av. La");
        // The star toggles: the first tap saves La Molina as a favourite destination in the
        // session, and the second tap removes it.
        View favourite = row(search.rviAddress, 0).findViewById(R.id.iviAddFavorite);
        favourite.performClick();
        List<AddressSearch> saved = session().getAddressSearchList();
        assertEquals(1, saved.size());
        assertEquals(PlacesGeocoderShadow.LA_MOLINA.getLatitude(), saved.get(0).getLatitude(), 0);
        favourite.performClick();
        assertTrue(session().getAddressSearchList().isEmpty());
        // The suggestion is picked while the address of a pan to Larco is still being looked up.
        View laMolina = row(search.rviAddress, 0).findViewById(R.id.llaContent);
        GoogleMap searchMap = map(search.mapView);
        searchMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(PlacesGeocoderShadow.LARCO), 14));
        shadowOf(Looper.getMainLooper()).idle();
        // The second pan's camera-idle alone starts the lookup, whose answer is left pending.
        searchMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(PlacesGeocoderShadow.LARCO), 14));
        // Only one task is run, so the lookup started by the idle callback has not yet delivered
        // its answer.
        shadowOf(Looper.getMainLooper()).runOneTask();
        waitForPost();
        // The tap on La Molina has to win over the pending Larco answer, which the assertions
        // check after idling.
        laMolina.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        search.toolbar.tviOk.performClick();
        route = FragmentRouteBinding.bind(shown(RouteFragment.class).requireView());
        // The start stays Larco, and the pan's lookup did not overwrite either end.
        assertEquals("Av. Larco 345, Miraflores", route.tviAddressGo.getText().toString());
        assertEquals("Av. La Molina 1100, La Molina", route.tviAddressEnd.getText().toString());

        // Barranco, south of Larco where the route starts, is nearest to its first stretch: right of it.
        route.toolbar.tviOk.performClick();
        ViewPager right = shown(RouteFuelStationFragment.class).requireView().findViewById(R.id.rviFuelStation);
        waitFor(() -> right.getAdapter() != null);
        // Only the right-side stations are listed, in this order.
        assertEquals(List.of("ESTACIÓN BARRANCO", "ESTACIÓN SURCO"), pageNames(right));
    }

    @Test
    public void routeStationsFollowTheRouteAndThePreference() {
        FragmentRouteBinding route = routeWithStartAtFix("123456");
        chooseAddress(route.tviAddressEnd, "La Molina");
        FragmentRouteBinding.bind(shown(RouteFragment.class).requireView()).toolbar.tviOk.performClick();
        FragmentRouteFuelStationBinding stations = FragmentRouteFuelStationBinding.bind(
                shown(RouteFuelStationFragment.class).requireView());
        // The right side's tab, tapped before the stations have come.
        stations.incRouteList.tviFuelStationRight.performClick();
        // The wait ends once the stations have come; the tab tapped earlier must still decide
        // which side is listed below.
        waitFor(() -> stations.incRouteList.rviFuelStation.getAdapter() != null);
        GoogleMap map = map(stations.incRouteMap.mapView);

        // More than ten points means the route was drawn along roads rather than as a straight
        // segment between the ends.
        assertTrue(map.getPolylines().get(0).getPoints().size() > 10);
        assertRouteFromSalaverryToLaMolina(map);
        // G90 stations within the radio (5 km) of the route; La Molina (105) is near but sells no G90.
        List<LatLng> markers = new ArrayList<>();
        for (Marker marker : map.getMarkers()) {
            markers.add(marker.getPosition());
        }
        // The set holds the two route ends plus seven station positions.
        assertEquals(new HashSet<>(Arrays.asList(latLng(PlacesGeocoderShadow.SALAVERRY), latLng(PlacesGeocoderShadow.LA_MOLINA),
                new LatLng(-12.0977, -77.0365), new LatLng(-12.1211, -77.0297), new LatLng(-12.1072, -77.0020),
                new LatLng(-12.0750, -77.0450), new LatLng(-12.0833, -77.0333), new LatLng(-12.0770, -77.0900),
                new LatLng(-12.0464, -77.0428))), new HashSet<>(markers));
        // The count catches duplicate markers that the set comparison would hide.
        assertEquals(9, markers.size());

        // Right of the eastward route: San Isidro, Miraflores, San Borja, by km from the start.
        assertEquals(3, stations.incRouteList.rviFuelStation.getAdapter().getCount());
        // With the seek bar at 0, the first right-side station's figures show: 2.92 km and 6.77
        // km. Progress 1 moves tviKm to the next station, at 5.18 km.
        assertEquals("2.92 km.", stations.incRouteList.tviKm.getText().toString());
        assertEquals("6.77 km.", stations.incRouteList.tviKmEnd.getText().toString());
        stations.incRouteList.sbaDistance.setProgress(1);
        assertEquals("5.18 km.", stations.incRouteList.tviKm.getText().toString());
        // Left: Jesús María, Lince, San Miguel, Cercado.
        stations.incRouteList.tviFuelStationLeft.performClick();
        // Switching sides changes the list to four stations, and the distances shown change with
        // it.
        assertEquals(4, stations.incRouteList.rviFuelStation.getAdapter().getCount());
        assertEquals("1.97 km.", stations.incRouteList.tviKm.getText().toString());
        assertEquals("4.66 km.", stations.incRouteList.tviKmEnd.getText().toString());

        // Here the favourite icon toggles the route's destination, La Molina, in the session: the
        // first tap adds it and the second removes it.
        stations.incRouteList.iviAddFavorite.performClick();
        assertEquals(PlacesGeocoderShadow.LA_MOLINA.getLongitude(), session().getAddressSearchList().get(0).getLongitude(), 0);
        stations.incRouteList.iviAddFavorite.performClick();
        assertTrue(session().getAddressSearchList().isEmpty());

        // The nearest station's marker opens its detail; its favourite icon adds it on the server.
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition().equals(new LatLng(-12.0750, -77.0450))) {
                map.clickMarker(marker);
            }
        }
        // The toast count is taken first, so the wait ends only on a new toast after the server's
        // reply.
        int toasts = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(R.id.iviAddFavorite).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The server then holds stations 102 and 108 for this user, in that order.
        assertEquals(Arrays.asList(102, 108), favouritesOnServer(menu));
    }

    @Test
    public void favouriteStationsComeFromTheServerAndDestinationsOpenTheirRoute() {
        menu = logInWithStations("999000");
        AddressSearch destination = new AddressSearch();
        destination.setLatitude(PlacesGeocoderShadow.LA_MOLINA.getLatitude());
        destination.setLongitude(PlacesGeocoderShadow.LA_MOLINA.getLongitude());
        destination.setFullAddress("Av. La Molina 1100, La Molina");
        User user = session();
        // The destination is added straight to the saved session, so the destinations tab has one
        // row.
        user.getAddressSearchList().add(destination);
        new PreferencesHelper().saveUserSession(menu, user);

        menu.findViewById(R.id.llaFavorite).performClick();
        // The stations tab, tapped before the favourites have come.
        menu.getSupportFragmentManager().executePendingTransactions();
        FragmentFavoriteBinding favorites = FragmentFavoriteBinding.bind(shown(FavoriteFragment.class).requireView());
        favorites.tviStation.performClick();
        waitFor(() -> favorites.rviFavoriteFuelStation.getAdapter() != null);
        assertEquals("ESTACIÓN SURCO", text(row(favorites.rviFavoriteFuelStation, 0), R.id.tviName));
        // This user has two favourite stations on the server, with Surco first.
        assertEquals(2, favorites.rviFavoriteFuelStation.getAdapter().getItemCount());
        row(favorites.rviFavoriteFuelStation, 0).findViewById(R.id.iviAddFavorite).performClick();
        // Removing a favourite needs confirmation; after accepting, both the list and the server
        // are left with station 110 only.
        ShadowDialog.getLatestDialog().findViewById(R.id.butAccept).performClick();
        waitFor(() -> favorites.rviFavoriteFuelStation.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList(110), favouritesOnServer(menu));

        favorites.tviDestination.performClick();
        // Tapping a saved destination opens the route stations directly, and the start comes from
        // the next fix.
        row(favorites.rviFavoriteAddress, 0).findViewById(R.id.llaContent).performClick();
        FragmentRouteFuelStationBinding stations = FragmentRouteFuelStationBinding.bind(
                shown(RouteFuelStationFragment.class).requireView());
        fix();
        waitFor(() -> stations.incRouteList.tviAddressGo.getText().toString().equals("Av. Salaverry 2400, Jesús María, Lima"));
        assertEquals("Av. La Molina 1100, La Molina", stations.incRouteList.tviAddressEnd.getText().toString());
        GoogleMap map = map(stations.incRouteMap.mapView);
        // The polyline appears only after the route has been fetched, so it is awaited before
        // being checked.
        waitFor(() -> !map.getPolylines().isEmpty());
        assertRouteFromSalaverryToLaMolina(map);
    }

    @Test
    public void profileShowsTheUserSavesThePreferenceAndClosesTheSession() {
        menu = logIn("654321");
        menu.findViewById(R.id.llaProfile).performClick();
        FragmentProfileBinding profile = FragmentProfileBinding.bind(shown(ProfileFragment.class).requireView());
        // These profile fields show what the test server holds for card 654321.
        assertEquals("Luis Paredes Soto", profile.incDataUser.tviNameUser.getText().toString());
        assertEquals("654321", profile.incDataUser.tviNumberCard.getText().toString());
        assertEquals("BCD-456", profile.incDataUser.tviPlate.getText().toString());
        assertEquals("Logística del Sur SRL", profile.incDataUser.tviCompany.getText().toString());

        profile.tviPreferences.performClick();
        // These are the same choices as on the first-login screens (R14 and gasoline row 2),
        // stored as preference 0 and G95.
        profile.incPreferences.tviR14.performClick();
        tapRow(profile.incPreferences.rviGasoline, 2);
        profile.toolbar.tviOk.performClick();
        waitFor(() -> dialogMessage().equals(menu.getString(R.string.message_preference_save_ok)));
        assertEquals(0, session().getPreference());
        assertEquals("G95", session().getGasoline().getCodProduct());
        User onServer = loginOnServer("654321");
        assertEquals(0, onServer.getPreference());
        assertEquals("G95", onServer.getGasoline().getCodProduct());

        profile.tviDataUser.performClick();
        profile.incDataUser.tviCloseSession.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.butAccept).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
        // Closing the session deletes it, so reading it back gives null.
        assertNull(session());
    }

    @Test
    public void anExpiredSessionOnTheProfileStopsTrackingAndLeadsToLogin() throws Exception {
        menu = logIn("654321");
        menu.findViewById(R.id.llaProfile).performClick();
        FragmentProfileBinding profile = FragmentProfileBinding.bind(shown(ProfileFragment.class).requireView());
        // Restarting the server makes the next request from the profile report an expired session.
        restartServer();
        profile.tviPreferences.performClick();
        waitFor(() -> dialogMessage().equals(menu.getString(R.string.message_session_expired)));
        ShadowDialog.getLatestDialog().findViewById(R.id.butAccept).performClick();
        // Accepting the dialog stops the tracking service and then returns to login.
        assertEquals(ServiceTraking.class.getName(), shadowOf(menu).getNextStoppedService().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), nextStarted(menu).getComponent().getClassName());
    }

    /** The stations' names on the pager's pages, in order. */
    private static List<String> pageNames(ViewPager pager) {
        List<String> names = new ArrayList<>();
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // instantiateItem builds the page's view even when it is not laid out; the cast
            // assumes the adapter returns the page's View itself.
            names.add(text((View) pager.getAdapter().instantiateItem(pager, page), R.id.tviName));
        }
        return names;
    }

    /** Logs in and waits for the nearby list that the menu opens to load the stations at the first fix. */
    private MenuActivity logInWithStations(String card) {
        MenuActivity menu = logIn(card);
        fix();
        RecyclerView nearby = menu.findViewById(R.id.rviFuelStation);
        // A non-empty list means the fix has been handled and the stations have loaded.
        waitFor(() -> nearby.getAdapter() != null && nearby.getAdapter().getItemCount() > 0);
        return menu;
    }

    /**
     * The route set-up screen (after logging in when a card is given, straight from the menu) with
     * its start from a fix.
     */
    private FragmentRouteBinding routeWithStartAtFix(String card) {
        // With a null card, menu must already hold a logged-in MenuActivity.
        if (card != null) {
            menu = logIn(card);
        }
        menu.findViewById(R.id.llaRoute).performClick();
        FragmentRouteBinding route = FragmentRouteBinding.bind(shown(RouteFragment.class).requireView());
        // The fix is sent after the screen opens so that the start field is filled from it; the
        // wait is for the Salaverry text.
        fix();
        waitFor(() -> route.tviAddressGo.getText().toString().equals("Av. Salaverry 2400, Jesús María, Lima"));
        return route;
    }

    /** Opens the search from the route field, types the text and waits for the suggestions. */
    private FragmentSearchAddressBinding search(View field, String typed) {
        field.performClick();
        FragmentSearchAddressBinding search = FragmentSearchAddressBinding.bind(shown(SearchAddressFragment.class).requireView());
        search.eteSearchAddress.performClick();
        search.eteSearchAddress.setText(typed);
        // getAdapter() is called with no null check, so the suggestion list must already have an
        // adapter when the screen appears.
        waitFor(() -> search.rviAddress.getAdapter().getItemCount() > 0);
        return search;
    }

    private void chooseAddress(View field, String typed) {
        FragmentSearchAddressBinding search = search(field, typed);
        // Always takes the first suggestion and confirms it.
        row(search.rviAddress, 0).findViewById(R.id.llaContent).performClick();
        search.toolbar.tviOk.performClick();
        // Idling lets the route screen come back before the caller binds it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(PlacesGeocoderShadow.SALAVERRY.getLatitude());
        fix.setLongitude(PlacesGeocoderShadow.SALAVERRY.getLongitude());
        // Stamped with the current time so that the fix counts as recent.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
        // Idling runs the app's fix callbacks on the main thread before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The route polyline runs from the start to the end (to the polyline's precision, 1e-5 degrees). */
    private static void assertRouteFromSalaverryToLaMolina(GoogleMap map) {
        // Only the first and last points are compared with the ends.
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        assertEquals(PlacesGeocoderShadow.SALAVERRY.getLatitude(), line.get(0).latitude, 1e-5);
        assertEquals(PlacesGeocoderShadow.SALAVERRY.getLongitude(), line.get(0).longitude, 1e-5);
        assertEquals(PlacesGeocoderShadow.LA_MOLINA.getLatitude(), line.get(line.size() - 1).latitude, 1e-5);
        assertEquals(PlacesGeocoderShadow.LA_MOLINA.getLongitude(), line.get(line.size() - 1).longitude, 1e-5);
    }

    private <T extends Fragment> T shown(Class<T> type) {
        // Waits until the content frame holds a fragment of that type, since fragment transactions
        // can be committed later.
        waitFor(() -> type.isInstance(menu.getSupportFragmentManager().findFragmentById(R.id.flaContent)));
        return type.cast(menu.getSupportFragmentManager().findFragmentById(R.id.flaContent));
    }

    private static GoogleMap map(MapView view) {
        // A one-element array lets the callback lambda store the map.
        GoogleMap[] map = new GoogleMap[1];
        view.getMapAsync(m -> map[0] = m);
        // getMapAsync can deliver the map later, hence the wait.
        waitFor(() -> map[0] != null);
        return map[0];
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private User session() {
        // Reads from storage on each call, so it reflects the latest save and is null once the
        // session is closed.
        return new PreferencesHelper().getUserSession(menu);
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static LatLng latLng(Address place) {
        return new LatLng(place.getLatitude(), place.getLongitude());
    }
}
