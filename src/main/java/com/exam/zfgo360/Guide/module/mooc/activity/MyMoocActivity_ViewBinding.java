/*
 * Finds the four annotated views of MyMoocActivity under a root view and stores them in its
 * fields. unbind nulls those fields and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class MyMoocActivity_ViewBinding implements Unbinder {
  private MyMoocActivity target;

  public MyMoocActivity_ViewBinding(MyMoocActivity target) {
    // Without a root, the window decor view is searched, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyMoocActivity_ViewBinding(MyMoocActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.course_mycourse_list_spring, "field 'springView'", SpringView.class);
    // The view is cast to PowerfulRecyclerView, so the layout view with this id must be of that
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_mycourse_list, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyMoocActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which makes a repeated unbind fail at once.
    this.target = null;

    target.toolbarTitle = null;
    target.springView = null;
    target.mRecyclerView = null;
    target.mFlContent = null;
  }
}
