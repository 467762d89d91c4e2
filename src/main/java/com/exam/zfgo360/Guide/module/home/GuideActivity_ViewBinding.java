/*
 * Connects GuideActivity's @BindView fields and its @OnClick handler to views found by id. The
 * constructor looks up the indicator, the pager and the next button under the given root, then
 * wires the button's click to onViewClicked. unbind reverses this once, clearing the fields and
 * the listener.
 */
package com.exam.zfgo360.Guide.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View nextButtonView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity activity) {
    // The one-argument form searches the activity window's whole decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.in_viewpager, "field 'viewpager'", ViewPager.class);
    // One lookup serves both the field and the click handler; the description string names both in
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtn_next' and method 'onViewClicked'");
    target.mBtn_next = Utils.castView(view, R.id.bt_next, "field 'mBtn_next'", Button.class);
    // Kept so that unbind can remove the click listener.
    nextButtonView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // launch the home screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewpager = null;
    target.mBtn_next = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
