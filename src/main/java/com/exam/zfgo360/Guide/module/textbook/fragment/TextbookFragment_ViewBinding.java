/*
 * Binds TextbookFragment's list, SpringView and content container to views in the given root, and
 * nulls them on unbind.
 */
package com.exam.zfgo360.Guide.module.textbook.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class TextbookFragment_ViewBinding implements Unbinder {
  private TextbookFragment target;

  public TextbookFragment_ViewBinding(TextbookFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    // The fl_content id is bound as a LinearLayout; a layout declaring another view type under
    // that id would make binding throw.
    target.mllContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mllContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TextbookFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.springView = null;
    target.mllContent = null;
  }
}
