/*
 * Drives the course player screens under Robolectric against the stub server, and every test signs
 * a user in first. The private helpers work in a chain. One fetches a lesson bean from a course's
 * lesson list. One finds an attached fragment by class. One starts the player and waits until both
 * its related-courses and chapters fragments exist. One clicks a row of the chapters list. The
 * tests cover the free screen's media and purchase prompt, switching lessons in place, the
 * progress reports the server logs per user, live entry or refusal, and the replay room's messages
 * and seek.
 */
package com.exam.zfgo360.Guide.module.mooc;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baijiahulian.livecore.context.LPConstants;
import com.common.library.widget.JCVideoPlayer.MyJZVideoPlayer;
import com.exam.stub.StubServer;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.mooc.activity.FreeActivity;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import com.exam.zfgo360.Guide.module.mooc.activity.PlayerActivity;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocPlayerChaptersFragment;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocRelevantFragment;
import com.ixtavan.playbackui.PBRoomUI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.TimerTask;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The free lesson, the player, the live class, the progress timer's start and stop, the lesson media and the replay's seek. */
@RunWith(RobolectricTestRunner.class)
public class MoocPlayerTest {
    /**
     * Set by Mooc.signIn in setUp; the progress and live-entry tests build their server log keys
     * from it, so each test reads only entries made under its own user.
     */
    private int user;

    @Before
    public void setUp() {
        // Fails every test up front when the stub server is null, before any screen makes a
        // request.
        assertNotNull(Stub.SERVER);
        user = Mooc.signIn();
    }

    /**
     * Takes the first entry of the course's lesson data and returns its child at index; a short
     * list throws IndexOutOfBoundsException instead of returning null.
     */
    private static MoocLesson lesson(int courseId, int index) throws Exception {
        return Mooc.service().getMoocLessonList(courseId).execute().body().getData().get(0).getChildren().get(index);
    }

    /**
     * Returns the first attached fragment that is an instance of type, or null while none is
     * attached yet, so callers can poll it.
     */
    private static <F extends Fragment> F page(PlayerActivity a, Class<F> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static PlayerActivity player(int lessonId) {
        PlayerActivity a = Mooc.start(PlayerActivity.class, "lessonId", lessonId);
        // Both pages must be attached before returning, because the tests call getView on them and
        // would get a NullPointerException on an absent page.
        Stub.await(() -> page(a, MoocRelevantFragment.class) != null && page(a, MoocPlayerChaptersFragment.class) != null);
        return a;
    }

    private static void playSecondLesson(PlayerActivity a) {
        // The chapters page exists by now, but its list gets an adapter only later; clicking
        // before that would find no rows.
        ExpandableListView chapters = page(a, MoocPlayerChaptersFragment.class).getView().findViewById(R.id.mooc_course_lesson_list);
        Stub.await(() -> chapters.getExpandableListAdapter() != null);
        // Clicks flat position 2 of the expandable list; the callers then expect media 5002 and
        // the courseware of lesson 1012 to load.
        chapters.performItemClick(null, 2, 0);
    }

    @Test
    public void freeLessonPlaysAndPaidOneAsksToBuy() throws Exception {
        // Lesson index 0 of course 2 must show the video with a resource URL for media 5004, whose
        // bytes, fetched expecting status 200, equal the stub's media.mp4; index 1 of the same
        // course shows the purchase prompt instead.
        FreeActivity free = Mooc.start(FreeActivity.class, "lesson", lesson(2, 0));
        MyJZVideoPlayer video = free.findViewById(R.id.free_jz_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertTrue(video.getCurrentUrl().toString().contains("Mooc/CourseLesson/Resource?courseId=2&mediaId=5004"));
        assertArrayEquals(StubServer.file("media.mp4"), Mooc.media(video.getCurrentUrl(), 200));
        FreeActivity paid = Mooc.start(FreeActivity.class, "lesson", lesson(2, 1));
        assertEquals("您尚未购买课程，请先购买课程", Mooc.text(paid, R.id.mooc_course_video_error_message));
    }

    @Test
    public void playerPlaysLessonsInPlaceAndOpensRelatedCourse() throws Exception {
        PlayerActivity a = player(1011);
        MyJZVideoPlayer video = a.findViewById(R.id.jz_video);
        // dataSourceObjects stays null until the player gets its source, so the wait checks it
        // before reading getCurrentUrl.
        Stub.await(() -> video.dataSourceObjects != null && video.getCurrentUrl().toString().endsWith("/media/5001.mp4"));
        assertArrayEquals(StubServer.file("media.mp4"), Mooc.media(video.getCurrentUrl(), 200));
        // a media id that no lesson has, or that is not the course's, is not there
        Mooc.media(Stub.SERVER.url() + "media/9999.mp4", 404);
        // Course 1 asking for media 5004, which the free lesson served under course 2, must also
        // answer 404.
        Mooc.media(Stub.SERVER.url() + "Mooc/CourseLesson/Resource?courseId=1&mediaId=5004", 404);

        playSecondLesson(a);
        // The same video view now carries course 1's media 5002, and the courseware panel becomes
        // visible.
        assertTrue(video.getCurrentUrl().toString().contains("courseId=1&mediaId=5002"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.audio_content_show).getVisibility());
        // The courseware WebView is the first child of its layout; Robolectric's shadow records
        // the last URL it was asked to load without rendering it.
        WebView courseware = (WebView) ((ViewGroup) a.findViewById(R.id.audio_content_web_layout)).getChildAt(0);
        assertTrue(org.robolectric.Shadows.shadowOf(courseware).getLastLoadedUrl().endsWith("Mooc/CourseLesson/ContentPreview?lessonId=1012"));

        ListView related = page(a, MoocRelevantFragment.class).getView().findViewById(R.id.mooc_relevant_list);
        // Waits for exactly two related rows; clicking row 0 must start the details screen with
        // moocId 2.
        Stub.await(() -> related.getAdapter() != null && related.getAdapter().getCount() == 2);
        related.performItemClick(null, 0, 0);
        Intent next = Mooc.opened(a, MoocDetailsActivity.class);
        assertEquals(2, next.getIntExtra("moocId", 0));
    }

    @Test
    public void progressTimerReportsTheLessonNowPlayingAndStops() throws Exception {
        PlayerActivity a = player(1011);
        MyJZVideoPlayer video = a.findViewById(R.id.jz_video);
        Stub.await(() -> video.dataSourceObjects != null);
        // JZ_USER_EVENT is static, which is why action.get(null) reads it; the test fires user
        // events through it as the player would.
        Field action = JZVideoPlayer.class.getDeclaredField("JZ_USER_EVENT");
        action.setAccessible(true);
        // The stub logs each user's latest progress report under this key, so the waits below
        // compare exact strings.
        String key = "mooc progress " + user;

        JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true;
        video.thumbImageView.performClick();
        video.onPrepared(); // the media engine's call once the stream plays
        // The first report for lesson 1011 must arrive as "1011/0/1"; after the switch, the resume
        // event must produce "1012/0/2", so reports follow whichever lesson now plays.
        Stub.await(() -> "1011/0/1".equals(Stub.SERVER.log.get(key)));

        playSecondLesson(a);
        // The state is set to auto-complete before ON_CLICK_RESUME is fired, so the event arrives
        // as a resume after completion.
        video.currentState = JZVideoPlayer.CURRENT_STATE_AUTO_COMPLETE;
        ((JZUserAction) action.get(null)).onEvent(JZUserAction.ON_CLICK_RESUME, "url", 1);
        Stub.await(() -> "1012/0/2".equals(Stub.SERVER.log.get(key)));

        // With the state set to playing, start and then pause are fired.
        video.currentState = JZVideoPlayer.CURRENT_STATE_PLAYING;
        ((JZUserAction) action.get(null)).onEvent(JZUserAction.ON_CLICK_START_ICON, "url", 1);
        ((JZUserAction) action.get(null)).onEvent(JZUserAction.ON_CLICK_PAUSE, "url", 1);
        Field task = PlayerActivity.class.getDeclaredField("progressTimeTask");
        task.setAccessible(true);
        // TimerTask.cancel returns false for a task that was already cancelled or never scheduled,
        // so false here shows that the pause stopped the reporting task.
        assertFalse("cancelled on pause", ((TimerTask) task.get(a)).cancel());
    }

    @Test
    public void liveClassEntersOrShowsTheRefusal() {
        // Lesson 3011 shows the started message and the enter button; clicking it must log "1/0"
        // under this user's enterlive key.
        PlayerActivity live = player(3011);
        Stub.await(() -> "直播已经开始".equals(Mooc.text(live, R.id.mooc_course_video_error_message)));
        assertEquals("进入直播课程", Mooc.text(live, R.id.mooc_course_enter_live));
        live.findViewById(R.id.mooc_course_enter_live).performClick();
        Stub.await(() -> "1/0".equals(Stub.SERVER.log.get("mooc enterlive " + user)));

        // Lesson 3013 shows a countdown instead, and the same click only raises a toast asking the
        // user to wait.
        PlayerActivity waiting = player(3013);
        Stub.await(() -> Mooc.text(waiting, R.id.mooc_course_video_count_down).startsWith("倒计时："));
        waiting.findViewById(R.id.mooc_course_enter_live).performClick();
        Stub.await(() -> "直播尚未开始，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void replayOpensTheRoomAndShowsItsMessages() throws Exception {
        // Lesson 3012 labels the button for replay; clicking it opens the playback room as a
        // dialog.
        PlayerActivity a = player(3012);
        Stub.await(() -> "查看直播回放".equals(Mooc.text(a, R.id.mooc_course_enter_live)));
        a.findViewById(R.id.mooc_course_enter_live).performClick();
        Stub.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog room = ShadowDialog.getLatestDialog();
        TextView messages = room.findViewById(R.id.pb_room_messages);
        Mooc.run(() -> messages.getText().toString().contains("赵老师：先看第一题"));
        String shown = messages.getText().toString();
        assertTrue(shown, shown.contains("赵老师 进入教室") && shown.contains("公告：本节讲组织管理题") && shown.contains("白板：标题下划线"));
        // The index of the first and the last occurrence match only when the greeting is in the
        // text once or not at all (both -1), so this check rules out duplicates, not absence.
        assertEquals(shown.indexOf("赵老师：同学们好"), shown.lastIndexOf("赵老师：同学们好"));
        assertEquals("课件 d1 第2页", ((TextView) room.findViewById(R.id.pb_room_page)).getText().toString());

        // a finger seek back to 0:08, on page 2: the later chat goes, the page's whiteboard shows again
        SeekBar seek = room.findViewById(R.id.pb_room_seek);
        // Lays the bar out so getWidth is non-zero; before layout it is 0, and x would fall on the
        // left padding.
        Mooc.layout(seek);
        // Maps 8 on the bar's scale to a pixel: left padding plus track width times 8 over max;
        // for example, width 1000, no padding and max 100 give x = 80.
        float x = seek.getPaddingLeft() + (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight()) * 8f / seek.getMax();
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        // After the seek, the later chat line must go and the page's whiteboard line must show
        // again.
        Stub.await(() -> !messages.getText().toString().contains("先看第一题"));
        Stub.await(() -> messages.getText().toString().contains("白板：重点圈注"));
        room.findViewById(R.id.pb_room_close).performClick();

        // A one-element array lets the lambda store the callback's message, since a lambda can
        // capture only effectively final locals.
        String[] failure = new String[1];
        // Entering with the token "bad" must call back with the room-missing-or-invalid-token
        // message instead of opening a room.
        PBRoomUI.enterPBRoom(a, "18050102", "bad", "0", LPConstants.LPDeployType.Product, msg -> failure[0] = msg);
        Stub.await(() -> failure[0] != null);
        assertEquals("回放房间不存在或令牌无效", failure[0]);
    }
}
