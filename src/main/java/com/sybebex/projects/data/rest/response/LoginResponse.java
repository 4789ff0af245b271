/*
 * Login answer: BaseResponse's fields plus the user under data.
 */
package com.sybebex.projects.data.rest.response;

import com.sybebex.projects.data.entity.UserEntity;

public class LoginResponse extends BaseResponse {
    private UserEntity data;

    public UserEntity getData() {
        return data;
    }
}
