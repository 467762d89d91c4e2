/*
 * Binds the free-course screen's views to FreeActivity's fields and clears them again. The
 * constructor looks up nine views by id under a given root view and stores each one in its field.
 * unbind sets those same fields to null. unbind may run only once per binding, because a second
 * call finds the stored target already null and throws.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.JCVideoPlayer.MyJZVideoPlayer;
import com.exam.zfgo360.Guide.R;

public class FreeActivity_ViewBinding implements Unbinder {
    private FreeActivity target;

    public FreeActivity_ViewBinding(FreeActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must exist somewhere
        // in the activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public FreeActivity_ViewBinding(FreeActivity target, View source) {
        this.target = target;
        // Each lookup is required: ButterKnife fails when the id is absent or the view is not of
        // the given class, and the quoted field text names the field in that error.
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.free_jz_video, "field 'jzVideo'", MyJZVideoPlayer.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.mooc_course_video_error_layout, "field 'errorLayout'", LinearLayout.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.mooc_course_video_error_message, "field 'errorMessage'", TextView.class);
        target.errorBack = Utils.findRequiredViewAsType(source, R.id.mooc_course_video_error_back, "field 'errorBack'", TextView.class);
        target.errorJoinCourse = Utils.findRequiredViewAsType(source, R.id.mooc_course_video_error_join, "field 'errorJoinCourse'", TextView.class);
        target.enterLive = Utils.findRequiredViewAsType(source, R.id.mooc_course_enter_live, "field 'enterLive'", TextView.class);
        target.countDownText = Utils.findRequiredViewAsType(source, R.id.mooc_course_video_count_down, "field 'countDownText'", TextView.class);
        target.webviewLayout = Utils.findRequiredViewAsType(source, R.id.audio_web_layout, "field 'webviewLayout'", LinearLayout.class);
        target.jzLayout = Utils.findRequiredViewAsType(source, R.id.jz_video_layout, "field 'jzLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FreeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target makes any later unbind call fail the null check above.
        this.target = null;

        target.jzVideo = null;
        target.errorLayout = null;
        target.errorMessage = null;
        target.errorBack = null;
        target.errorJoinCourse = null;
        target.enterLive = null;
        target.countDownText = null;
        target.webviewLayout = null;
        target.jzLayout = null;
    }
}
