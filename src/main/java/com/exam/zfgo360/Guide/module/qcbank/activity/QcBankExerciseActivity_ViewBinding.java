/*
 * Binds nine view fields of QcBankExerciseActivity to views in the window and releases them again.
 * The constructor finds each id under the source view and casts it to the field's type: a title
 * TextView, the content frame, a RecyclerView of questions, five RelativeLayout buttons and one
 * ImageView for the collect icon. unbind clears the target reference first, so calling it twice
 * throws, and then nulls every field it set.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankExerciseActivity_ViewBinding implements Unbinder {
    private QcBankExerciseActivity target;

    @UiThread
    public QcBankExerciseActivity_ViewBinding(QcBankExerciseActivity target) {
        // With no explicit root, lookups start from the window's decor view, which contains the
        // content view the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QcBankExerciseActivity_ViewBinding(QcBankExerciseActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        // The lookup throws if the id is missing or its view is not a RecyclerView, so the layout
        // must provide every id used here.
        target.questionRecycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'questionRecycler'", RecyclerView.class);
        target.courseLibraryPreBtn = Utils.findRequiredViewAsType(source, R.id.course_library_pre_btn, "field 'courseLibraryPreBtn'", RelativeLayout.class);
        target.courseLibraryCollectBtn = Utils.findRequiredViewAsType(source, R.id.course_library_collect_btn, "field 'courseLibraryCollectBtn'", RelativeLayout.class);
        // The collect icon is bound as its own ImageView, separate from the RelativeLayout button
        // that holds it.
        target.courseLibraryCollectBtnIcon = Utils.findRequiredViewAsType(source, R.id.course_library_collect_icon, "field 'courseLibraryCollectBtnIcon'", ImageView.class);
        target.courseLibrarySubmitBtn = Utils.findRequiredViewAsType(source, R.id.course_library_submit_btn, "field 'courseLibrarySubmitBtn'", RelativeLayout.class);
        target.courseLibraryNoteBtn = Utils.findRequiredViewAsType(source, R.id.course_library_note_btn, "field 'courseLibraryNoteBtn'", RelativeLayout.class);
        target.courseLibraryNextBtn = Utils.findRequiredViewAsType(source, R.id.course_library_next_btn, "field 'courseLibraryNextBtn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QcBankExerciseActivity target = this.target;
        // target is cleared before the fields are nulled, so this check catches any second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.mFlContent = null;
        target.questionRecycler = null;
        target.courseLibraryPreBtn = null;
        target.courseLibraryCollectBtn = null;
        target.courseLibraryCollectBtnIcon = null;
        target.courseLibrarySubmitBtn = null;
        target.courseLibraryNoteBtn = null;
        target.courseLibraryNextBtn = null;
    }
}
