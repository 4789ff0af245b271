/*
 * Response envelope whose data field is a list of FuelStationEntity; data stays null until it is
 * set or parsed.
 */
package com.sybebex.projects.data.rest.response;

import com.sybebex.projects.data.entity.FuelStationEntity;

import java.util.List;

public class FuelStationListFavoriteResponse extends BaseResponse {

    private List<FuelStationEntity> data;

    public List<FuelStationEntity> getData() {
        return data;
    }

    public void setData(List<FuelStationEntity> data) {
        this.data = data;
    }
}
