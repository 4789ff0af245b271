/*
 * Adds a third outcome, onServerError, which carries an untyped error body and an int code.
 */
package com.domain.repository;

public interface RepositoryRestCallback extends RepositoryCallback {
    void onServerError(Object errorResponse, int code);
}
