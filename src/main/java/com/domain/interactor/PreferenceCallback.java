package com.domain.interactor;

/**
 * Outcome of PreferenceInteractor.savePreference.
 */
public interface PreferenceCallback {

    //region SAVE PREFERENCE

    void savePreferenceSuccess(Object response);
    void savePreferenceServerError(String message, int code);
    void savePreferenceError(String errorMessage);

    //endregion
}
