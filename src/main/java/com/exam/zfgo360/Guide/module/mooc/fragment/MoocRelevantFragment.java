/*
 * Lists courses related to the current one and opens MoocDetailsActivity for a tapped course. The
 * "lessonId" argument goes to MoocRelevantPresenter, and loadData installs the reply as the list
 * adapter. The same list is used to map a tapped position back to its Mooc.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import com.exam.zfgo360.Guide.module.mooc.adapter.RelevantAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.presenter.MoocRelevantPresenter;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocRelevantView;

import java.util.ArrayList;
import java.util.List;

/**
 * 慕课 相关课程Fragment
 */

public class MoocRelevantFragment extends BaseFragment<MoocRelevantPresenter> implements IMoocRelevantView {

    /**
     * Looked up by hand in initView rather than bound with ButterKnife.
     */
    ListView listView;
    List<Mooc> relevantList;

    @Override
    protected MoocRelevantPresenter createPresenter() {
        return new MoocRelevantPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_course_relevant;
    }

    @Override
    public void initView(View view) {
        listView = view.findViewById(R.id.mooc_relevant_list);
        Bundle bundle = getArguments();
        // The value stored under "lessonId" is passed to the presenter as moocId.
        int moocId = (int) bundle.get("lessonId");
        mPresenter.getData(getActivity(), moocId, false);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows exist only after loadData sets the adapter, which assigns relevantList
                // first, so it is non-null here.
                Mooc mooc = relevantList.get(i);
                Intent intent = new Intent(getActivity(), MoocDetailsActivity.class);
                // The detail screen receives the course id under the "moocId" extra.
                intent.putExtra("moocId", mooc.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData(List<Mooc> data) {
        relevantList = data;
        // A null reply becomes an empty list, so the adapter and the click lookup always get a
        // list.
        if (relevantList == null) {
            relevantList = new ArrayList<>();
        }
        // A new adapter is built on every load rather than updating the existing one.
        RelevantAdapter adapter = new RelevantAdapter(getActivity(), relevantList);

        listView.setAdapter(adapter);
    }
}
