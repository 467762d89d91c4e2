/*
 * Attaches an ICourseTourListView. Its getData has an empty body, so no tour request is sent and
 * loadData is not called from this class.
 */
package com.exam.zfgo360.Guide.module.pano.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.pano.view.ICourseTourListView;

public class TourListFragmentPresenter extends BasePresenter<ICourseTourListView> {
    public TourListFragmentPresenter(ICourseTourListView mView) {
        super(mView);
    }

    public void getData(Context context, int id) {
    }
}
