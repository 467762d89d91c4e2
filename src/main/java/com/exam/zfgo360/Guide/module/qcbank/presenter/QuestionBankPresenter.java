/*
 * Loads the question-bank list eight items per page for a view with refresh and load-more. getData
 * updates the shared page counter before sending. It then routes the returned list to loadData on
 * refresh or to loadMoreData otherwise, and failures forward both message and code to loadError.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQuestionBankView;

import java.util.List;

public class QuestionBankPresenter extends BasePresenter<IQuestionBankView> {

    private int page = 1;
    private int pageSize = 8;
    private QcBankService mQcBankService;


    public QuestionBankPresenter(IQuestionBankView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }


    public void getData(Context context, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }

        // The first argument is the same constant on every call; only page and pageSize vary.
        mQcBankService.getQcBankList("", page, pageSize).enqueue(new HttpCallBack<List<QuestionBankModel>>(context, true) {
            @Override
            public void onSuccess(List<QuestionBankModel> o) {
                if (isRefresh) {
                    mView.loadData(o);
                } else {
                    mView.loadMoreData(o);
                }
            }

            @Override
            public void onFailMessage(String msg, int code) {
                // Undoes the increment after a failed load-more: page 4 returns to 3, so the next
                // load-more requests 4 again. A failed refresh keeps page at 1.
                if (!isRefresh) {
                    page--;
                }
                mView.loadError(msg, code);
            }
        });
    }
}
