/*
 * Requests the estacionamientos list for a token, with no callback and no return value.
 */
package com.domain.repository;

public interface EstacionamientosRepository {
    void getEstacionamientosList(String token);
}
