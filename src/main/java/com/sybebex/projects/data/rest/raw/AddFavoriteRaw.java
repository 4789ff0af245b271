/*
 * Request payload with one mutable season_id string and its getter and setter.
 */
package com.sybebex.projects.data.rest.raw;

public class AddFavoriteRaw {

    private String season_id;

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }
}
