package com.domain.interactor;

import com.domain.repository.FuelStationRepository;
import com.domain.repository.RepositoryRestCallback;

/**
 * Two ways to load fuel stations, both reporting through the same FuelStationListCallback methods.
 */
public class FuelStationListInteractor {
    private final FuelStationRepository fuelStationRepository;

    public static final int GET_ALL_FUEL_STATIONS = 100;

    public FuelStationListInteractor(FuelStationRepository fuelStationRepository) {
        this.fuelStationRepository = fuelStationRepository;
    }

    /**
     * lat and lng stay strings and are not validated here.
     */
    public void fuelStationListForCoordinates(String lat, String lng, String tokenId, final FuelStationListCallback fuelStationListCallback) {

        this.fuelStationRepository.fuelStationListForCoordinates(lat, lng, tokenId, new RepositoryRestCallback() {

            @Override
            public void onSuccess(Object response) {
                fuelStationListCallback.fuelStationListForCoordinatesSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                fuelStationListCallback.fuelStationListForCoordinatesError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // errorResponse must be an Exception; anything else throws ClassCastException
                // here.
                Exception exception = (Exception) errorResponse;
                fuelStationListCallback.fuelStationListForCoordinatesServerError(exception.getMessage(), code);
            }
        });
    }

    /**
     * This also reports through the ...ForCoordinates callbacks, so a callback shared by both
     * calls cannot tell which request finished.
     */
    public void getFuelStationList(String tokenId, final FuelStationListCallback fuelStationListCallback) {

        this.fuelStationRepository.getAllFuelStationList(tokenId, new RepositoryRestCallback() {

            @Override
            public void onSuccess(Object response) {
                fuelStationListCallback.fuelStationListForCoordinatesSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                fuelStationListCallback.fuelStationListForCoordinatesError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                Exception exception = (Exception) errorResponse;
                fuelStationListCallback.fuelStationListForCoordinatesServerError(exception.getMessage(), code);
            }
        });
    }
}
