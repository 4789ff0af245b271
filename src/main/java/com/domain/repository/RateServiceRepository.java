package com.domain.repository;

import com.domain.model.Option;

import java.util.List;

/**
 * The options list and transaction id travel with the rating; the outcome reaches the callback.
 */
public interface RateServiceRepository {
    void rateService(String tokenReasons, String fuelStationId, String assessment, String reference, List<Option> options, String transactionId, RepositoryRestCallback callback);
}
