/*
 * Callbacks for an exercise screen: the exercise model, error, network-failure and empty states,
 * note submission, favourite toggling and answer saving results, and a message to show as an error
 * toast.
 */
package com.exam.zfgo360.Guide.module.qcbank.view;

import com.common.library.widget.MyPopupWindow.MyPopupWindow;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExerciseModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionNoteItemModel;

import java.util.List;

public interface IQcBankExerciseView {
    void loadData(QcBankExerciseModel model);

    void loadError(String message);

    void netEroor();

    void loadNoData();

    /**
     * submitNote passes the popup window together with the current question and that question's
     * note list; FavoriteToggle and SaveAnswer report boxed values, an Integer code and a Boolean
     * flag.
     */
    void submitNote(MyPopupWindow popupWindow, QcBankQuestionItemModel currentQuesiton, List<QcBankQuestionNoteItemModel> currentQuestionNotes);

    void FavoriteToggle(Integer code);

    void ToastShowError(String s);

    void SaveAnswer(Boolean success);

}
