/*
 * Connects EditUserSexActivity's annotated fields to its layout views and routes clicks on the
 * three selectable rows to onViewClicked. It passes the tapped view so the activity can tell the
 * rows apart by id. Image views and rows are looked up separately, and only the rows get
 * listeners. unbind nulls every bound field and removes the three listeners.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class EditUserSexActivity_ViewBinding implements Unbinder {
  private EditUserSexActivity target;

  /**
   * Holds the sex_boy row once bound, so that unbind can detach its listener.
   */
  private View view2131297282;

  /**
   * Holds the sex_woman row, kept for the same detach in unbind.
   */
  private View view2131297286;

  /**
   * Holds the sex_other row, kept for the same detach in unbind.
   */
  private View view2131297284;

  @UiThread
  public EditUserSexActivity_ViewBinding(EditUserSexActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserSexActivity_ViewBinding(final EditUserSexActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sexBoyImg = Utils.findRequiredViewAsType(source, R.id.sex_boy_img, "field 'sexBoyImg'", ImageView.class);
    // A missing row id, or a view that is not a RelativeLayout, makes the lookup throw with a
    // message that names the field and method.
    view = Utils.findRequiredView(source, R.id.sex_boy, "field 'sexBoy' and method 'onViewClicked'");
    target.sexBoy = Utils.castView(view, R.id.sex_boy, "field 'sexBoy'", RelativeLayout.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked row, and its id chooses the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    target.sexWomanImg = Utils.findRequiredViewAsType(source, R.id.sex_woman_img, "field 'sexWomanImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sex_woman, "field 'sexWoman' and method 'onViewClicked'");
    target.sexWoman = Utils.castView(view, R.id.sex_woman, "field 'sexWoman'", RelativeLayout.class);
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexOtherImg = Utils.findRequiredViewAsType(source, R.id.sex_other_img, "field 'sexOtherImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sex_other, "field 'sexOther' and method 'onViewClicked'");
    target.sexOther = Utils.castView(view, R.id.sex_other, "field 'sexOther'", RelativeLayout.class);
    view2131297284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clContnet = Utils.findRequiredViewAsType(source, R.id.cl_contnet, "field 'clContnet'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserSexActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.sexBoyImg = null;
    target.sexBoy = null;
    target.sexWomanImg = null;
    target.sexWoman = null;
    target.sexOtherImg = null;
    target.sexOther = null;
    target.clContnet = null;

    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297284.setOnClickListener(null);
    view2131297284 = null;
  }
}
