/*
 * Connects each of the activity's twelve annotated view fields to its view in the layout and later
 * releases them. The constructor looks every field up by resource id and assigns it, and unbind
 * sets all of them back to null. unbind may be called only once.
 */
package com.exam.zfgo360.Guide.module.pano.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class PanoOrderAcitvity_ViewBinding implements Unbinder {
  /**
   * Keeps the activity until unbind, and null afterwards marks the bindings as cleared.
   */
  private PanoOrderAcitvity target;

  @UiThread
  public PanoOrderAcitvity_ViewBinding(PanoOrderAcitvity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanoOrderAcitvity_ViewBinding(PanoOrderAcitvity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type. The quoted field description appears in
    // the exception thrown when the view is missing or has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.wratingPayPrice = Utils.findRequiredViewAsType(source, R.id.pano_order_wrating_payprice, "field 'wratingPayPrice'", TextView.class);
    target.timerTask = Utils.findRequiredViewAsType(source, R.id.pano_order_timertask, "field 'timerTask'", TextView.class);
    target.courseCover = Utils.findRequiredViewAsType(source, R.id.pano_order_course_cover, "field 'courseCover'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.pano_order_course_name, "field 'courseName'", TextView.class);
    target.validTime = Utils.findRequiredViewAsType(source, R.id.pano_valid_time, "field 'validTime'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.pano_order_course_price, "field 'coursePrice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.pano_order_ordernum, "field 'orderNum'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.pano_order_createtime, "field 'createTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pano_order_paytime, "field 'payTime'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.pano_order_payment_totalprice, "field 'totalprice'", TextView.class);
    target.moocOrderPaymentSendReq = Utils.findRequiredViewAsType(source, R.id.pano_order_payment_sendReq, "field 'moocOrderPaymentSendReq'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoOrderAcitvity target = this.target;
    // A second call to unbind throws instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above.
    this.target = null;

    // Nulling every field drops the activity's references to its views.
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
