/*
 * Connects the three @BindView fields of MyQcBankActivity to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, so it must run after the
 * content view is set. Each lookup throws if the id is missing or the view has the wrong type.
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

public class MyQcBankActivity_ViewBinding implements Unbinder {
  private MyQcBankActivity target;

  @UiThread
  public MyQcBankActivity_ViewBinding(MyQcBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQcBankActivity_ViewBinding(MyQcBankActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.qcbank_my_course_list, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  /**
   * Works only once: it drops the stored target first, so a second call throws
   * IllegalStateException. It then nulls the three fields so the activity stops holding the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyQcBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.mFlContent = null;
  }
}
