/*
 * Fetches the favorite stations for a token through FavoriteRepository and relays the result to
 * FuelStationListFavoriteCallback. Success passes the response through, a failure passes only the
 * exception message, and a server error passes the message plus its code.
 */
package com.domain.interactor;

import com.domain.repository.FavoriteRepository;
import com.domain.repository.RepositoryRestCallback;

public class FuelStationListFavoriteInteractor {

    private final FavoriteRepository favoriteRepository;

    public FuelStationListFavoriteInteractor(FavoriteRepository favoriteRepository) {
        this.favoriteRepository = favoriteRepository;
    }

    public void fuelStationListFavorite(String token, final FuelStationListFavoriteCallback fuelStationListFavoriteCallback) {
        favoriteRepository.fuelStationListFavorite(token, new RepositoryRestCallback() {
            @Override
            public void onSuccess(Object response) {
                fuelStationListFavoriteCallback.fuelStationListFavoriteSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                // The message can be null if the exception carries none.
                fuelStationListFavoriteCallback.fuelStationListFavoriteError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // Assumes errorResponse is an Exception; any other object makes this cast throw
                // ClassCastException instead of reaching the callback.
                Exception exception = (Exception) errorResponse;
                fuelStationListFavoriteCallback.fuelStationListFavoriteServerError(exception.getMessage(), code);
            }
        });
    }
}
