/*
 * Checks login, session storage, the gasoline preference and the balance list through the app's
 * interactors and repositories. The login helper returns the User the callback recorded, or null
 * when login failed, leaving the message in the Result passed in. The session test writes a
 * logged-in user with a nested station, gasoline and address through PreferencesHelper and reads
 * it back.
 */
package com.sybebex.projects.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.domain.interactor.BalanceListInteractor;
import com.domain.interactor.FuelStationListInteractor;
import com.domain.interactor.GasolineInteractor;
import com.domain.interactor.LogInInteractor;
import com.domain.interactor.PreferenceInteractor;
import com.domain.model.AddressSearch;
import com.domain.model.AllFuelStation;
import com.domain.model.Balance;
import com.domain.model.Gasoline;
import com.domain.model.User;
import com.sybebex.projects.data.storage.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserRestRepositoryTest extends RestTestBase {

    /**
     * The caller passes the Result so it can still read error after a failed login returns null.
     */
    private User login(Result result, String card) {
        new LogInInteractor(new UserRestRepository()).login(card, result);
        return (User) result.await().data;
    }

    @Test
    public void loginGivesUserAndTokenOrTheServerMessage() {
        User user = login(new Result(), "123456");
        assertFalse(user.getToken().isEmpty());
        assertEquals("Ana Torres Ríos", user.getFullName());
        assertEquals(1, user.getFlagActive());
        assertEquals("G90", user.getGasoline().getCodProduct());

        Result unknown = new Result();
        // An unknown card gives no user, and its message ends up in error.
        assertNull(login(unknown, "000000"));
        assertEquals("La tarjeta no está registrada", unknown.error);

        Result malformed = new Result();
        // A card that is not six digits fails the same way, with the format message instead.
        assertNull(login(malformed, "12A"));
        assertEquals("El número de tarjeta debe tener 6 dígitos", malformed.error);
    }

    @Test
    public void sessionKeepsNestedStationGasolineAndAddress() {
        User user = login(new Result(), "123456");
        Result stations = new Result();
        new FuelStationListInteractor(new FuelStationRestRepository())
                .getFuelStationList("Bearer " + user.getToken(), stations);
        // Index 1 is the Miraflores station, whose third gasoline is G97. Storing it in the user
        // checks that nested lists survive the round trip.
        user.setFuelStationSelect(((AllFuelStation) stations.await().data).getFuelStationList().get(1));
        AddressSearch address = new AddressSearch();
        address.setLatitude(-12.1);
        address.setFullAddress("Av. Larco 100, Miraflores");
        user.getAddressSearchList().add(address);

        Context context = RuntimeEnvironment.getApplication();
        PreferencesHelper preferencesHelper = new PreferencesHelper();
        // Written and read through the application context. Each assert below checks one nesting
        // level: the token, the station and its gasolines, the user's gasoline and the address
        // list.
        preferencesHelper.saveUserSession(context, user);
        User saved = preferencesHelper.getUserSession(context);

        assertEquals(user.getToken(), saved.getToken());
        assertEquals("Estación Miraflores", saved.getFuelStationSelect().getName());
        assertEquals("G97", saved.getFuelStationSelect().getGasolineList().get(2).getCodProduct());
        assertEquals("G90", saved.getGasoline().getCodProduct());
        assertEquals(-12.1, saved.getAddressSearchList().get(0).getLatitude(), 0);
        preferencesHelper.clearSession(context);
        // After clearSession the stored session reads back as null.
        assertNull(preferencesHelper.getUserSession(context));
    }

    @Test
    public void preferenceChosenFromServerGasolinesIsKept() {
        String auth = auth("654321");
        Result gasolines = new Result();
        new GasolineInteractor(new GasolineRestRepository()).gasolineList(auth, gasolines);
        // Index 3 of the gasoline list is Gasohol 97 Plus, code G97.
        Gasoline g97 = ((List<Gasoline>) gasolines.await().data).get(3);
        assertEquals("Gasohol 97 Plus", g97.getName());

        Result saved = new Result();
        new PreferenceInteractor(new PreferenceRestRepository()).savePreference(1, g97.getCodProduct(), auth, saved);
        assertNull(saved.await().error);

        // A fresh login reads the preference back from the server, so these asserts show that
        // savePreference(1, G97) was stored.
        User user = login(new Result(), "654321");
        assertEquals(1, user.getPreference());
        assertEquals("G97", user.getGasoline().getCodProduct());
    }

    @Test
    public void balanceRowsOfTheUser() {
        Result result = new Result();
        new BalanceListInteractor(new BalanceRestRepository()).balanceList(auth("123456"), result);
        List<Balance> rows = (List<Balance>) result.await().data;
        assertEquals(2, rows.size());
        // Gallons come back as the text 120.50, not as a number.
        assertEquals("120.50", rows.get(0).getGallons());
        assertEquals("Diesel B5", rows.get(1).getType());
    }
}
