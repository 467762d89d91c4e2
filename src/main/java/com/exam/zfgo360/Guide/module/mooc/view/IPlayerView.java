/*
 * Callback contract driven by PlayerPresenter. Each method receives the decoded body of one
 * successful request, and none reports a failure, because the presenter's failure handlers call
 * nothing here.
 */
package com.exam.zfgo360.Guide.module.mooc.view;

import com.exam.zfgo360.Guide.module.mooc.bean.BjyMediaUrl;
import com.exam.zfgo360.Guide.module.mooc.bean.EnterLiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveReplayModel;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;

/**
 * The boolean in loadMediaUrl is filled from the isRetry argument that
 * PlayerPresenter.GetPlayerUrl receives.
 */
public interface IPlayerView {
    /**
     * 更新课程详情
     */
    void loadLessonData(MoocLesson moocLesson);
    /**
     * 更新视频播放地址
     */
    void loadMediaUrl(BjyMediaUrl mediaUrl,boolean isFree);
    /**
     * 获取直播课程详情
     */
    void LoadLiveData(LiveModel liveModel);
    /**
     * 获取预录数据
     */
    void loadLiveReplay(LiveReplayModel liveReplayModel);
    /**
     * 获取直播课程进入状态与签名
     */
    void loadLiveEnterInfo(EnterLiveModel enterLiveModel);
}
