/*
 * Connects the question list screen's recycler view, toolbar title, spring view and content frame
 * to its fields, and clears them again. The constructor looks up each id in the given root and
 * casts the view to the field's type. unbind may run only once, and afterwards the activity holds
 * none of these view references.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class QcBankCommonQuestionListActivity_ViewBinding implements Unbinder {
  private QcBankCommonQuestionListActivity target;

  public QcBankCommonQuestionListActivity_ViewBinding(
      QcBankCommonQuestionListActivity target) {
    // Uses the window's decor view as the root, so all four ids must exist in the activity's
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public QcBankCommonQuestionListActivity_ViewBinding(QcBankCommonQuestionListActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type, and the
    // quoted field name goes into that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QcBankCommonQuestionListActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbarTitle = null;
    target.springView = null;
    target.mFlContent = null;
  }
}
