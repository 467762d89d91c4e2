/*
 * Fills MoocDetailsCommentFragment's four view fields from its inflated layout and clears them
 * again on unbind. Each lookup must find a view of the stated type under source, or
 * Utils.findRequiredViewAsType throws with the quoted field name in its message.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class MoocDetailsCommentFragment_ViewBinding implements Unbinder {
  private MoocDetailsCommentFragment target;

  @UiThread
  public MoocDetailsCommentFragment_ViewBinding(MoocDetailsCommentFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", PowerfulRecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoocDetailsCommentFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above fails on every later call.
    this.target = null;

    target.mRecyclerView = null;
    target.springView = null;
    target.mTvCommentCount = null;
    target.mFlContent = null;
  }
}
