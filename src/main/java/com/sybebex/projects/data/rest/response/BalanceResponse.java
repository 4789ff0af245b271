/*
 * Balance GET answer: BaseResponse's fields plus a data list of balance entries.
 */
package com.sybebex.projects.data.rest.response;

import com.sybebex.projects.data.entity.BalanceEntity;

import java.util.List;

public class BalanceResponse extends BaseResponse {
    private List<BalanceEntity> data;

    public List<BalanceEntity> getData() {
        return data;
    }
}
