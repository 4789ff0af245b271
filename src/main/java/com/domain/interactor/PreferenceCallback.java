package com.domain.interactor;

/**
 * Outcome of PreferenceInteractor.savePreference; the request id is not echoed back.
 */
public interface PreferenceCallback {

    //region SAVE PREFERENCE

    void savePreferenceSuccess(Object response);
    void savePreferenceServerError(String message, int code);
    void savePreferenceError(String errorMessage);

    //endregion
}
