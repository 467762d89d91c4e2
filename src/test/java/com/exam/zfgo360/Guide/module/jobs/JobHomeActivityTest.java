package com.exam.zfgo360.Guide.module.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.citypicker.CityPickerActivity;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.module.home.fragment.HomeFragment;
import com.exam.zfgo360.Guide.module.jobs.utils.JobManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.exam.zfgo360.Guide.module.jobs.JobsTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-3 of the jobs issue: reaching the job home, its list by city and tab, location after the grant. */
@RunWith(RobolectricTestRunner.class)
public class JobHomeActivityTest {
    @Before
    public void server() {
        Stub.SERVER.port();
    }

    @Test
    public void homeGridFourthEntryOpensJobHome() {
        Stub.signIn(1);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        GridView grid = home.findViewById(R.id.module_list);
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 3);
        Intent started;
        do {
            started = next(home);
        } while (started != null && !JobHomeActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(JobHomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void savedCityListsJobsByTabAndAPickedCityReloads() {
        saveCity("北京市");
        JobHomeActivity activity = Robolectric.buildActivity(JobHomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Stub.await(() -> count(list) == 3);
        assertEquals("故宫讲解员", rows(list, R.id.job_name).get(0));
        ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        Stub.await(() -> rows(list, R.id.job_name).get(0).equals("日语导游"));

        click(activity.findViewById(R.id.address_tv));
        Intent pick = next(activity);
        assertEquals(CityPickerActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("picked_city", new City("杭州市", "杭州", "330100")));
        Stub.await(() -> count(list) == 1);
        assertEquals("杭州市", text(activity, R.id.address_tv));
        assertEquals("杭州市", JobManage.getInstance().getCityPicker(activity).getName());

        rows(list, R.id.job_name);
        click(list.getChildAt(0));
        Intent detail = next(activity);
        assertEquals(JobInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("jobId", 0));
        assertEquals(2, detail.getIntExtra("companyId", 0));
    }

    @Test
    public void withoutSavedCityLocationStartsOnceGranted() {
        JobHomeActivity activity = Robolectric.buildActivity(JobHomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(200, request.requestedPermissions, new int[request.requestedPermissions.length]);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Stub.await(() -> text(activity, R.id.address_tv).equals("北京市") && count(list) == 3);
        assertEquals("北京市", JobManage.getInstance().getCityPicker(activity).getName());
    }
}
