/*
 * One latitude and longitude point, set through its setters and sent as JSON inside
 * CoordinatesRaw's list.
 */
package com.sybebex.projects.data.entity;

public class CoordinateEntity {
    private double latitude;
    private double longitude;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
