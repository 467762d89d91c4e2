/*
 * Connects ClassroomFragment's view fields to the views in its inflated layout and releases them
 * later. The constructor looks up each id under the given root view and stores the typed view in
 * the fragment's field. unbind clears those fields and may be called only once.
 */
package com.exam.zfgo360.Guide.module.classroom;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class ClassroomFragment_ViewBinding implements Unbinder {
  private ClassroomFragment target;

  @UiThread
  public ClassroomFragment_ViewBinding(ClassroomFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view is of
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", FrameLayout.class);
    target.maTab = Utils.findRequiredViewAsType(source, R.id.ma_tab, "field 'maTab'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClassroomFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mainContent = null;
    target.maTab = null;
    target.myViewpager = null;
  }
}
