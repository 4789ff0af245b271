package com.sybebex.projects.appgasonetred.app.ui.presenter;

import com.sybebex.projects.appgasonetred.view.BaseView;

/**
 * Base of the screens' presenters: holds the view that the presenter reports to.
 */
public abstract class Presenter<V extends Presenter.OnView> {

    private V view;

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * Contract of every screen driven by a presenter: it shows and hides its loading indicator.
     */
    public interface OnView extends BaseView {
    }
}
