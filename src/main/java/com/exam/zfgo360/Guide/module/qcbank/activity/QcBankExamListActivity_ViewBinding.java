/*
 * Attaches the exam list screen's toolbar title, spring view, content frame and recycler view to
 * its fields, and detaches them in unbind. Each lookup fails at once if the id is missing from the
 * root or has a different view type.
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

public class QcBankExamListActivity_ViewBinding implements Unbinder {
  private QcBankExamListActivity target;

  public QcBankExamListActivity_ViewBinding(QcBankExamListActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QcBankExamListActivity_ViewBinding(QcBankExamListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    QcBankExamListActivity target = this.target;
    // Guards against unbinding twice; the target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.springView = null;
    target.mFlContent = null;
    target.mRecyclerView = null;
  }
}
