/*
 * Pairs a double radio value with a FuelStation list, both set only in the constructor and never
 * changed; the getter returns the same list reference that was passed in.
 */
package com.domain.model;

import java.util.List;

public class AllFuelStation {
    private double radio;
    private List<FuelStation> fuelStationList;

    public AllFuelStation(double radio, List<FuelStation> fuelStationList) {
        this.radio = radio;
        this.fuelStationList = fuelStationList;
    }

    public double getRadio() {
        return radio;
    }

    public List<FuelStation> getFuelStationList() {
        return fuelStationList;
    }
}
