/*
 * Screen contract: supplies a Context and shows or hides loading.
 */
package com.sybebex.projects.appgasonetred.view;

import android.content.Context;

public interface BaseView {
    Context getContext();
    void hideLoading();
    void showLoading();
}
