/*
 * Callback for an item at a position, either in its normal state or swiped left.
 */
package com.sybebex.projects.appgasonetred.app.ui.core;

interface OnTouchSwiped<V, E> {
    void onNormal(V v, int pos, E m);

    void onSwipedLeft(V v, int pos, E m);
}
