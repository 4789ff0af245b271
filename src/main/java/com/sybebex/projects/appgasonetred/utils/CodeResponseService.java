/*
 * Names the HTTP status codes 200 and 401 as shared int constants.
 */
package com.sybebex.projects.appgasonetred.utils;

public class CodeResponseService {

    public static final int CODE_200 = 200;
    public static final int CODE_401 = 401;

}
