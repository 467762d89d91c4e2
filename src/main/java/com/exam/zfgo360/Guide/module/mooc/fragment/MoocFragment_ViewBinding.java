/*
 * Binds MoocFragment's recycler view, spring view and content container from the layout root
 * passed in, and unbind sets them back to null.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class MoocFragment_ViewBinding implements Unbinder {
  private MoocFragment target;

  @UiThread
  public MoocFragment_ViewBinding(MoocFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    // The view with id fl_content goes into mllContent and must be a FrameLayout. Another view
    // type at that id makes the lookup throw.
    target.mllContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mllContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MoocFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above fails on every later call.
    this.target = null;

    target.mRecyclerView = null;
    target.springView = null;
    target.mllContent = null;
  }
}
