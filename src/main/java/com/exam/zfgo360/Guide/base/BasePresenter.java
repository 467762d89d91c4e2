package com.exam.zfgo360.Guide.base;

/**
 * Base of the presenters: holds the view that the presenter reports to.
 */
public class BasePresenter<V> {
    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }
}
