package com.exam.zfgo360.Guide.module.usercenter;

import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.base.event.UsercenterEvent;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserCenterMyOrderActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserCenterMyPanoActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterMessageActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterSettingActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterUserInfoSettingActivity;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.module.usercenter.fragment.UserCenterFragment;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.exam.zfgo360.Guide.module.login.TestAccounts.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {
    private static final Object SERVER = Stub.SERVER;

    @Test
    public void showsUserGridRowsAndRefreshes() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = host.get();
        SPUtils.putUser(activity, new Gson().fromJson("{\"Id\":1,\"LoginName\":\"test\"}", User.class));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserCenterFragment()).commitNow();
        assertEquals("test", ((TextView) activity.findViewById(R.id.login_name)).getText().toString());

        GridView grid = activity.findViewById(R.id.grid_view);
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals(UserCenterMyPanoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        int[] rows = {R.id.userinfo_rl, R.id.order_rl, R.id.message_rl, R.id.security_rl};
        Class<?>[] screens = {UsercenterUserInfoSettingActivity.class, UserCenterMyOrderActivity.class,
                UsercenterMessageActivity.class, UsercenterSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(activity.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // Coming back to the tab registers again; an edit elsewhere then refreshes the name.
        host.pause().stop().start().resume();
        SPUtils.putUser(activity, new Gson().fromJson("{\"Id\":1,\"LoginName\":\"renamed\"}", User.class));
        EventBus.getDefault().post(new UsercenterEvent(true));
        assertEquals("renamed", ((TextView) activity.findViewById(R.id.login_name)).getText().toString());
        host.destroy();
    }
}
