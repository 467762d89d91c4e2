/*
 * Shows a course's description in one TextView, read from the fragment arguments under the
 * "description" key when the view is set up. An absent or empty value is replaced by a fixed
 * placeholder message. A presenter is created, but the code here makes no calls to it.
 */
package com.exam.zfgo360.Guide.module.pano.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.module.pano.presenter.DescribeFragmentPresenter;
import com.exam.zfgo360.Guide.module.pano.view.ICourseDescribeView;

public class CourseDescribeFragment extends BaseFragment<DescribeFragmentPresenter> implements ICourseDescribeView {
    @BindView(R.id.pano_course_describe)
    TextView describe;

    @Override
    protected DescribeFragmentPresenter createPresenter() {
        return new DescribeFragmentPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.pano_describe_fragment;
    }

    @Override
    public void initView(View view) {
        // getArguments() must be non-null here, and a value under "description" that is not a
        // String would throw ClassCastException at this cast.
        String desc = (String) getArguments().get("description");
        // Both null and "" take the placeholder branch; whitespace-only text is shown as it is.
        if(desc!=null&&!desc.isEmpty()){
            describe.setText(desc);
        }else{
            describe.setText("暂无课程描述");
        }
    }

    @Override
    public void initData() {

    }
}
