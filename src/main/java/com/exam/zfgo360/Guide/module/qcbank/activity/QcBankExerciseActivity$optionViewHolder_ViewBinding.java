/*
 * Connects an optionViewHolder to the icon and text views of one option row. The constructor fills
 * the holder's fields from source, and unbind clears them, throwing if it is called a second time.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankExerciseActivity$optionViewHolder_ViewBinding implements Unbinder {
  private QcBankExerciseActivity.optionViewHolder target;

  public QcBankExerciseActivity$optionViewHolder_ViewBinding(QcBankExerciseActivity.optionViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if source lacks the id or the view found there is of another class.
    target.option_icon = Utils.findRequiredViewAsType(source, R.id.qcbank_question_option_icon, "field 'option_icon'", ImageView.class);
    target.option_value = Utils.findRequiredViewAsType(source, R.id.course_library_question_option_value, "field 'option_value'", TextView.class);
  }

  @Override
  public void unbind() {
    QcBankExerciseActivity.optionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option_icon = null;
    target.option_value = null;
  }
}
