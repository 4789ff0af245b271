/*
 * A read-only coordinate pair fixed in the constructor, with no setters. toString prints it as,
 * for example, Location{1.5,2.0}.
 */
package com.domain.model;

/**
 * A location fix handed to the screens by LocationManagerHelper.
 */
public class Location {
    private double latitude;
    private double longitude;

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "Location{" + latitude + "," + longitude + "}";
    }
}
