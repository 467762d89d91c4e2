package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class UsercenterCopyrightActivity_ViewBinding implements Unbinder {
  private UsercenterCopyrightActivity target;

  @UiThread
  public UsercenterCopyrightActivity_ViewBinding(UsercenterCopyrightActivity target) {
    // Uses the decor view so that the title is found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsercenterCopyrightActivity_ViewBinding(UsercenterCopyrightActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if toolbar_title is missing or is not a TextView.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsercenterCopyrightActivity target = this.target;
    // The null check makes a repeated unbind fail instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}
