/*
 * Callbacks for a note list screen: note item lists through loadData or loadMoreData, an error
 * message, a network failure, or an empty result.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionNoteItemModel;

import java.util.List;

public interface IQcBankExerciseMoreNoteView {

    void loadData(List<QcBankQuestionNoteItemModel> data);

    void loadMoreData(List<QcBankQuestionNoteItemModel> data);

    void loadError(String message);

    void netEroor();

    void loadNoData();

}
