/*
 * Adds no fields; callers read only BaseResponse's state, msg and data_error.
 */
package com.sybebex.projects.data.rest.response;

public class RateResponse extends BaseResponse {

}
