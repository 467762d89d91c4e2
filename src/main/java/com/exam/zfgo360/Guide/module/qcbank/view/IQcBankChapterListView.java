/*
 * Callbacks a chapter list screen implements to receive one chapter list model, an error message,
 * a network failure or an empty result.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankChapterListModel;

public interface IQcBankChapterListView {
    void loadData(QcBankChapterListModel model);

    void loadError(String message);

    void netEroor();

    void loadNoData();
}
