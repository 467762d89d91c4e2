/*
 * Binds the order-list fragment's four @BindView fields to views in its inflated layout, and
 * clears them again on unbind.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class MoocOrderLisrtFragment_ViewBinding implements Unbinder {
  private MoocOrderLisrtFragment target;

  @UiThread
  public MoocOrderLisrtFragment_ViewBinding(MoocOrderLisrtFragment target, View source) {
    this.target = target;

    // Each lookup is required, so ButterKnife throws if the id is missing from the layout or the
    // view has a different type.
    target.maTab = Utils.findRequiredViewAsType(source, R.id.ma_tab, "field 'maTab'", TabLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.usercenter_myorder_list, "field 'orderList'", PowerfulRecyclerView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoocOrderLisrtFragment target = this.target;
    // Unbinding a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.maTab = null;
    target.springView = null;
    target.orderList = null;
    target.mFlContent = null;
  }
}
