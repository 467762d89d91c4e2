/*
 * Callbacks through which a screen receives a list of chapter-list bank models, or an error
 * message together with an integer error code.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonChapterListBankModel;

import java.util.List;

public interface IQcBankCommonChapterListView {
    void loadData(List<QcBankCommonChapterListBankModel> bankData);

    void loadError(String message,int errorCode);
}
