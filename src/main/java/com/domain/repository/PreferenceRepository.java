package com.domain.repository;

public interface PreferenceRepository {

    /**
     * The int flag is sent together with the phone and token; the outcome reaches the callback.
     */
    void savePreference(int flagActive, String phoneGasonet, String token, RepositoryRestCallback callback);
}
