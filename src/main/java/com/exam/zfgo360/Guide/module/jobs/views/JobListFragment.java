/*
 * Shows a paged list of job postings fetched with the filters held in searchKey. onCreateView
 * binds the views, and initViews seeds the city filter from JobManage, sets up the adapter, hooks
 * pull-to-refresh and load-more on the SpringView and requests page 1. search merges further
 * filters and reloads from page 1. LoadData sends the whole filter map with the current page; page
 * 1 replaces the list and later pages append, and loadpage is lowered again when a later page
 * fails or comes back empty. Tapping a job opens JobInfoActivity with its job and company ids.
 */
package com.exam.zfgo360.Guide.module.jobs.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.module.jobs.JobInfoActivity;
import com.exam.zfgo360.Guide.module.jobs.adapter.BaseAdapter;
import com.exam.zfgo360.Guide.module.jobs.httpinterface.JobApiStore;
import com.exam.zfgo360.Guide.module.jobs.models.JobsModel;
import com.exam.zfgo360.Guide.module.jobs.utils.JobManage;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class JobListFragment extends Fragment{

    RecyclerView recyclerView;
    SpringView springView;
    Unbinder unbinder;
    private Adapter jobsAdapter;
    private List<JobsModel> modelList;
    /**
     * One-based number of the page requested next.
     */
    private int loadpage = 1;
    private Context context;
    private View view;
    /**
     * Filters persist across searches: keys are only added or overwritten, never removed, and
     * LoadData also writes the page number here.
     */
    Map<String,String> searchKey = new HashMap<>();
    private String key,value;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.job_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Cached for the Toast and the Intent built inside callbacks.
        context = getContext();
        initViews();
        return view;
    }

    /**初始化*/
    public void initViews() {
        loadpage = 1;
        /*默认城市*/
        City city = JobManage.getInstance().getCityPicker(getContext());
        // With no stored city no cityName key is sent, so the request is not filtered by city.
        if (city != null) searchKey.put("cityName",city.getName());
        modelList = new ArrayList<>();
        jobsAdapter = new Adapter(getActivity(),modelList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(jobsAdapter);
        ScrollListener();
        LoadData();
    }

    /** 查询 */
    public void search(Map<String,String> map){
        // E.g. a map holding only Exp overwrites the previous Exp value but keeps Welfare and
        // cityName from earlier.
        searchKey.putAll(map);
        loadpage = 1;
        // Before the view exists only the filters are kept; initViews sends them.
        if (jobsAdapter != null) LoadData();
    }


    /**
     * 下拉刷新与加载更多
     */
    public void ScrollListener(){
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay the spring animation is finished and the list reloads from
                // page 1.
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //更新数据
                        springView.onFinishFreshAndLoad();
                        loadpage = 1;
                        LoadData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        //更新数据
                        springView.onFinishFreshAndLoad();
                        // Raised before the request and lowered again in LoadData on failure or an
                        // empty page, so a further pull asks for the same page again.
                        loadpage += 1;
                        LoadData();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 加载数据
     */
    private void LoadData() {
        JobApiStore jobApiStore= CommonHttpService.getInstance().create(JobApiStore.class);
        // The page number travels inside the filter map, so it is sent together with the filters.
        searchKey.put("loadpage", String.valueOf(loadpage));
        // Page this request asked for; the callbacks lower loadpage only if it still equals this,
        // e.g. an empty page 3 sets loadpage to 2, but if a newer pull already raised it to 4 it
        // stays.
        final int page = loadpage;
        Call<HttpResponse<ArrayList<JobsModel>>> call = jobApiStore.GetJobList(searchKey);
        call.enqueue(new HttpCallBack<ArrayList<JobsModel>>(getContext(),true) {
            @Override
            public void onSuccess(ArrayList<JobsModel> mData) {
                // Reads loadpage at response time, so a refresh back to page 1 replaces the whole
                // list.
                if (loadpage == 1){
                    jobsAdapter.addAll(mData,true);
                }else {
                    // Passing false appends; an empty result adds nothing.
                    jobsAdapter.addAll(mData,false);
                    if (mData == null || mData.size() == 0){
                        if (loadpage == page) loadpage = page - 1;
                        Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailMessage(String message, int code) {
                // A failed page 1 is never lowered, so loadpage stays at least 1.
                if (page > 1 && loadpage == page) loadpage = page - 1;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the SpringView listener set in ScrollListener is not removed
        // here.
        unbinder.unbind();
    }



    class Adapter extends BaseAdapter<JobsModel> {

        public Adapter(Context context, List<JobsModel> mBeans) {
            super(context, mBeans);
        }

        @Override
        protected void onItemClick(View view, int position) {
            Intent intent = new Intent();
            intent.setClass(context, JobInfoActivity.class);
            // Both ids come from the item at the tapped position in the adapter's list.
            intent.putExtra("jobId",mBeans.get(position).getId());
            intent.putExtra("companyId",mBeans.get(position).getCompanyId());
            startActivity(intent);
        }

        @Override
        protected void onBindDataToView(CommonViewHolder holder, JobsModel mBean) {
            List<String> list = new ArrayList<>();
            // The welfare string is split on commas into tags, e.g. "A,B" gives two tags; a null
            // or empty string shows the single tag "无".
            if (mBean.getWelfares() != null && mBean.getWelfares().length() > 0) {
                list = Arrays.asList(mBean.getWelfares().split(","));
            }else {
                list.add("无");
            }
            holder.setText(R.id.district_name,mBean.getDistrictName());
            holder.setText(R.id.job_name,mBean.getName());
            holder.setTags(R.id.tag_welfare, list);
            // Null parts become empty strings, e.g. jobType "A", exp null and education "B" give
            // "A/工作经验/B".
            holder.setText(R.id.guide_cat,
                    (mBean.getJobType() == null ? "" : mBean.getJobType()) +
                    "/工作经验" + (mBean.getExp() == null ? "" : mBean.getExp())  +
                    "/" + (mBean.getEducation() == null ? "" : mBean.getEducation()));
            holder.setText(R.id.company_name,mBean.getCompanyName());
            // Salary gets the "/月" suffix; a null salary shows an empty text.
            holder.setText(R.id.salary,mBean.getSalary() != null ? mBean.getSalary() + "/月": "");
        }

        @Override
        public int getItemLayoutID(int viewType) {
            return R.layout.job_list_item;
        }
    }
}
