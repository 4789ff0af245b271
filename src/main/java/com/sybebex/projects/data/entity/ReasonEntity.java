/*
 * A named reason and its selectable options, read from JSON through getters; it has no setters.
 */
package com.sybebex.projects.data.entity;

import java.util.List;

public class ReasonEntity {
    private int id;
    private String name;
    private List<ReasonOptionEntity> options;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ReasonOptionEntity> getOptions() {
        return options;
    }
}
