/*
 * Sends exam-answering actions for one question or for a whole answer paper to the question-bank
 * service, and reports each outcome to the attached view. Each public method builds its request (a
 * request model where the call takes one), enqueues it asynchronously, and on success passes the
 * server's Integer unchanged to a matching view callback. On failure it shows a fixed error
 * message and ignores the server's message and code. The methods share only the service proxy, so
 * they can be called in any order.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamAnswerModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.SaveAnswerPaperModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.SaveQuestionAnswerModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankExamTestView;

import java.util.ArrayList;
import java.util.List;

public class QcBankExamTestPresenter extends BasePresenter<IQcBankExamTestView> {

    /**
     * Service proxy created once in the constructor and shared by all three requests.
     */
    private QcBankService mQcBankService;

    public QcBankExamTestPresenter(IQcBankExamTestView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    public void chamgeMarkStatus(Context context, int questionId) {
        // The new mark state comes only from the server's Integer response, which goes to the view
        // as is; the client keeps no mark state of its own.
        mQcBankService.changeMarkStatus(questionId).enqueue(new HttpCallBack<Integer>(context, true) {
            @Override
            public void onSuccess(Integer o) {
                mView.chamgeMarkStatusSuccess(o);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.toastShowError("收藏信息保存失败，请稍后重新尝试！");
            }
        });
    }

    /**
     * Saves the answer to a single question within the paper identified by answerPaperId; ans
     * carries the selected option ids as given, and an empty list is sent without any check here.
     */
    public void saveQuestionAnswer(Context context, int questionId, ArrayList<Integer> ans, int answerPaperId) {

        SaveQuestionAnswerModel model = new SaveQuestionAnswerModel();
        model.setAns(ans);
        model.setAnswerPaperId(answerPaperId);
        model.setQuestionId(questionId);

        mQcBankService.saveQuestionAnswer(model).enqueue(new HttpCallBack<Integer>(context, true) {
            @Override
            public void onSuccess(Integer o) {
                mView.saveQuestionAnswerSuccess(o);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.toastShowError("保存答案失败，请稍后重新尝试！");
            }
        });

    }

    /**
     * Submits the whole paper: the full answer list goes with the paper id in one request, unlike
     * saveQuestionAnswer, which sends one question at a time.
     */
    public void saveAnswerPaper(Context context, List<QcBankExamAnswerModel> answerList, int answerPaperId) {
        SaveAnswerPaperModel model = new SaveAnswerPaperModel();
        model.setAnswerPaperId(answerPaperId);
        model.setAnswerList(answerList);


        mQcBankService.saveAnswerPaper(model).enqueue(new HttpCallBack<Integer>(context, true) {
            @Override
            public void onSuccess(Integer o) {
                mView.savePaperAnswerSuccess(o);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.toastShowError("提交试卷失败，请稍后重新尝试！");
            }
        });

    }
}
