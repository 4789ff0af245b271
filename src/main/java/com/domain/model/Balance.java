/*
 * Mutable holder for three text fields (type, gallons and unity), each set and read on its own;
 * gallons stays a String, so callers must parse it before any arithmetic.
 */
package com.domain.model;

public class Balance {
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
