/*
 * Generic success-or-exception callback; unlike the other callbacks here it has no separate
 * server-error case.
 */
package com.domain.interactor;

public interface EstacionamientosCallback {

    void onSuccess(Object response);
    void onFailure(Exception exception);

}
