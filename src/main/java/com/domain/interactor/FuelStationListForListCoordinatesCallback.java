/*
 * Result of a station search over several coordinates; the method names match
 * FuelStationListCallback, but the two interfaces are unrelated types.
 */
package com.domain.interactor;

public interface FuelStationListForListCoordinatesCallback {

    void fuelStationListForCoordinatesSuccess(Object response);
    void fuelStationListForCoordinatesServerError(String message, int code);
    void fuelStationListForCoordinatesError(String errorMessage);
}
