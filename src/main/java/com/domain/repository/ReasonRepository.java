/*
 * Requests the reason list for a token, with the outcome reported through the callback.
 */
package com.domain.repository;

public interface ReasonRepository {
    void reasonList(String token, RepositoryRestCallback callback);
}
