/*
 * Finds an option row's icon and text views by id and stores them in an optionViewHolder; unbind
 * sets both fields back to null and drops the target.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankExamTestActivity$optionViewHolder_ViewBinding implements Unbinder {
  private QcBankExamTestActivity.optionViewHolder target;

  @UiThread
  public QcBankExamTestActivity$optionViewHolder_ViewBinding(QcBankExamTestActivity.optionViewHolder target,
      View source) {
    this.target = target;

    target.option_icon = Utils.findRequiredViewAsType(source, R.id.qcbank_question_option_icon, "field 'option_icon'", ImageView.class);
    target.option_value = Utils.findRequiredViewAsType(source, R.id.course_library_question_option_value, "field 'option_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QcBankExamTestActivity.optionViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated call throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option_icon = null;
    target.option_value = null;
  }
}
