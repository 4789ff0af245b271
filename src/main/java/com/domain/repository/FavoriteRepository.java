package com.domain.repository;

/**
 * All three calls take the auth token and report their outcome through the given callback.
 */
public interface FavoriteRepository {
    void addFavorite(String idFuelStation, String token, RepositoryRestCallback callback);

    void deleteFavorite(String idFuelStation, String token, RepositoryRestCallback callback);

    void fuelStationListFavorite(String token, RepositoryRestCallback callback);
}
