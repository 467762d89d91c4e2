/*
 * Binds the chapters fragment's ExpandableListView field to its layout view and clears it on
 * unbind.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class MoocPlayerChaptersFragment_ViewBinding implements Unbinder {
  private MoocPlayerChaptersFragment target;

  @UiThread
  public MoocPlayerChaptersFragment_ViewBinding(MoocPlayerChaptersFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks mooc_course_lesson_list or it is not an ExpandableListView.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.mooc_course_lesson_list, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    MoocPlayerChaptersFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
  }
}
