package com.exam.zfgo360.Guide.module.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Locale;

import static com.exam.zfgo360.Guide.module.jobs.JobsTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6, 3 (call after the grant) and 8 (map) of the jobs issue, from the job detail screen. */
@RunWith(RobolectricTestRunner.class)
public class JobInfoActivityTest {
    @Before
    public void server() {
        Stub.SERVER.port();
    }

    private static JobInfoActivity start(int jobId, int companyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobInfoActivity.class)
                .putExtra("jobId", jobId).putExtra("companyId", companyId);
        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class, intent).setup().get();
        Stub.await(() -> text(activity, R.id.company_name).length() > 0 && text(activity, R.id.job_name).length() > 0);
        return activity;
    }

    @Test
    public void detailShowsJobCompanyAndRecommendedAndACompanyPickReloads() {
        JobInfoActivity activity = start(1, 1);
        assertEquals("英语导游", text(activity, R.id.job_name));
        assertEquals("京华国际旅行社", text(activity, R.id.company_name));
        RecyclerView recommended = activity.findViewById(R.id.recycler_view);
        Stub.await(() -> count(recommended) == 3);
        click(activity.findViewById(R.id.show_more));
        assertEquals("收起信息", text(activity, R.id.show_more_text));

        click(activity.findViewById(R.id.company_layout));
        Intent company = next(activity);
        assertEquals(CompanyActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(1, company.getIntExtra("companyId", 0));
        shadowOf(activity).receiveResult(company, Activity.RESULT_OK, new Intent().putExtra("jobId", 2).putExtra("companyId", 1));
        Stub.await(() -> text(activity, R.id.job_name).equals("日语导游"));
    }

    @Test
    public void callDialsTheEmployerOnceThePermissionIsGranted() {
        JobInfoActivity activity = start(1, 1);
        click(activity.findViewById(R.id.call_button));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertNotEquals(Intent.ACTION_CALL, next(activity).getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[1]);
        Intent call = next(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getData().toString());
    }

    @Test
    public void addressRowsOpenTheMapOnTheirPlaceAndMyLocationRecentres() {
        JobInfoActivity activity = start(1, 1);
        click(activity.findViewById(R.id.work_address_layout));
        Intent map = next(activity);
        assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
        BaiduMapActivity mapScreen = Robolectric.buildActivity(BaiduMapActivity.class, map).setup().get();
        assertEquals("北京市朝阳区建国路88号", text(mapScreen, R.id.toolbar_title));
        TextView centre = (TextView) ((MapView) mapScreen.findViewById(R.id.baiDuMv)).getChildAt(0);
        assertTrue(centre.getText().toString().contains("39.908700"));
        shadowOf(mapScreen.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(mapScreen.findViewById(R.id.my_location));
        String here = String.format(Locale.US, "%.6f", Double.parseDouble(System.getProperty("guide.location.lat", "39.9")));
        Stub.await(() -> centre.getText().toString().contains(here));

        CompanyActivity company = Robolectric.buildActivity(CompanyActivity.class,
                new Intent().putExtra("companyId", 2)).setup().get();
        Stub.await(() -> text(company, R.id.company_address).contains("杭州"));
        click(company.findViewById(R.id.company_address_layout));
        Intent companyMap = next(company);
        assertEquals(BaiduMapActivity.class.getName(), companyMap.getComponent().getClassName());
        assertEquals("30.2590", companyMap.getStringExtra("latitude"));
    }
}
