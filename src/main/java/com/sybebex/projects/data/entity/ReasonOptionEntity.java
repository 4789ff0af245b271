/*
 * One selectable option of a reason: an id and a name, read-only.
 */
package com.sybebex.projects.data.entity;

public class ReasonOptionEntity {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
