/*
 * Links the exam test screen's views to its fields. These are the toolbar title, content frame,
 * question list, collect icon, timer text, paper submit bar, and the previous, collect, submit and
 * next buttons. Binding looks up each id in one root view and fails at once if it is absent or has
 * another type. unbind clears all ten fields and can run only once.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankExamTestActivity_ViewBinding implements Unbinder {
  private QcBankExamTestActivity target;

  public QcBankExamTestActivity_ViewBinding(QcBankExamTestActivity target) {
    // The decor view is the root, so every id below must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public QcBankExamTestActivity_ViewBinding(QcBankExamTestActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.questionRecycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'questionRecycler'", RecyclerView.class);
    // The previous, collect, submit and next controls are bound as RelativeLayout containers, so
    // the matching fields must accept that type.
    target.courseLibraryPreBtn = Utils.findRequiredViewAsType(source, R.id.course_library_pre_btn, "field 'courseLibraryPreBtn'", RelativeLayout.class);
    target.courseLibraryCollectBtn = Utils.findRequiredViewAsType(source, R.id.course_library_collect_btn, "field 'courseLibraryCollectBtn'", RelativeLayout.class);
    target.courseLibraryCollectBtnIcon = Utils.findRequiredViewAsType(source, R.id.course_library_collect_icon, "field 'courseLibraryCollectBtnIcon'", ImageView.class);
    target.examinationTimer = Utils.findRequiredViewAsType(source, R.id.examination_timer, "field 'examinationTimer'", TextView.class);
    target.examinationPaperSubmit = Utils.findRequiredViewAsType(source, R.id.examination_paper_submit, "field 'examinationPaperSubmit'", LinearLayout.class);
    target.courseLibrarySubmitBtn = Utils.findRequiredViewAsType(source, R.id.course_library_submit_btn, "field 'courseLibrarySubmitBtn'", RelativeLayout.class);
    target.courseLibraryNextBtn = Utils.findRequiredViewAsType(source, R.id.course_library_next_btn, "field 'courseLibraryNextBtn'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QcBankExamTestActivity target = this.target;
    // Throws on a second call; nulling the fields afterwards drops the activity's references to
    // these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mFlContent = null;
    target.questionRecycler = null;
    target.courseLibraryPreBtn = null;
    target.courseLibraryCollectBtn = null;
    target.courseLibraryCollectBtnIcon = null;
    target.examinationTimer = null;
    target.examinationPaperSubmit = null;
    target.courseLibrarySubmitBtn = null;
    target.courseLibraryNextBtn = null;
  }
}
