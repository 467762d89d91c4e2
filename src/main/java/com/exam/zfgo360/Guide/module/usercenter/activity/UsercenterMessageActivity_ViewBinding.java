/*
 * Finds UsercenterMessageActivity's toolbar, title, list, SpringView and container by id under a
 * root view and stores them in its fields. unbind sets those fields back to null. The one-argument
 * constructor uses the window's decor view as the root, so it needs the content view to be set
 * first.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class UsercenterMessageActivity_ViewBinding implements Unbinder {
  private UsercenterMessageActivity target;

  @UiThread
  public UsercenterMessageActivity_ViewBinding(UsercenterMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsercenterMessageActivity_ViewBinding(UsercenterMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // so the layout must contain all five.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.container, "field 'mFlContent'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsercenterMessageActivity target = this.target;
    // unbind works once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.springView = null;
    target.mFlContent = null;
  }
}
