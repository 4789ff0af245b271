/*
 * Adds a station to favorites through FavoriteRepository and turns the repository's three
 * RepositoryRestCallback outcomes into the matching AddFavoriteCallback methods. The success
 * response is passed through untouched, while both error paths reduce the exception to its
 * message.
 */
package com.domain.interactor;

import com.domain.repository.FavoriteRepository;
import com.domain.repository.RepositoryRestCallback;

public class AddFavoriteInteractor {

    private final FavoriteRepository favoriteRepository;

    public AddFavoriteInteractor(FavoriteRepository favoriteRepository) {
        this.favoriteRepository = favoriteRepository;
    }

    public void addFavorite(String stationId, String token, final AddFavoriteCallback addFavoriteCallback) {
        favoriteRepository.addFavorite(stationId, token, new RepositoryRestCallback() {
            @Override
            public void onSuccess(Object response) {
                addFavoriteCallback.addFavoriteSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                // Only the message reaches the caller, and it is null when the exception was
                // created without one.
                addFavoriteCallback.addFavoriteError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // errorResponse must be an Exception here, or this cast throws ClassCastException
                // before the caller is told anything.
                Exception exception = (Exception) errorResponse;
                addFavoriteCallback.addFavoriteServerError(exception.getMessage(), code);
            }
        });
    }
}
