/*
 * Binds JobListFragment's recycler and spring views to the inflated layout and sets both fields
 * back to null on unbind, which may run only once.
 */
package com.exam.zfgo360.Guide.module.jobs.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class JobListFragment_ViewBinding implements Unbinder {
  private JobListFragment target;

  @UiThread
  public JobListFragment_ViewBinding(JobListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.springView = null;
  }
}
