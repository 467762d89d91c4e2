/*
 * Plays one course lesson passed in through the intent: it shows a purchase or status panel, plays
 * the lesson as audio or video, or sends the user into a live or replay room. play() is the hub.
 * It stops any running player and checks that the lesson is free or paid. Then it builds a
 * resource URL on the spot, reuses a cached signed URL until it expires, or asks the presenter for
 * a fresh URL or for live data. The presenter answers through the IFreeView callbacks, which call
 * videoPlay or audioPlay or set up the panel. The lesson, expires and timer fields are shared
 * across these callbacks, and the panel's enter button leads to LivePlay.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUserActionStandard;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.ixtavan.playbackui.PBRoomUI;
import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.livecore.context.LPConstants;
import com.common.library.widget.JCVideoPlayer.MyJZVideoPlayer;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.module.mooc.bean.BjyMediaUrl;
import com.exam.zfgo360.Guide.module.mooc.bean.EnterLiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveReplayModel;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.presenter.FreePresenter;
import com.exam.zfgo360.Guide.module.mooc.view.IFreeView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Calendar;
import java.util.Date;

public class FreeActivity extends BaseActivity<FreePresenter> implements IFreeView {
    @BindView(R.id.mooc_free_play_JzVideo)
    MyJZVideoPlayer jzVideo;
    @BindView(R.id.mooc_play_JzVideoLayout)
    FrameLayout jzLayout;
    @BindView(R.id.mooc_play_webview)
    WebView webView;
    @BindView(R.id.mooc_play_webviewLayout)
    LinearLayout webviewLayout;
    /**
     * Error panel reused for each state where nothing plays: unpaid lesson, live not started, live
     * started, live ended, and replay offered. Its child views are switched together in play() and
     * LoadLiveData.
     */
    @BindView(R.id.mooc_free_play_error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.mooc_free_play_error_back)
    TextView errorBack;
    @BindView(R.id.mooc_free_play_error_joinCourse)
    TextView errorJoinCourse;
    @BindView(R.id.mooc_free_play_error_message)
    TextView errorMessage;
    /**
     * Its text and visibility change with the live status. Any tap goes to LivePlay, which picks
     * replay or live entry from the lesson's own status.
     */
    @BindView(R.id.mooc_free_play_error_enter_live)
    TextView enterLive;
    @BindView(R.id.mooc_free_play_error_live_countDownText)
    TextView countDownText;

    /**
     * Lesson read from the intent extra "lesson". play() and the callbacks read it, and
     * loadMediaUrl writes the fetched URL back into it.
     */
    private MoocLesson lesson;
    private int userId;
    //媒体文件类型
    private int fileType = 0;
    /**
     * Root for the resource and content-preview URLs built in play(), LoadLiveData and audioPlay.
     */
    private String baseUrl = Constant.server("https://courses.example/");
    /**
     * Last thumbnail bitmap delivered to the Picasso target in videoPlay.
     */
    private Bitmap bitmapImg;
    /**
     * Kept in a field because Picasso holds targets only weakly. Without this reference the target
     * could be collected before onBitmapLoaded runs.
     */
    private Target thumbTarget;
    /**
     * Live countdown. countDown replaces it, and onDestroy cancels it so no later tick writes to a
     * destroyed view.
     */
    CountDownTimer timer;
    /**
     * Expiry of the cached signed media URL, compared in Unix seconds and set by loadMediaUrl. It
     * starts at 0, so a lesson that arrives with a media URL already filled in still fails the
     * check in play() (now > 0) and triggers a fresh fetch.
     */
    private long expires;

    /**
     * Player event listener installed globally through JZVideoPlayer.setJzUserAction. It logs each
     * event, taking the title from the first extra argument when one is present.
     */
    class MyUserActionStandard implements JZUserActionStandard {

        @Override
        public void onEvent(int type, Object url, int screen, Object... objects) {
            switch (type) {
                case ON_CLICK_START_ICON:
                    Log.i("USER_EVENT", "ON_CLICK_START_ICON" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_ERROR:
                    Log.i("USER_EVENT", "ON_CLICK_START_ERROR" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_AUTO_COMPLETE:
                    Log.i("USER_EVENT", "ON_CLICK_START_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_PAUSE:
                    Log.i("USER_EVENT", "ON_CLICK_PAUSE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_RESUME:
                    Log.i("USER_EVENT", "ON_CLICK_RESUME" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_SEEK_POSITION:
                    Log.i("USER_EVENT", "ON_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    // Only this event changes the UI: after a seek it applies a fixed visibility
                    // pattern to the player's seven control arguments, hiding the fourth and the
                    // seventh.
                    jzVideo.setAllControlsVisiblity(View.VISIBLE,
                            View.VISIBLE, View.VISIBLE,
                            View.GONE, View.VISIBLE,
                            View.VISIBLE, View.GONE);
                    break;
                case ON_AUTO_COMPLETE:
                    Log.i("USER_EVENT", "ON_AUTO_COMPLETE" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_FULLSCREEN:
                    Log.i("USER_EVENT", "ON_ENTER_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_FULLSCREEN:
                    Log.i("USER_EVENT", "ON_QUIT_FULLSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_TINYSCREEN:
                    Log.i("USER_EVENT", "ON_ENTER_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_TINYSCREEN:
                    Log.i("USER_EVENT", "ON_QUIT_TINYSCREEN" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_VOLUME:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_VOLUME" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_POSITION:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_POSITION" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_START_THUMB:
                    Log.i("USER_EVENT", "ON_CLICK_START_THUMB" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_BLANK:
                    Log.i("USER_EVENT", "ON_CLICK_BLANK" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                // Event code 111 has no named constant here and is logged with the same label as a
                // blank click.
                case 111:
                    Log.i("USER_EVENT", "ON_CLICK_BLANK" + " title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                // Any other event code is logged without its details.
                default:
                    Log.i("USER_EVENT", "unknow");
                    break;
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_free_play;
    }

    @Override
    protected FreePresenter createPresenter() {
        return new FreePresenter(this);
    }

    @Override
    public void initView() {
        // Precondition: the launching intent carries a MoocLesson under "lesson". Every later
        // method reads this field without a null check.
        lesson = (MoocLesson) getIntent().getSerializableExtra("lesson");
        errorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        errorJoinCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase button only shows a toast pointing back to the course detail page;
                // no purchase happens in this activity.
                showToast("请放回课程详情页面进行购买");
            }
        });

        enterLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivePlay();
            }
        });

        //设置标题
        jzVideo.titleTextView.setVisibility(View.VISIBLE);
        // The back arrow and the title both lead to onBackPressed, which releases the player
        // before finishing.
        jzVideo.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        jzVideo.titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jzVideo.backButton.performClick();
            }
        });
        // play() runs as soon as the listeners are wired and uses only the intent's lesson. The
        // lesson data requested in initData arrives in loadData, whose body is empty.
        play();
    }

    @Override
    public void initData() {
        mPresenter.getData(this,lesson.getId());
    }

    /**
     * Chooses how to present the lesson and may return before any playback starts. Media source 3
     * reuses the lesson's cached URL only while now is not past expires; otherwise it asks the
     * presenter, whose reply lands in loadMediaUrl. Other sources build a resource URL directly
     * for content type 1 (video) or 2 (audio). Types 3 and 7 request live data, which is answered
     * in LoadLiveData. Any other type id shows nothing.
     */
    public void play(){
        //关闭其他播放窗口
        closePlayer();

        //判断是否需要付费才能观看
        if (lesson.getIsFree() == true || lesson.getIsPayment() == true) {
            // Free or paid: hide the whole panel and all its buttons so the player area is clear.
            errorBack.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
            errorJoinCourse.setVisibility(View.GONE);
            enterLive.setVisibility(View.GONE);
            enterLive.setVisibility(View.GONE);
            countDownText.setVisibility(View.GONE);
        } else {
            // Neither free nor paid: show the panel with its back and purchase buttons and hide
            // the live controls. The method then returns before any URL is built or requested.
            errorBack.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            errorJoinCourse.setVisibility(View.VISIBLE);
            enterLive.setVisibility(View.GONE);
            countDownText.setVisibility(View.GONE);
            errorMessage.setText("您尚未购买课程，请先购买课程");
            return;
        }

        //媒体文件来源，3为百家云
        if (lesson.getMediaFrom() == 3) {
            //是否有缓存视频播放地址链接
            if (lesson.getMediaUrl() == null || lesson.getMediaUrl().isEmpty()) {
                //获取视频播放地址
                mPresenter.GetPlayerUrl(this, lesson.getId());
            } else {
                //如果过期则重新获取视频播放地址
                long date = new Date().getTime() / 1000;
                // Both sides are in seconds. For example, with expires 1000, now 1001 refetches,
                // while now 1000 still plays the cached URL.
                if (date > expires) {
                    mPresenter.GetPlayerUrl(this, lesson.getId());
                } else {
                    //判断播放视频还是音频
                    if (lesson.getContentTypeId() == 1) {
                        //视频播放
                        videoPlay(lesson, lesson.getMediaUrl());
                    } else {
                        // In this cached branch any content type other than 1 goes to audio,
                        // whereas the direct-URL branch below needs exactly 2.
                        audioPlay(lesson, lesson.getMediaUrl());
                    }
                }
            }
        } else {
            if (lesson.getContentTypeId() == 1) {
                //视频播放
                //获取当前时间
                Calendar cal = Calendar.getInstance();
                // Local timestamp sent as "parameter". Calendar.MONTH is zero-based, hence the +1,
                // and no field is zero-padded. It is rebuilt on each call, so the URL changes from
                // second to second.
                String parameter = cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) +
                        "月" + cal.get(Calendar.DATE) + "日" + cal.get(Calendar.HOUR_OF_DAY) + "时" +
                        cal.get(Calendar.MINUTE) + "分" + cal.get(Calendar.SECOND) + "秒";
                String baseUrl1 = baseUrl + "Mooc/CourseLesson/Resource?";
                String url = baseUrl1 + "courseId=" + lesson.getCourseId() + "&mediaId=" + lesson.getMediaId() + "&parameter=" + parameter;
                videoPlay(lesson, url);
            } else if (lesson.getContentTypeId() == 2) {
                //音频播放
                //获取当前时间
                Calendar cal = Calendar.getInstance();
                // Same timestamped resource URL as the video branch; only the player mode differs.
                String parameter = cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) +
                        "月" + cal.get(Calendar.DATE) + "日" + cal.get(Calendar.HOUR_OF_DAY) + "时" +
                        cal.get(Calendar.MINUTE) + "分" + cal.get(Calendar.SECOND) + "秒";
                String baseUrl1 = baseUrl + "Mooc/CourseLesson/Resource?";
                String url = baseUrl1 + "courseId=" + lesson.getCourseId() + "&mediaId=" + lesson.getMediaId() + "&parameter=" + parameter;
                audioPlay(lesson, url);
            } else if (lesson.getContentTypeId() == 3 || lesson.getContentTypeId() == 7) {
                //直播  or  直播转录
                //获取直播相关的信息
                mPresenter.getLiveData(this, lesson.getId(), userId, true);
            }
        }
    }

    /**
     * Overrides the default without calling super: it releases the shared media player, then
     * finishes.
     */
    @Override
    public void onBackPressed() {
        closePlayer();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is null when no live countdown was ever started.
        if (timer != null) {
            timer.cancel();
        }
        // The user-action listener is static on JZVideoPlayer, so clearing it stops the player
        // from calling, or holding, this destroyed activity's inner listener.
        JZVideoPlayer.setJzUserAction(null);
        super.onDestroy();
    }

    /**
     * Maps the presenter's live status onto the panel. The player is hidden in each status branch,
     * and only status 4 from media source 0 shows it again, through videoPlay. Status 0 shows the
     * not-started message. Statuses 1 and 2 show not-started or delayed while time remains, and
     * started once it runs out. Status 3 shows ended, and status 4 handles replay. Statuses
     * outside 0–4 leave the view unchanged.
     */
    @Override
    public void LoadLiveData(LiveModel data) {
        //直播间状态
        if(data.getLiveStatus() == 0){
            // A positive time starts the countdown and shows its text. CountDownTimer treats this
            // time as milliseconds. The enter button is shown whether or not time remains.
            if (data.getTime() > 0) {
                countDown(data.getTime());
                jzVideo.setVisibility(View.GONE);
                errorBack.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorJoinCourse.setVisibility(View.GONE);
                enterLive.setVisibility(View.VISIBLE);
                enterLive.setVisibility(View.VISIBLE);
                countDownText.setVisibility(View.VISIBLE);
                errorMessage.setText("直播尚未开始，请耐心等待");
            } else {
                jzVideo.setVisibility(View.GONE);
                errorBack.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorJoinCourse.setVisibility(View.GONE);
                enterLive.setVisibility(View.VISIBLE);
                countDownText.setVisibility(View.GONE);
                errorMessage.setText("直播尚未开始，请耐心等待");
            }
            return;
        }

        // Statuses 1 and 2 are handled alike. While time remains, the message depends on whether a
        // delay remark is present. Once no time remains, the button is relabelled to enter the
        // live lesson.
        if(data.getLiveStatus() == 1 || data.getLiveStatus() == 2){
            if (data.getTime() > 0) {
                countDown(data.getTime());
                jzVideo.setVisibility(View.GONE);
                errorBack.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorJoinCourse.setVisibility(View.GONE);
                enterLive.setVisibility(View.VISIBLE);
                countDownText.setVisibility(View.VISIBLE);
                if(data.getDelayRemark() != null && !data.getDelayRemark().isEmpty()){
                    errorMessage.setText("直播被延迟,请耐心等待");
                    Log.i("myDebug",data.getDelayRemark());
                }else{
                    errorMessage.setText("直播尚未开始，请耐心等待");
                }

            } else {
                jzVideo.setVisibility(View.GONE);
                errorBack.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorJoinCourse.setVisibility(View.GONE);
                enterLive.setVisibility(View.VISIBLE);
                enterLive.setText("进入直播课程");
                countDownText.setVisibility(View.GONE);
                errorMessage.setText("直播已经开始");
            }
            return;
        }

        // Ended live with no replay: the enter button is hidden, so LivePlay cannot be reached
        // from the panel.
        if(data.getLiveStatus() == 3){
            jzVideo.setVisibility(View.GONE);
            errorBack.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            errorJoinCourse.setVisibility(View.GONE);
            enterLive.setVisibility(View.GONE);
            enterLive.setText("进入直播课程");
            countDownText.setVisibility(View.GONE);
            errorMessage.setText("直播已经结束");
            return;
        }

        if(data.getLiveStatus() == 4){
            //直播回放信息
            if (data.getMediaFrom() == 1) {
                jzVideo.setVisibility(View.GONE);
                errorBack.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorJoinCourse.setVisibility(View.GONE);
                enterLive.setText("查看直播回放");
                enterLive.setVisibility(View.VISIBLE);
                countDownText.setVisibility(View.GONE);
                errorMessage.setText("直播已经结束");
            } else if (data.getMediaFrom() == 0) {
                // Media source 0 hides the whole panel and plays the replay as an ordinary video
                // from the timestamped resource URL.
                jzVideo.setVisibility(View.GONE);
                errorBack.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                errorJoinCourse.setVisibility(View.GONE);
                enterLive.setText("查看直播回放");
                enterLive.setVisibility(View.GONE);
                countDownText.setVisibility(View.GONE);
                errorMessage.setText("直播已经结束");

                Calendar cal = Calendar.getInstance();
                String parameter = cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月" +
                        cal.get(Calendar.DATE) + "日" + cal.get(Calendar.HOUR_OF_DAY) + "时" +
                        cal.get(Calendar.MINUTE) + "分" + cal.get(Calendar.SECOND) + "秒";
                String baseUrl1 = baseUrl + "Mooc/CourseLesson/Resource?";
                String url = baseUrl1 + "courseId=" + lesson.getCourseId() + "&mediaId=" + lesson.getMediaId() + "&parameter=" + parameter;
                videoPlay(lesson, url);
            }
            return;
        }
    }

    /**
     * Opens the replay room with the room id and video token from the presenter. Only a failure to
     * enter comes back here, and it is shown as a toast.
     */
    @Override
    public void loadLiveReplay(LiveReplayModel data) {
        PBRoomUI.enterPBRoom(FreeActivity.this, data.getRoomId(),
                data.getVideoToken(), "0", LPConstants.LPDeployType.Product, new PBRoomUI.OnEnterPBRoomFailedListener() {
                    @Override
                    public void onEnterPBRoomFailed(String s) {
                        showToast(s);
                    }
                });
    }

    /**
     * Enters the live room when enableEnter is 0, building a student user from the returned name,
     * avatar and number. Any other value toasts the server message instead. Errors while entering
     * are only logged.
     */
    @Override
    public void loadLiveEnterInfo(EnterLiveModel data) {
        Log.i("myDebug", "直播开始");
        if (data.getEnableEnter() == 0) {
            //有权限进入直播间
            LiveSDKWithUI.LiveRoomUserModel roomUserModel = new LiveSDKWithUI.LiveRoomUserModel(
                    data.getUserName(),
                    data.getUserAvatar(),
                    data.getUserNumber(),
                    LPConstants.LPUserType.Student);
            LiveSDKWithUI.disableSpeakQueuePlaceholder();
            //进入直播间
            LiveSDKWithUI.enterRoom(this, data.getRoomId(), data.getSign(), roomUserModel,
                    new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                        @Override
                        public void onError(String s) {
                            Log.i("myDebug", s);
                    }
            });
        } else {
            Toast.makeText(this, data.getMessage(), Toast.LENGTH_SHORT).show();
        }

        // The exit listener is registered on every call, even when entry was refused. Leaving the
        // room lets the SDK exit and then also finishes this activity.
        LiveSDKWithUI.setRoomExitListener(new LiveSDKWithUI.LPRoomExitListener() {
            @Override
            public void onRoomExit(Context context, LiveSDKWithUI.LPRoomExitCallback callback) {
                callback.exit();
                finish();
            }
        });
    }

    /**
     * Receives the result of the request made in initData; the empty body leaves that lesson data
     * unused.
     */
    @Override
    public void loadData(MoocLesson data) {

    }

    /**
     * Reply to GetPlayerUrl. It stores the signed URL on the lesson and its expiry in expires, so
     * a later play() can reuse the URL without another request. It then dispatches by content type
     * with the same 1, 2, 3/7 split as the direct-URL branch.
     */
    @Override
    public void loadMediaUrl(BjyMediaUrl data) {
        lesson.setMediaUrl(data.getUrl());
        expires = data.getExpires();
        //判断播放视频还是音频
        if (lesson.getContentTypeId() == 1) {
            //视频播放
            videoPlay(lesson, data.getUrl());
        } else if (lesson.getContentTypeId() == 2) {
            //音频播放
            audioPlay(lesson, data.getUrl());
        } else if (lesson.getContentTypeId() == 3 || lesson.getContentTypeId() == 7) {
            //直播  or  直播转录
            //获取直播相关的信息
            mPresenter.getLiveData(this, lesson.getId(), userId, true);
        }
    }

    //音频播放模式
    public void audioPlay(MoocLesson data, String url) {
        // Audio mode: portrait orientation, a list-window player, fixed audio artwork as the
        // thumbnail, and no fullscreen button. Progress saved for this URL is cleared first, so
        // the player does not resume a remembered position.
        fileType = data.getContentTypeId();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        jzVideo.mediaTypeId = fileType;
        jzVideo.setVisibility(View.VISIBLE);
        jzVideo.setProgressAndText(0,0,0);
        JZUtils.clearSavedProgress(this, url);
        jzVideo.setUp(url, JZVideoPlayer.SCREEN_WINDOW_LIST, data.getTitle());
        jzVideo.thumbImageView.setVisibility(View.VISIBLE);
        jzVideo.thumbImageView.setImageResource(R.drawable.mooc_audio_play_back);
        jzVideo.fullscreenButton.setVisibility(View.GONE);

        // These orientation fields are static, so they apply to every JZVideoPlayer instance, not
        // only this one.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());
        //是否设置在线课件显示
        if (data.getEnableShowContent()) {
            // When online courseware is enabled, a new WebView is created on each call and
            // appended to webviewLayout with a copy of that layout's params, replacing the bound
            // webView field. JavaScript plus wide-viewport overview mode fit the preview page to
            // the width.
            String weburl = baseUrl + "Mooc/CourseLesson/ContentPreview?lessonId=" + data.getId();
            webView = new WebView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(webviewLayout.getLayoutParams());
            webView.setLayoutParams(layoutParams);
            webviewLayout.addView(webView);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // Returning true consumes long clicks, so the WebView's default selection handling
            // never starts.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            webView.loadUrl(weburl);
        }
    }

    //视频播放模式
    public void videoPlay(MoocLesson data, String url) {
        // Video mode: landscape orientation, the player layout stretched to fill its parent, and a
        // thumbnail loaded asynchronously. The same static orientation and listener setup as
        // audioPlay follows setUp.
        fileType = data.getContentTypeId();
        jzVideo.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // LinearLayout params assume jzLayout's parent is a LinearLayout. MATCH_PARENT in both
        // directions gives the player the full area.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        jzLayout.setLayoutParams(layoutParams);
        String baseVideoImg = Constant.server("http://192.168.3.3:8016");
        // The thumbnail address is the server root followed by the lesson's logo path. A failed
        // load leaves the thumbnail unchanged, since both other callbacks are empty.
        String url1 = baseVideoImg + data.getLogoUrl();
        Picasso.with(this).load(url1).
                into(thumbTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        bitmapImg = bitmap;
                        jzVideo.thumbImageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                });
        jzVideo.mediaTypeId = fileType;
        //设置时长与全屏按钮位置
        jzVideo.totalTimeTextView.setPadding(0, 0, 0, 0);
        // Media source 1 replaces the caller's URL with the one stored on the lesson.
        if(data.getMediaFrom() == 1){
            url = data.getMediaUrl();
        }
        JZUtils.clearSavedProgress(this, url);
        jzVideo.fullscreenButton.setVisibility(View.GONE);
        // Shows the bitmap from an earlier load right away, which is null before any load has
        // finished. onBitmapLoaded replaces it when the new image arrives.
        jzVideo.thumbImageView.setImageBitmap(bitmapImg);
        jzVideo.thumbImageView.setVisibility(View.VISIBLE);
        jzVideo.setUp(url, JZVideoPlayer.SCREEN_WINDOW_LIST, data.getTitle());
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());
    }

    //直播模式
    public void LivePlay() {
        // Decides by the lesson's own live status, not by the LiveModel given to LoadLiveData.
        // Status 4 requests replay info, answered in loadLiveReplay; anything else requests
        // live-room entry, answered in loadLiveEnterInfo.
        if (lesson.getLiveStatus() == 4) {
            mPresenter.getLiveReplay(this, lesson.getLiveId(), userId, true);
        } else {
            mPresenter.getLiveEnterInfo(this, lesson.getLiveId(), userId, true);
        }
    }

    //直播倒计时
    public void countDown(long time) {
        // Cancelling first leaves only one timer writing to countDownText when live data arrives
        // more than once.
        if (timer != null) {
            timer.cancel();
        }
        // Counts down time in one-second steps. For example, 5000 gives ticks with roughly 5000,
        // 4000, 3000, 2000 and 1000 ms left, each formatted by FreePresenter.FormatTime, then
        // onFinish hides the text.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                String result = FreePresenter.FormatTime(l);
                countDownText.setText("倒计时：" + result);
            }

            @Override
            public void onFinish() {
                countDownText.setVisibility(View.GONE);
            }
        }.start();
    }

    //关闭播放窗口
    public void closePlayer(){
        // Completes every JZ player, resets the shared manager's list position to -1 and releases
        // its media player. play() and onBackPressed rely on this before starting new media or
        // finishing.
        JZVideoPlayerManager.completeAll();
        JZMediaManager.instance().positionInList=-1;
        JZMediaManager.instance().releaseMediaPlayer();
    }
}
