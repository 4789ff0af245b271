/*
 * Removes a station from favorites through FavoriteRepository with the same mapping as
 * AddFavoriteInteractor. Each repository outcome goes one-to-one onto a DeleteFavoriteCallback
 * method, and exceptions are reduced to their messages.
 */
package com.domain.interactor;

import com.domain.repository.FavoriteRepository;
import com.domain.repository.RepositoryRestCallback;

public class DeleteFavoriteInteractor {

    private final FavoriteRepository favoriteRepository;

    public DeleteFavoriteInteractor(FavoriteRepository favoriteRepository) {
        this.favoriteRepository = favoriteRepository;
    }

    public void deleteFavorite(String stationId, String token, final DeleteFavoriteCallback deleteFavoriteCallback) {
        // The anonymous callback captures deleteFavoriteCallback, so the caller hears back
        // whenever the repository reports; this method itself returns nothing.
        favoriteRepository.deleteFavorite(stationId, token, new RepositoryRestCallback() {
            @Override
            public void onSuccess(Object response) {
                deleteFavoriteCallback.deleteFavoriteSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                deleteFavoriteCallback.deleteFavoriteError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // errorResponse is cast without a check, so it must be an Exception or a
                // ClassCastException is thrown.
                Exception exception = (Exception) errorResponse;
                deleteFavoriteCallback.deleteFavoriteServerError(exception.getMessage(), code);
            }
        });
    }
}
