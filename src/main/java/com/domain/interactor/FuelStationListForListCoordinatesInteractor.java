/*
 * Searches fuel stations for a list of coordinates through FuelStationRepository and forwards the
 * outcome to FuelStationListForListCoordinatesCallback, whose methods carry the ForCoordinates
 * names. The coordinate list and the token reach the repository unchanged, with no null or empty
 * checks here.
 */
package com.domain.interactor;

import com.domain.model.Coordinate;
import com.domain.repository.FuelStationRepository;
import com.domain.repository.RepositoryRestCallback;

import java.util.List;

public class FuelStationListForListCoordinatesInteractor {

    private final FuelStationRepository fuelStationRepository;

    public FuelStationListForListCoordinatesInteractor(FuelStationRepository fuelStationRepository) {
        this.fuelStationRepository = fuelStationRepository;
    }

    public void fuelStationListForListCoordinates(List<Coordinate> coordinates, String token, final FuelStationListForListCoordinatesCallback fuelStationListForListCoordinatesCallback) {
        fuelStationRepository.fuelStationListForListCoordinates(coordinates, token, new RepositoryRestCallback() {
            @Override
            public void onSuccess(Object response) {
                fuelStationListForListCoordinatesCallback.fuelStationListForCoordinatesSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                // Only e.getMessage() reaches the caller; the exception's type and stack trace are
                // dropped, and the message may be null.
                fuelStationListForListCoordinatesCallback.fuelStationListForCoordinatesError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // A non-Exception errorResponse would throw ClassCastException here, so every
                // server error must arrive as an Exception.
                Exception exception = (Exception) errorResponse;
                fuelStationListForListCoordinatesCallback.fuelStationListForCoordinatesServerError(exception.getMessage(), code);
            }
        });
    }
}
