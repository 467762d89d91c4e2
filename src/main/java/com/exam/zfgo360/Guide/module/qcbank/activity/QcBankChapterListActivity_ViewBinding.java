/*
 * Binds the views of the chapter-list screen into fields of QcBankChapterListActivity and clears
 * them again. The constructor looks up ten views by resource id under a root view and stores each
 * one in the matching activity field. unbind later nulls those same ten fields and drops the held
 * activity, so construction must come first and unbind may run only once per binding object.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankChapterListActivity_ViewBinding implements Unbinder {
  private QcBankChapterListActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout. The layout must already be inflated into the window, or the lookups below
   * fail.
   */
  public QcBankChapterListActivity_ViewBinding(QcBankChapterListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view is not the stated class, and the quoted
   * field name is put into that error message. When the constructor returns, all ten fields hold
   * views.
   */
  public QcBankChapterListActivity_ViewBinding(QcBankChapterListActivity target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.correctProgress = Utils.findRequiredViewAsType(source, R.id.qcbank_chapter_list_correctProgress, "field 'correctProgress'", TextView.class);
    target.finishProgress = Utils.findRequiredViewAsType(source, R.id.qcbank_chapter_list_finishProgress, "field 'finishProgress'", TextView.class);
    target.answerProgress = Utils.findRequiredViewAsType(source, R.id.qcbank_chapter_list_answerProgress, "field 'answerProgress'", TextView.class);
    target.errorBtn = Utils.findRequiredViewAsType(source, R.id.course_info_fr_error, "field 'errorBtn'", RelativeLayout.class);
    target.noteBtn = Utils.findRequiredViewAsType(source, R.id.course_info_fr_note, "field 'noteBtn'", RelativeLayout.class);
    target.collectBtn = Utils.findRequiredViewAsType(source, R.id.course_info_fr_collect, "field 'collectBtn'", RelativeLayout.class);
    target.examListBtn = Utils.findRequiredViewAsType(source, R.id.course_info_fr_exam, "field 'examListBtn'", RelativeLayout.class);
    target.maTab = Utils.findRequiredViewAsType(source, R.id.ma_tab, "field 'maTab'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QcBankChapterListActivity target = this.target;
    // A second call finds target already null and throws, because the reference is cleared before
    // the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.correctProgress = null;
    target.finishProgress = null;
    target.answerProgress = null;
    target.errorBtn = null;
    target.noteBtn = null;
    target.collectBtn = null;
    target.examListBtn = null;
    target.maTab = null;
    target.myViewpager = null;
  }
}
