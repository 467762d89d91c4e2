/*
 * Connects the course detail screen's twelve views to its fields and clears them again. These are
 * the app bar, toolbar title, tabs, pager, cover image, title and subtitle, study count, price,
 * payment total, payment button and content frame. The constructor looks up each id in one root
 * view and casts the view to the field's type. unbind nulls every field and may run only once.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankDetailActivity_ViewBinding implements Unbinder {
  private QcBankDetailActivity target;

  public QcBankDetailActivity_ViewBinding(QcBankDetailActivity target) {
    // The decor view is the root, so every id below must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public QcBankDetailActivity_ViewBinding(QcBankDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view type does not match, and the
    // quoted field name appears in the error message.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.maTab = Utils.findRequiredViewAsType(source, R.id.ma_tab, "field 'maTab'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    target.coverImg = Utils.findRequiredViewAsType(source, R.id.qcbank_detail_cover, "field 'coverImg'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.qcbank_detail_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.qcbank_detail_subtitle, "field 'subtitle'", TextView.class);
    target.studyCount = Utils.findRequiredViewAsType(source, R.id.qcbank_detail_study_count, "field 'studyCount'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.qcbank_detail_price, "field 'price'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.qcbank_detail_payment_total, "field 'total'", TextView.class);
    // The payment button is bound as a Button, which loadData relies on for setText and background
    // changes.
    target.paymentBtn = Utils.findRequiredViewAsType(source, R.id.qcbank_detail_payment_btn, "field 'paymentBtn'", Button.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QcBankDetailActivity target = this.target;
    // A second unbind call throws here; the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.toolbarTitle = null;
    target.maTab = null;
    target.myViewpager = null;
    target.coverImg = null;
    target.title = null;
    target.subtitle = null;
    target.studyCount = null;
    target.price = null;
    target.total = null;
    target.paymentBtn = null;
    target.mFlContent = null;
  }
}
