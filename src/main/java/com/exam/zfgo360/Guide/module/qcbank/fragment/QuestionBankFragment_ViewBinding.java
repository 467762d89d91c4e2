/*
 * Fills the view fields of a QuestionBankFragment from its inflated layout and clears them again.
 * The constructor looks up the toolbar title, recycler list, spring pull container and content
 * frame by id and stores them on the fragment. unbind nulls the same four fields and can run only
 * once; a second call throws.
 */
package com.exam.zfgo360.Guide.module.qcbank.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class QuestionBankFragment_ViewBinding implements Unbinder {
  private QuestionBankFragment target;

  public QuestionBankFragment_ViewBinding(QuestionBankFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecycler'", PowerfulRecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QuestionBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecycler = null;
    target.springView = null;
    target.mFlContent = null;
  }
}
