package com.sybebex.projects.data.entity;

/**
 * One chosen option of a rating, sent as {"id": n}.
 */
public class OptionEntity {
    private int id;

    public OptionEntity(int id) {
        this.id = id;
    }
}
