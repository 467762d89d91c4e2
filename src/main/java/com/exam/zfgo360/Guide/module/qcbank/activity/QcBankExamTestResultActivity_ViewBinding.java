/*
 * Binds the sixteen view fields of QcBankExamTestResultActivity to views in its layout and clears
 * them again. Each field is found by its layout id under a root view and cast to its declared
 * type, and unbind nulls those same fields so the activity no longer holds the views. A binding
 * can be released only once: unbind clears the target reference first, so a second call throws.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankExamTestResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private QcBankExamTestResultActivity target;

    @UiThread
    public QcBankExamTestResultActivity_ViewBinding(QcBankExamTestResultActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window; the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QcBankExamTestResultActivity_ViewBinding(QcBankExamTestResultActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or if the view is not
        // of the given class. The quoted field name goes into that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.continueTest = Utils.findRequiredViewAsType(source, R.id.course_examination_continue, "field 'continueTest'", TextView.class);
        target.lookAnalysis = Utils.findRequiredViewAsType(source, R.id.course_examination_analysis, "field 'lookAnalysis'", TextView.class);
        target.examTime = Utils.findRequiredViewAsType(source, R.id.course_examination_result_time, "field 'examTime'", TextView.class);
        target.examTotalScore = Utils.findRequiredViewAsType(source, R.id.course_examination_result_total_score, "field 'examTotalScore'", TextView.class);
        target.examMessage = Utils.findRequiredViewAsType(source, R.id.course_examination_result_message, "field 'examMessage'", TextView.class);
        target.examCorrect = Utils.findRequiredViewAsType(source, R.id.course_examination_result_correct, "field 'examCorrect'", TextView.class);
        target.examError = Utils.findRequiredViewAsType(source, R.id.course_examination_result_error, "field 'examError'", TextView.class);
        target.notDone = Utils.findRequiredViewAsType(source, R.id.course_examination_result_nodone, "field 'notDone'", TextView.class);
        target.choiceScore = Utils.findRequiredViewAsType(source, R.id.course_examination_result_choice_score, "field 'choiceScore'", TextView.class);
        target.choiceNumber = Utils.findRequiredViewAsType(source, R.id.course_examination_result_choice_number, "field 'choiceNumber'", TextView.class);
        target.multiScore = Utils.findRequiredViewAsType(source, R.id.course_examination_result_multi_score, "field 'multiScore'", TextView.class);
        target.multiNumber = Utils.findRequiredViewAsType(source, R.id.course_examination_result_multi_number, "field 'multiNumber'", TextView.class);
        target.tofScore = Utils.findRequiredViewAsType(source, R.id.course_examination_result_tof_score, "field 'tofScore'", TextView.class);
        target.tofNumber = Utils.findRequiredViewAsType(source, R.id.course_examination_result_tof_number, "field 'tofNumber'", TextView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QcBankExamTestResultActivity target = this.target;
        // A second call finds target null and fails here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views from the activity; any code that uses these fields
        // after unbind gets a NullPointerException.
        target.toolbarTitle = null;
        target.continueTest = null;
        target.lookAnalysis = null;
        target.examTime = null;
        target.examTotalScore = null;
        target.examMessage = null;
        target.examCorrect = null;
        target.examError = null;
        target.notDone = null;
        target.choiceScore = null;
        target.choiceNumber = null;
        target.multiScore = null;
        target.multiNumber = null;
        target.tofScore = null;
        target.tofNumber = null;
        target.mFlContent = null;
    }
}
