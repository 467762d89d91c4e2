/*
 * Lists the tours of one course in a RecyclerView. initView reads a serialized PanoCourse from the
 * arguments under "panoCourse" and hands its tours to the adapter. It also passes the course's
 * bought flag and id, but only when the course has a non-empty tour list; otherwise the adapter is
 * attached with no data. The loadData callback is empty, so the rows shown come only from the
 * arguments.
 */
package com.exam.zfgo360.Guide.module.pano.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.module.pano.adapter.TourAdapter;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.pano.bean.Tour;
import com.exam.zfgo360.Guide.module.pano.presenter.TourListFragmentPresenter;
import com.exam.zfgo360.Guide.module.pano.view.ICourseTourListView;

import java.util.List;

public class CourseTourListFragment extends BaseFragment<TourListFragmentPresenter> implements ICourseTourListView {
    @BindView(R.id.recycler_view)
    PowerfulRecyclerView recyclerView;
    /**
     * Created anew on every initView call and attached to recyclerView at the end of that method.
     */
    TourAdapter adapter;
    @Override
    protected TourListFragmentPresenter createPresenter() {
        return new TourListFragmentPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.pano_tour_list_fragment;
    }

    @Override
    public void initView(View view) {
        PanoCourse panoCourse = (PanoCourse) getArguments().getSerializable("panoCourse");
        Bundle bundle = getArguments();
        adapter = new TourAdapter(getActivity() );
        // The bought flag and course id are set only together with a non-empty list, so a course
        // without tours leaves them at the adapter's defaults.
        if(panoCourse!=null&&panoCourse.getTourList()!=null&&panoCourse.getTourList().size()>0){
            adapter.setData(panoCourse.getTourList());
            adapter.setBought(panoCourse.getBought());
            adapter.setCourseId(panoCourse.getId());
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData(List<Tour> data) {

    }
}
