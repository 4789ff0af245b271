/*
 * Body of the near-stations POST: a JSON object whose coordinates key holds the list of points.
 */
package com.sybebex.projects.data.rest.raw;

import com.sybebex.projects.data.entity.CoordinateEntity;

import java.util.List;

public class CoordinatesRaw {
    private List<CoordinateEntity> coordinates;

    public void setCoordinates(List<CoordinateEntity> coordinates) {
        this.coordinates = coordinates;
    }
}
