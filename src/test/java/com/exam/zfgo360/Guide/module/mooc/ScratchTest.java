package com.exam.zfgo360.Guide.module.mooc;

import android.support.v4.view.ViewPager;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void t() throws Exception {
        Stub.SERVER.hashCode();
        Mooc.signIn();
        MoocDetailsActivity a = Mooc.start(MoocDetailsActivity.class, "moocId", 1);
        ViewPager vp = a.findViewById(R.id.my_viewpager);
        System.out.println("DBG token=" + vp.getWindowToken() + " w=" + vp.getWidth() + " attached=" + vp.isAttachedToWindow());
        Stub.await(() -> a.moocDetails != null);
        ViewPagerAdapter p = (ViewPagerAdapter) vp.getAdapter();
        System.out.println("DBG children=" + vp.getChildCount() + " cur=" + vp.getCurrentItem());
        for (int i = 0; i < 3; i++) System.out.println("DBG " + i + " added=" + p.getItem(i).isAdded() + " view=" + p.getItem(i).getView() + " title=" + p.getPageTitle(i));
    }
}
