/*
 * Connects a view that lists gasoline types and saves a user's gasoline preference to two remote
 * interactors and to the locally stored user session. Each network request first shows the view's
 * loading indicator and passes this presenter as the callback. The matching success, error or
 * server-error callback hides the indicator and forwards the result to the view method of the same
 * name. The session methods read, write or clear the stored user through a PreferencesHelper,
 * using the view's Context, so a view must be set before any of them runs.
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

public class PreferenceGasolinePresenter extends Presenter<PreferenceGasolinePresenter.PreferenceGasolineOnView>
implements GasolineCallback, PreferenceCallback {

    private GasolineInteractor gasolineInteractor;
    private PreferenceInteractor preferenceInteractor;

    private PreferencesHelper preferencesHelper;

    /**
     * Each instance creates its own repositories and interactors, so nothing here is shared
     * between presenter instances.
     */
    public PreferenceGasolinePresenter(PreferenceGasolineOnView view) {
        setView(view);
        GasolineRestRepository repository = new GasolineRestRepository();
        gasolineInteractor = new GasolineInteractor(repository);
        PreferenceRestRepository preferenceRepository = new PreferenceRestRepository();
        preferenceInteractor = new PreferenceInteractor(preferenceRepository);

        preferencesHelper = new PreferencesHelper();
    }

    /**
     * The token goes to the interactor unchanged. showLoading is undone only by one of the three
     * gasoline callbacks below, so the indicator stays up until the interactor calls back.
     */
    public void gasolineList(String token) {
        getView().showLoading();
        gasolineInteractor.gasolineList(token, this);
    }

    public void closeUserSession() {
        preferencesHelper.clearSession(getView().getContext());
    }

    /**
     * The preference value and gasolineId go to the interactor unchanged. The outcome arrives
     * through savePreferenceSuccess, savePreferenceError or savePreferenceServerError.
     */
    public void savePreference(int preference, String gasolineId, String token) {
        getView().showLoading();
        preferenceInteractor.savePreference(preference, gasolineId, token, this);
    }

    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    /**
     * Reads the session anew on each call, because the presenter keeps no copy of the user.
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
     * The server error code is passed on unchanged so the view can tell one failure from another.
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
     * The methods the presenter calls on its view. getContext is needed by every session method,
     * and each callback pairs hideLoading with one of these.
     */
    public interface PreferenceGasolineOnView extends OnView {
        void gasolineListError(Object data);

        void gasolineListServerError(Object data, int code);

        void gasolineListSuccess(Object data);

        Context getContext();

        void savePreferenceError(Object data);

        void savePreferenceServerError(Object data, int code);

        void savePreferenceSuccess(Object data);
    }
}
