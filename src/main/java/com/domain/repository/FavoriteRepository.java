package com.domain.repository;

/**
 * All three calls share the reason token and report their outcome through the given callback.
 */
public interface FavoriteRepository {
    void addFavorite(String tokenReasons, String idFuelStation, RepositoryRestCallback callback);

    void deleteFavorite(String tokenReasons, String idFuelStation, RepositoryRestCallback callback);

    void fuelStationListFavorite(String tokenReasons, RepositoryRestCallback callback);
}
