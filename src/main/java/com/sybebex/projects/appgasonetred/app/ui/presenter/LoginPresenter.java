/*
 * Handles sign-in by card number. logIn shows the loading indicator and passes the card to a
 * LogInInteractor over a UserRestRepository, with this presenter as the callback. Each of the
 * three results hides the indicator and forwards to the view. PreferencesHelper saves and reads
 * the session through the view's Context, which the view must supply.
 */
package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.content.Context;

import com.domain.interactor.LogInInteractor;
import com.domain.interactor.LoginCallback;
import com.domain.model.User;
import com.sybebex.projects.data.repository.UserRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;

public class LoginPresenter extends Presenter<LoginPresenter.LoginOnView> implements LoginCallback {

    private LogInInteractor logInInteractor;
    private PreferencesHelper preferencesHelper;

    public LoginPresenter(LoginOnView view) {
        this.setView(view);
        UserRestRepository userRestRepository = new UserRestRepository();
        logInInteractor = new LogInInteractor(userRestRepository);
        preferencesHelper = new PreferencesHelper();
    }

    /**
     * The card number is passed through unchanged. The loading indicator is
     * hidden by whichever of the three callbacks fires.
     */
    public void logIn(String card) {
        getView().showLoading();
        logInInteractor.login(card, this);
    }

    /**
     * Nothing in this presenter saves the user after logInSuccess, so storing the session is a
     * separate call.
     */
    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    public User getUserSession() {
        return preferencesHelper.getUserSession(getView().getContext());
    }

    @Override
    public void logInSuccess(Object object) {
        getView().hideLoading();
        getView().logInSuccess(object);
    }

    @Override
    public void logInError(String error) {
        getView().hideLoading();
        getView().logInError(error);
    }

    /**
     * The server-error path forwards the numeric code unchanged along with the message.
     */
    @Override
    public void logInServerError(String error, int code) {
        getView().hideLoading();
        getView().logInServerError(error, code);
    }

    /**
     * String errors from the callbacks reach the view typed as Object.
     */
    public interface LoginOnView extends OnView {
        void logInSuccess(Object object);

        void logInError(Object object);

        void logInServerError(Object object, int code);

        Context getContext();
    }
}
