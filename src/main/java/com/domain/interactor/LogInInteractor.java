/*
 * Logs in by card number through UserRepository and adapts its RepositoryRestCallback to
 * LoginCallback. Success passes the response object unchanged, and the two error paths pass
 * exception messages.
 */
package com.domain.interactor;

import com.domain.repository.RepositoryRestCallback;
import com.domain.repository.UserRepository;

/**
 * Passes the card number to UserRepository.logIn unchanged and relays the outcome to
 * LoginCallback.
 */
public class LogInInteractor {

    private final UserRepository userRepository;

    public LogInInteractor(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public void login(String card, final LoginCallback loginCallback) {
        userRepository.logIn(card, new RepositoryRestCallback() {

            @Override
            public void onSuccess(Object response) {
                loginCallback.logInSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                // A failure loses everything but the message, which may be null.
                loginCallback.logInError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // Server errors must arrive as an Exception, because any other errorResponse makes
                // this cast throw ClassCastException.
                Exception exception = (Exception) errorResponse;
                loginCallback.logInServerError(exception.getMessage(), code);
            }
        });
    }

}
