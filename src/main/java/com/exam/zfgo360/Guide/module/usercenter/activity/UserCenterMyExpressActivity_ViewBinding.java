/*
 * Looks up the express screen's title, content frame, spring view and list in the activity's view
 * tree and assigns them to its fields; unbind clears them again. No listeners are attached here,
 * because the activity sets up refresh handling itself.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class UserCenterMyExpressActivity_ViewBinding implements Unbinder {
  private UserCenterMyExpressActivity target;

  @UiThread
  public UserCenterMyExpressActivity_ViewBinding(UserCenterMyExpressActivity target) {
    // Searches from the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterMyExpressActivity_ViewBinding(UserCenterMyExpressActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.usercenter_myorder_list, "field 'orderList'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterMyExpressActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mFlContent = null;
    target.springView = null;
    target.orderList = null;
  }
}
