/*
 * Looks up fifteen views of the textbook order screen by resource id and stores each in a field of
 * the activity, then clears the same fields when unbind is called. The views must already be in
 * the layout when a binding is built. The one-argument constructor searches the window's decor
 * view, so the activity's content view must be set first. Each binding can be unbound only once.
 */
package com.exam.zfgo360.Guide.module.textbook.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class TextbookOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the activity. It is set to null on the first unbind, which
   * is how a second call is detected.
   */
  private TextbookOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below may be anywhere in the
   * activity's view tree.
   */
  public TextbookOrderActivity_ViewBinding(TextbookOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or the view has another type. The quoted
   * field name is used in that error message. source may be any ancestor view that holds these
   * ids.
   */
  public TextbookOrderActivity_ViewBinding(TextbookOrderActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.textBookAddressEdit = Utils.findRequiredViewAsType(source, R.id.text_address_edit, "field 'textBookAddressEdit'", LinearLayout.class);
    target.wratingPayPrice = Utils.findRequiredViewAsType(source, R.id.book_order_wrating_payprice, "field 'wratingPayPrice'", TextView.class);
    target.timerTask = Utils.findRequiredViewAsType(source, R.id.book_order_timertask, "field 'timerTask'", TextView.class);
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.book_order_book_cover, "field 'bookCover'", ImageView.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.book_order_course_name, "field 'courseName'", TextView.class);
    target.validTime = Utils.findRequiredViewAsType(source, R.id.book_valid_time, "field 'validTime'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.book_order_course_price, "field 'coursePrice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.book_order_ordernum, "field 'orderNum'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.book_order_createtime, "field 'createTime'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.book_order_paytime, "field 'payTime'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.book_order_payment_totalprice, "field 'totalprice'", TextView.class);
    // Stored as a Button, so the layout's view with this id must be a Button or a subclass of it.
    target.bookOrderPaymentSendReq = Utils.findRequiredViewAsType(source, R.id.book_order_payment_sendReq, "field 'bookOrderPaymentSendReq'", Button.class);
    target.addressBtnIcon = Utils.findRequiredViewAsType(source, R.id.book_address_btn_icon, "field 'addressBtnIcon'", ImageView.class);
    target.addressBtnText = Utils.findRequiredViewAsType(source, R.id.book_address_btn_text, "field 'addressBtnText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    TextbookOrderActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of the fields in the activity meets null rather than
    // a view from the released layout.
    target.toolbarTitle = null;
    target.textBookAddressEdit = null;
    target.wratingPayPrice = null;
    target.timerTask = null;
    target.bookCover = null;
    target.courseName = null;
    target.validTime = null;
    target.coursePrice = null;
    target.orderNum = null;
    target.createTime = null;
    target.payTime = null;
    target.totalprice = null;
    target.bookOrderPaymentSendReq = null;
    target.addressBtnIcon = null;
    target.addressBtnText = null;
  }
}
