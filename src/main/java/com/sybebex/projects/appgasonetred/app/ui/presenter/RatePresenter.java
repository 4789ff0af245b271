/*
 * Drives a service-rating screen by loading the list of rating reasons and then sending a rating.
 * The rating covers a start and end date, a fuel station, a star value and the chosen options.
 * Both requests show the loading indicator and register this presenter as the callback. The
 * reason-list and rate-service callbacks hide the indicator and pass the data or error message to
 * the view's method of the same name. Session helpers read, save or clear the stored user through
 * PreferencesHelper with the view's Context.
 */
package com.sybebex.projects.appgasonetred.app.ui.presenter;

import android.content.Context;

import com.domain.interactor.RateServiceCallback;
import com.domain.interactor.RateServiceInteractor;
import com.domain.interactor.ReasonListCallback;
import com.domain.interactor.ReasonListInteractor;
import com.domain.model.Option;
import com.domain.model.ReasonOption;
import com.domain.model.User;
import com.sybebex.projects.data.repository.RateServiceRestRepository;
import com.sybebex.projects.data.repository.ReasonRestRepository;
import com.sybebex.projects.data.storage.PreferencesHelper;

import java.util.List;

public class RatePresenter extends Presenter<RatePresenter.RateOnView>
        implements ReasonListCallback, RateServiceCallback {

    private ReasonListInteractor reasonListInteractor;
    private RateServiceInteractor rateServiceInteractor;

    private PreferencesHelper preferencesHelper;

    /**
     * Builds one interactor for reasons and one for rating, each over its own REST repository.
     */
    public RatePresenter(RateOnView view) {
        setView(view);
        ReasonRestRepository repository = new ReasonRestRepository();
        reasonListInteractor = new ReasonListInteractor(repository);
        RateServiceRestRepository rateServiceRepository = new RateServiceRestRepository();
        rateServiceInteractor = new RateServiceInteractor(rateServiceRepository);

        preferencesHelper = new PreferencesHelper();
    }

    /**
     * The reasons come back through reasonListSuccess or one of the two reasonList error
     * callbacks, and each of them hides the indicator shown here.
     */
    public void reasonList(String token) {
        getView().showLoading();
        reasonListInteractor.reasonList(token, this);
    }

    /**
     * All arguments, the options list included, go to the interactor as given. Dates and ids are
     * strings here, so any formatting must happen before this call.
     */
    public void rateService(String dateStart, String dateEnd, String fuelStationId, String starId, List<Option> options, String token) {
        getView().showLoading();
        rateServiceInteractor.rateService(dateStart, dateEnd, fuelStationId, starId, options, token,this);
    }

    public void closeUserSession() {
        preferencesHelper.clearSession(getView().getContext());
    }

    public void saveUserPreferences(User user) {
        preferencesHelper.saveUserSession(getView().getContext(), user);
    }

    /**
     * Reads the stored user anew on each call.
     */
    public User getUserSession() {
        return preferencesHelper.getUserSession(getView().getContext());
    }

    @Override
    public void reasonListSuccess(Object data) {
        getView().hideLoading();
        getView().reasonListSuccess(data);
    }

    @Override
    public void reasonListError(String error) {
        getView().hideLoading();
        getView().reasonListError(error);
    }

    @Override
    public void reasonListServerError(String error, int code) {
        getView().hideLoading();
        getView().reasonListServerError(error, code);
    }

    @Override
    public void rateServiceSuccess(Object data) {
        getView().hideLoading();
        getView().rateServiceSuccess(data);
    }

    @Override
    public void rateServiceError(String error) {
        getView().hideLoading();
        getView().rateServiceError(error);
    }

    /**
     * Forwards both the message and the server code, so the view can tell failures apart by
     * status.
     */
    @Override
    public void rateServiceServerError(String error, int code) {
        getView().hideLoading();
        getView().rateServiceServerError(error, code);
    }

    /**
     * The calls the presenter makes on its view. selectReason is part of the contract, but this
     * presenter does not call it.
     */
    public interface RateOnView extends OnView {
        Context getContext();

        void rateServiceError(Object data);

        void rateServiceServerError(Object data, int code);

        void rateServiceSuccess(Object data);

        void reasonListError(Object data);

        void reasonListServerError(Object data, int code);

        void reasonListSuccess(Object data);

        void selectReason(ReasonOption reasonOption);
    }
}
