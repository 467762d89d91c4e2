/*
 * Exercises the news list and the article screen against the stub server. The list test waits for
 * a first page of 8 rows, fires SpringView's load-more callback through reflection until there are
 * 10, and checks that clicking the first row starts CmsDetailActivity with articleId 1. The detail
 * tests load article 1 and open its image viewer through the page's script bridge. They also load
 * the missing article 987654 to check the error message and that a retry shows the article.
 */
package com.exam.zfgo360.Guide.module.cms;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.cms.activity.CmsDetailActivity;
import com.exam.zfgo360.Guide.module.cms.activity.CmsListActivity;
import com.liaoinstan.springview.widget.SpringView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** News: the paged list and the article with its image viewer and retry. */
@RunWith(RobolectricTestRunner.class)
public class CmsTest {
    /**
     * Touching Stub.SERVER starts the stub server before any activity opens.
     */
    private final Object server = Stub.SERVER;

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesAndOpensAnArticle() throws Exception {
        CmsListActivity list = Robolectric.buildActivity(CmsListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Stub.await(() -> rows.getAdapter().getItemCount() == 8);
        // SpringView keeps its OnFreshListener in a private field named "listener"; reading it
        // reflectively lets the test call onLoadmore directly instead of simulating a pull
        // gesture.
        Field listener = SpringView.class.getDeclaredField("listener");
        listener.setAccessible(true);
        ((SpringView.OnFreshListener) listener.get(list.findViewById(R.id.spring_view))).onLoadmore();
        // Moves the main looper clock on by one second, so delayed work posted by the load-more
        // handling runs before the wait for the second page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Stub.await(() -> rows.getAdapter().getItemCount() == 10);

        rows.measure(0, 0);
        // Lays the list out so that a view holder exists at position 0 for the click.
        rows.layout(0, 0, 480, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = shadowOf(list).getNextStartedActivity();
        assertEquals(CmsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, article.getIntExtra("articleId", 0));
    }

    @Test
    public void articleShowsAndItsImagesOpen() throws Exception {
        CmsDetailActivity detail = Robolectric.buildActivity(CmsDetailActivity.class,
                new Intent().putExtra("articleId", 1)).setup().get();
        View root = detail.getWindow().getDecorView();
        // A non-empty article_time marks that the article's fields have been bound; title,
        // category, view count and body are checked only after it.
        Stub.await(() -> !text(root, R.id.article_time).isEmpty());
        assertEquals("2024年全国导游资格考试报名通知", text(root, R.id.toolbar_title));
        assertEquals("分类：备考指南", text(root, R.id.article_type));
        assertTrue(Integer.parseInt(text(root, R.id.article_view_count)) > 10);
        WebView content = detail.findViewById(R.id.article_content);
        // The HTML passed to loadDataWithBaseURL must contain the article's image path
        // upload/news/1-1.jpg.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("upload/news/1-1.jpg"));

        // The object registered under "jsbridge" is what the page's script calls; its two methods
        // are looked up by name and set accessible so the test can invoke them as the page would.
        Object bridge = shadowOf(content).getJavascriptInterface("jsbridge");
        Method images = bridge.getClass().getDeclaredMethod("getImgArray", String.class);
        Method open = bridge.getClass().getDeclaredMethod("openImg", String.class);
        images.setAccessible(true);
        open.setAccessible(true);
        // getImgArray receives a semicolon-separated list with a trailing separator, and openImg
        // then names one entry of it; after the looper runs, the newest dialog must be showing.
        images.invoke(bridge, "a.jpg;b.jpg;");
        open.invoke(bridge, "b.jpg");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
    }

    @Test
    public void retryShowsTheArticleOnceItLoads() {
        CmsDetailActivity detail = Robolectric.buildActivity(CmsDetailActivity.class,
                new Intent().putExtra("articleId", 987654)).setup().get();
        View root = detail.getWindow().getDecorView();
        Stub.await(() -> root.findViewById(R.id.tv_message) != null);
        // The retry target is the parent of the message view; it is looked up only after the
        // await, because the message view exists only once the error has been shown.
        View retry = (View) root.findViewById(R.id.tv_message).getParent();
        assertEquals("文章不存在", text(root, R.id.tv_message));
        // Switching articleId to 2 before the click makes the retried request succeed; after it
        // loads, the whole error layout (the retry view's parent) is GONE.
        detail.articleId = 2;
        retry.performClick();
        Stub.await(() -> !text(root, R.id.article_time).isEmpty());
        assertEquals(View.GONE, ((View) retry.getParent()).getVisibility());
    }
}
