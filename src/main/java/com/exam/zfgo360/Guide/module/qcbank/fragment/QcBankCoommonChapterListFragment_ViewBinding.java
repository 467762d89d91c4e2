/*
 * Binds and releases the chapterList field of QcBankCoommonChapterListFragment. The constructor
 * finds R.id.chapter_list in the source view as a CustomExpandableListView and fails if it is
 * missing or of the wrong type. unbind nulls the stored target and then the field.
 */
package com.exam.zfgo360.Guide.module.qcbank.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.CustomExpandableListView.CustomExpandableListView;
import com.exam.zfgo360.Guide.R;

public class QcBankCoommonChapterListFragment_ViewBinding implements Unbinder {
  private QcBankCoommonChapterListFragment target;

  @UiThread
  public QcBankCoommonChapterListFragment_ViewBinding(QcBankCoommonChapterListFragment target,
      View source) {
    this.target = target;

    target.chapterList = Utils.findRequiredViewAsType(source, R.id.chapter_list, "field 'chapterList'", CustomExpandableListView.class);
  }

  @Override
  public void unbind() {
    QcBankCoommonChapterListFragment target = this.target;
    // Because target is cleared here, only the first unbind call succeeds and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterList = null;
  }
}
