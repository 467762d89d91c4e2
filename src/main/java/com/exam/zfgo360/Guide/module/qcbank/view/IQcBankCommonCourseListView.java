/*
 * Callbacks for a course list screen: course item lists arrive through either loadData or
 * loadMoreData, and failures arrive as a message with an integer code.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonCourseListItemModel;

import java.util.List;

public interface IQcBankCommonCourseListView {
    void loadData(List<QcBankCommonCourseListItemModel> courseList);

    void loadMoreData(List<QcBankCommonCourseListItemModel> courseList);

    void loadError(String message,int errorCode);

}
