package com.domain.interactor;

import com.domain.repository.PreferenceRepository;
import com.domain.repository.RepositoryRestCallback;

/**
 * Saves a preference indicator through PreferenceRepository and relays the outcome to
 * PreferenceCallback.
 */
public class PreferenceInteractor {

    private final PreferenceRepository preferenceRepository;

    public PreferenceInteractor(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * requestIdSavePreference goes only to the repository; PreferenceCallback methods never
     * receive it.
     */
    public void savePreference(int requestIdSavePreference, String token, String indicator, final PreferenceCallback preferenceCallback) {

        this.preferenceRepository.savePreference(requestIdSavePreference, token, indicator, new RepositoryRestCallback() {

            @Override
            public void onSuccess(Object response) {
                preferenceCallback.savePreferenceSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                preferenceCallback.savePreferenceError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int responseCode) {
                // errorResponse must be an Exception for this cast to succeed.
                Exception exception = (Exception) errorResponse;
                preferenceCallback.savePreferenceServerError(exception.getMessage(), responseCode);
            }
        });
    }
}
