package com.domain.interactor;

import com.domain.model.Option;
import com.domain.repository.RateServiceRepository;
import com.domain.repository.RepositoryRestCallback;

import java.util.List;

/**
 * Sends a service rating, its options and comment to RateServiceRepository in one call.
 */
public class RateServiceInteractor {

    private final RateServiceRepository reasonRepository;

    public RateServiceInteractor(RateServiceRepository reasonRepository) {
        this.reasonRepository = reasonRepository;
    }

    /**
     * All values, including optionsList and comment, are passed through without checks;
     * serviceValue stays a string.
     */
    public void rateService(String tokenId, String idService, String idFuelStation, String serviceValue, List<Option> optionsList, String comment, final RateServiceCallback rateServiceCallback) {

        this.reasonRepository.rateService(tokenId, idService, idFuelStation, serviceValue, optionsList, comment, new RepositoryRestCallback() {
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
