package com.domain.repository;

public interface PreferenceRepository {

    /**
     * The station-type preference is sent together with the gasoline id and token; the outcome
     * reaches the callback.
     */
    void savePreference(int preference, String gasolineId, String token, RepositoryRestCallback callback);
}
