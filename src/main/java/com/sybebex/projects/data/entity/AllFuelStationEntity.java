/*
 * Gson target whose fields are filled from the JSON keys radio, radioStations and gasStation, the
 * last becoming a list of FuelStationEntity; only getters are exposed.
 */
package com.sybebex.projects.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllFuelStationEntity {

    @SerializedName("radio")
    private double radio;

    @SerializedName("radioStations")
    private double radioStations;

    @SerializedName("gasStation")
    private List<FuelStationEntity> fuelStationList;

    public double getRadio() {
        return radio;
    }

    public double getRadioStations() {
        return radioStations;
    }

    public List<FuelStationEntity> getFuelStationList() {
        return fuelStationList;
    }
}
