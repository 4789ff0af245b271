/*
 * Body of the preference POST: an int preference and the gasoline id as text.
 */
package com.sybebex.projects.data.rest.raw;

public class PreferenceRaw {
    private int preference;
    private String gasoline_id;

    public void setPreference(int preference) {
        this.preference = preference;
    }

    public void setGasoline_id(String gasoline_id) {
        this.gasoline_id = gasoline_id;
    }
}
