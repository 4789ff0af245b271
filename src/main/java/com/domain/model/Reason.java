package com.domain.model;

import java.util.List;

/**
 * The reason for one star value, with the options the user can pick.
 */
public class Reason {
    private int id;
    private String name;
    private List<ReasonOption> reasonOptionList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ReasonOption> getReasonOptionList() {
        return reasonOptionList;
    }

    public void setReasonOptionList(List<ReasonOption> reasonOptionList) {
        this.reasonOptionList = reasonOptionList;
    }
}
