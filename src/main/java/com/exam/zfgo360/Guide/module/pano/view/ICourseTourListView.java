/*
 * Callback that receives a list of Tour items; TourListFragmentPresenter attaches it.
 */
package com.exam.zfgo360.Guide.module.pano.view;

import com.exam.zfgo360.Guide.module.pano.bean.Tour;

import java.util.List;

public interface ICourseTourListView {
    void loadData(List<Tour> panoCourseList);
}
