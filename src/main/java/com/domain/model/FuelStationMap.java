package com.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a station list to the map screen in a Bundle.
 */
public class FuelStationMap implements Serializable {
    private List<FuelStation> fuelStationList;

    public List<FuelStation> getFuelStationList() {
        return fuelStationList;
    }

    public void setFuelStationList(List<FuelStation> fuelStationList) {
        this.fuelStationList = fuelStationList;
    }
}
