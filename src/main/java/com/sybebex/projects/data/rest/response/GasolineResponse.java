/*
 * Response envelope whose data field is a list of GasolineEntity and is null until assigned.
 */
package com.sybebex.projects.data.rest.response;

import com.sybebex.projects.data.entity.GasolineEntity;

import java.util.List;

public class GasolineResponse extends BaseResponse {

    private List<GasolineEntity> data;

    public List<GasolineEntity> getData() {
        return data;
    }

    public void setData(List<GasolineEntity> data) {
        this.data = data;
    }
}
