/*
 * Shared static helpers for the question-bank tests. They sign a fresh user in, build the service
 * and unwrap responses, start activities with extras, lay lists out, fire a SpringView's pull
 * listener, and run the main looper. Others read the latest popup, compare drawables, find state
 * views, fetch a chapter's counts and read text. Where a helper finds nothing, it mostly fails
 * with an exception rather than returning null, so a test stops at the step that went wrong.
 */
package com.exam.zfgo360.Guide.module.qcbank;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankChapterListModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;

import com.liaoinstan.springview.widget.SpringView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the question-bank tests: a fresh signed-in user, the service, screens, rows and popups. */
final class Qc {
    /**
     * incrementAndGet makes the first user 5001, and each call gets a new id within the run.
     */
    private static final AtomicInteger USERS = new AtomicInteger(5000);

    private Qc() {
    }

    /** A user of its own: the stub keeps answers, favourites and notes per user. */
    static void freshUser() {
        // Calls url() on the server before signing in; the returned value is discarded.
        Stub.SERVER.url();
        Stub.signIn(USERS.incrementAndGet());
    }

    static QcBankService api() {
        return CommonHttpService.getInstance().create(QcBankService.class);
    }

    /**
     * Unwraps the response body's data; Retrofit's body() is null for an error response, so a
     * failed call throws NullPointerException here.
     */
    static <T> T call(Call<HttpResponse<T>> call) throws Exception {
        return call.execute().body().getData();
    }

    static <A extends Activity> A start(Class<A> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come as name/value pairs, such as "courseId", 3, "lesson", bean: an Integer value
        // goes in as an int extra and anything else is cast to Serializable. An odd count throws
        // ArrayIndexOutOfBoundsException, and a non-String name throws ClassCastException.
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (java.io.Serializable) extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the list out as a frame would and returns the row at position. */
    static View row(RecyclerView list, int position) {
        // Scrolls first, then measures and lays out at exactly 1080 by 1600, so a holder for
        // position exists; without a layout pass, findViewHolderForAdapterPosition would return
        // null and this would throw.
        list.scrollToPosition(position);
        int w = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        int h = View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY);
        list.measure(w, h);
        list.layout(0, 0, 1080, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A released pull (refresh or load more) and its delayed request's answer. */
    static void pull(SpringView view, boolean loadMore) throws Exception {
        // Reads SpringView's private listener by reflection and calls onLoadmore or onRefresh
        // directly, as a released pull would; a view with no listener throws NullPointerException.
        Field f = SpringView.class.getDeclaredField("listener");
        f.setAccessible(true);
        SpringView.OnFreshListener listener = (SpringView.OnFreshListener) f.get(view);
        if (loadMore) listener.onLoadmore();
        else listener.onRefresh();
        settle();
    }

    /** Runs the main looper a second ahead (delayed posts, scrolls), then for half a second. */
    static void settle() {
        // idleFor advances the looper clock one second and runs the posts that fall due; the 500
        // ms real-time wait afterwards gives answers from other threads time to arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long end = System.currentTimeMillis() + 500;
        Stub.await(() -> System.currentTimeMillis() > end);
    }

    static View popup() {
        // Takes the popup most recently recorded by the application's shadow; with none shown,
        // getContentView throws.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /**
     * Two drawables loaded from the same resource share a constant state, so equal states mean the
     * image shows that drawable.
     */
    static boolean shows(View image, int drawable) {
        return ((android.widget.ImageView) image).getDrawable().getConstantState()
                .equals(RuntimeEnvironment.getApplication().getDrawable(drawable).getConstantState());
    }

    /** Whether a state view (loading, empty, retry) shows under root. */
    static boolean stateShown(View root) {
        // A StateView counts by its own visibility, and its children are not searched; ancestors'
        // visibility is not checked either.
        if (root instanceof com.common.library.widget.stateview.StateView) return root.getVisibility() == View.VISIBLE;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (stateShown(((android.view.ViewGroup) root).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** "right/wrong" of a chapter as the chapter overview gets it. */
    static String chapterCounts(int courseId, int chapterId) {
        try {
            // Walks every bank's chapters and formats the first match as "correct/wrong"; 3
            // correct and 1 wrong give "3/1".
            for (QcBankChapterListModel.QcBankModel bank : call(api().getChapterList(courseId)).getBanks()) {
                for (QcBankChapterListModel.QcBankChapterModel c : bank.getChapters()) {
                    if (c.getId() == chapterId) return c.getCorrectCount() + "/" + c.getWrongCount();
                }
            }
        } catch (Exception e) {
            // Turns any failure into an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
        // Returned when no chapter in any bank has the id.
        return "none";
    }

    static View option(View page, int index) {
        // Returns the child at index of the options layout, or null when index is out of range.
        return ((android.widget.LinearLayout) page.findViewById(R.id.course_library_question_options)).getChildAt(index);
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        // Consumes the next started intent, so a second call returns the launch after it, or null.
        return shadowOf(activity).getNextStartedActivity();
    }
}
