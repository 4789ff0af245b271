/*
 * Loads the balance list for a token through BalanceRepository and forwards each
 * RepositoryRestCallback outcome to the matching BalanceListCallback method. The response object
 * on success is passed through untouched.
 */
package com.domain.interactor;

import com.domain.repository.BalanceRepository;
import com.domain.repository.RepositoryRestCallback;

public class BalanceListInteractor {
    private final BalanceRepository balanceRepository;

    public BalanceListInteractor(BalanceRepository balanceRepository) {
        this.balanceRepository = balanceRepository;
    }

    public void balanceList(String tokenId, final BalanceListCallback balanceListCallback) {
        this.balanceRepository.balanceList(tokenId, new RepositoryRestCallback() {
            @Override
            public void onSuccess(Object response) {
                balanceListCallback.balanceListSuccess(response);
            }

            @Override
            public void onFailure(Exception e) {
                // The exception's type and stack are dropped, and the message may be null.
                balanceListCallback.balanceListError(e.getMessage());
            }

            @Override
            public void onServerError(Object errorResponse, int code) {
                // The repository must hand an Exception as errorResponse, because any other type
                // makes this cast throw ClassCastException.
                Exception exception = (Exception) errorResponse;
                balanceListCallback.balanceListServerError(exception.getMessage(), code);
            }
        });
    }
}
