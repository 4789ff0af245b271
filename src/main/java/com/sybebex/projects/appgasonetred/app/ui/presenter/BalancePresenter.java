/*
 * Drives the balance screen. balanceList shows the view's loading indicator and hands the token to
 * a BalanceListInteractor over a BalanceRestRepository, passing this presenter as the callback.
 * Each of the three callback outcomes hides the indicator and forwards its payload to the matching
 * view method. Saving, reading and clearing the session go through a PreferencesHelper that uses
 * the view's Context, so the view given to the constructor must be able to supply one.
 */
package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.content.Context;

import com.domain.interactor.BalanceListCallback;
import com.domain.interactor.BalanceListInteractor;
import com.domain.model.User;
import com.sybebex.projects.data.repository.BalanceRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;

public class BalancePresenter extends Presenter<BalancePresenter.BalanceOnView> implements BalanceListCallback {

    private BalanceListInteractor balanceListInteractor;
    private PreferencesHelper preferencesHelper;

    public BalancePresenter(BalanceOnView view) {
        this.setView(view);
        BalanceRestRepository balanceRestRepository = new BalanceRestRepository();
        balanceListInteractor = new BalanceListInteractor(balanceRestRepository);
        preferencesHelper = new PreferencesHelper();
    }

    /**
     * The indicator shown here is hidden only by the callback methods below, which the interactor
     * receives as this.
     */
    public void balanceList(String token) {
        getView().showLoading();
        balanceListInteractor.balanceList(token, this);
    }

    public void closeUserSession() {
        preferencesHelper.clearSession(getView().getContext());
    }

    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    public User getUserSession() {
        return preferencesHelper.getUserSession(getView().getContext());
    }

    @Override
    public void balanceListSuccess(Object object) {
        getView().hideLoading();
        getView().balanceListSuccess(object);
    }

    @Override
    public void balanceListError(String error) {
        getView().hideLoading();
        getView().balanceListError(error);
    }

    @Override
    public void balanceListServerError(String error, int code) {
        getView().hideLoading();
        getView().balanceListServerError(error, code);
    }

    /**
     * Error payloads arrive as String, but the view methods accept Object, so the strings pass
     * through unchanged.
     */
    public interface BalanceOnView extends OnView {
        void balanceListSuccess(Object object);

        void balanceListError(Object object);

        void balanceListServerError(Object object, int code);

        Context getContext();
    }
}
