/*
 * Ties the twelve annotated view fields of MoocOrderActivity to views found under a root view, and
 * clears them on unbind. The two constructors differ only in the root: either the activity's decor
 * view or a view the caller passes. After unbind the activity's view fields are null, so nothing
 * that uses them may run afterwards, and a second unbind throws.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class MoocOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the null check in unbind relies on this.
   */
  private MoocOrderActivity target;

  public MoocOrderActivity_ViewBinding(MoocOrderActivity target) {
    // Lookups search the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MoocOrderActivity_ViewBinding(MoocOrderActivity target, View source) {
    this.target = target;

    // Each required lookup must find its id with a matching view type. Otherwise the quoted field
    // text names the field in the error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.wratingPayPrice = Utils.findRequiredViewAsType(source, R.id.mooc_order_wrating_payprice, "field 'wratingPayPrice'", TextView.class);
    target.timerTask = Utils.findRequiredViewAsType(source, R.id.mooc_order_timertask, "field 'timerTask'", TextView.class);
    target.courseCover = Utils.findRequiredViewAsType(source, R.id.mooc_order_course_cover, "field 'courseCover'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.mooc_order_course_name, "field 'courseName'", TextView.class);
    target.validTime = Utils.findRequiredViewAsType(source, R.id.mooc_valid_time, "field 'validTime'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.mooc_order_course_price, "field 'coursePrice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.mooc_order_ordernum, "field 'orderNum'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.mooc_order_createtime, "field 'createTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.mooc_order_paytime, "field 'payTime'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.mooc_order_payment_totalprice, "field 'totalprice'", TextView.class);
    // This is the pay button that wxPayment gives its click listener and that the countdown makes
    // unclickable when time runs out.
    target.moocOrderPaymentSendReq = Utils.findRequiredViewAsType(source, R.id.mooc_order_payment_sendReq, "field 'moocOrderPaymentSendReq'", Button.class);
  }

  @Override
  public void unbind() {
    MoocOrderActivity target = this.target;
    // Clearing the target first makes a second call fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.wratingPayPrice = null;
    target.timerTask = null;
    target.courseCover = null;
    target.courseName = null;
    target.validTime = null;
    target.coursePrice = null;
    target.orderNum = null;
    target.createTime = null;
    target.payTime = null;
    target.totalprice = null;
    target.moocOrderPaymentSendReq = null;
  }
}
