/*
 * Fetches the data a lesson player screen needs and hands each result to the IFreeView given at
 * construction: lesson details, live-class info, live replay, live-room entry status and the media
 * play address. Each method builds a MoocService from the shared CommonHttpService instance,
 * enqueues one asynchronous request and, on success, forwards the decoded body to the matching
 * view callback. Failure callbacks are left empty, so the view hears nothing when a request fails.
 * The static FormatTime helper turns a millisecond count into a day/hour/minute/second label and
 * shares no state with the request methods.
 */
package com.exam.zfgo360.Guide.module.mooc.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.bean.BjyMediaUrl;
import com.exam.zfgo360.Guide.module.mooc.bean.EnterLiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveReplayModel;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.mooc.view.IFreeView;

public class FreePresenter extends BasePresenter<IFreeView> {
    public FreePresenter(IFreeView mView) {
        super(mView);
    }

    /**
     * Requests the lesson record for lessonId and passes it to the view's loadData.
     */
    public void getData(Context context,int lessonId){
        CommonHttpService
                .getInstance()
                .create(MoocService.class)
                .GetLessonInfo(lessonId)
                .enqueue(new HttpCallBack<MoocLesson>(context,true) {
                    @Override
                    public void onSuccess(MoocLesson data) {
                        mView.loadData(data);
                    }

                    @Override
                    public void onFailMessage(String message, int type) {

                    }
                });
    }
    /**
     * Only lessonId goes into the request; the view receives the LiveModel through LoadLiveData.
     */
    public void getLiveData(Context context,int lessonId,int NeedCreateOrder,boolean IsVip){
        CommonHttpService
                .getInstance()
                .create(MoocService.class)
                .getLiveInfo(lessonId)
                .enqueue(new HttpCallBack<LiveModel>(context,true) {
                    @Override
                    public void onSuccess(LiveModel data) {
                        mView.LoadLiveData(data);
                    }

                    @Override
                    public void onFailMessage(String message, int type) {

                    }
                });
    }
    /**
     * The lessonId argument is sent as the liveId query parameter of the replay endpoint, so
     * callers must pass the live ID here.
     */
    public void getLiveReplay(Context context,int lessonId,int NeedCreateOrder,boolean IsVip){
        CommonHttpService
                .getInstance()
                .create(MoocService.class)
                .GetLiveReplay(lessonId)
                .enqueue(new HttpCallBack<LiveReplayModel>(context,true) {
                    @Override
                    public void onSuccess(LiveReplayModel data) {
                        mView.loadLiveReplay(data);
                    }

                    @Override
                    public void onFailMessage(String message, int type) {

                    }
                });
    }
    /**
     * As with the replay call, the lessonId argument becomes the liveId query parameter of the
     * enter-live endpoint.
     */
    public void getLiveEnterInfo(Context context,int lessonId,int NeedCreateOrder,boolean IsVip){
        CommonHttpService
                .getInstance()
                .create(MoocService.class)
                .GetEnterLiveStatus(lessonId)
                .enqueue(new HttpCallBack<EnterLiveModel>(context,true) {
                    @Override
                    public void onSuccess(EnterLiveModel data) {
                        mView.loadLiveEnterInfo(data);
                    }

                    @Override
                    public void onFailMessage(String message, int type) {

                    }
                });

    }



    /**
     * 将毫秒数格式化为天、小时、分、秒
     * @param date 毫秒数
     */
    public static String FormatTime(Long date){
        // Unit sizes in milliseconds; a day is 86,400,000, which still fits in an Integer. A null
        // date throws NullPointerException when it is unboxed in the division below.
        Integer mss = 1000;
        Integer minute = mss * 60;
        Integer hour = minute * 60;
        Integer day = hour * 24;
        // Each unit takes what remains after the larger units are removed. For 90,061,001 ms: 1
        // day, then 3,661,001 left gives 1 hour, then 61,001 gives 1 minute, then 1,001 gives 1
        // second, so the result is "1天01小时01分01秒"; the leftover millisecond is dropped from the
        // text.
        Long days = date / day;
        Long hours = (date - days * day) / hour;
        Long minutes = (date - days * day - hours * hour) / minute;
        Long seconds = (date - days * day - hours * hour - minutes * minute) / mss;
        Long milliseconds = date - days * day - hours * hour - minutes * minute - seconds * mss;

        StringBuffer sb = new StringBuffer();
        // Days are written without zero padding.
        if(days > 0) {
            sb.append(days+"天");
        }
        // A unit is written only when it is positive, so 3,600,000 ms gives just "01小时"; hours,
        // minutes and seconds below 10 get a leading zero.
        if(hours > 0) {
            if(hours == 0){
                sb.append("0小时");
            }else if(hours > 0 && hours < 10){
                sb.append("0"+hours+"小时");
            }else {
                sb.append(hours+"小时");
            }
        }
        if(minutes > 0) {
            if(minutes == 0){
                sb.append("0分");
            }else if(minutes > 0 && minutes < 10){
                sb.append("0"+minutes+"分");
            }else {
                sb.append(minutes+"分");
            }
        }
        if(seconds > 0){
            if(seconds == 0){
                sb.append("0秒");
            }else if(seconds > 0 && seconds < 10){
                sb.append("0"+seconds+"秒");
            }else {
                sb.append(seconds+"秒");
            }
        }
        // Input under one second, or input that yields no positive unit, returns an empty string.
        return sb.toString();
    }

    /**
     * Fetches the play address for lessonId and passes it to the view's loadMediaUrl.
     */
    public void GetPlayerUrl(Context context, int lessonId){
        CommonHttpService
                .getInstance()
                .create(MoocService.class)
                .GetPlayUrl(lessonId)
                .enqueue(new HttpCallBack<BjyMediaUrl>(context,true) {
                    @Override
                    public void onSuccess(BjyMediaUrl data) {
                        mView.loadMediaUrl(data);
                    }

                    @Override
                    public void onFailMessage(String message, int type) {

                    }
                });
    }
}
