/*
 * Response envelope whose data field, bound to the JSON key "data", holds a single
 * AllFuelStationEntity rather than a list; it inherits state, msg and error handling from
 * BaseResponse.
 */
package com.sybebex.projects.data.rest.response;

import com.google.gson.annotations.SerializedName;
import com.sybebex.projects.data.entity.AllFuelStationEntity;

public class AllFuelStationResponse extends BaseResponse {

    @SerializedName("data")
    private AllFuelStationEntity data;

    public AllFuelStationEntity getData() {
        return data;
    }

    public void setData(AllFuelStationEntity data) {
        this.data = data;
    }
}
