/*
 * Result of loading the reason list: raw response, server error message with its code, or failure
 * message.
 */
package com.domain.interactor;

public interface ReasonListCallback {

    //region REASON_LIST

    void reasonListSuccess(Object response);
    void reasonListServerError(String message, int code);
    void reasonListError(String errorMessage);

    //endregion
}
