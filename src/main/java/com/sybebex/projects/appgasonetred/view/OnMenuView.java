/*
 * Extends BaseView with fragment switching by id and bundle, keyboard hiding, and help.
 */
package com.sybebex.projects.appgasonetred.view;

import android.os.Bundle;

public interface OnMenuView extends BaseView {

    void showLoading();

    void hideLoading();

    void changeFragment(int idFragment, Bundle dataBundle);

    void hideSoftKeyboard();

    void callHelp();

}
