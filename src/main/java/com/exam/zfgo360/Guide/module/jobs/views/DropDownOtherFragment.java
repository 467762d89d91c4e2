/*
 * Provides a drop-down filter panel where the user picks welfare, experience and education values
 * for a job search. Tapping one of the three header rows clears the option list, fetches that
 * category's choices through LoadData and shows the list panel. Picking an item stores it in
 * searchKey under the category key, shows it on that header and hides the panel. The search button
 * hands the accumulated map to the host through FragmentListener, which onAttach requires the host
 * context to implement, and ButterKnife binds the views in onCreateView and releases them in
 * onDestroyView.
 */
package com.exam.zfgo360.Guide.module.jobs.views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.jobs.adapter.BaseAdapter;
import com.exam.zfgo360.Guide.module.jobs.httpinterface.JobApiStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class DropDownOtherFragment extends Fragment {

    private Adapter adapter;
    /**
     * Category last requested by LoadData; onItemClick reads it to decide which key and label a
     * tapped item fills, so it is set before any list can be tapped.
     */
    private String type;
    /**
     * Selections accumulate here across categories; picking again in one category overwrites that
     * key, and this same map instance is what search passes to the listener.
     */
    Map<String, String> searchKey = new HashMap<>();

    public DropDownOtherFragment() {
    }

    /**
     * Assigned by the generated binding in onCreateView and set to null by unbind in
     * onDestroyView, so these are usable only while the view exists.
     */
    RecyclerView recyclerView;
    TextView welfaresTv;
    RelativeLayout welfaresRl;
    TextView expTv;
    RelativeLayout expRl;
    TextView educationTv;
    RelativeLayout educationRl;
    RelativeLayout listContent;
    Button search;
    Button back;
    Unbinder unbinder;
    public FragmentListener mListener;

    public interface FragmentListener {
        void OtherView(Map<String,String> map);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time instead of later, when
        // search is tapped.
        if (context instanceof FragmentListener) {
            mListener = (FragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.job_drop_down_other_fragment, container, false);
        // Binding must come before initView, which uses recyclerView.
        unbinder = ButterKnife.bind(this, view);

        initView();
        return view;
    }

    private void initView() {
        // The list starts empty; options arrive only after a category row is tapped.
        List<String> mBeans = new ArrayList<>();
        adapter = new Adapter(getContext(), mBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Receives clicks from the binding's listeners on the three category rows and the search and
     * back buttons.
     */
    public void onViewClicked(View view) {
        List<String> mBeans = new ArrayList<>();
        // Runs for every click, including back and search, so options from a previous category
        // never show while a new request is pending; e.g. after Welfare options were shown,
        // tapping exp_rl empties the list and then fills it with the Exp result.
        adapter.addAll(mBeans, true);
        switch (view.getId()) {
            case R.id.welfares_rl:
                LoadData("Welfare");
                listContent.setVisibility(View.VISIBLE);
                break;
            case R.id.exp_rl:
                LoadData("Exp");
                listContent.setVisibility(View.VISIBLE);
                break;
            case R.id.education_rl:
                LoadData("Edu");
                listContent.setVisibility(View.VISIBLE);
                break;
            case R.id.back:
                listContent.setVisibility(View.GONE);
                break;
            case R.id.search:
                // Search neither hides the panel nor resets the chosen values.
                mListener.OtherView(searchKey);
                break;
        }
    }

    class Adapter extends BaseAdapter<String> {

        public Adapter(Context context, List<String> mBeans) {
            super(context, mBeans);
        }

        @Override
        protected void onItemClick(View view, int position) {
            // A type matching no case leaves searchKey unchanged, but the panel is still hidden
            // below.
            switch (type){
                case "Welfare" :
                    searchKey.put("Welfare",mBeans.get(position));
                    welfaresTv.setText(mBeans.get(position));
                    break;
                case "Edu" :
                    searchKey.put("Edu",mBeans.get(position));
                    educationTv.setText(mBeans.get(position));
                    break;
                case "Exp" :
                    searchKey.put("Exp",mBeans.get(position));
                    expTv.setText(mBeans.get(position));
                    break;
            }
            listContent.setVisibility(View.GONE);
        }

        @Override
        protected void onBindDataToView(CommonViewHolder holder, String mBean) {
            holder.setText(R.id.text, mBean);
        }

        @Override
        public int getItemLayoutID(int viewType) {
            return R.layout.job_drop_down_item;
        }
    }


    /**
     * 加载数据
     */
    public void LoadData(final String type) {
        // Stored before the request so a tap on the list is matched to this category.
        this.type = type;
        JobApiStore jobApiStore = CommonHttpService.getInstance().create(JobApiStore.class);
        Call<HttpResponse<List<String>>> call;
        switch (this.type) {
            case "Welfare":
                call = jobApiStore.GetWelfareList();
                break;
            case "Exp":
                call = jobApiStore.GetExpList();
                break;
            case "Edu":
                call = jobApiStore.GetEduList();
                break;
            // Any other type string falls back to the education list.
            default:
                call = jobApiStore.GetEduList();
                break;
        }
        call.enqueue(new HttpCallBack<List<String>>(getContext(), true) {
            @Override
            public void onSuccess(List<String> mData) {
                // Passing true replaces the adapter contents with the fetched options.
                adapter.addAll(mData, true);
            }

            @Override
            public void onFailMessage(String message, int code) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment holds no views after its view is destroyed.
        unbinder.unbind();
    }

}
