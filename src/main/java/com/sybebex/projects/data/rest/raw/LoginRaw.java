/*
 * Body of the login POST: the card, app version and app id, filled by setters and serialized under
 * their field names.
 */
package com.sybebex.projects.data.rest.raw;

public class LoginRaw {
    private String card;
    private String appversion;
    private String app_id;

    public void setCard(String card) {
        this.card = card;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
