package com.domain.repository;

import com.domain.model.Coordinate;

import java.util.List;

/**
 * Radius and coordinates travel as strings; the list variant applies one radius to every
 * coordinate.
 */
public interface FuelStationRepository {
    void fuelStationListForCoordinates(String radio, String latitude, String longitude, RepositoryRestCallback callback);

    void fuelStationListForListCoordinates(List<Coordinate> coordinates, String radio, RepositoryRestCallback callback);

    void getAllFuelStationList(String token, RepositoryRestCallback callback);
}
