package com.exam.zfgo360.Guide.module.pano.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;

/**
 * Binds the tour list fragment's recycler view by id; binding fails if recycler_view is missing or
 * is not a PowerfulRecyclerView.
 */
public class CourseTourListFragment_ViewBinding implements Unbinder {
  private CourseTourListFragment target;

  public CourseTourListFragment_ViewBinding(CourseTourListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseTourListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
