/*
 * Connects a NoteAdapter to the six views of one note row. The constructor looks up each view by
 * id inside source and stores it on the target. unbind clears those fields and the link to the
 * target. Construction must come first, and unbind can run only once.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankExerciseActivity$NoteAdapter_ViewBinding implements Unbinder {
  private QcBankExerciseActivity.NoteAdapter target;

  public QcBankExerciseActivity$NoteAdapter_ViewBinding(QcBankExerciseActivity.NoteAdapter target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source has no view with the id or the
    // view is not of the given class.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_userAvatar, "field 'userAvatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_userName, "field 'userName'", TextView.class);
    target.AddPraise = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_addPraise, "field 'AddPraise'", LinearLayout.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_likeCount, "field 'likeCount'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_updateTime, "field 'updateTime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    QcBankExerciseActivity.NoteAdapter target = this.target;
    // After the first unbind, target is null here, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatar = null;
    target.userName = null;
    target.AddPraise = null;
    target.likeCount = null;
    target.updateTime = null;
    target.content = null;
  }
}
