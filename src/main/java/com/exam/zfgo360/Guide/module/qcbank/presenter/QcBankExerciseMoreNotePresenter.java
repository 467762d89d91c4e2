/*
 * Loads the notes for one question page by page, eight per page, for a list that supports refresh
 * and load-more. loadData moves the shared page counter before the request. It then routes the
 * result to loadData or loadMoreData depending on isRefresh.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionNoteItemModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankExerciseMoreNoteView;

import java.util.List;

public class QcBankExerciseMoreNotePresenter extends BasePresenter<IQcBankExerciseMoreNoteView> {

    /**
     * Page last requested; starts at 1 and is restored after a failed load-more so the same page
     * is retried.
     */
    private int page = 1;
    private int pageSize = 8;
    private QcBankService mQcBankService;

    public QcBankExerciseMoreNotePresenter(IQcBankExerciseMoreNoteView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    public void loadData(Context context, final boolean isRefresh, int questionId) {
        if (isRefresh) {
            page = 1;
        } else {
            // Example: with pages 1 and 2 loaded, page is 2; a load-more sets it to 3, and if that
            // request fails the failure callback returns it to 2, so the next load-more asks for 3
            // again.
            page += 1;
        }

        mQcBankService.getMoreNoteList(questionId, page, pageSize).enqueue(new HttpCallBack<List<QcBankQuestionNoteItemModel>>(context, true) {
            @Override
            public void onSuccess(List<QcBankQuestionNoteItemModel> o) {
                if (isRefresh) {
                    mView.loadData(o);
                } else {
                    mView.loadMoreData(o);
                }
            }

            @Override
            public void onFailMessage(String msg, int code) {
                // A failed refresh leaves page at 1, which is already the value a retry needs.
                if (!isRefresh) {
                    page--;
                }
                mView.loadError(msg);
            }
        });
    }

}
