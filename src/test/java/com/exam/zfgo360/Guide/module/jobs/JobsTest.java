/*
 * Starts the job screens directly with intents, or through HomeFragment's grid, and checks them
 * against the stub server's job data and request log. Helpers lay lists out so RecyclerView
 * children exist and click then idle the main looper. They also read started intents, count
 * answered job-list requests from the "jobs.list" log entry, and open JobListActivity's drop-down
 * filter lists. The city saved through JobManage decides what the home and list screens ask for,
 * and DBManager holds the search history. Further tests cover job detail, the company screen, the
 * call permission and the map screen.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.Stub;
import com.exam.zfgo360.Guide.module.citypicker.CityPickerActivity;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.module.home.fragment.HomeFragment;
import com.exam.zfgo360.Guide.module.jobs.db.DBManager;
import com.exam.zfgo360.Guide.module.jobs.utils.JobManage;
import com.exam.zfgo360.Guide.module.textbook.Screens;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tour-guide job screens from their starts against the stub server, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    @Before
    public void server() {
        // Touching Stub.SERVER before each test starts the stub server; the returned port is not
        // used.
        Stub.SERVER.port();
    }

    /**
     * Saves a City with only its name set as the picked city; JobHomeActivity and JobListActivity
     * read it for their first query.
     */
    private static void saveCity(String name) {
        City city = new City();
        city.setName(name);
        JobManage.getInstance().saveCityPicker(RuntimeEnvironment.getApplication(), city);
    }

    /**
     * Exact measure specs give a fixed 1080 by 4000 pixel size; RecyclerView creates child views
     * only for rows that fit after layout, so getChildAt depends on this call.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** Lays the list out and returns the texts of the given view in its rows. */
    private static List<String> rows(RecyclerView list, int textId) {
        // Reads laid-out children, not adapter items, so a row that does not fit the 4000-pixel
        // height would be missing from the list.
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static int count(RecyclerView list) {
        // Returns -1 while no adapter is set, so an await on 0 rows cannot pass before the list
        // has been filled.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the click debouncer reset. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Number of job-list requests the stub server has answered so far. */
    private static int listRequests() {
        // The log entry begins with the request count and a space; for example a value starting "3
        // " gives 3, and no entry yet gives 0.
        String said = Stub.SERVER.log.get("jobs.list");
        return said == null ? 0 : Integer.parseInt(said.split(" ")[0]);
    }

    private static JobListActivity startList(String searchText) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobListActivity.class).putExtra("searchText", searchText);
        return Robolectric.buildActivity(JobListActivity.class, intent).setup().get();
    }

    private static RecyclerView fragmentList(JobListActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId).getView().findViewById(R.id.recycler_view);
    }

    private static View tab(JobListActivity activity, int tab) {
        // The drop-down menu's first child holds the tab headers; the index picks one of them.
        return ((ViewGroup) activity.mDropDownMenu.getChildAt(0)).getChildAt(tab);
    }

    /** Opens a filter tab and picks the row with the given text. */
    private static void pick(JobListActivity activity, int tab, String text) {
        click(tab(activity, tab));
        // The filter lists sit at the tab's index inside the third child of the menu's third
        // child; the await covers a list whose adapter is set only after a request answers.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) activity.mDropDownMenu.getChildAt(2)).getChildAt(2)).getChildAt(tab);
        Stub.await(() -> list.getAdapter() != null);
        int position = 0;
        // Scans adapter items until one equals the text, then clicks that position.
        while (!text.equals(list.getAdapter().getItem(position))) {
            position++;
        }
        list.performItemClick(null, position, position);
    }

    private static JobInfoActivity startInfo(int jobId, int companyId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobInfoActivity.class)
                .putExtra("jobId", jobId).putExtra("companyId", companyId);
        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class, intent).setup().get();
        // Waits until both company and job names are bound, which means both detail requests have
        // answered.
        Stub.await(() -> text(activity, R.id.company_name).length() > 0 && text(activity, R.id.job_name).length() > 0);
        return activity;
    }

    @Test
    public void homeGridFourthEntryOpensJobHome() {
        Stub.signIn(1);
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // HomeFragment is hosted in a bare AppCompatActivity; commitNow attaches it synchronously,
        // so the grid exists on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        GridView grid = home.findViewById(R.id.module_list);
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 3, 3);
        Intent started;
        // Grid item 3 may start other screens first; the loop drains started intents until
        // JobHomeActivity turns up or none remain.
        do {
            started = next(home);
        } while (started != null && !JobHomeActivity.class.getName().equals(started.getComponent().getClassName()));
        assertEquals(JobHomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void jobHomeListsTheSavedCityByTabAndAPickedCityReloads() {
        saveCity("北京市");
        JobHomeActivity activity = Robolectric.buildActivity(JobHomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // With 北京市 saved, the first tab lists 3 jobs, led by 故宫讲解员; selecting tab 1 reloads until
        // the first row is 日语导游.
        Stub.await(() -> count(list) == 3);
        assertEquals("故宫讲解员", rows(list, R.id.job_name).get(0));
        ((TabLayout) activity.findViewById(R.id.main_tab_layout)).getTabAt(1).select();
        Stub.await(() -> rows(list, R.id.job_name).get(0).equals("日语导游"));

        click(activity.findViewById(R.id.address_tv));
        Intent pick = next(activity);
        assertEquals(CityPickerActivity.class.getName(), pick.getComponent().getClassName());
        // Returns the city picker's result as if 杭州市 was picked; the screen reloads to one job,
        // shows the name and saves it through JobManage.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("picked_city", new City("杭州市", "杭州", "330100")));
        Stub.await(() -> count(list) == 1);
        assertEquals("杭州市", text(activity, R.id.address_tv));
        assertEquals("杭州市", JobManage.getInstance().getCityPicker(activity).getName());

        // Lays out the reloaded list so child 0 exists; clicking it starts JobInfoActivity for job
        // 4 at company 2.
        rows(list, R.id.job_name);
        click(list.getChildAt(0));
        Intent detail = next(activity);
        assertEquals(JobInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("jobId", 0));
        assertEquals(2, detail.getIntExtra("companyId", 0));

        // A finger pull up on the one-row list (its TagView hides a 0-high tag) asks for page 2.
        Screens.pull(activity.findViewById(R.id.spring_view), true);
        // The request for page 2 is seen in the log while the list still holds one row.
        Stub.await(() -> Stub.SERVER.log.get("jobs.list").contains("loadpage=2"));
        assertEquals(1, count(list));
    }

    @Test
    public void withoutSavedCityLocationStartsOnceGranted() {
        JobHomeActivity activity = Robolectric.buildActivity(JobHomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without a saved city the screen asks for permissions with code 200; granting them and
        // reporting a zero-filled results array (PERMISSION_GRANTED is 0) sets address_tv to 北京市,
        // loads 3 jobs and saves the city.
        assertEquals(200, request.requestCode);
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(200, request.requestedPermissions, new int[request.requestedPermissions.length]);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Stub.await(() -> text(activity, R.id.address_tv).equals("北京市") && count(list) == 3);
        assertEquals("北京市", JobManage.getInstance().getCityPicker(activity).getName());
    }

    @Test
    public void searchPickIsSavedAndOpensTheListAndDeleteClears() {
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

        // delete empties both the shown history list and the DBManager table.
        click(activity.findViewById(R.id.delete));
        assertEquals(0, count(activity.findViewById(R.id.history_recycler_view)));
        assertTrue(new DBManager(activity).GetJobHistory().isEmpty());
    }

    @Test
    public void historyKeepsNewestFirstWithoutRepeats() {
        DBManager db = new DBManager(RuntimeEnvironment.getApplication());
        // Inserting 英语 a second time keeps one copy and moves it to the front, so the history
        // reads 英语 then 日语.
        db.DeleteJobHistory();
        db.InsertJobHistory("英语");
        db.InsertJobHistory("日语");
        db.InsertJobHistory("英语");
        JobSearchActivity activity = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        assertEquals(Arrays.asList("英语", "日语"), rows(activity.findViewById(R.id.history_recycler_view), R.id.tv_item_name));
    }

    @Test
    public void listFiltersCombineIntoTheQueryAndBackClosesTheMenuFirst() {
        saveCity("北京市");
        JobListActivity activity = startList("导游");
        RecyclerView list = fragmentList(activity, R.id.job_drop_down_content);
        // With 北京市 and 导游 there are 2 jobs; district 海淀区 leaves 1 and renames tab 0; adding
        // category 英语 leaves none.
        Stub.await(() -> count(list) == 2);
        pick(activity, 0, "海淀区");
        Stub.await(() -> count(list) == 1);
        assertEquals("日语导游", rows(list, R.id.job_name).get(0));
        assertEquals("海淀区", ((TextView) tab(activity, 0)).getText().toString());
        pick(activity, 1, "英语");
        Stub.await(() -> count(list) == 0);

        // Tab 3 holds the other filters: exp_rl loads two experience options, the second is
        // chosen, and search sends a new list request.
        click(tab(activity, 3));
        click(activity.findViewById(R.id.exp_rl));
        RecyclerView options = fragmentList(activity, R.id.job_drop_down_other);
        Stub.await(() -> count(options) == 2);
        rows(options, R.id.text);
        click(options.getChildAt(1));
        // Reading the count just before search makes the await wait for the request that search
        // causes.
        int before = listRequests();
        click(activity.findViewById(R.id.search));
        Stub.await(() -> listRequests() > before);
        String query = Stub.SERVER.log.get("jobs.list");
        // The logged query must carry every filter chosen so far at once: city, search text,
        // category and experience.
        for (String part : new String[]{"cityName=海淀区", "searchText=导游", "guideCat=英语", "Exp=3-5年"}) {
            assertTrue(query, query.contains(part));
        }

        // With a filter menu open, back closes the menu and leaves the activity running.
        click(tab(activity, 1));
        assertTrue(activity.mDropDownMenu.isShowing());
        activity.onBackPressed();
        assertFalse(activity.mDropDownMenu.isShowing() || activity.isFinishing());
    }

    @Test
    public void firstRequestWaitsForTheSavedCityAndNoCityIsTolerated() {
        saveCity("杭州市");
        // With 杭州市 saved, exactly one request is made for the new list, and it already carries
        // that city, even after the looper idles.
        int before = listRequests();
        RecyclerView list = fragmentList(startList(""), R.id.job_drop_down_content);
        Stub.await(() -> count(list) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, listRequests());
        assertTrue(Stub.SERVER.log.get("jobs.list").contains("cityName=杭州市"));

        // commit writes synchronously, so the next list starts with no saved city and shows all 5
        // jobs.
        RuntimeEnvironment.getApplication().getSharedPreferences("CityPicker", 0).edit().clear().commit();
        RecyclerView all = fragmentList(startList(""), R.id.job_drop_down_content);
        Stub.await(() -> count(all) == 5);
    }

    @Test
    public void detailShowsJobCompanyAndRecommendedAndACompanyPickReloads() {
        // Job 1 at company 1 shows its names and 3 recommended jobs; show_more switches its label
        // to 收起信息.
        JobInfoActivity activity = startInfo(1, 1);
        assertEquals("英语导游", text(activity, R.id.job_name));
        assertEquals("京华国际旅行社", text(activity, R.id.company_name));
        RecyclerView recommended = activity.findViewById(R.id.recycler_view);
        Stub.await(() -> count(recommended) == 3);
        click(activity.findViewById(R.id.show_more));
        assertEquals("收起信息", text(activity, R.id.show_more_text));

        // The company screen gets companyId 1; a returned result naming job 2 reloads the detail
        // until it shows 日语导游.
        click(activity.findViewById(R.id.company_layout));
        Intent company = next(activity);
        assertEquals(CompanyActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(1, company.getIntExtra("companyId", 0));
        shadowOf(activity).receiveResult(company, Activity.RESULT_OK, new Intent().putExtra("jobId", 2).putExtra("companyId", 1));
        Stub.await(() -> text(activity, R.id.job_name).equals("日语导游"));
    }

    @Test
    public void callDialsTheEmployerOnceThePermissionIsGranted() {
        JobInfoActivity activity = startInfo(1, 1);
        // The first tap only asks for CALL_PHONE with code 1 and starts no ACTION_CALL; once
        // granted, the call intent dials tel:13800000001.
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
    public void workAddressOpensTheMapOnItsPlaceAndMyLocationRecentres() {
        JobInfoActivity activity = startInfo(1, 1);
        click(activity.findViewById(R.id.work_address_layout));
        Intent map = next(activity);
        assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
        // The map opens titled with the work address, and its MapView's first child shows the
        // centre formatted to six decimals, for example 39.908700.
        BaiduMapActivity mapScreen = Robolectric.buildActivity(BaiduMapActivity.class, map).setup().get();
        assertEquals("北京市朝阳区建国路88号", text(mapScreen, R.id.toolbar_title));
        TextView centre = (TextView) ((MapView) mapScreen.findViewById(R.id.baiDuMv)).getChildAt(0);
        assertTrue(centre.getText().toString().contains("39.908700"));
        shadowOf(mapScreen.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(mapScreen.findViewById(R.id.my_location));
        // my_location recentres on the latitude from system property guide.location.lat, default
        // 39.9, formatted the same way: 39.9 becomes 39.900000.
        String here = String.format(Locale.US, "%.6f", Double.parseDouble(System.getProperty("guide.location.lat", "39.9")));
        Stub.await(() -> centre.getText().toString().contains(here));
    }

    @Test
    public void companyShowsPhotosDetailsAndJobsOpensItsMapAndReturnsAPickedJob() {
        CompanyActivity activity = Robolectric.buildActivity(CompanyActivity.class,
                new Intent().putExtra("companyId", 1)).setup().get();
        RecyclerView jobs = activity.findViewById(R.id.recycler_view);
        Banner banner = activity.findViewById(R.id.commpany_banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Waits for the company name, 3 jobs and a banner adapter with 2 photos, which arrive from
        // separate loads.
        Stub.await(() -> text(activity, R.id.company_name).equals("京华国际旅行社") && count(jobs) == 3
                && pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals("网址：www.jinghua-travel.example", text(activity, R.id.web_site));

        // Lays the banner out so its pager has a child to click; the click shows a dialog.
        layout(banner);
        click(pages.getChildAt(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(activity.findViewById(R.id.company_address_layout));
        Intent map = next(activity);
        assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
        // The map intent carries the company's latitude as the string 39.9087.
        assertEquals("39.9087", map.getStringExtra("latitude"));

        // Picking the second job returns RESULT_OK with jobId 2 and finishes, the same kind of
        // result JobInfoActivity reloads from.
        rows(jobs, R.id.job_name);
        click(jobs.getChildAt(1));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("jobId", 0));
        assertTrue(activity.isFinishing());
    }
}
