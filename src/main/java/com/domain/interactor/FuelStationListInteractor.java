/*
 * Each method hands its arguments to FuelStationRepository unchanged and converts the repository's
 * three outcomes into calls on the caller's interface. Which getFuelStationList overload runs is
 * fixed at compile time by the static type of the callback argument, so a literal null callback is
 * ambiguous and does not compile. In every path, exceptions are reduced to their messages.
 */
package com.domain.interactor;

import com.domain.model.AllFuelStation;
import com.domain.repository.FuelStationRepository;
import com.domain.repository.RepositoryRestCallback;

/**
 * Two ways to load fuel stations, both reporting through the same FuelStationListCallback methods;
 * all stations can also go to a MultipleCallback.
 */
public class FuelStationListInteractor {
    private final FuelStationRepository fuelStationRepository;

    /**
     * Request id attached to every MultipleCallback call from this class, so a listener shared by
     * several requests can tell this one apart, e.g. onError(message, 100).
     */
    public static final int GET_ALL_FUEL_STATIONS = 100;

    public FuelStationListInteractor(FuelStationRepository fuelStationRepository) {
        this.fuelStationRepository = fuelStationRepository;
    }

    public void fuelStationListForCoordinates(String lat, String lng, String tokenId, final FuelStationListCallback fuelStationListCallback) {

        // Latitude and longitude are strings, so nothing is parsed or range-checked here; a value
        // such as "19.43" reaches the repository as is.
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
                Exception exception = (Exception) errorResponse;
                fuelStationListCallback.fuelStationListForCoordinatesServerError(exception.getMessage(), code);
            }
        });
    }

    public void getFuelStationList(String tokenId, final FuelStationListCallback fuelStationListCallback) {

        this.fuelStationRepository.getAllFuelStationList(tokenId, new RepositoryRestCallback() {

            @Override
            public void onSuccess(Object response) {
                // Success arrives through the ForCoordinates method even though no coordinates
                // were given, so the caller cannot tell the two loads apart by method name.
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

    /**
     * All stations, reported to a MultipleCallback under GET_ALL_FUEL_STATIONS.
     */
    public void getFuelStationList(String tokenId, final MultipleCallback multipleCallback) {

        this.fuelStationRepository.getAllFuelStationList(tokenId, new RepositoryRestCallback() {

            @Override
            public void onSuccess(Object response) {
                // classResponse is always the string "AllFuelStation", taken from the class's
                // simple name, so a listener can branch on it together with requestId.
                multipleCallback.onSuccess(response, AllFuelStation.class.getSimpleName(), GET_ALL_FUEL_STATIONS);
            }

            @Override
            public void onFailure(Exception e) {
                multipleCallback.onError(e.getMessage(), GET_ALL_FUEL_STATIONS);
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // As in the other paths, errorResponse must be an Exception or this cast throws
                // ClassCastException before any callback runs.
                Exception exception = (Exception) errorResponse;
                multipleCallback.onServerError(exception.getMessage(), code, GET_ALL_FUEL_STATIONS);
            }
        });
    }
}
