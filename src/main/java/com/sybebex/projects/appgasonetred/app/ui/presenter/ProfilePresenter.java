/*
 * Backs a profile screen by fetching gasoline types, saving the user's chosen gasoline preference
 * remotely and managing the locally stored user session. A request method shows the loading
 * indicator and hands the work to an interactor, with this presenter as its callback. When the
 * interactor answers, the matching callback hides the indicator and passes the data or error on to
 * the view. Session reads, writes and clearing go through a PreferencesHelper with the view's
 * Context, so they need a view that can supply one.
 */
package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.content.Context;

import com.domain.interactor.GasolineCallback;
import com.domain.interactor.GasolineInteractor;
import com.domain.interactor.PreferenceCallback;
import com.domain.interactor.PreferenceInteractor;
import com.domain.model.User;
import com.sybebex.projects.data.repository.GasolineRestRepository;
import com.sybebex.projects.data.repository.PreferenceRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;

public class ProfilePresenter extends Presenter<ProfilePresenter.PreferenceProfileOnView>
        implements GasolineCallback, PreferenceCallback {

    private GasolineInteractor gasolineInteractor;
    private PreferenceInteractor preferenceInteractor;

    private PreferencesHelper preferencesHelper;

    /**
     * Creates a separate repository and interactor for each request kind, so each instance owns
     * its own pair.
     */
    public ProfilePresenter(PreferenceProfileOnView view) {
        setView(view);
        GasolineRestRepository repository = new GasolineRestRepository();
        gasolineInteractor = new GasolineInteractor(repository);
        PreferenceRestRepository preferenceRepository = new PreferenceRestRepository();
        preferenceInteractor = new PreferenceInteractor(preferenceRepository);

        preferencesHelper = new PreferencesHelper();
    }

    /**
     * The loading indicator shown here is hidden only when one of the gasolineList callbacks runs.
     */
    public void gasolineList(String token) {
        getView().showLoading();
        gasolineInteractor.gasolineList(token, this);
    }

    /**
     * The outcome comes back through the savePreference callbacks, which hide the indicator shown
     * here.
     */
    public void savePreference(int preference, String gasolineId, String token) {
        getView().showLoading();
        preferenceInteractor.savePreference(preference, gasolineId, token, this);
    }

    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    public void closeUserSession() {
        preferencesHelper.clearSession(getView().getContext());
    }

    /**
     * Each call reads the stored session again, because the presenter itself holds no user.
     */
    public User getUserSession() {
        return preferencesHelper.getUserSession(getView().getContext());
    }

    @Override
    public void gasolineListSuccess(Object data) {
        getView().hideLoading();
        getView().gasolineListSuccess(data);
    }

    @Override
    public void gasolineListError(String error) {
        getView().hideLoading();
        getView().gasolineListError(error);
    }

    /**
     * Keeps the server code alongside the message so the view can react by status.
     */
    @Override
    public void gasolineListServerError(String error, int code) {
        getView().hideLoading();
        getView().gasolineListServerError(error, code);
    }

    @Override
    public void savePreferenceSuccess(Object data) {
        getView().hideLoading();
        getView().savePreferenceSuccess(data);
    }

    @Override
    public void savePreferenceError(String error) {
        getView().hideLoading();
        getView().savePreferenceError(error);
    }

    @Override
    public void savePreferenceServerError(String error, int code) {
        getView().hideLoading();
        getView().savePreferenceServerError(error, code);
    }

    /**
     * The view contract for this presenter. Every callback forwards here after hideLoading, and
     * getContext supplies the Context for session storage.
     */
    public interface PreferenceProfileOnView extends OnView {
        void gasolineListError(Object o);

        void gasolineListServerError(Object o, int code);

        void gasolineListSuccess(Object o);

        Context getContext();

        void savePreferenceError(Object o);

        void savePreferenceServerError(Object o, int code);

        void savePreferenceSuccess(Object o);
    }
}
