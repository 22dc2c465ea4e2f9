package com.drareNix.tingche.mvp;

/**
 * Base of the older screens' presenters: holds the attached view between attachView and
 * detachView, so results that arrive after the screen is gone can be dropped (getView is then
 * null).
 */
public abstract class Presenter<V extends ViewCallback> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
