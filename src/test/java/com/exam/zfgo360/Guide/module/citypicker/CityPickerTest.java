/*
 * Covers two pickers built on the city data bundled with the app. The region test signs in user 1,
 * filters the region grid by search text and waits for the located city. It then picks a row,
 * checks the code the stub server logged and follows the started HomeActivity until it shows the
 * district. The city test filters the all-city list and reads back the City returned as the
 * activity result under "picked_city".
 */
package com.exam.zfgo360.Guide.module.citypicker;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.module.home.HomeActivity;

import com.google.gson.Gson;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The region picker of the home screen and the city picker for a result, on the bundled database. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
    /**
     * Touching Stub.SERVER starts the stub server before any activity opens.
     */
    private final Object server = Stub.SERVER;

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void regionPickGoesToTheServerAndHome() {
        Stub.signIn(1);
        // Stores a user whose Id is 1, the same id as the token signed in on the line above.
        SPUtils.putUser(RuntimeEnvironment.getApplication(), new Gson().fromJson("{Id:1}", User.class));
        HomeCityPickerActivity picker = Robolectric.buildActivity(HomeCityPickerActivity.class).setup().get();
        RecyclerView grid = picker.findViewById(R.id.cityList);
        // An empty search shows 5 regions; "xyz" matches none, so no_data becomes visible; "浙"
        // narrows the grid to 1 and hides no_data; the clear button restores all 5.
        assertEquals(5, grid.getAdapter().getItemCount());
        EditText search = picker.findViewById(R.id.et_search);
        search.setText("xyz");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.no_data).getVisibility());
        search.setText("浙");
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.no_data).getVisibility());
        picker.findViewById(R.id.iv_search_clear).performClick();
        assertEquals(5, grid.getAdapter().getItemCount());
        // location_title is filled asynchronously; the await runs the main looper until it reads
        // 北京市.
        Stub.await(() -> text(picker, R.id.location_title).equals("北京市"));

        search.setText("浙江");
        // RecyclerView creates view holders only after measure and layout, so without these two
        // calls findViewHolderForAdapterPosition(0) returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Stub.await(() -> picker.isFinishing());
        // The stub server logs the district it received under "district.1"; 330000 is the code
        // sent for the picked row.
        assertEquals("330000", Stub.SERVER.log.get("district.1"));
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is handed to a fresh HomeActivity, whose user_district must end up
        // showing 浙江.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        Stub.await(() -> home.findViewById(R.id.user_district) != null && text(home, R.id.user_district).equals("浙江"));
    }

    @Test
    public void cityPickReturnsTheCity() {
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        ListView all = picker.findViewById(R.id.listview_all_city);
        // Seven rows with no search; "xyz" shows empty_view; "杭" leaves a single row in the
        // separate search-result list.
        assertEquals(7, all.getAdapter().getCount());
        EditText search = picker.findViewById(R.id.et_search);
        search.setText("xyz");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty_view).getVisibility());
        search.setText("杭");
        ListView found = picker.findViewById(R.id.listview_search_result);
        assertEquals(1, found.getAdapter().getCount());
        // Clicking that row sets RESULT_OK, and the result intent carries the chosen City as a
        // serializable extra with name 杭州市 and area code 330100.
        found.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        City city = (City) shadowOf(picker).getResultIntent().getSerializableExtra("picked_city");
        assertEquals("杭州市", city.getName());
        assertEquals("330100", city.getAreaCode());

    }
}
