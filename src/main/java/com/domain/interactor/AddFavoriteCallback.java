/*
 * Outcome of adding a favorite: raw response, server error message with its code, or failure
 * message.
 */
package com.domain.interactor;

public interface AddFavoriteCallback {

    void addFavoriteSuccess(Object response);
    void addFavoriteServerError(String message, int code);
    void addFavoriteError(String errorMessage);
}
