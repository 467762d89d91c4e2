/*
 * Backs an exam-list screen: it pages through a course's exam papers and starts an exam by
 * fetching a paper's questions. Paging keeps a shared page counter that refresh resets to 1,
 * load-more advances before the request, and a failed load-more steps back. Starting an exam
 * forwards the questions together with a time value the caller supplies.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamListItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamTestModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankExamListView;

import java.util.List;

import retrofit2.Call;

public class QcBankExamListPresenter extends BasePresenter<IQcBankExamListView> {

    private QcBankService mQcBankService;

    private int page = 1;
    private int pageSize = 8;

    public QcBankExamListPresenter(IQcBankExamListView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    /**
     * Asks for eight papers per page. For example, after page 1 a load-more asks for page 2; if
     * that fails, page drops back to 1, so the next load-more asks for 2 again. Results go to
     * LoadData or LoadMoreData to match isRefresh.
     */
    public void loadData(Context context, boolean isRefresh, int courseId){
        if (isRefresh) {
            page = 1;
        }else {
            page++;
        }
        Call<HttpResponse<List<QcBankExamListItemModel>>> ngRequest = mQcBankService.getQcBankExamList(courseId, page, pageSize);
        ngRequest.enqueue(new HttpCallBack<List<QcBankExamListItemModel>>(context, true) {
            @Override
            public void onSuccess(List<QcBankExamListItemModel> bankQuestionItemModels) {
                if (isRefresh){
                    mView.LoadData(bankQuestionItemModels);
                }else {
                    mView.LoadMoreData(bankQuestionItemModels);
                }
            }
            @Override
            public void onFailMessage(String message, int code) {
                if (!isRefresh) {
                    page--;
                }
                mView.LoadError(message, code);
            }
        });
    }

    /**
     * The time argument is not sent to the server; it is passed unchanged to StartExam. A paper
     * whose question list is empty shows a toast instead of starting, and a failed request shows a
     * fixed toast without the server's message.
     */
    public void getExamQuestionList(Context context, int paperId, final int time) {
        Call<HttpResponse<QcBankExamTestModel>> ngRequest = mQcBankService.getExamQuestionList(paperId);
        ngRequest.enqueue(new HttpCallBack<QcBankExamTestModel>(context, true) {
            @Override
            public void onSuccess(QcBankExamTestModel model) {
                if (model.getQuestionList().size() > 0) {
                    mView.StartExam(model, time);
                }else {
                    mView.ToastShowError("该试卷下暂时没有题目，请稍后尝试！");
                }
            }
            @Override
            public void onFailMessage(String message, int code) {
                mView.ToastShowError("加入考试失败，请稍后尝试！");
            }
        });
    }
}
