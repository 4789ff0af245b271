/*
 * Calls PreferenceRepository.savePreference once per request and adapts its RepositoryRestCallback
 * to PreferenceCallback, reducing exceptions to their messages. The preference is an int and the
 * gasoline id a string, and neither is checked or mapped here.
 */
package com.domain.interactor;

import com.domain.repository.PreferenceRepository;
import com.domain.repository.RepositoryRestCallback;

/**
 * Saves the station-type preference and gasoline through PreferenceRepository and relays the
 * outcome to PreferenceCallback.
 */
public class PreferenceInteractor {

    private final PreferenceRepository preferenceRepository;

    public PreferenceInteractor(PreferenceRepository preferenceRepository) {
        this.preferenceRepository = preferenceRepository;
    }

    /**
     * The values go to the repository unchanged; PreferenceCallback methods never receive them.
     */
    public void savePreference(int preference, String gasolineId, String token, final PreferenceCallback preferenceCallback) {

        // Nothing is stored on the interactor between calls; its only field is the final
        // repository, so one instance can serve repeated saves.
        this.preferenceRepository.savePreference(preference, gasolineId, token, new RepositoryRestCallback() {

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
                // The server-error object is cast to Exception without a check, and responseCode
                // is forwarded as the code argument.
                Exception exception = (Exception) errorResponse;
                preferenceCallback.savePreferenceServerError(exception.getMessage(), responseCode);
            }
        });
    }
}
