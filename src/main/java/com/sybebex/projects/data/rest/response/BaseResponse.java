/*
 * Common envelope for API responses: a numeric state, a message and a list of BaseError entries.
 * Subclasses add a typed data field, and isSuccess reports success only when state equals 1.
 */
package com.sybebex.projects.data.rest.response;

import java.io.Serializable;
import java.util.List;

public class BaseResponse implements Serializable {

    private static final int STATE_SUCCESS = 1;

    private int state;

    private String msg;

    private List<BaseError> data_error;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<BaseError> getData_error() {
        return data_error;
    }

    /**
     * Any other state counts as failure, including 0, which an int field keeps when the JSON omits
     * state.
     */
    public boolean isSuccess(){
        return state == STATE_SUCCESS;
    }
}
