/*
 * Result of a fuel station list load: raw response, server error message with its code, or failure
 * message.
 */
package com.domain.interactor;

public interface FuelStationListCallback {

    //region FUEL_STATION_LIST

    void fuelStationListForCoordinatesSuccess(Object response);
    void fuelStationListForCoordinatesServerError(String message, int code);
    void fuelStationListForCoordinatesError(String errorMessage);

    //endregion

}
