/*
 * Attaches the four views used by QcBankCommonCourseListActivity (toolbar title, recycler view,
 * pull-to-refresh container and content frame) to its fields by resource id. unbind releases them
 * and may run only once.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class QcBankCommonCourseListActivity_ViewBinding implements Unbinder {
  private QcBankCommonCourseListActivity target;

  public QcBankCommonCourseListActivity_ViewBinding(QcBankCommonCourseListActivity target) {
    // Looks up views under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public QcBankCommonCourseListActivity_ViewBinding(QcBankCommonCourseListActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Throws if the id is missing or the view is not a PowerfulRecyclerView, and names the field
    // in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    QcBankCommonCourseListActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.springView = null;
    target.mFlContent = null;
  }
}
