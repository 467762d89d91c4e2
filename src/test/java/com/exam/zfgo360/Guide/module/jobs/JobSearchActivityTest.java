package com.exam.zfgo360.Guide.module.jobs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.jobs.db.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.exam.zfgo360.Guide.module.jobs.JobsTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4 of the jobs issue (search with suggestions and history) and the history rule. */
@RunWith(RobolectricTestRunner.class)
public class JobSearchActivityTest {
    @Before
    public void server() {
        Stub.SERVER.port();
    }

    @Test
    public void suggestionPickIsSavedAndOpensTheListAndDeleteClears() {
        JobSearchActivity activity = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("导游");
        RecyclerView results = activity.findViewById(R.id.search_recycler_view);
        Stub.await(() -> results.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("导游", "英语导游", "日语导游"), rows(results, R.id.tv_item_name));

        click(results.getChildAt(1));
        Intent list = next(activity);
        assertEquals(JobListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("英语导游", list.getStringExtra("searchText"));
        assertEquals("英语导游", new DBManager(activity).GetJobHistory().get(0).getName());

        click(activity.findViewById(R.id.delete));
        assertEquals(0, count(activity.findViewById(R.id.history_recycler_view)));
        assertTrue(new DBManager(activity).GetJobHistory().isEmpty());
    }

    @Test
    public void historyKeepsNewestFirstWithoutRepeatsUntilCleared() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        db.InsertJobHistory("英语");
        db.InsertJobHistory("日语");
        db.InsertJobHistory("英语");
        JobSearchActivity activity = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        assertEquals(Arrays.asList("英语", "日语"), rows(activity.findViewById(R.id.history_recycler_view), R.id.tv_item_name));
        db.DeleteJobHistory();
        assertTrue(db.GetJobHistory().isEmpty());
    }
}
