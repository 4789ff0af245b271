/*
 * Requests the balance list for a token, with the outcome reported through the callback.
 */
package com.domain.repository;

public interface BalanceRepository {
    void balanceList(String token, RepositoryRestCallback callback);
}
