/*
 * Template for screens that fixes the start-up order: content view, ButterKnife binding,
 * presenter, then the initView and initData hooks. It also supplies shared helpers for the
 * toolbar, toasts, EventBus registration and passing permission results on to PermissionUtils.
 */
package com.exam.zfgo360.Guide.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.utils.PermissionUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the screens: sets the layout, binds the views, makes the presenter (which may be null),
 * then runs initView and initData. Up finishes the screen.
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    /**
     * Null for screens whose createPresenter returns null.
     */
    protected T mPresenter;

    protected abstract T createPresenter();

    protected abstract int provideContentViewId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        // Binding must follow setContentView so that the bound views exist.
        ButterKnife.bind(this);
        // Created after binding and before initView, so the hooks can use both the bound views and
        // the presenter.
        mPresenter = createPresenter();
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    /** Uses the layout's R.id.toolbar as the action bar, with Up shown; the title is the layout's own. */
    protected void initializeToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Layouts without R.id.toolbar leave the action bar unchanged.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void registerEventBus(Object subscriber) {
        // EventBus throws when a subscriber registers twice, so the check makes repeat calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        // Unregistering only when registered lets callers call this more than once.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are passed on; the permission names are dropped.
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }
}
