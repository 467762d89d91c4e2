/*
 * Links PanoFragment's four annotated fields to views found by id in the source view: the toolbar
 * title, the course list, the spring container and the content frame. unbind sets all four back to
 * null. The banner and the StateView are not bound here; the fragment creates them itself.
 */
package com.exam.zfgo360.Guide.module.pano.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class PanoFragment_ViewBinding implements Unbinder {
  private PanoFragment target;

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * contain all four views.
   */
  public PanoFragment_ViewBinding(PanoFragment target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", PowerfulRecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PanoFragment target = this.target;
    // A second unbind call throws, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecycler = null;
    target.springView = null;
    target.mFlContent = null;
  }
}
