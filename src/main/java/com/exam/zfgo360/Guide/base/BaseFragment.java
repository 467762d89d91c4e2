/*
 * Fragment counterpart of BaseActivity: onCreateView inflates the view, binds it and creates the
 * presenter, then passes the new view to initView. The host Activity is kept from onAttach for
 * subclasses that need one.
 */
package com.exam.zfgo360.Guide.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates the layout, binds the views, makes the presenter (which may be
 * null), then runs initView and initData.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment {
    protected T mPresenter;
    protected Activity mActivity;

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the context is not an Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container; the fragment manager adds the returned view.
        View view = inflater.inflate(provideContentViewId(), container, false);
        // Bound against the inflated view, since the fragment has no view of its own yet.
        ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        initView(view);
        initData();
        return view;
    }

    public void initView(View view) {
    }

    public void initData() {
    }

    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
