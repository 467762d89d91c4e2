/*
 * Job search screen: shows stored history and, as the user types, a result list fetched for each
 * keyword. Tapping a row in either list records its name in history and opens JobListActivity with
 * it as searchText. Both lists use MyAdapter, whose type string only decides whether the history
 * icon shows. The bound clear, back and delete views all route to onViewClicked, which switches on
 * the view id.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.module.jobs.adapter.BaseAdapter;
import com.exam.zfgo360.Guide.module.jobs.db.DBManager;
import com.exam.zfgo360.Guide.module.jobs.httpinterface.JobApiStore;
import com.exam.zfgo360.Guide.module.jobs.models.SearchModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;

/**
 * 描述:职位搜索
 */
public class JobSearchActivity extends AppCompatActivity {
    CoordinatorLayout contentLayout;
    Toolbar toolbar;
    EditText searchBox;
    ImageView clearBtn;
    LinearLayout emptyView;

    RecyclerView mHistoryRecyclerView;

    RecyclerView mResultRecyclerView;

    /**
     * Latest text in the search box; responses for any other text are dropped.
     */
    private String keyword = "";
    private Retrofit retrofit;
    private JobApiStore jobApiStore;

    private MyAdapter mHistoryAdapter;
    private MyAdapter mResultAdapter;

    private List<SearchModel> modelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.job_serach_activity);
        ButterKnife.bind(this);

        toolbar.setTitle("");
        toolbar.bringToFront();

        setSupportActionBar(toolbar);

        // initData runs first; both steps use view fields that ButterKnife.bind has just set.
        initData();
        initView();
    }

    private void initData() {
        DBManager dbManager = new DBManager(this);
        this.modelList = new ArrayList<>();
        // Replaces the list made one line above with the stored history from DBManager.
        this.modelList = dbManager.GetJobHistory();

        mHistoryAdapter = new MyAdapter(this, modelList, "history");
        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mHistoryRecyclerView.setAdapter(mHistoryAdapter);

        // Starts with no items; the first successful response fills it through addAll.
        mResultAdapter = new MyAdapter(this, null, "result");
        mResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mResultRecyclerView.setAdapter(mResultAdapter);
    }

    private void initView() {
        jobApiStore = CommonHttpService.getInstance().create(JobApiStore.class);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
                // Empty text sends no request and hides the result views; the history list stays
                // as it is.
                if (TextUtils.isEmpty(keyword)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultRecyclerView.setVisibility(View.GONE);
                } else {
                    // Captures the text at send time so the reply can be matched against the box's
                    // text when it arrives.
                    final String requested = keyword;
                    jobApiStore.GetJobNameList(requested).enqueue(new HttpCallBack<List<SearchModel>>(JobSearchActivity.this, true) {
                        @Override
                        public void onSuccess(List<SearchModel> returnObj) {
                            // Example: typing ja then jav sends two requests; if the ja reply
                            // comes last, ja differs from jav and it is discarded, so results
                            // match the current text.
                            if (!requested.equals(keyword)) {
                                return;
                            }
                            SearchModel searchModel = new SearchModel();
                            searchModel.setName(requested);

                            // Puts the typed text itself as the first row, so it can be searched
                            // even when the server returns no matches.
                            returnObj.add(0, searchModel);

                            emptyView.setVisibility(View.GONE);
                            mResultAdapter.addAll(returnObj, true);
                            clearBtn.setVisibility(View.VISIBLE);
                            mResultRecyclerView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailMessage(String failMessage, int code) {
                            // On failure the result list keeps whatever it showed before.
                            Snackbar.make(contentLayout, failMessage, Snackbar.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_search_clear:
                // Clearing the text also triggers afterTextChanged, which hides the same views.
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultRecyclerView.setVisibility(View.GONE);
                break;
            case R.id.delete: {
                DBManager dbManager = new DBManager(this);
                // Deletes the stored history, then shows an empty list in the history adapter.
                dbManager.DeleteJobHistory();
                this.modelList = new ArrayList<>();
                mHistoryAdapter.addAll(this.modelList, true);
            }
            break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * List adapter for both history and results; mType is history or result as passed by initData.
     */
    class MyAdapter extends BaseAdapter<SearchModel> {
        private String mType = "";

        public MyAdapter(Context context, List<SearchModel> beans, String type) {
            super(context, beans);

            this.mType = type;
        }

        @Override
        public int getItemLayoutID(int viewType) {
            return R.layout.job_search_item;
        }

        @Override
        protected void onItemClick(View v, int position) {
            String searchName = mBeans.get(position).getName();

            DBManager dbManager = new DBManager(JobSearchActivity.this);
            // The name is stored before navigating, so it appears in history when this screen is
            // rebuilt.
            dbManager.InsertJobHistory(searchName);

            Intent intent = new Intent();
            intent.setClass(JobSearchActivity.this, JobListActivity.class);
            intent.putExtra("searchText", searchName);
            startActivity(intent);
        }

        @Override
        protected void onBindDataToView(CommonViewHolder holder, SearchModel item) {
            // Only adapters built with the type history keep the history icon; result rows hide
            // it.
            if (mType != "history") {
                holder.setLayoutIsShow(R.id.history_img, View.GONE);
            }
            holder.setText(R.id.tv_item_name, item.getName());
        }
    }
}
