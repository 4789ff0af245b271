/*
 * One listener serving several requests: each call carries a requestId, and success also names the
 * response's class, e.g. 100 with "AllFuelStation".
 */
package com.domain.interactor;

public interface MultipleCallback {

    //region ITERATOR_CALLBACK

    void onSuccess(Object response, String classResponse, int requestId);
    void onServerError(String messageError, int codeError, int requestId);
    void onError(String messageError, int requestId);

    //endregion
}
