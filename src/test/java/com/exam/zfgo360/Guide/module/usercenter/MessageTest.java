package com.exam.zfgo360.Guide.module.usercenter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.login.TestAccounts;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterMessageActivity;
import com.exam.zfgo360.Guide.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.exam.zfgo360.Guide.module.login.TestAccounts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void listsAndDeletesSelectedMessages() {
        Stub.signIn(1);
        UsercenterMessageActivity activity = Robolectric.buildActivity(UsercenterMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Stub.await(() -> list.getAdapter().getItemCount() > 1);
        int before = list.getAdapter().getItemCount();
        assertTrue(before <= 10);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        activity.onMenuItemClick(menu.findItem(R.id.action_empty));
        assertTrue(menu.findItem(R.id.action_cancel).isVisible());
        activity.onMenuItemClick(menu.findItem(R.id.action_empty));
        assertEquals("请选择要删除的数据", ShadowToast.getTextOfLatestToast());
        activity.onMenuItemClick(menu.findItem(R.id.action_cancel));
        assertFalse(menu.findItem(R.id.action_cancel).isVisible());

        activity.onMenuItemClick(menu.findItem(R.id.action_empty));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        String content = ((TextView) first.findViewById(R.id.content_name)).getText().toString();
        click(first);
        activity.onMenuItemClick(menu.findItem(R.id.action_empty));
        Stub.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 1, list.getAdapter().getItemCount());
        assertFalse(menu.findItem(R.id.action_cancel).isVisible());

        UsercenterMessageActivity again = Robolectric.buildActivity(UsercenterMessageActivity.class).setup().get();
        RecyclerView reloaded = again.findViewById(R.id.recyclerview);
        Stub.await(() -> reloaded.getAdapter().getItemCount() > 0);
        reloaded.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        reloaded.layout(0, 0, 480, 4000);
        assertTrue(reloaded.getChildCount() > 0);
        assertFalse(shows(reloaded, content));
    }

    @Test
    public void emptyAndRetryViews() {
        TestAccounts.signInFresh("ms");
        UsercenterMessageActivity empty = Robolectric.buildActivity(UsercenterMessageActivity.class).setup().get();
        String emptyText = RuntimeEnvironment.getApplication().getString(R.string.common_state_empty);
        Stub.await(() -> shows(empty.getWindow().getDecorView(), emptyText));

        SPUtils.remove(empty, "token");
        UsercenterMessageActivity retry = Robolectric.buildActivity(UsercenterMessageActivity.class).setup().get();
        Stub.await(() -> shows(retry.getWindow().getDecorView(), "请先登录"));
    }
}
