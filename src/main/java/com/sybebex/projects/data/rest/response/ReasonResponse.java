/*
 * Response envelope with a list of ReasonEntity in data, starting as an empty ArrayList, so a
 * fresh instance never returns null from getData.
 */
package com.sybebex.projects.data.rest.response;

import com.sybebex.projects.data.entity.ReasonEntity;

import java.util.ArrayList;
import java.util.List;

public class ReasonResponse extends BaseResponse {

    private List<ReasonEntity> data = new ArrayList<>();

    public List<ReasonEntity> getData() {
        return data;
    }

    public void setData(List<ReasonEntity> data) {
        this.data = data;
    }
}
