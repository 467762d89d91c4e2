/*
 * Binds and releases the mRecyclerView field of QcBankDetailChapterListFragment. The constructor
 * looks up R.id.recycler_view as a PowerfulRecyclerView and fails if it is missing or mistyped.
 * unbind nulls the stored target, then the field.
 */
package com.exam.zfgo360.Guide.module.qcbank.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;

public class QcBankDetailChapterListFragment_ViewBinding implements Unbinder {
  private QcBankDetailChapterListFragment target;

  @UiThread
  public QcBankDetailChapterListFragment_ViewBinding(QcBankDetailChapterListFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    QcBankDetailChapterListFragment target = this.target;
    // A null target means unbind already ran, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
