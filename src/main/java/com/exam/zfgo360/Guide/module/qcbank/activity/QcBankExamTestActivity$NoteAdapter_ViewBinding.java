/*
 * Finds the six note row views by id in the source view and stores them in a NoteAdapter's fields;
 * unbind later sets those fields back to null and releases the target.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankExamTestActivity$NoteAdapter_ViewBinding implements Unbinder {
  private QcBankExamTestActivity.NoteAdapter target;

  @UiThread
  public QcBankExamTestActivity$NoteAdapter_ViewBinding(QcBankExamTestActivity.NoteAdapter target,
      View source) {
    this.target = target;

    // Butter Knife's required lookup fails when the id is missing or the view is of another class,
    // and the quoted field name goes into that error message.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_userAvatar, "field 'userAvatar'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_userName, "field 'userName'", TextView.class);
    target.AddPraise = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_addPraise, "field 'AddPraise'", LinearLayout.class);
    target.likeCount = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_likeCount, "field 'likeCount'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_updateTime, "field 'updateTime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.qcbank_question_note_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QcBankExamTestActivity.NoteAdapter target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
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
