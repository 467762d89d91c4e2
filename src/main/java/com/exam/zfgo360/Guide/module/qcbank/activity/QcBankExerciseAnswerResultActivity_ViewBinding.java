/*
 * Binds six view fields of QcBankExerciseAnswerResultActivity to views and releases them in
 * unbind: the result list, the title, the three count texts and the content frame. Each lookup
 * goes by layout id under the given root and checks the view's type.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;

public class QcBankExerciseAnswerResultActivity_ViewBinding implements Unbinder {
    private QcBankExerciseAnswerResultActivity target;

    @UiThread
    public QcBankExerciseAnswerResultActivity_ViewBinding(QcBankExerciseAnswerResultActivity target) {
        // Delegates with the decor view as the root, which covers the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QcBankExerciseAnswerResultActivity_ViewBinding(QcBankExerciseAnswerResultActivity target, View source) {
        this.target = target;

        // The view must be a PowerfulRecyclerView or a subclass of it, otherwise the lookup
        // throws.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_list_recycler, "field 'mRecyclerView'", PowerfulRecyclerView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rightNumberText = Utils.findRequiredViewAsType(source, R.id.right_number_text, "field 'rightNumberText'", TextView.class);
        target.errorNumberText = Utils.findRequiredViewAsType(source, R.id.error_number_text, "field 'errorNumberText'", TextView.class);
        target.notDoneNumberText = Utils.findRequiredViewAsType(source, R.id.not_done_number_text, "field 'notDoneNumberText'", TextView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QcBankExerciseAnswerResultActivity target = this.target;
        // Guards against a second unbind: target is cleared before the fields, so any later call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.toolbarTitle = null;
        target.rightNumberText = null;
        target.errorNumberText = null;
        target.notDoneNumberText = null;
        target.mFlContent = null;
    }
}
