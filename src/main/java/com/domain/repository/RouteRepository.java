/*
 * An empty interface with no methods, so implementers take on no obligations.
 */
package com.domain.repository;

public interface RouteRepository {
}
