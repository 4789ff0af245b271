/*
 * Stand-in for Firebase Remote Config (not served by the registries here). A value is the system
 * property "remoteconfig.<key>", which a run sets with -D or a test with System.setProperty;
 * unset keys give "", as an unfetched config does.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {

    private static final String PROPERTY_PREFIX = "remoteconfig.";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return System.getProperty(PROPERTY_PREFIX + key, "");
    }
}
