/*
 * Looks up the player screen's views in a given root view and stores each in the matching field of
 * the PlayerActivity, then clears those fields again when unbind is called. Binding happens once,
 * in a constructor. Unbind may run once, and a second call throws because the target reference has
 * already been dropped. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, so a
 * missing id or a view of another class fails at bind time rather than later.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.JCVideoPlayer.MyJZVideoPlayer;
import com.exam.zfgo360.Guide.R;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * activity's view hierarchy, and the content view must already be set when this runs.
   */
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJZVideoPlayer.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.video_tab_info, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.video_bottom_view_page, "field 'viewPager'", ViewPager.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.mooc_course_video_error_layout, "field 'errorLayout'", LinearLayout.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.mooc_course_video_error_message, "field 'errorMessage'", TextView.class);
    target.errorBack = Utils.findRequiredViewAsType(source, R.id.mooc_course_video_error_back, "field 'errorBack'", TextView.class);
    target.errorJoinCourse = Utils.findRequiredViewAsType(source, R.id.mooc_course_video_error_join, "field 'errorJoinCourse'", TextView.class);
    target.enterLive = Utils.findRequiredViewAsType(source, R.id.mooc_course_enter_live, "field 'enterLive'", TextView.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.mooc_course_video_count_down, "field 'countDownText'", TextView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_content_layout, "field 'audioLayout'", LinearLayout.class);
    target.audioButton = Utils.findRequiredViewAsType(source, R.id.audio_content_button, "field 'audioButton'", RelativeLayout.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.audio_content_web_layout, "field 'webLayout'", LinearLayout.class);
    target.audioShow = Utils.findRequiredViewAsType(source, R.id.audio_content_show, "field 'audioShow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, and that null is
    // what makes a repeated unbind call hit the exception.
    PlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.errorLayout = null;
    target.errorMessage = null;
    target.errorBack = null;
    target.errorJoinCourse = null;
    target.enterLive = null;
    target.countDownText = null;
    target.audioLayout = null;
    target.audioButton = null;
    target.webLayout = null;
    target.audioShow = null;
  }
}
