/*
 * Requests the gasoline list for a token, with the outcome reported through the given callback.
 */
package com.domain.repository;

public interface GasolineRepository {
    void gasolineList(String token, RepositoryRestCallback repositoryCallback);
}
