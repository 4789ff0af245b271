/*
 * Rating outcome: raw response, server error message with its code, or failure message.
 */
package com.domain.interactor;

public interface RateServiceCallback {

    void rateServiceSuccess(Object response);
    void rateServiceServerError(String message, int code);
    void rateServiceError(String errorMessage);

}
