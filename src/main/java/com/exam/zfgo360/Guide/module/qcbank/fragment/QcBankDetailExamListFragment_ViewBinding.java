/*
 * Binds and releases the mRecyclerView field of QcBankDetailExamListFragment. The constructor
 * finds R.id.recycler_view in the source view as a PowerfulRecyclerView and fails if absent or of
 * another type. unbind clears the stored target and then the field.
 */
package com.exam.zfgo360.Guide.module.qcbank.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;

public class QcBankDetailExamListFragment_ViewBinding implements Unbinder {
  private QcBankDetailExamListFragment target;

  @UiThread
  public QcBankDetailExamListFragment_ViewBinding(QcBankDetailExamListFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    QcBankDetailExamListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind finds null and throws.
    this.target = null;

    target.mRecyclerView = null;
  }
}
