/*
 * Defines a two-way outcome: onSuccess carries an untyped result, and onFailure carries an
 * exception.
 */
package com.domain.repository;

public interface RepositoryCallback {
    void onSuccess(Object result);

    void onFailure(Exception e);
}
