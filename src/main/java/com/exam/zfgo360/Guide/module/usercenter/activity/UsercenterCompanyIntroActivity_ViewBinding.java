/*
 * Binds the company-intro activity's title text and toolbar from its layout, looking them up
 * either in a given root view or in the activity's decor view. Neither view gets a click listener,
 * and unbind clears both fields and throws if it is called a second time.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class UsercenterCompanyIntroActivity_ViewBinding implements Unbinder {
  private UsercenterCompanyIntroActivity target;

  @UiThread
  public UsercenterCompanyIntroActivity_ViewBinding(UsercenterCompanyIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsercenterCompanyIntroActivity_ViewBinding(UsercenterCompanyIntroActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is not the
    // expected type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsercenterCompanyIntroActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
