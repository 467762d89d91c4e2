package com.exam.zfgo360.Guide.module.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.exam.zfgo360.Guide.module.jobs.JobsTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7 of the jobs issue: the company page with its photos, details and jobs. */
@RunWith(RobolectricTestRunner.class)
public class CompanyActivityTest {
    @Before
    public void server() {
        Stub.SERVER.port();
    }

    @Test
    public void companyShowsPhotosDetailsAndJobsAndReturnsAPickedJob() {
        CompanyActivity activity = Robolectric.buildActivity(CompanyActivity.class,
                new Intent().putExtra("companyId", 1)).setup().get();
        RecyclerView jobs = activity.findViewById(R.id.recycler_view);
        Banner banner = activity.findViewById(R.id.commpany_banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        Stub.await(() -> text(activity, R.id.company_name).equals("京华国际旅行社") && count(jobs) == 3
                && pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals("网址：www.jinghua-travel.example", text(activity, R.id.web_site));

        layout(banner);
        click(pages.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        rows(jobs, R.id.job_name);
        click(jobs.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("jobId", 0));
        assertTrue(activity.isFinishing());
    }
}
