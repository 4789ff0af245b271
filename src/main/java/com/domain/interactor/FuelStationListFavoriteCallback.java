/*
 * Result of fetching the favorite stations for a token: raw response, server error message with
 * its code, or failure message.
 */
package com.domain.interactor;

public interface FuelStationListFavoriteCallback {

    void fuelStationListFavoriteSuccess(Object response);
    void fuelStationListFavoriteServerError(String message, int code);
    void fuelStationListFavoriteError(String errorMessage);
}
