/*
 * Binds the detail activity's annotated view fields to views under a given root and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the root, and the
 * other accepts any root. unbind may run only once per binding.
 */
package com.exam.zfgo360.Guide.module.textbook.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class TextbookDetailsActivity_ViewBinding implements Unbinder {
  private TextbookDetailsActivity target;

  public TextbookDetailsActivity_ViewBinding(TextbookDetailsActivity target) {
    // The decor view holds the whole window, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public TextbookDetailsActivity_ViewBinding(TextbookDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has another type, naming the field in
    // the message. A layout change that drops one of these ids therefore fails at bind time rather
    // than later, when the field is used.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvSalesCount = Utils.findRequiredViewAsType(source, R.id.tv_sales_count, "field 'tvSalesCount'", TextView.class);
    target.tvPice = Utils.findRequiredViewAsType(source, R.id.tv_pice, "field 'tvPice'", TextView.class);
    target.buttomPrice = Utils.findRequiredViewAsType(source, R.id.textbook_detail_price, "field 'buttomPrice'", TextView.class);
    target.buyBookBtn = Utils.findRequiredViewAsType(source, R.id.buy_textbook_btn, "field 'buyBookBtn'", Button.class);
  }

  @Override
  public void unbind() {
    TextbookDetailsActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because the target has already been
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mToolbarTitle = null;
    target.myViewpager = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvSummary = null;
    target.tvSalesCount = null;
    target.tvPice = null;
    target.buttomPrice = null;
    target.buyBookBtn = null;
  }
}
