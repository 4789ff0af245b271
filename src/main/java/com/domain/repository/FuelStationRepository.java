package com.domain.repository;

import com.domain.model.Coordinate;

import java.util.List;

/**
 * Coordinates travel as strings; each call takes the auth token.
 */
public interface FuelStationRepository {
    void fuelStationListForCoordinates(String latitude, String longitude, String token, RepositoryRestCallback callback);

    void fuelStationListForListCoordinates(List<Coordinate> coordinates, String token, RepositoryRestCallback callback);

    void getAllFuelStationList(String token, RepositoryRestCallback callback);
}
