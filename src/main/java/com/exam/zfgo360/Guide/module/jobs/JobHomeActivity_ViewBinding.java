/*
 * Connects JobHomeActivity's view fields to views in its layout and sends clicks on search_tv,
 * address_tv and address_imgv to onViewClicked. The constructor looks up each view by id and casts
 * it to the field's type, and it keeps the clickable views in its own fields. unbind clears the
 * activity's fields, removes those click listeners, and throws if it runs a second time.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;
import com.youth.banner.Banner;

public class JobHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as already cleared.
   */
  private JobHomeActivity target;

  private View searchTvView;

  private View addressTvView;

  /**
   * address_imgv has no field in the activity, so only this binding holds it, for removing its
   * listener.
   */
  private View addressImgvView;

  @UiThread
  public JobHomeActivity_ViewBinding(JobHomeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobHomeActivity_ViewBinding(final JobHomeActivity target, View source) {
    this.target = target;

    // The quoted text names the field in Butter Knife's error when the view is missing or has the
    // wrong type.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.main_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.homeFragmentBanner = Utils.findRequiredViewAsType(source, R.id.job_banner, "field 'homeFragmentBanner'", Banner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchTvView = view;
    // Butter Knife's debouncing listener drops clicks that follow too quickly on a previous one
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    view = Utils.findRequiredView(source, R.id.address_imgv, "method 'onViewClicked'");
    addressImgvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JobHomeActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.toolbar = null;
    target.mTabLayout = null;
    target.recyclerview = null;
    target.homeFragmentBanner = null;
    target.searchTv = null;
    target.addressTv = null;
    target.mFlContent = null;
    target.springView = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    addressImgvView.setOnClickListener(null);
    addressImgvView = null;
  }
}
