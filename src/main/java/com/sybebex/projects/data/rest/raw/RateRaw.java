/*
 * Body of the rate POST, filled by setters: the init and finit strings, eess_id and star_id as
 * text, and the chosen options, each serialized as an object holding only its id.
 */
package com.sybebex.projects.data.rest.raw;

import com.sybebex.projects.data.entity.OptionEntity;

import java.util.List;

public class RateRaw {
    private String init;
    private String finit;
    private String eess_id;
    private String star_id;
    private List<OptionEntity> options;

    public void setInit(String init) {
        this.init = init;
    }

    public void setFinit(String finit) {
        this.finit = finit;
    }

    public void setEess_id(String eess_id) {
        this.eess_id = eess_id;
    }

    public void setStar_id(String star_id) {
        this.star_id = star_id;
    }

    public void setOptions(List<OptionEntity> options) {
        this.options = options;
    }
}
