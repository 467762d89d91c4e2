/*
 * Shows the course's teachers in a details tab, reading the list straight from the hosting
 * MoocDetailsActivity, with no presenter and no network request. initView must run first, since it
 * builds the adapter and state view that initData then fills.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import com.exam.zfgo360.Guide.module.mooc.adapter.MoocDetailsTeacherAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.Teacher;

import java.util.List;

/**
 * <pre>
 * desc   : 教师
 * </pre>
 */
public class MoocDetailsTeacherFragment extends BaseFragment {
    PowerfulRecyclerView mRecyclerView;
    LinearLayout mFlContent;
    protected StateView mStateView;
    private Context mContext;
    private MoocDetailsTeacherAdapter mAdapter;
    private List<Teacher> mTeacherList;

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_details_frag_teacher;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void initView(View view) {
        mContext = getContext();
        mStateView = StateView.inject(mFlContent);
        mAdapter = new MoocDetailsTeacherAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // The host must be a MoocDetailsActivity with moocDetails already set, or this line
        // throws.
        mTeacherList = ((MoocDetailsActivity) getActivity()).moocDetails.getTeacherList();
        if (mTeacherList != null && !mTeacherList.isEmpty()) {
            mAdapter.setData(mTeacherList);
            mStateView.showContent();
        } else {
            mStateView.showEmpty();
            // Tapping the empty view re-reads the host's list instead of fetching it. Teachers
            // appear only if the host has filled its list in the meantime; otherwise the empty
            // view stays.
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mTeacherList = ((MoocDetailsActivity) getActivity()).moocDetails.getTeacherList();
                    if (mTeacherList != null && !mTeacherList.isEmpty()) {
                        mAdapter.setData(mTeacherList);
                        mStateView.showContent();
                    } else {
                        mStateView.showEmpty();
                    }
                }
            });
        }
    }
}
