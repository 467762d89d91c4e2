/*
 * Callback contract through which a presenter pushes lesson details, a play URL, live session
 * data, replay data and live entry status to a screen. It matches IPlayerView except that
 * loadMediaUrl takes only the URL and the lesson callback is named loadData.
 */
package com.exam.zfgo360.Guide.module.mooc.view;

import com.exam.zfgo360.Guide.module.mooc.bean.BjyMediaUrl;
import com.exam.zfgo360.Guide.module.mooc.bean.EnterLiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveReplayModel;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;

public interface IFreeView {
    /**
     * 更新课程详情
     */
    void loadData(MoocLesson moocLesson);
    /**
     * 更新视频播放地址
     */
    void loadMediaUrl(BjyMediaUrl bjyMediaUrl);
    /**
     * 更新直播课程详情
     */
    void LoadLiveData(LiveModel liveModel);
    /**
     * 更新预录播放地址
     */
    void loadLiveReplay(LiveReplayModel liveReplayModel);
    /**
     * 获得直播课程进入状态与签名
     */
    void loadLiveEnterInfo(EnterLiveModel enterLiveModel);
}
