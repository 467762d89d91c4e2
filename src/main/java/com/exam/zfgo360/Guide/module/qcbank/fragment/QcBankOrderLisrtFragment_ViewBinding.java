/*
 * Binds the four view fields of QcBankOrderLisrtFragment: the tab layout, the SpringView, the
 * order recycler view and the content LinearLayout. Each one is looked up by id in the source
 * view, and each lookup fails if the view is absent or of the wrong type. mStateView and the other
 * fields are not touched here. unbind clears the stored target first and then nulls all four
 * fields.
 */
package com.exam.zfgo360.Guide.module.qcbank.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class QcBankOrderLisrtFragment_ViewBinding implements Unbinder {
  private QcBankOrderLisrtFragment target;

  @UiThread
  public QcBankOrderLisrtFragment_ViewBinding(QcBankOrderLisrtFragment target, View source) {
    this.target = target;

    target.maTab = Utils.findRequiredViewAsType(source, R.id.ma_tab, "field 'maTab'", TabLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.usercenter_myorder_list, "field 'orderList'", PowerfulRecyclerView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QcBankOrderLisrtFragment target = this.target;
    // Since target was nulled by the first unbind, any later call stops here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maTab = null;
    target.springView = null;
    target.orderList = null;
    target.mFlContent = null;
  }
}
