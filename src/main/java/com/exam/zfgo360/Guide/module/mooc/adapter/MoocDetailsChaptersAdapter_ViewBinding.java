/*
 * Finds the player view with id free_jz_video under the given root and stores it in the adapter's
 * jzVideo field, throwing if it is missing or of another class. Unbind clears the field and throws
 * on a second call.
 */
package com.exam.zfgo360.Guide.module.mooc.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.JCVideoPlayer.MyJZVideoPlayer;
import com.exam.zfgo360.Guide.R;

public class MoocDetailsChaptersAdapter_ViewBinding implements Unbinder {
  private MoocDetailsChaptersAdapter target;

  public MoocDetailsChaptersAdapter_ViewBinding(MoocDetailsChaptersAdapter target, View source) {
    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.free_jz_video, "field 'jzVideo'", MyJZVideoPlayer.class);
  }

  @Override
  public void unbind() {
    MoocDetailsChaptersAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
  }
}
