/*
 * Gasoline list outcome for the profile flow: raw response, server error message with its code, or
 * failure message.
 */
package com.domain.interactor;

public interface ProfileCallback {

    //region GASOLINE_LIST

    void gasolineListSuccess(Object response);
    void gasolineListServerError(String message, int code);
    void gasolineListError(String errorMessage);

    //endregion
}
