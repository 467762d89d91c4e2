/*
 * Shows the job list for a search text passed in the intent, with a four-tab drop-down filter bar
 * above a JobListFragment. onCreate binds the views, then initView builds the menu's popup views
 * before loading their options. City options come from a locally picked city and its next-level
 * cities, while category and salary options come from two network calls. Each tab's item click
 * updates the tab title, closes the menu and passes a one-key filter map to jobfragment.search;
 * the fourth tab hosts DropDownOtherFragment, which reports back through OtherView.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.module.jobs.adapter.DropDownListAdapter;
import com.exam.zfgo360.Guide.module.jobs.db.DBManager;
import com.exam.zfgo360.Guide.module.jobs.httpinterface.JobApiStore;
import com.exam.zfgo360.Guide.module.jobs.utils.JobManage;
import com.exam.zfgo360.Guide.module.jobs.views.DropDownMenu;
import com.exam.zfgo360.Guide.module.jobs.views.DropDownOtherFragment;
import com.exam.zfgo360.Guide.module.jobs.views.JobListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class JobListActivity extends AppCompatActivity implements DropDownOtherFragment.FragmentListener {
    /**
     * These four view fields are assigned by JobListActivity_ViewBinding during ButterKnife.bind;
     * they are null before that call and again after unbind.
     */
    DropDownMenu mDropDownMenu;
    TextView searchTv;
    Toolbar toolbar;
    CoordinatorLayout contentLayout;
    private String searchText;

    private FrameLayout flContent;

    /**
     * Tab titles in menu order; indexes 0 to 2 also restore a tab's title when the first row of
     * its list is chosen.
     */
    private String headers[] = {"城市", "职位", "薪资", "其他"};
    /**
     * Holds one popup per header, in the same order, as setDropDownMenu requires.
     */
    private List<View> popupViews = new ArrayList<>();
    private DropDownListAdapter cityAdapter;
    private DropDownListAdapter postAdapter;
    private DropDownListAdapter salaryAdapter;
    private ListView cityView, postView, salaryView;
    /**
     * Index 0 is the picked city itself and the rest are its next-level cities; getData only
     * appends, so it must run once per activity.
     */
    private List<String> cityList = new ArrayList<>();
    private List<String> postList = new ArrayList<>();
    private List<String> salaryList = new ArrayList<>();
    private View contentView;
    private View otherView;

    /**
     * Created with the activity so search can be called on it before its transaction has attached
     * it.
     */
    private JobListFragment jobfragment = new JobListFragment();
    private DropDownOtherFragment dropDownOtherFragment = new DropDownOtherFragment();

    private FragmentManager manager;
    private Retrofit retrofit;
    private JobApiStore jobApiStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_list_activity);
        // Must run before the toolbar and searchTv are used below, since those fields stay null
        // until bound.
        ButterKnife.bind(this);

        toolbar.setTitle("");
        toolbar.bringToFront();

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // May be null when the extra is absent; that value then reaches both the text view and the
        // first search.
        this.searchText = getIntent().getStringExtra("searchText");

        searchTv.setText(this.searchText);

        initView();
    }

    private void initView() {
        this.manager = getSupportFragmentManager();

        // The menu must be built first, because getData sets adapters on the list views created
        // there and would otherwise hit null views.
        DropDownMenuLoad();

        getData();
    }

    private void getData() {
        jobApiStore = CommonHttpService.getInstance().create(JobApiStore.class);

        //请求城市
        City cityPicker = JobManage.getInstance().getCityPicker(this);
        // With no picked city the city list gets no adapter, so that popup stays empty.
        if (cityPicker != null) {
            DBManager dbManager = new DBManager(this);
            cityList.add(cityPicker.getName());
            cityList.addAll(dbManager.searchNextLevelCity(cityPicker));
            cityAdapter = new DropDownListAdapter(this, cityList);
            cityView.setDividerHeight(0);
            cityView.setAdapter(cityAdapter);
        }

        //请求分类
        jobApiStore.GuideCatList().enqueue(new HttpCallBack<List<String>>(this, true) {
            @Override
            public void onSuccess(List<String> returnObj) {
                // Row 0 is a no-limit entry, which the click handler turns into an empty guideCat
                // value.
                postList.add("不限");
                postList.addAll(returnObj);

                postAdapter = new DropDownListAdapter(JobListActivity.this, postList);
                postView.setDividerHeight(0);
                postView.setAdapter(postAdapter);
            }

            @Override
            public void onFailMessage(String failMessage, int code) {
                // On failure the category popup keeps no adapter and only a short message is
                // shown.
                Snackbar.make(contentLayout, failMessage, Snackbar.LENGTH_SHORT).show();
            }
        });

        //薪资
        jobApiStore.SalaryList().enqueue(new HttpCallBack<List<String>>(this, true) {
            @Override
            public void onSuccess(List<String> returnObj) {
                salaryList.add("不限");
                salaryList.addAll(returnObj);

                salaryAdapter = new DropDownListAdapter(JobListActivity.this, salaryList);
                salaryView.setDividerHeight(0);
                salaryView.setAdapter(salaryAdapter);
            }

            @Override
            public void onFailMessage(String failMessage, int code) {
                Snackbar.make(contentLayout, failMessage, Snackbar.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 加载DropDownMenu
     */
    private void DropDownMenuLoad() {
        cityView = new ListView(this);

        cityView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Example: choosing row 0 resets the tab title to 城市 but still sends the picked
                // city's own name as cityName, so it filters by the top-level city.
                cityAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[0] : cityList.get(position));
                mDropDownMenu.closeMenu();

                Map<String, String> params = new HashMap<>();
                params.put("cityName", cityList.get(position));

                jobfragment.search(params);
            }
        });

        postView = new ListView(this);
        postView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                postAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[1] : postList.get(position));
                mDropDownMenu.closeMenu();

                Map<String, String> params = new HashMap<>();
                // The no-limit row is the same constant added in onSuccess, so it maps to an empty
                // guideCat rather than the label.
                if (postList.get(position) == "不限") {
                    params.put("guideCat", "");
                } else {
                    params.put("guideCat", postList.get(position));
                }

                jobfragment.search(params);
            }
        });

        salaryView = new ListView(this);
        salaryView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                salaryAdapter.setCheckItem(position);
                mDropDownMenu.setTabText(position == 0 ? headers[2] : salaryList.get(position));

                mDropDownMenu.closeMenu();

                Map<String, String> params = new HashMap<>();
                // As for categories, the no-limit row sends an empty salary value.
                if (salaryList.get(position) == "不限") {
                    params.put("salary", "");
                } else {
                    params.put("salary", salaryList.get(position));
                }

                jobfragment.search(params);
            }
        });

        // Empty container whose id lets OtherViewData add DropDownOtherFragment into it.
        otherView = new LinearLayout(this);
        otherView.setId(R.id.job_drop_down_other);
        otherView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupViews.add(cityView);
        popupViews.add(postView);
        popupViews.add(salaryView);
        popupViews.add(otherView);

        // Container for jobfragment, identified by the id set next.
        contentView = new LinearLayout(this);
        contentView.setId(R.id.job_drop_down_content);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Runs before the fragment transactions so the two container views with these ids are in
        // the activity's view tree when the transactions execute.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        OtherViewData();
        ContentViewData();
    }

    private void OtherViewData() {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.job_drop_down_other, dropDownOtherFragment);
        transaction.commit();
    }

    /**
     * Callback from DropDownOtherFragment; a null or empty map just closes the menu without a new
     * search.
     */
    @Override
    public void OtherView(Map<String, String> params) {
        if (params != null && params.size() != 0) //传值不为空且不为0
        {
            jobfragment.search(params);
        }
        mDropDownMenu.closeMenu();
    }

    private void ContentViewData() {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.job_drop_down_content, jobfragment);
        transaction.commit();

        // commit() is asynchronous, so this first search only stores its filter; jobfragment sends
        // it with its first request once attached.
        Map<String, String> params = new HashMap<>();
        params.put("searchText", searchText);
        jobfragment.search(params);
    }

    @Override
    public void onBackPressed() {
        //退出activity前关闭菜单
        if (mDropDownMenu.isShowing()) {
            // While a popup is open, back closes it instead of leaving the screen.
            mDropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow ends the activity; the superclass result is still returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound by JobListActivity_ViewBinding to clicks on the search text, which end this activity.
     */
    public void onViewClicked() {
        finish();
    }
}
