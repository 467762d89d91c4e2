/*
 * Feeds a lesson player screen. Each network method builds a MoocService and sends one request:
 * for a lesson, a live session, a replay, live entry status, a play URL or a progress report. On
 * success it passes the decoded body straight to the matching IPlayerView method. The failure
 * callbacks are empty, so the view hears nothing when a request fails. Two helpers need no
 * network: one grabs a video frame as a Bitmap, and the other formats a millisecond count as day,
 * hour, minute and second text.
 */
package com.exam.zfgo360.Guide.module.mooc.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.bean.BjyMediaUrl;
import com.exam.zfgo360.Guide.module.mooc.bean.EnterLiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveReplayModel;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.mooc.view.IPlayerView;

import java.util.HashMap;

public class PlayerPresenter extends BasePresenter<IPlayerView> {
    public Context mContent;

    public PlayerPresenter(IPlayerView iFreeView) {
        super(iFreeView);
    }

    /**
     * 获取课程详情
     * @param context
     */
    public void getLessonData(final Context context, int LessonId, final boolean isRetry){
        // A service proxy is created on every call rather than kept in a field, so the request
        // methods share no state besides the view.
        MoocService mMoocService= CommonHttpService.getInstance().create(MoocService.class);
        mMoocService.GetLessonInfo(LessonId).enqueue(new HttpCallBack<MoocLesson>(context,true) {
            @Override
            public void onSuccess(MoocLesson lesson) {
                mView.loadLessonData(lesson);
            }

            @Override
            public void onFailMessage(String msg, int statusCode) {

            }
        });
    }

    /**
     * 获取直播课程详情
     * @param context
     * @param CourseID
     */
    public void getLiveData(final Context context, int LessonId, final int CourseID, final boolean isRetry){
        MoocService mMoocService= CommonHttpService.getInstance().create(MoocService.class);
        mMoocService.getLiveInfo(LessonId).enqueue(new HttpCallBack<LiveModel>(context,true) {
            @Override
            public void onSuccess(LiveModel extra) {
                mView.LoadLiveData(extra);
            }
            @Override
            public void onFailMessage(String msg, int statusCode) {

            }
        });
    }
    /**
     * 获取直播课程预录详情
     * @param context
     * @param CourseID
     */
    public void getLiveReplay(final Context context, int LessonId, final int CourseID, final boolean isRetry){
        MoocService mMoocService= CommonHttpService.getInstance().create(MoocService.class);
        mMoocService.GetLiveReplay(LessonId).enqueue(new HttpCallBack<LiveReplayModel>(context,true) {
            @Override
            public void onSuccess(LiveReplayModel extra) {
                mView.loadLiveReplay(extra);
            }
            @Override
            public void onFailMessage(String msg, int statusCode) {

            }
        });
    }
    /**
     * 获取直播课程进入状态与签名
     * @param context
     * @param CourseID
     */
    public void getLiveEnterInfo(final Context context, int LessonId, final int CourseID, final boolean isRetry){
        MoocService mMoocService= CommonHttpService.getInstance().create(MoocService.class);
        mMoocService.GetEnterLiveStatus(LessonId).enqueue(new HttpCallBack<EnterLiveModel>(context,true) {
            @Override
            public void onSuccess(EnterLiveModel extra) {
                mView.loadLiveEnterInfo(extra);
            }
            @Override
            public void onFailMessage(String msg, int statusCode) {

            }
        });
    }

    /**
     * 向服务器发送进度
     * @param context
     * @param CourseID
     * @param LessonID
     * @param LearningTime
     * @param LessonPlayTime
     */
    public void sendProgress(Context context,int CourseID,int LessonID,int LearningTime,int LessonPlayTime){
        MoocService mMoocService= CommonHttpService.getInstance().create(MoocService.class);
        // The Integer reply is dropped on success and on failure alike, so the caller gets no
        // confirmation that the progress was stored.
        mMoocService.sendProgress(CourseID,LessonID,LearningTime,LessonPlayTime).enqueue(new HttpCallBack<Integer>(context,true) {
            @Override
            public void onSuccess(Integer extra) {

            }
            @Override
            public void onFailMessage(String msg, int statusCode) {

            }
        });
    }

    /**
     * 获取课程视频播放地址
     * @param context
     * @param VideoId
     * @param isRetry 是否重新刷新
     */
    public void GetPlayerUrl(final Context context, int VideoId, final boolean isRetry) {
        MoocService mMoocService= CommonHttpService.getInstance().create(MoocService.class);
        mMoocService.GetPlayUrl(VideoId).enqueue(new HttpCallBack<BjyMediaUrl>(context,true) {
            @Override
            public void onSuccess(BjyMediaUrl extra) {
                // isRetry is handed through unchanged as the view's second argument; the presenter
                // itself does not act on it.
                mView.loadMediaUrl(extra,isRetry);
            }
            @Override
            public void onFailMessage(String msg, int statusCode) {

            }
        });
    }

    /**
     * Android获取网络视频第一帧
     * @param videoPath : 视频路径或在线视频地址 url
     * @return bitmap
     */
    public Bitmap getVideoBitmapAtTime(String videoPath) throws java.io.IOException {
        // A new retriever is made on each call and released in the finally block, whether the
        // frame is returned or an exception escapes. The empty HashMap means no extra request
        // headers are sent with a network URL.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(videoPath, new HashMap());
            //获得第一帧图片
            Bitmap bitmap = retriever.getFrameAtTime();
            return bitmap;
        } finally {
            // Called only after the frame has been fetched or the attempt has failed, because the
            // retriever cannot be used once released.
            retriever.release();
        }
    }

    /**
     * 格式化毫秒值
     * @param ms
     * @return
     */
    public static String FormatTime(Long ms) {
        // Unit sizes in milliseconds: 1000 per second, 60000 per minute, 3600000 per hour and
        // 86400000 per day, all within int range.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Each unit is found by removing the larger units and dividing what remains by its size.
        // For example, ms=3725000 gives day 0, hour 1, minute 2, second 5, with 0 ms left over. A
        // null ms throws NullPointerException on unboxing.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        // Only units above zero are appended, and hours, minutes and seconds below 10 get a
        // leading 0. So 3725000 gives 01小时02分05秒 and 3605000 gives 01小时05秒. Anything under one
        // second, or any negative value, gives an empty string, and the leftover milliseconds are
        // never printed.
        StringBuffer sb = new StringBuffer();
        if(day > 0) {
            sb.append(day+"天");
        }
        if(hour > 0) {
            if(hour==0l){
                sb.append("0小时");
            }else {
                if (hour>0&&hour<10) {
                    sb.append("0"+hour+"小时");
                }else{
                    sb.append(hour+"小时");
                }
            }
        }
        if(minute > 0) {
            if(minute==0l){
                sb.append("0分");
            }else {
                if (minute>0&&minute<10){
                    sb.append("0"+minute+"分");
                }else{
                    sb.append(minute+"分");
                }
            }
        }
        if(second > 0) {
            if(second==0l){
                sb.append("0秒");
            }else {
                if (second>0&&second<10){
                    sb.append("0"+second+"秒");
                }else{
                    sb.append(second+"秒");
                }
            }
        }
        return sb.toString();
    }
}
