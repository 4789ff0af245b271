package com.domain.interactor;

import com.domain.model.Option;
import com.domain.repository.RateServiceRepository;
import com.domain.repository.RepositoryRestCallback;

import java.util.List;

/**
 * Sends a service rating (dates, station, star and options) to RateServiceRepository in one call.
 */
public class RateServiceInteractor {

    private final RateServiceRepository rateServiceRepository;

    public RateServiceInteractor(RateServiceRepository rateServiceRepository) {
        this.rateServiceRepository = rateServiceRepository;
    }

    /**
     * All values, including the options and the token, are passed through without checks;
     * the star id stays a string.
     */
    public void rateService(String dateStart, String dateEnd, String fuelStationId, String starId, List<Option> options, String token, final RateServiceCallback rateServiceCallback) {

        this.rateServiceRepository.rateService(dateStart, dateEnd, fuelStationId, starId, options, token, new RepositoryRestCallback() {
            @Override
            public void onSuccess(Object response) {
                rateServiceCallback.rateServiceSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                rateServiceCallback.rateServiceError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // Requires an Exception as errorResponse.
                Exception exception = (Exception) errorResponse;
                rateServiceCallback.rateServiceServerError(exception.getMessage(), code);
            }
        });
    }
}
