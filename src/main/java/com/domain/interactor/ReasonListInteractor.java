/*
 * Loads the reason list for a token through ReasonRepository and forwards each of the three
 * repository outcomes to the matching ReasonListCallback method.
 */
package com.domain.interactor;

import com.domain.repository.ReasonRepository;
import com.domain.repository.RepositoryRestCallback;

public class ReasonListInteractor  {

    private final ReasonRepository reasonRepository;

    public ReasonListInteractor(ReasonRepository reasonRepository) {
        this.reasonRepository = reasonRepository;
    }

    public void reasonList(String tokenId, final ReasonListCallback reasonListCallback) {

        this.reasonRepository.reasonList(tokenId, new RepositoryRestCallback() {
            @Override
            public void onSuccess(Object response) {
                reasonListCallback.reasonListSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                // Only the exception message is passed on, and it may be null.
                reasonListCallback.reasonListError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // errorResponse must be an Exception or this cast throws ClassCastException; the
                // code is passed on as received.
                Exception exception = (Exception) errorResponse;
                reasonListCallback.reasonListServerError(exception.getMessage(), code);
            }
        });
    }
}
