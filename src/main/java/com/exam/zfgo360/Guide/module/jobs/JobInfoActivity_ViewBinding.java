/*
 * Connects JobInfoActivity's view fields and click handling to the inflated layout, and undoes
 * that on unbind. The constructor looks up each view by id, casts it to the field's type and
 * attaches debouncing click listeners to four views, all of which forward to onViewClicked, where
 * the view id picks the action. The four clicked views are kept in fields so unbind can detach
 * their listeners. unbind then nulls every target field and can run only once.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.library.widget.tagview.TagView;
import com.exam.zfgo360.Guide.R;

public class JobInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private JobInfoActivity target;

  /**
   * This and the next three view fields are held only so unbind can remove their click listeners.
   */
  private View showMoreView;

  private View callButtonView;

  private View workAddressLayoutView;

  private View companyLayoutView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; this
   * needs setContentView to have run first.
   */
  public JobInfoActivity_ViewBinding(JobInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobInfoActivity_ViewBinding(final JobInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field, so the library's error for a missing or wrongly typed view
    // says which binding failed.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", CoordinatorLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.showMoreText = Utils.findRequiredViewAsType(source, R.id.show_more_text, "field 'showMoreText'", TextView.class);
    // show_more is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.show_more, "field 'mShowMore' and method 'onViewClicked'");
    target.mShowMore = Utils.castView(view, R.id.show_more, "field 'mShowMore'", RelativeLayout.class);
    showMoreView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before it re-enables
    // clicks, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShowMoreImg = Utils.findRequiredViewAsType(source, R.id.show_more_img, "field 'mShowMoreImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.call_button, "field 'callButton' and method 'onViewClicked'");
    target.callButton = Utils.castView(view, R.id.call_button, "field 'callButton'", LinearLayout.class);
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.jobName = Utils.findRequiredViewAsType(source, R.id.job_name, "field 'jobName'", TextView.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
    target.guideCategory = Utils.findRequiredViewAsType(source, R.id.guide_category, "field 'guideCategory'", TextView.class);
    target.require = Utils.findRequiredViewAsType(source, R.id.require, "field 'require'", TextView.class);
    target.tagWelfare = Utils.findRequiredViewAsType(source, R.id.tag_welfare, "field 'tagWelfare'", TagView.class);
    target.jobAddress = Utils.findRequiredViewAsType(source, R.id.job_address, "field 'jobAddress'", TextView.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mDescriptionText'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.employeeNumName = Utils.findRequiredViewAsType(source, R.id.employee_num_name, "field 'employeeNumName'", TextView.class);
    target.companyTypeName = Utils.findRequiredViewAsType(source, R.id.company_type_name, "field 'companyTypeName'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // work_address_layout and company_layout have no activity field; they are looked up only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.work_address_layout, "method 'onViewClicked'");
    workAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_layout, "method 'onViewClicked'");
    companyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobInfoActivity target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.showMoreText = null;
    target.mShowMore = null;
    target.mShowMoreImg = null;
    target.callButton = null;
    target.nestedScrollView = null;
    target.jobName = null;
    target.salary = null;
    target.updateTime = null;
    target.viewCount = null;
    target.guideCategory = null;
    target.require = null;
    target.tagWelfare = null;
    target.jobAddress = null;
    target.mDescriptionText = null;
    target.companyName = null;
    target.employeeNumName = null;
    target.companyTypeName = null;
    target.recyclerview = null;
    target.progressBar = null;

    // The stored views still hold their listeners after the target fields are cleared, so each
    // listener is removed here before the reference is dropped.
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    workAddressLayoutView.setOnClickListener(null);
    workAddressLayoutView = null;
    companyLayoutView.setOnClickListener(null);
    companyLayoutView = null;
  }
}
