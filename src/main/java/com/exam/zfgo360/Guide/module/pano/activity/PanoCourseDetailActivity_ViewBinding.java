/*
 * Binds the annotated view fields of PanoCourseDetailActivity for ButterKnife and clears them
 * again. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches the given source view. Each field is found by its view id and cast to
 * the field's type. unbind nulls every field and may run only once.
 */
package com.exam.zfgo360.Guide.module.pano.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class PanoCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then nulled so a second unbind can be detected.
   */
  private PanoCourseDetailActivity target;

  @UiThread
  public PanoCourseDetailActivity_ViewBinding(PanoCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PanoCourseDetailActivity_ViewBinding(PanoCourseDetailActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails at once with an exception naming the field in
    // quotes.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
    target.maTab = Utils.findRequiredViewAsType(source, R.id.ma_tab, "field 'maTab'", TabLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.courseTitle = Utils.findRequiredViewAsType(source, R.id.pano_detail_title, "field 'courseTitle'", TextView.class);
    target.studyNumber = Utils.findRequiredViewAsType(source, R.id.pano_detail_study_count, "field 'studyNumber'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.pano_detail_price, "field 'price'", TextView.class);
    target.courseCover = Utils.findRequiredViewAsType(source, R.id.pano_detail_cover, "field 'courseCover'", ImageView.class);
    target.payTotal = Utils.findRequiredViewAsType(source, R.id.pano_detail_payment_total, "field 'payTotal'", TextView.class);
    target.payButton = Utils.findRequiredViewAsType(source, R.id.pano_detail_payment_btn, "field 'payButton'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.pano_bottom_view, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PanoCourseDetailActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.myViewpager = null;
    target.maTab = null;
    target.mFlContent = null;
    target.courseTitle = null;
    target.studyNumber = null;
    target.price = null;
    target.courseCover = null;
    target.payTotal = null;
    target.payButton = null;
    target.bottomLayout = null;
  }
}
