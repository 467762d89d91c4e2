/*
 * Connects CmsListActivity's title, SpringView, content frame and recycler view to its layout, and
 * clears them on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup fails with an error naming the field if the id is missing or the view has another type,
 * and unbind may run only once.
 */
package com.exam.zfgo360.Guide.module.cms.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class CmsListActivity_ViewBinding implements Unbinder {
  private CmsListActivity target;

  @UiThread
  public CmsListActivity_ViewBinding(CmsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmsListActivity_ViewBinding(CmsListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
  }

  @Override
  public void unbind() {
    CmsListActivity target = this.target;
    // A second call finds target already cleared and fails instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.springView = null;
    target.mFlContent = null;
    target.mRecyclerView = null;
  }
}
