/*
 * Connects a click on close_view_privacy to UsercenterPrivacyActivity.onViewClicked through a
 * debounced listener. No fields are assigned, so unbind only drops the target and removes that one
 * listener; a second call throws IllegalStateException.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class UsercenterPrivacyActivity_ViewBinding implements Unbinder {
  private UsercenterPrivacyActivity target;

  private View closeViewPrivacyClickView;

  @UiThread
  public UsercenterPrivacyActivity_ViewBinding(UsercenterPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsercenterPrivacyActivity_ViewBinding(final UsercenterPrivacyActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout has no close_view_privacy, so the layout must
    // contain that id.
    view = Utils.findRequiredView(source, R.id.close_view_privacy, "method 'onViewClicked'");
    closeViewPrivacyClickView = view;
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
    UsercenterPrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // The stored view is needed here because the activity keeps no field for it.
    closeViewPrivacyClickView.setOnClickListener(null);
    closeViewPrivacyClickView = null;
  }
}
