/*
 * Mutable holder for one balance record with type, gallons and unity, all kept as strings;
 * BalanceDataMapper reads it and puts empty strings in place of a null type or unity.
 */
package com.sybebex.projects.data.entity;

public class BalanceEntity {
    private String type;
    private String gallons;
    private String unity;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGallons() {
        return gallons;
    }

    public void setGallons(String gallons) {
        this.gallons = gallons;
    }

    public String getUnity() {
        return unity;
    }

    public void setUnity(String unity) {
        this.unity = unity;
    }
}
