/*
 * Login outcome: response on success, message and code on server error, message on failure.
 */
package com.domain.interactor;

public interface LoginCallback {
    void logInSuccess(Object response);
    void logInServerError(String message, int code);
    void logInError(String errorMessage);
}
