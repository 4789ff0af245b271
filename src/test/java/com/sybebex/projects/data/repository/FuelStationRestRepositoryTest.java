/*
 * Drives the app's station, favourite, reason and rating repositories through their domain
 * interactors and checks what the callbacks record. Each test gets a bearer value from auth(card),
 * hands a fresh Result to one interactor call and blocks on await before reading data, error or
 * code. The failure test points the API at its own local HttpServer with scripted answers, then
 * points it back at the shared server in a finally block.
 */
package com.sybebex.projects.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.domain.interactor.AddFavoriteInteractor;
import com.domain.interactor.DeleteFavoriteInteractor;
import com.domain.interactor.FuelStationListFavoriteInteractor;
import com.domain.interactor.FuelStationListForListCoordinatesInteractor;
import com.domain.interactor.FuelStationListInteractor;
import com.domain.interactor.RateServiceInteractor;
import com.domain.interactor.ReasonListInteractor;
import com.domain.model.AllFuelStation;
import com.domain.model.Coordinate;
import com.domain.model.FuelStation;
import com.domain.model.Option;
import com.domain.model.Reason;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FuelStationRestRepositoryTest extends RestTestBase {

    /**
     * Casts the recorded data to a list of stations and keeps the server's order, so tests can
     * compare exact id lists. Data that is not such a list fails with ClassCastException.
     */
    private static List<Integer> ids(Object stations) {
        List<Integer> ids = new ArrayList<>();
        for (FuelStation station : (List<FuelStation>) stations) {
            ids.add(station.getId());
        }
        return ids;
    }

    @Test
    public void allStationsWithRadioAndAnExpiredSessionGives401() {
        Result result = new Result();
        new FuelStationListInteractor(new FuelStationRestRepository()).getFuelStationList(auth("123456"), result);
        AllFuelStation all = (AllFuelStation) result.await().data;
        assertEquals(5.0, all.getRadio(), 0);
        assertEquals(12, all.getFuelStationList().size());
        // Index 1 is the Miraflores station, which for card 123456 is both a favourite and R14,
        // while the station after it is not R14.
        FuelStation miraflores = all.getFuelStationList().get(1);
        assertTrue(miraflores.isFavorite() && miraflores.isR14());
        assertFalse(all.getFuelStationList().get(2).isR14());
        assertTrue(miraflores.getImage().endsWith("/images/102.png"));

        Result expired = new Result();
        // A token that login never issued makes the server refuse the call, which arrives through
        // the server-error callback with code 401.
        new FuelStationListInteractor(new FuelStationRestRepository()).getFuelStationList("Bearer old", expired);
        assertEquals(401, expired.await().code);
    }

    @Test
    public void allStationsFailuresReachTheCaller() throws Exception {
        // A one-element array lets the handler read an answer that the test changes between calls.
        String[] answer = new String[1];
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // An answer is a three-digit status, a space, then the body. For "500 {}" the status
            // is 500 and substring(4) gives {}.
            byte[] body = answer[0].substring(4).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(Integer.parseInt(answer[0].substring(0, 3)), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        apiAt(failing.getAddress().getPort());
        try {
            answer[0] = "200 {\"state\":0,\"msg\":\"Sin estaciones\"}";
            assertEquals("Sin estaciones", allStations().error);
            answer[0] = "200 {\"state\":1,\"msg\":\"ok\"}";
            // A state of 1 with no station list must still end in the error callback, with this
            // fixed message rather than the server's ok.
            assertEquals("Error de servidor", allStations().error);
            answer[0] = "500 {}";
            assertEquals(500, allStations().code);
            failing.stop(0);
            // With the server stopped the connection fails outright, which the repository reports
            // as code 1.
            assertEquals(1, allStations().code);
        } finally {
            // Restoring in finally keeps a failed assertion from leaving later tests pointed at
            // the stopped server.
            apiAt(server.port());
        }
    }

    private static Result allStations() {
        Result result = new Result();
        new FuelStationListInteractor(new FuelStationRestRepository()).getFuelStationList("Bearer any", result);
        return result.await();
    }

    @Test
    public void coordinateListKeepsStationsWithinRadio() {
        Coordinate miraflores = new Coordinate();
        miraflores.setLatitude(-12.1211);
        miraflores.setLongitude(-77.0297);
        Result result = new Result();
        new FuelStationListForListCoordinatesInteractor(new FuelStationRestRepository())
                .fuelStationListForListCoordinates(Collections.singletonList(miraflores), auth("123456"), result);
        List<Integer> ids = ids(result.await().data);
        // Around the Miraflores point, 102 and 103 fall within the radius while 101 and 112 do
        // not.
        assertTrue(ids.contains(102) && ids.contains(103));
        assertFalse(ids.contains(101) || ids.contains(112));
    }

    @Test
    public void favouritesAddListDelete() {
        String auth = auth("999000");
        Result added = new Result();
        new AddFavoriteInteractor(new FavoriteRestRepository()).addFavorite("105", auth, added);
        assertNull(added.await().error);

        Result list = new Result();
        new FuelStationListFavoriteInteractor(new FavoriteRestRepository()).fuelStationListFavorite(auth, list);
        // After 105 is added the list also holds 104 and 110, so those two were already favourites
        // of card 999000. Deleting 104 then leaves 105 and 110.
        assertEquals(List.of(104, 105, 110), ids(list.await().data));

        Result deleted = new Result();
        new DeleteFavoriteInteractor(new FavoriteRestRepository()).deleteFavorite("104", auth, deleted);
        assertNull(deleted.await().error);
        Result after = new Result();
        new FuelStationListFavoriteInteractor(new FavoriteRestRepository()).fuelStationListFavorite(auth, after);
        assertEquals(List.of(105, 110), ids(after.await().data));
    }

    @Test
    public void reasonsPerStarAndRating() {
        String auth = auth("123456");
        Result reasons = new Result();
        new ReasonListInteractor(new ReasonRestRepository()).reasonList(auth, reasons);
        List<Reason> list = (List<Reason>) reasons.await().data;
        assertEquals(5, list.size());
        assertEquals(3, list.get(2).getId());
        // The third reason, id 3, supplies the option that is sent with the rating of 3 stars
        // below.
        int option = list.get(2).getReasonOptionList().get(0).getId();

        Result rated = new Result();
        new RateServiceInteractor(new RateServiceRestRepository()).rateService("2024-05-01 10:00:00",
                "2024-05-01 10:15:00", "101", "3", List.of(new Option(option)), auth, rated);
        // code stays 0 unless a server-error callback set it, so this also rules out a server
        // error.
        assertTrue(rated.await().error == null && rated.code == 0);
    }
}
