/*
 * Read-only record of the logged-in user as carried under LoginResponse's data: card, name, plate,
 * company, preference, active flag, phone and chosen fuel. Every field has a getter and none a
 * setter.
 */
package com.sybebex.projects.data.entity;

/**
 * Gson target for the logged-in user; the field names are the JSON keys.
 */
public class UserEntity {
    private int id;
    private String card;
    private String fullname;
    private String plate;
    private String company;
    private int preference;
    private int flagactive;
    private String phone_gasonet;
    /**
     * The user's fuel uses the same product holder as a station's product list, with its code and
     * names.
     */
    private GasolineEntity gasoline;

    public int getId() {
        return id;
    }

    public String getCard() {
        return card;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPlate() {
        return plate;
    }

    public String getCompany() {
        return company;
    }

    public int getPreference() {
        return preference;
    }

    public int getFlagactive() {
        return flagactive;
    }

    public String getPhone_gasonet() {
        return phone_gasonet;
    }

    public GasolineEntity getGasoline() {
        return gasoline;
    }
}
