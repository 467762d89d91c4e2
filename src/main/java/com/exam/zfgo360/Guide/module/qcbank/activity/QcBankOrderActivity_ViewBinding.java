/*
 * Binds the order screen's views to the activity's @BindView fields for Butterknife. The
 * constructor looks up each view by id under a source view and casts it to the field's type.
 * unbind later clears the same fields and the target reference, so the binding no longer holds the
 * views.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankOrderActivity_ViewBinding implements Unbinder {
  private QcBankOrderActivity target;

  /**
   * Uses the window's decor view as the source, so all ids are looked up across the whole activity
   * layout.
   */
  public QcBankOrderActivity_ViewBinding(QcBankOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QcBankOrderActivity_ViewBinding(QcBankOrderActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here with the quoted field
    // name rather than leaving the field null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.wratingPayPrice = Utils.findRequiredViewAsType(source, R.id.qcbank_order_wrating_payprice, "field 'wratingPayPrice'", TextView.class);
    target.timerTask = Utils.findRequiredViewAsType(source, R.id.qcbank_order_timertask, "field 'timerTask'", TextView.class);
    target.courseCover = Utils.findRequiredViewAsType(source, R.id.qcbank_order_course_cover, "field 'courseCover'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.qcbank_order_course_name, "field 'courseName'", TextView.class);
    target.validTime = Utils.findRequiredViewAsType(source, R.id.qcbank_valid_time, "field 'validTime'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.qcbank_order_course_price, "field 'coursePrice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.qcbank_order_ordernum, "field 'orderNum'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.qcbank_order_createtime, "field 'createTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.qcbank_order_paytime, "field 'payTime'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.qcbank_order_payment_totalprice, "field 'totalprice'", TextView.class);
    target.qcbankOrderPaymentSendReq = Utils.findRequiredViewAsType(source, R.id.qcbank_order_payment_sendReq, "field 'qcbankOrderPaymentSendReq'", Button.class);
  }

  @Override
  public void unbind() {
    QcBankOrderActivity target = this.target;
    // A second call to unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is set to null here, so both lists must stay in step with
    // the activity's @BindView fields.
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
    target.qcbankOrderPaymentSendReq = null;
  }
}
