/*
 * Result of loading the balance list: raw response, server error message with its code, or failure
 * message.
 */
package com.domain.interactor;

public interface BalanceListCallback {

    //region BALANCE_LIST

    void balanceListSuccess(Object response);
    void balanceListServerError(String message, int code);
    void balanceListError(String errorMessage);

    //endregion
}
