/*
 * Only attaches an ICourseDescribeView through BasePresenter; it sends no requests and adds no
 * methods of its own.
 */
package com.exam.zfgo360.Guide.module.pano.presenter;

import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.pano.view.ICourseDescribeView;

public class DescribeFragmentPresenter extends BasePresenter<ICourseDescribeView> {
    public DescribeFragmentPresenter(ICourseDescribeView mView) {
        super(mView);
    }
}
