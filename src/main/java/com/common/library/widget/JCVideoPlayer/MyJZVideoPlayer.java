package com.common.library.widget.JCVideoPlayer;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The standard JiaoZi video player plus the content type of the lesson it plays.
 */
public class MyJZVideoPlayer extends JZVideoPlayerStandard {

    /** Lesson content type: 1 video, 2 audio, 3 or 7 live. */
    public int mediaTypeId;

    public MyJZVideoPlayer(Context context) {
        super(context);
    }

    public MyJZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Tells the user-action listener (event 111) that playback began, however it was started. */
    @Override
    public void onPrepared() {
        super.onPrepared();
        onEvent(111);
    }
}
