/*
 * Links PanoOrderListFragment's tab bar, spring container, order list and content LinearLayout to
 * views found by id in the source view. unbind sets all four back to null. The StateView and the
 * adapter are created by the fragment itself.
 */
package com.exam.zfgo360.Guide.module.pano.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class PanoOrderListFragment_ViewBinding implements Unbinder {
  private PanoOrderListFragment target;

  /**
   * Each lookup throws when its id is missing or the view type differs. In this layout fl_content
   * must be a LinearLayout.
   */
  public PanoOrderListFragment_ViewBinding(PanoOrderListFragment target, View source) {
    this.target = target;

    target.maTab = Utils.findRequiredViewAsType(source, R.id.ma_tab, "field 'maTab'", TabLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.usercenter_myorder_list, "field 'orderList'", PowerfulRecyclerView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PanoOrderListFragment target = this.target;
    // A second unbind call throws, because target was already nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maTab = null;
    target.springView = null;
    target.orderList = null;
    target.mFlContent = null;
  }
}
