package com.tallavel.tattoocamera.base;

/**
 * Holds the view a presenter talks to; it is null once the view is gone.
 */
public class BasePresenter<V extends BaseView> {
    private V baseView;

    public void attachView(V baseView) {
        this.baseView = baseView;
    }

    public void detachView() {
        baseView = null;
    }

    public V getBaseView() {
        return baseView;
    }
}
