package com.domain.repository;

import com.domain.model.Option;

import java.util.List;

/**
 * The rating period, station, star and options travel with the auth token; the outcome reaches
 * the callback.
 */
public interface RateServiceRepository {
    void rateService(String dateStart, String dateEnd, String fuelStationId, String starId, List<Option> options, String token, RepositoryRestCallback callback);
}
