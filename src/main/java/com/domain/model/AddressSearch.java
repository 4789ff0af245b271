/*
 * Holds one Geocoder match as coordinates plus address parts, each set through its own setter with
 * no checks. GeocodingLocation.toAddressSearch fills one of these per result.
 */
package com.domain.model;

import java.io.Serializable;

/**
 * A geocoded address. It travels in Bundles and in the saved session, so it is Serializable.
 */
public class AddressSearch implements Serializable {
    private double latitude;
    private double longitude;
    /**
     * Set from the match's first address line, or from the street text when the match has no
     * address lines.
     */
    private String fullAddress;
    /**
     * Street plus house number when the match names a street, otherwise the place's feature name.
     */
    private String address;
    /**
     * District, city and country come from the match's sub-locality, locality and country name,
     * and each may be null.
     */
    private String district;
    private String city;
    private String country;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
