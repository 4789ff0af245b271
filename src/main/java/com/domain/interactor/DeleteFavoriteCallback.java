package com.domain.interactor;

/**
 * Outcome of removing a favorite station: raw response, server error message with its code, or
 * failure message.
 */
public interface DeleteFavoriteCallback {

    void deleteFavoriteSuccess(Object response);
    void deleteFavoriteServerError(String message, int code);
    void deleteFavoriteError(String errorMessage);
}
