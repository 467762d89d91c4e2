/*
 * Drives a lesson player screen: it asks the presenter for lesson data, then plays the lesson as
 * video or audio, or shows a live-course state panel, depending on the lesson's media source and
 * content type. Control runs from initData through the presenter to loadLessonData and play. play
 * either builds a server resource URL itself or asks the presenter for a media URL (answered in
 * loadMediaUrl) or for live data (answered in LoadLiveData). Those callbacks end in videoPlay,
 * audioPlay, or a live or replay room opened through the live SDK. The current lesson, the user id
 * and two timers are shared across these callbacks. Player user events start and stop a repeating
 * timer that reports playback position through the presenter, and the tabs under the player hold a
 * chapters page and a related-courses page keyed by the lesson id.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.common.library.utils.AlexStatusBarUtils;
import com.common.library.widget.JCVideoPlayer.MyJZVideoPlayer;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.BjyMediaUrl;
import com.exam.zfgo360.Guide.module.mooc.bean.EnterLiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveModel;
import com.exam.zfgo360.Guide.module.mooc.bean.LiveReplayModel;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocPlayerChaptersFragment;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocRelevantFragment;
import com.exam.zfgo360.Guide.module.mooc.presenter.PlayerPresenter;
import com.exam.zfgo360.Guide.module.mooc.view.IPlayerView;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.exam.zfgo360.Guide.utils.UIUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the presenter's view callbacks; createPresenter builds the presenter with this
 * activity as its view.
 */
public class PlayerActivity extends BaseActivity<PlayerPresenter> implements IPlayerView {

    @BindView(R.id.jz_video)
    MyJZVideoPlayer jzVideo;
    @BindView(R.id.webLayout)
    LinearLayout webLayout;
    @BindView(R.id.audioLayout)
    LinearLayout audioLayout;
    @BindView(R.id.audioShow)
    RelativeLayout audioShow;
    @BindView(R.id.countDownText)
    TextView countDownText;
    @BindView(R.id.errorMessage)
    TextView errorMessage;
    @BindView(R.id.enterLive)
    TextView enterLive;
    @BindView(R.id.errorBack)
    TextView errorBack;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.errorJoinCourse)
    TextView errorJoinCourse;
    @BindView(R.id.audioButton)
    RelativeLayout audioButton;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Countdown shown before a live class starts; kept so that a new countdown or onDestroy can
     * cancel the previous one.
     */
    CountDownTimer timer;

    /**
     * Repeating progress reporter; a fresh one is built on each start because a cancelled
     * java.util.Timer cannot schedule again.
     */
    private Timer progressTimer;

    /**
     * Lesson being shown; play sets it first, and later callbacks (media URL, live data, retry,
     * progress reports) read it, so they must not run before play.
     */
    private MoocLesson currentLesson;

    /**
     * Lesson id from the launching intent, 0 when the extra is missing; it goes to the lesson
     * request and to both tab fragments.
     */
    private int lessonId;

    WebView webView;

    /**
     * Prefix for the resource and content-preview URLs built in play, LoadLiveData and audioPlay.
     */
    private String baseUrl = Constant.server("https://exam.example/");

    /**
     * Content type id of the media last handed to the player; set by audioPlay and videoPlay.
     */
    private int fileType = 0;

    /**
     * Last thumbnail Picasso delivered; the next videoPlay shows it at once, before the new image
     * arrives.
     */
    private Bitmap bitmapImg ;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target, so a local one
     * could be collected before the image loads.
     */
    private Target thumbTarget;

    /**
     * Maps lesson id to the expires value returned with each fetched media URL; a later fetch for
     * the same lesson overwrites the entry.
     */
    private Map<Integer, Integer> expiresMap = new HashMap<Integer, Integer>();

    private OnPlayingProgressTimeTask progressTimeTask;

    /**
     * Logged-in user's id, read once in initData and sent with the live and progress requests.
     */
    private int userId;

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_player_act;
    }

    @Override
    protected PlayerPresenter createPresenter() {
        return new PlayerPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        AlexStatusBarUtils.setStatusColor(this, UIUtils.getColor(R.color.black));
        errorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        errorJoinCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the user to go back to the course detail page to buy the course.
                showToast("请放回课程详情页面进行购买");
            }
        });
        enterLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter button opens either the replay room or the live room; LivePlay decides
                // from the current lesson's live status.
                LivePlay();
            }
        });
        jzVideo.titleTextView.setVisibility(View.VISIBLE);
        jzVideo.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tapping the title behaves like the back button.
        jzVideo.titleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jzVideo.backButton.performClick();
            }
        });
        jzVideo.mRetryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks the presenter again for the current lesson's media URL, passing true
                // where play passes false; currentLesson must already be set by play.
                mPresenter.GetPlayerUrl(PlayerActivity.this,currentLesson.getId(),true);
            }
        });
    }

    @Override
    public void initData() {
        // userId is read before any presenter request because getLiveData and the progress reports
        // send it.
        userId = SPUtils.getUser(this).getId();
        // Registered globally on the player class; onDestroy clears it again.
        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());
        // lessonId must be set before initMyViewPagerAdapter, which copies it into the fragments'
        // arguments.
        lessonId = getIntent().getIntExtra("lessonId", 0);
        // The result arrives in loadLessonData, which hands it to play.
        mPresenter.getLessonData(this, lessonId, true);
        initMyViewPagerAdapter(viewPager);
        viewPager.setCurrentItem(0);
        // setupWithViewPager takes the tab titles from the adapter, so the adapter has to be set
        // first.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0);
        tabLayout.getTabCount();
    }

    /**
     * Every lesson load, the first one included, goes through play.
     */
    @Override
    public void loadLessonData(MoocLesson moocLesson) {
        play(moocLesson);
    }


    /**
     * Maps the live status to the message panel: 0 not started, 1 or 2 waiting or started
     * depending on the remaining time, 3 ended, 4 replay; any other status leaves the views as
     * they were.
     */
    @Override
    public void LoadLiveData(LiveModel liveModel) {
        if (liveModel.getLiveStatus() == 0) {
            // A positive time is the remaining duration in milliseconds for countDown; for example
            // 90000 shows a countdown that ticks once a second for 90 seconds.
            if (liveModel.getTime() > 0) {
                countDown(liveModel.getTime());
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
        } else if (liveModel.getLiveStatus() == 1 || liveModel.getLiveStatus() == 2) {
            if (liveModel.getTime() > 0) {
                countDown(liveModel.getTime());
                jzVideo.setVisibility(View.GONE);
                errorBack.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorJoinCourse.setVisibility(View.GONE);
                enterLive.setVisibility(View.VISIBLE);
                countDownText.setVisibility(View.VISIBLE);
                // A non-empty delay remark switches the message to the delayed text; the remark
                // itself only goes to the log.
                if (liveModel.getDelayRemark() != null && !liveModel.getDelayRemark().isEmpty()){
                    //显示延迟原因
                    errorMessage.setText("直播被延迟,请耐心等待");
                    Log.i("myDebug",liveModel.getDelayRemark());
                }else {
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
        } else if (liveModel.getLiveStatus() == 3){
            //"直播已经结束"
            jzVideo.setVisibility(View.GONE);
            errorBack.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            errorJoinCourse.setVisibility(View.GONE);
            enterLive.setVisibility(View.GONE);
            enterLive.setText("进入直播课程");
            countDownText.setVisibility(View.GONE);
            errorMessage.setText("直播已经结束");
        } else if (liveModel.getLiveStatus() == 4){
            //播放回放，按媒体来源（1或0）区分
            if (liveModel.getMediaFrom() == 1){
                // Media source 1 shows the replay button; tapping it reaches LivePlay, which opens
                // the replay room when the lesson's live status is 4.
                jzVideo.setVisibility(View.GONE);
                errorBack.setVisibility(View.VISIBLE);
                errorLayout.setVisibility(View.VISIBLE);
                errorJoinCourse.setVisibility(View.GONE);
                enterLive.setText("查看直播回放");
                enterLive.setVisibility(View.VISIBLE);
                countDownText.setVisibility(View.GONE);
                errorMessage.setText("直播已经结束");
            }else if (liveModel.getMediaFrom() == 0){
                // Media source 0 hides the whole panel and plays the recording as an ordinary
                // video from the resource URL, without starting it.
                jzVideo.setVisibility(View.GONE);
                errorBack.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
                errorJoinCourse.setVisibility(View.GONE);
                enterLive.setText("查看直播回放");
                enterLive.setVisibility(View.GONE);
                countDownText.setVisibility(View.GONE);
                errorMessage.setText("直播已经结束");
                // parameter is the local time written with Chinese unit characters; MONTH is
                // zero-based, so 1 is added, and fields are not zero-padded, so minute 7 appears
                // as 7分.
                Calendar calendar= Calendar.getInstance();
                String parameter = "" + calendar.get(Calendar.YEAR) + "年"
                        + (calendar.get(Calendar.MONTH) + 1) + "月"
                        + calendar.get(Calendar.DAY_OF_MONTH) + "日" + calendar.get(Calendar.HOUR_OF_DAY)
                        + "时" + calendar.get(Calendar.MINUTE) + "分" + calendar.get(Calendar.SECOND) + "秒";
                // Course and media ids come from currentLesson, not from liveModel.
                String videoUrl = baseUrl + "Mooc/CourseLesson/Resource?courseId=" + currentLesson.getCourseId() + "&mediaId=" + currentLesson.getMediaId() + "&parameter=" + parameter;
                videoPlay(currentLesson, videoUrl, false);
            }
        }
    }

    /**
     * Opens the playback room UI with the room id and token from the server; the failure text is
     * shown as a toast.
     */
    @Override
    public void loadLiveReplay(LiveReplayModel liveReplayModel) {
        //进入直播回放房间
        PBRoomUI.enterPBRoom(this, liveReplayModel.getRoomId(), liveReplayModel.getVideoToken(), "0", LPConstants.LPDeployType.Product, new PBRoomUI.OnEnterPBRoomFailedListener() {
            @Override
            public void onEnterPBRoomFailed(String s) {
                showToast(s);
            }
        });
    }

    @Override
    public void loadLiveEnterInfo(EnterLiveModel enterLiveModel) {
        //直播开始
        Log.i("myDebug", "直播开始");
        // enableEnter 0 allows entry; any other value shows the server's message instead.
        if (enterLiveModel.getEnableEnter() == 0) {
            // Joins as a student with the name, avatar and number the server returned.
            LiveSDKWithUI.LiveRoomUserModel userModel = new LiveSDKWithUI.LiveRoomUserModel(enterLiveModel.getUserName(), enterLiveModel.getUserAvatar(),
                    enterLiveModel.getUserNumber(), LPConstants.LPUserType.Student);
            LiveSDKWithUI.disableSpeakQueuePlaceholder();
            LiveSDKWithUI.enterRoom(PlayerActivity.this, enterLiveModel.getRoomId(), enterLiveModel.getSign(), userModel, new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                @Override
                public void onError(String s) {
                    // Enter errors are only logged, and the user sees nothing.
                    Log.i("myDebug", s);
                }
            });
        } else {
            Toast.makeText(this, enterLiveModel.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the fetched URL on the lesson and records its expiry, then routes by content type: 1
     * video, 2 audio, 3 or 7 a live status lookup; other types do nothing further.
     */
    @Override
    public void loadMediaUrl(BjyMediaUrl bjyMediaUrl, boolean isDemand) {
        currentLesson.setMediaUrl(bjyMediaUrl.getUrl());
        expiresMap.put(currentLesson.getId(), bjyMediaUrl.getExpires());
        if (currentLesson.getContentTypeId() == 1)
        {
            //视频播放
            videoPlay(currentLesson, bjyMediaUrl.getUrl(), isDemand);
        }
        else if (currentLesson.getContentTypeId() == 2)
        {
            //音频播放
            audioPlay(currentLesson, bjyMediaUrl.getUrl());
        }
        else if(currentLesson.getContentTypeId() == 3 || currentLesson.getContentTypeId() == 7)
        {
            mPresenter.getLiveData(this, currentLesson.getId(), userId, true);
        }

    }

    /**
     * Entry point for showing a lesson: stores it, stops current playback, resets the panels, then
     * chooses how to get the media.
     */
    public void play(MoocLesson moocLesson) {
        currentLesson = moocLesson;
        // Stops the previous lesson's media before the new lesson is set up.
        closePlayer();
        //试用
        moocLesson.setIsFree(true);
        //验证是否购买或者试用
        if (!moocLesson.getIsFree() && !moocLesson.getIsPayment()) {
            errorBack.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.VISIBLE);
            errorJoinCourse.setVisibility(View.VISIBLE);
            enterLive.setVisibility(View.GONE);
            countDownText.setVisibility(View.GONE);
            errorMessage.setText("您尚未购买课程，请先购买课程");
            return;
        }

        // Clears every panel a previous lesson may have left open (purchase prompt, live state,
        // audio notes).
        errorBack.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        errorJoinCourse.setVisibility(View.GONE);
        enterLive.setVisibility(View.GONE);
        enterLive.setVisibility(View.GONE);
        countDownText.setVisibility(View.GONE);
        audioShow.setVisibility(View.GONE);
        audioLayout.setVisibility(View.GONE);

        // For media source 3 the URL comes from the presenter and is handled in loadMediaUrl.
        if (currentLesson.getMediaFrom() == 3) {
            //百家云
            if (currentLesson.getMediaUrl() == null || currentLesson.getMediaUrl() == "") {
                mPresenter.GetPlayerUrl(PlayerActivity.this, currentLesson.getId(), false);
            } else {
                long currentTime = new Date().getTime() / 1000;
                mPresenter.GetPlayerUrl(PlayerActivity.this, currentLesson.getId(), false);
            }
        } else {
            //判断播放类型（视频or音频），获取播放地址
            if (currentLesson.getContentTypeId() == 1) {
                Calendar calendar= Calendar.getInstance();
                String parameter = "" + calendar.get(Calendar.YEAR) + "年"
                        + (calendar.get(Calendar.MONTH) + 1) + "月"
                        + calendar.get(Calendar.DAY_OF_MONTH) + "日" + calendar.get(Calendar.HOUR_OF_DAY)
                        + "时" + calendar.get(Calendar.MINUTE) + "分" + calendar.get(Calendar.SECOND) + "秒";
                String videoUrl = baseUrl + "Mooc/CourseLesson/Resource?courseId=" + currentLesson.getCourseId() + "&mediaId=" + currentLesson.getMediaId() + "&parameter=" + parameter;
                // false sets the player up but waits for the user to press start.
                videoPlay(currentLesson, videoUrl, false);
            } else if (currentLesson.getContentTypeId() == 2) {
                Calendar calendar= Calendar.getInstance();
                String parameter = "" + calendar.get(Calendar.YEAR) + "年"
                        + (calendar.get(Calendar.MONTH) + 1) + "月"
                        + calendar.get(Calendar.DAY_OF_MONTH) + "日" + calendar.get(Calendar.HOUR_OF_DAY)
                        + "时" + calendar.get(Calendar.MINUTE) + "分" + calendar.get(Calendar.SECOND) + "秒";
                String videoUrl = baseUrl + "Mooc/CourseLesson/Resource?courseId=" + currentLesson.getCourseId() + "&mediaId=" + currentLesson.getMediaId() + "&parameter=" + parameter;
                audioPlay(currentLesson, videoUrl);
            } else if (currentLesson.getContentTypeId() == 3 || currentLesson.getContentTypeId() == 7) {
                // Live lessons fetch their status first; LoadLiveData decides what to show.
                mPresenter.getLiveData(this, currentLesson.getId(), userId, true);
            }
        }
    }

    /**
     * Sets up the shared player for audio with a fixed background image and no fullscreen button.
     * When the lesson allows content display, it also adds a WebView panel showing the lesson's
     * content preview.
     */
    public void audioPlay(MoocLesson moocLesson, String url) {
        fileType = moocLesson.getContentTypeId();
        jzVideo.mediaTypeId = moocLesson.getContentTypeId();
        jzVideo.setVisibility(View.VISIBLE);
        jzVideo.setProgressAndText(0, 0, 0);
        // Clears any stored resume position for this URL so playback starts from the beginning.
        JZUtils.clearSavedProgress(this, url);
        jzVideo.setUp(url, 1, moocLesson.getTitle());
        jzVideo.thumbImageView.setVisibility(View.VISIBLE);
        jzVideo.thumbImageView.setImageResource(R.drawable.mooc_audio_play_back);
        jzVideo.fullscreenButton.setVisibility(View.GONE);
        // These are static player settings, so they apply to every player instance, not only this
        // one.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());
        if (moocLesson.getEnableShowContent()) {
            audioShow.setVisibility(View.VISIBLE);
            audioLayout.setVisibility(View.VISIBLE);
            // A new WebView is created on each call and appended to webLayout.
            webView = new WebView(PlayerActivity.this);
            String webUrl = baseUrl + "Mooc/CourseLesson/ContentPreview?lessonId=" + moocLesson.getId();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);
            webLayout.addView(webView);
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A wide viewport with overview mode scales the page to the layout width.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            // Consuming long presses suppresses the WebView's default long-press handling, such as
            // text selection.
            webView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            webView.loadUrl(webUrl);
            // audioShow reopens the notes panel and audioButton closes it.
            audioShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    audioLayout.setVisibility(View.VISIBLE);
                }
            });
            audioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    audioLayout.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Prepares the player for a video: loads the thumbnail asynchronously, picks the URL and sets
     * the player up, starting playback only when isDemand is true.
     */
    public void videoPlay(MoocLesson moocLesson, String url, boolean isDemand) {
        fileType = moocLesson.getContentTypeId();
        jzVideo.setVisibility(View.VISIBLE);
        // The logo path is appended to a fixed server prefix.
        String imgUrl  = Constant.server("http://192.168.3.3:8016") + moocLesson.getLogoUrl();
        thumbTarget = new Target() {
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
        };
        // Loading is asynchronous; the callback may fire after setUp below and then replaces the
        // thumbnail set there.
        Picasso.with(this).load(imgUrl).into(thumbTarget);
        jzVideo.mediaTypeId = fileType;
        jzVideo.totalTimeTextView.setPadding(0, 0, 0, 0);
        // Source 1 ignores the url argument and plays the lesson's stored media URL.
        if (moocLesson.getMediaFrom() == 1) {
            url = moocLesson.getMediaUrl();
        }
        // Clears any stored resume position for the chosen URL so the video starts at zero.
        JZUtils.clearSavedProgress(this, url);
        jzVideo.fullscreenButton.setVisibility(View.VISIBLE);
        // Shows the last delivered thumbnail, or null before any has loaded, until Picasso returns
        // the new one.
        jzVideo.thumbImageView.setImageBitmap(bitmapImg);
        jzVideo.thumbImageView.setVisibility(View.VISIBLE);
        jzVideo.setUp(url, 1, moocLesson.getTitle());
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        JZVideoPlayer.setJzUserAction(new MyUserActionStandard());
        if (isDemand) {
            jzVideo.startVideo();
        }
    }

    /**
     * Uses the lesson's own live status: 4 opens the replay room, and any other status asks to
     * enter the live room. The results arrive in loadLiveReplay or loadLiveEnterInfo.
     */
    public void LivePlay() {
        if (currentLesson.getLiveStatus() == 4) {
            mPresenter.getLiveReplay(this, currentLesson.getLiveId(), userId, true);
        } else {
            mPresenter.getLiveEnterInfo(this, currentLesson.getLiveId(), userId, true);
        }
    }

    /**
     * Both fragments share one Bundle carrying lessonId; the order here makes tab 0 the chapter
     * list and tab 1 the related courses.
     */
    private void initMyViewPagerAdapter(ViewPager viewPager) {
        MoocPlayerChaptersFragment chaptersFragment = new MoocPlayerChaptersFragment();
        MoocRelevantFragment relevantFragment = new MoocRelevantFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("lessonId",lessonId);
        chaptersFragment.setArguments(bundle);
        relevantFragment.setArguments(bundle);
        List<Fragment> fList = new ArrayList<>();
        fList.add(chaptersFragment);
        fList.add(relevantFragment);
        List<String> titleList = new ArrayList<>();
        titleList.add("目录");
        titleList.add("相关课程");
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fList, titleList);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed() {
        // Media is released before finishing so that audio does not keep playing after the screen
        // closes.
        closePlayer();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // The listener is a non-static inner class that holds this activity, and the player keeps
        // it in a static field, so clearing it lets the activity be collected.
        JZVideoPlayer.setJzUserAction(null);
        super.onDestroy();
    }

    /**
     * Replaces any running countdown. time is in milliseconds; each tick shows the remaining time
     * through the presenter's formatter, and the text is hidden when the countdown ends.
     */
    public void countDown(long time) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                String countDownTime = PlayerPresenter.FormatTime(l);
                countDownText.setText("倒计时：" + countDownTime);
            }

            @Override
            public void onFinish() {
                countDownText.setVisibility(View.GONE);
            }
        };
        timer.start();
    }

    /**
     * Completes all player instances, resets the list position to -1 and releases the shared media
     * player, so the next setUp starts fresh.
     */
    public void closePlayer() {
        JZVideoPlayerManager.completeAll();
        JZMediaManager.instance().positionInList = -1;
        JZMediaManager.instance().releaseMediaPlayer();
    }


    /**
     * Receives every player user event and logs it. Start, resume, auto-complete start and type
     * 111 begin progress reporting, while pause and start errors stop it.
     */
    class MyUserActionStandard implements JZUserActionStandard {

        @Override
        public void onEvent(int type, Object url, int screen, Object... objects) {
            switch (type) {
                case ON_CLICK_START_THUMB:
                    Log.i("USER_EVENT", "ON_CLICK_START_THUMB title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_BLANK:
                    Log.i("USER_EVENT", "ON_CLICK_BLANK title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case 111:
                    Log.i("USER_EVENT", "ON_CLICK_BLANK title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    startPlayingProgressTimer();
                    break;
                case ON_CLICK_START_ICON:
                    Log.i("USER_EVENT", "ON_CLICK_START_ICON title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    startPlayingProgressTimer();
                    break;
                case ON_CLICK_START_ERROR:
                    Log.i("USER_EVENT", "ON_CLICK_START_ERROR title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    cancelPlayingProgressTimer();
                    break;
                case ON_CLICK_START_AUTO_COMPLETE:
                    Log.i("USER_EVENT", "ON_CLICK_START_AUTO_COMPLETE title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    startPlayingProgressTimer();
                    break;
                case ON_CLICK_PAUSE:
                    cancelPlayingProgressTimer();
                    Log.i("USER_EVENT", "ON_CLICK_PAUSE title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_CLICK_RESUME:
                    Log.i("USER_EVENT", "ON_CLICK_RESUME title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    startPlayingProgressTimer();
                    break;
                case ON_SEEK_POSITION:
                    Log.i("USER_EVENT", "ON_SEEK_POSITION title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    // After a seek, the control bar is set to one fixed visibility pattern.
                    jzVideo.setAllControlsVisiblity(View.VISIBLE,View.VISIBLE,View.VISIBLE,View.GONE,View.VISIBLE,View.VISIBLE,View.GONE);
                    break;
                case ON_AUTO_COMPLETE:
                    Log.i("USER_EVENT", "ON_AUTO_COMPLETE title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_FULLSCREEN:
                    Log.i("USER_EVENT", "ON_ENTER_FULLSCREEN title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_FULLSCREEN:
                    Log.i("USER_EVENT", "ON_QUIT_FULLSCREEN title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_ENTER_TINYSCREEN:
                    Log.i("USER_EVENT", "ON_ENTER_TINYSCREEN title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_QUIT_TINYSCREEN:
                    Log.i("USER_EVENT", "ON_QUIT_TINYSCREEN title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_VOLUME:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_VOLUME title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                case ON_TOUCH_SCREEN_SEEK_POSITION:
                    Log.i("USER_EVENT", "ON_TOUCH_SCREEN_SEEK_POSITION title is : " + (objects.length == 0 ? "" : objects[0]) + " url is : " + url + " screen is : " + screen);
                    break;
                default:
                    // Event types without a case are only logged.
                    Log.i("USER_EVENT", "unknow");
                    break;
            }
        }
    }

    /**
     * Cancels any earlier reporter first so that only one runs; the new task runs immediately and
     * then every 15000 ms.
     */
    public void startPlayingProgressTimer() {
        Log.d("USER_EVENT", "开始监听");
        cancelPlayingProgressTimer();
        progressTimer = new Timer();
        progressTimeTask = new OnPlayingProgressTimeTask();
        progressTimer.schedule(progressTimeTask, 0, 15000);
    }

    /**
     * Runs on the Timer's background thread and reports the whole seconds played.
     */
    public class OnPlayingProgressTimeTask extends TimerTask {
        @Override
        public void run() {
            long duration = jzVideo.getDuration();
            long position = jzVideo.getCurrentPositionWhenPlaying();
            // The cast applies before the division: 75432 ms becomes 75 seconds.
            int currentSecond = (int) position / 1000;
            Log.d("USER_EVENT", "position:" + position + "duration:" + duration);
            int currentState = jzVideo.currentState;
            // States 3 or 1 report progress with status 1, and state 6 reports status 2 once and
            // then stops. Any other state stops reporting until the next start event.
            if (jzVideo.currentState == 3 || jzVideo.currentState == 1) {
                //播放中
                mPresenter.sendProgress(PlayerActivity.this, userId, currentLesson.getId(), currentSecond, 1);
            } else if (jzVideo.currentState == 6) {
                //播放结束
                mPresenter.sendProgress(PlayerActivity.this, userId, currentLesson.getId(), currentSecond, 2);
                cancelPlayingProgressTimer();
            } else {
                cancelPlayingProgressTimer();
            }
        }
    }

    /**
     * The null checks cover the case where no reporter was ever started; cancelling the Timer also
     * drops its pending runs.
     */
    public void cancelPlayingProgressTimer() {
        Log.d("USER_EVENT", "取消监听");
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTimeTask != null) {
            progressTimeTask.cancel();
        }
    }
}
