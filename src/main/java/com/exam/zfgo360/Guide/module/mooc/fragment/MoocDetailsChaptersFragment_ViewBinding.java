/*
 * Connects MoocDetailsChaptersFragment to its layout. The constructor looks up the recycler view
 * and the content container under the given root view and writes them into the fragment's
 * package-private fields, and unbind later clears them.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;

public class MoocDetailsChaptersFragment_ViewBinding implements Unbinder {
  private MoocDetailsChaptersFragment target;

  @UiThread
  public MoocDetailsChaptersFragment_ViewBinding(MoocDetailsChaptersFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoocDetailsChaptersFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above fails on every later call.
    this.target = null;

    target.mRecyclerView = null;
    target.mFlContent = null;
  }
}
