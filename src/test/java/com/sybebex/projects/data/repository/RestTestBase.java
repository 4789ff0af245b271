/*
 * Gives repository tests a login helper and one callback recorder. Result implements each callback
 * interface the interactors take. It routes every success to ok, every plain error to fail and
 * every server error to server, and each of those sets done last. await blocks through waitFor
 * until done turns true, so a test reads data, error and code only after the first callback. done
 * is never reset, so each interactor call needs a fresh Result.
 */
package com.sybebex.projects.data.repository;

import com.domain.interactor.AddFavoriteCallback;
import com.domain.interactor.BalanceListCallback;
import com.domain.interactor.DeleteFavoriteCallback;
import com.domain.interactor.FuelStationListCallback;
import com.domain.interactor.FuelStationListFavoriteCallback;
import com.domain.interactor.FuelStationListForListCoordinatesCallback;
import com.domain.interactor.GasolineCallback;
import com.domain.interactor.LogInInteractor;
import com.domain.interactor.LoginCallback;
import com.domain.interactor.PreferenceCallback;
import com.domain.interactor.RateServiceCallback;
import com.domain.interactor.ReasonListCallback;
import com.domain.model.User;
import com.sybebex.projects.appgasonetred.AppTestBase;

/**
 * Runs the app's repositories against the stand-in server that AppTestBase starts.
 */
public abstract class RestTestBase extends AppTestBase {

    /** Logs in as the app does and returns the Authorization value the screens build. */
    static String auth(String card) {
        // If login fails, data stays null and getToken throws NullPointerException. A bad card
        // therefore surfaces as that exception in the calling test.
        Result result = new Result();
        new LogInInteractor(new UserRestRepository()).login(card, result);
        return "Bearer " + ((User) result.await().data).getToken();
    }

    /** Records the outcome of any of the app's callbacks; await() runs the main looper until it comes. */
    static class Result implements LoginCallback, FuelStationListCallback, FuelStationListForListCoordinatesCallback,
            FuelStationListFavoriteCallback, AddFavoriteCallback, DeleteFavoriteCallback, GasolineCallback,
            PreferenceCallback, ReasonListCallback, RateServiceCallback, BalanceListCallback {
        /**
         * Set only by a success callback and null otherwise.
         */
        Object data;
        String error;
        /**
         * Set only by server, so 0 means no server-error callback came.
         */
        int code;
        /**
         * volatile because a callback may run on another thread than the one polling in await.
         * Since every helper writes its fields before done, those writes are visible once done
         * reads true.
         */
        volatile boolean done;

        /**
         * Returns this so the wait chains into a field read, as in result.await().data.
         */
        Result await() {
            waitFor(() -> done);
            return this;
        }

        private void ok(Object response) { data = response; done = true; }
        private void fail(String message) { error = message; done = true; }
        private void server(String message, int code) { error = message; this.code = code; done = true; }

        /**
         * The Object argument is whatever model the repository produced, such as the User that
         * auth reads after login.
         */
        public void logInSuccess(Object r) { ok(r); }
        public void logInServerError(String m, int c) { server(m, c); }
        public void logInError(String m) { fail(m); }
        public void fuelStationListForCoordinatesSuccess(Object r) { ok(r); }
        public void fuelStationListForCoordinatesServerError(String m, int c) { server(m, c); }
        public void fuelStationListForCoordinatesError(String m) { fail(m); }
        public void fuelStationListFavoriteSuccess(Object r) { ok(r); }
        public void fuelStationListFavoriteServerError(String m, int c) { server(m, c); }
        public void fuelStationListFavoriteError(String m) { fail(m); }
        public void addFavoriteSuccess(Object r) { ok(r); }
        public void addFavoriteServerError(String m, int c) { server(m, c); }
        public void addFavoriteError(String m) { fail(m); }
        public void deleteFavoriteSuccess(Object r) { ok(r); }
        public void deleteFavoriteServerError(String m, int c) { server(m, c); }
        public void deleteFavoriteError(String m) { fail(m); }
        public void gasolineListSuccess(Object r) { ok(r); }
        public void gasolineListServerError(String m, int c) { server(m, c); }
        public void gasolineListError(String m) { fail(m); }
        public void savePreferenceSuccess(Object r) { ok(r); }
        public void savePreferenceServerError(String m, int c) { server(m, c); }
        public void savePreferenceError(String m) { fail(m); }
        public void reasonListSuccess(Object r) { ok(r); }
        public void reasonListServerError(String m, int c) { server(m, c); }
        public void reasonListError(String m) { fail(m); }
        public void rateServiceSuccess(Object r) { ok(r); }
        public void rateServiceServerError(String m, int c) { server(m, c); }
        public void rateServiceError(String m) { fail(m); }
        public void balanceListSuccess(Object r) { ok(r); }
        public void balanceListServerError(String m, int c) { server(m, c); }
        public void balanceListError(String m) { fail(m); }
    }
}
