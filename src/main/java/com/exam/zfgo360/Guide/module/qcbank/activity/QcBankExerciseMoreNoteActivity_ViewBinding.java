/*
 * Binds the title, the notes RecyclerView, the SpringView and the content frame of
 * QcBankExerciseMoreNoteActivity to views in the window, and nulls them again in unbind.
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
import com.liaoinstan.springview.widget.SpringView;

public class QcBankExerciseMoreNoteActivity_ViewBinding implements Unbinder {
    private QcBankExerciseMoreNoteActivity target;

    @UiThread
    public QcBankExerciseMoreNoteActivity_ViewBinding(QcBankExerciseMoreNoteActivity target) {
        // Searches from the decor view, so all four ids must exist somewhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QcBankExerciseMoreNoteActivity_ViewBinding(QcBankExerciseMoreNoteActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
        // The spring_view id must name a SpringView, otherwise the lookup throws.
        target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QcBankExerciseMoreNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind throw.
        this.target = null;

        target.toolbarTitle = null;
        target.mRecyclerView = null;
        target.springView = null;
        target.mFlContent = null;
    }
}
