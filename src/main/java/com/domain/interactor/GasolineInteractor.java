/*
 * Loads the gasoline list for a token through GasolineRepository and maps each outcome onto
 * GasolineCallback. ProfileInteractor makes the same repository call but reports to
 * ProfileCallback.
 */
package com.domain.interactor;

import com.domain.repository.GasolineRepository;
import com.domain.repository.RepositoryRestCallback;

public class GasolineInteractor {

    private final GasolineRepository gasolineRepository;

    public GasolineInteractor(GasolineRepository gasolineRepository) {
        this.gasolineRepository = gasolineRepository;
    }

    public void gasolineList(String tokenId, final GasolineCallback gasolineCallback) {

        this.gasolineRepository.gasolineList(tokenId, new RepositoryRestCallback() {
            @Override
            public void onSuccess(Object response) {
                gasolineCallback.gasolineListSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                // The message may be null for exceptions created without one.
                gasolineCallback.gasolineListError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // errorResponse must be an Exception; otherwise this cast throws
                // ClassCastException and gasolineListServerError is never called.
                Exception exception = (Exception) errorResponse;
                gasolineCallback.gasolineListServerError(exception.getMessage(), code);
            }
        });
    }
}
