/*
 * Binds JobListActivity's view fields from its layout and sends clicks on the search text view to
 * onViewClicked; unbind reverses both.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.jobs.views.DropDownMenu;

public class JobListActivity_ViewBinding implements Unbinder {
  private JobListActivity target;

  private View view2131297267;

  public JobListActivity_ViewBinding(JobListActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public JobListActivity_ViewBinding(final JobListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another type; the string names the field in
    // that error.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    // Kept so unbind can remove the listener after the target has been cleared.
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JobListActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.toolbar = null;
    target.mDropDownMenu = null;
    target.searchTv = null;

    view2131297267.setOnClickListener(null);
    view2131297267 = null;
  }
}
