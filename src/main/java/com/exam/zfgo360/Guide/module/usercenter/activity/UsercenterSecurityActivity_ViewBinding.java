/*
 * Binds UsercenterSecurityActivity's title, toolbar and bindPhone views, and sends clicks on three
 * rows to one onViewClicked method. Each row view is kept in a field so unbind can detach its
 * listener later. The one-argument constructor binds against the window's decor view. unbind
 * clears the activity's fields and the listeners, and it may run only once.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

/**
 * Binds the title, toolbar and bound-phone text of UsercenterSecurityActivity and sends clicks on
 * phone_binding, change_password and destroy_account to onViewClicked.
 */
public class UsercenterSecurityActivity_ViewBinding implements Unbinder {
  private UsercenterSecurityActivity target;

  /**
   * Held only so unbind can remove its click listener; changePasswordView and destroyAccountView
   * serve the same purpose.
   */
  private View phoneBindingView;

  private View changePasswordView;

  private View destroyAccountView;

  @UiThread
  public UsercenterSecurityActivity_ViewBinding(UsercenterSecurityActivity target) {
    // Searches the whole window, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsercenterSecurityActivity_ViewBinding(final UsercenterSecurityActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bindPhone, "field 'bindPhone'", TextView.class);
    // Throws if phone_binding is absent; the message names onViewClicked as the member that needed
    // it.
    view = Utils.findRequiredView(source, R.id.phone_binding, "method 'onViewClicked'");
    phoneBindingView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share one handler, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.destroy_account, "method 'onViewClicked'");
    destroyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsercenterSecurityActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.bindPhone = null;

    // Removing the listeners drops their references to the activity along with the view fields.
    phoneBindingView.setOnClickListener(null);
    phoneBindingView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    destroyAccountView.setOnClickListener(null);
    destroyAccountView = null;
  }
}
