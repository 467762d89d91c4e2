/*
 * Binds TextbookDetailsCommentFragment's three view fields to views found in the given root and
 * clears them again on unbind, following ButterKnife's Unbinder contract.
 */
package com.exam.zfgo360.Guide.module.textbook.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class TextbookDetailsCommentFragment_ViewBinding implements Unbinder {
  private TextbookDetailsCommentFragment target;

  public TextbookDetailsCommentFragment_ViewBinding(TextbookDetailsCommentFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TextbookDetailsCommentFragment target = this.target;
    // unbind may run only once: a second call finds target null and throws. Nulling the fields
    // lets the fragment drop its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.springView = null;
    target.mFlContent = null;
  }
}
