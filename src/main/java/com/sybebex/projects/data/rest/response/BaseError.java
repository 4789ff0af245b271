package com.sybebex.projects.data.rest.response;

import java.io.Serializable;

/**
 * One entry of the envelope's data_error list; nothing reads its members.
 */
public class BaseError implements Serializable {
}
