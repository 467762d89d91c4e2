package com.exam.zfgo360.Guide.module.jobs;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.exam.zfgo360.Guide.module.jobs.JobsTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 of the jobs issue (filtered list) and its rules: filters combine, the first request waits for the city. */
@RunWith(RobolectricTestRunner.class)
public class JobListActivityTest {
    @Before
    public void server() {
        Stub.SERVER.port();
    }

    private static JobListActivity start(String searchText) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobListActivity.class).putExtra("searchText", searchText);
        return Robolectric.buildActivity(JobListActivity.class, intent).setup().get();
    }

    private static RecyclerView jobs(JobListActivity activity, int fragmentId) {
        return activity.getSupportFragmentManager().findFragmentById(fragmentId).getView().findViewById(R.id.recycler_view);
    }

    /** Opens a filter tab and picks the row with the given text. */
    private static void pick(JobListActivity activity, int tab, String text) {
        click(((ViewGroup) activity.mDropDownMenu.getChildAt(0)).getChildAt(tab));
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) activity.mDropDownMenu.getChildAt(2)).getChildAt(2)).getChildAt(tab);
        Stub.await(() -> list.getAdapter() != null);
        int position = 0;
        while (!text.equals(list.getAdapter().getItem(position))) {
            position++;
        }
        list.performItemClick(null, position, position);
    }

    @Test
    public void cityTabPicksANextLevelCityAndBackClosesTheMenuFirst() {
        saveCity("北京市");
        JobListActivity activity = start("导游");
        RecyclerView list = jobs(activity, R.id.job_drop_down_content);
        Stub.await(() -> count(list) == 2);
        pick(activity, 0, "海淀区");
        Stub.await(() -> count(list) == 1);
        assertEquals("日语导游", rows(list, R.id.job_name).get(0));
        assertEquals("海淀区", ((TextView) ((ViewGroup) activity.mDropDownMenu.getChildAt(0)).getChildAt(0)).getText().toString());

        click(((ViewGroup) activity.mDropDownMenu.getChildAt(0)).getChildAt(1));
        assertTrue(activity.mDropDownMenu.isShowing());
        activity.onBackPressed();
        assertFalse(activity.mDropDownMenu.isShowing() || activity.isFinishing());
    }

    @Test
    public void filtersCombineIntoTheQuery() {
        saveCity("北京市");
        JobListActivity activity = start("导游");
        RecyclerView list = jobs(activity, R.id.job_drop_down_content);
        Stub.await(() -> count(list) == 2);
        pick(activity, 1, "英语");
        Stub.await(() -> count(list) == 1);
        assertEquals("英语导游", rows(list, R.id.job_name).get(0));

        click(((ViewGroup) activity.mDropDownMenu.getChildAt(0)).getChildAt(3));
        click(activity.findViewById(R.id.exp_rl));
        RecyclerView options = jobs(activity, R.id.job_drop_down_other);
        Stub.await(() -> count(options) == 2);
        rows(options, R.id.text);
        click(options.getChildAt(1));
        click(activity.findViewById(R.id.search));
        Stub.await(() -> count(list) == 0);
        String query = Stub.SERVER.log.get("jobs.list");
        for (String part : new String[]{"cityName=北京市", "searchText=导游", "guideCat=英语", "Exp=3-5年"}) {
            assertTrue(query, query.contains(part));
        }
    }

    @Test
    public void firstRequestWaitsForTheSavedCityAndNoCityIsTolerated() {
        saveCity("杭州市");
        int before = listRequests();
        RecyclerView list = jobs(start(""), R.id.job_drop_down_content);
        Stub.await(() -> count(list) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, listRequests());
        assertTrue(Stub.SERVER.log.get("jobs.list").contains("cityName=杭州市"));

        RuntimeEnvironment.getApplication().getSharedPreferences("CityPicker", 0).edit().clear().commit();
        RecyclerView all = jobs(start(""), R.id.job_drop_down_content);
        Stub.await(() -> count(all) == 5);
    }
}
