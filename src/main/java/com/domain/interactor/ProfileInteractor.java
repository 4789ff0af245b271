/*
 * Loads the gasoline list through GasolineRepository and routes the outcomes to ProfileCallback.
 * The logic matches GasolineInteractor and differs only in the callback type.
 */
package com.domain.interactor;

import com.domain.repository.GasolineRepository;
import com.domain.repository.RepositoryRestCallback;

public class ProfileInteractor  {
    private final GasolineRepository gasolineRepository;

    public ProfileInteractor(GasolineRepository gasolineRepository) {
        this.gasolineRepository = gasolineRepository;
    }

    public void gasolineList(String tokenId, final ProfileCallback profileCallback) {

        this.gasolineRepository.gasolineList(tokenId, new RepositoryRestCallback() {
            @Override
            public void onSuccess(Object response) {
                profileCallback.gasolineListSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                // The failure message can be null.
                profileCallback.gasolineListError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                Exception exception = (Exception) errorResponse;
                // errorResponse is cast to Exception without a check, so a non-Exception value
                // throws ClassCastException here.
                profileCallback.gasolineListServerError(exception.getMessage(), code);
            }
        });
    }
}
