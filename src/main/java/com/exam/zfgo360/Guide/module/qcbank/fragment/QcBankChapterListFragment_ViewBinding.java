/*
 * Binds and releases the chapterList field of QcBankChapterListFragment. The constructor looks up
 * R.id.chapter_list in the source view and assigns it, and the lookup fails if that view is absent
 * or of another type. unbind clears the stored target and the field.
 */
package com.exam.zfgo360.Guide.module.qcbank.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.CustomExpandableListView.CustomExpandableListView;
import com.exam.zfgo360.Guide.R;

public class QcBankChapterListFragment_ViewBinding implements Unbinder {
  private QcBankChapterListFragment target;

  @UiThread
  public QcBankChapterListFragment_ViewBinding(QcBankChapterListFragment target, View source) {
    this.target = target;

    target.chapterList = Utils.findRequiredViewAsType(source, R.id.chapter_list, "field 'chapterList'", CustomExpandableListView.class);
  }

  @Override
  public void unbind() {
    QcBankChapterListFragment target = this.target;
    // Clearing target before the field makes unbind one-shot, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chapterList = null;
  }
}
