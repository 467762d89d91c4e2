/*
 * Drives the exercise screen: it loads a bank's question list, saves answers by two routes, sends
 * favourite requests and submits notes, each as one asynchronous call through the shared service
 * proxy. Successes go to the matching view callback with the server's value unchanged. Failures of
 * the loading call forward the server message to loadError, while every other failure shows a
 * fixed error toast and drops the server's message and code. No request depends on another, so no
 * call order is required.
 */
package com.exam.zfgo360.Guide.module.qcbank.presenter;

import android.content.Context;

import com.common.library.widget.MyPopupWindow.MyPopupWindow;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExerciseModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionNoteItemModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.SaveAnswerModel;
import com.exam.zfgo360.Guide.module.qcbank.http.QcBankService;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankExerciseView;

import java.util.List;

public class QcBankExercisePresenter extends BasePresenter<IQcBankExerciseView> {

    private QcBankService mQcBankService;
    public QcBankExercisePresenter(IQcBankExerciseView view) {
        super(view);
        mQcBankService = CommonHttpService.getInstance().create(QcBankService.class);
    }

    /**
     * The second and fourth arguments are fixed at 0 and 30 on every call; only qcId and type come
     * from the caller.
     */
    public void getData(Context context,int qcId,int type){
        mQcBankService.getQcBankQuestionList(qcId,0,type,30).enqueue(new HttpCallBack<QcBankExerciseModel>(context,true) {
            @Override
            public void onSuccess(QcBankExerciseModel o) {
                mView.loadData(o);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.loadError(msg);
            }
        });

    }

    /**
     * Task-bound save: copies the question id and its result out of questionItemData into a model
     * together with taskId. questionItemData must be non-null, since its getters are called before
     * the request is built.
     */
    public void SaveAnswer(Context context, int taskId, QcBankQuestionItemModel questionItemData) {
        SaveAnswerModel model = new SaveAnswerModel();
        model.setTaskId(taskId);
        model.setQuesId(questionItemData.getQuestionId());
        model.setResult(questionItemData.getResult());
        mQcBankService.SaveAnswer(model).enqueue(new HttpCallBack<Boolean>(context,true) {
            @Override
            public void onSuccess(Boolean o) {
                mView.SaveAnswer(o);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.ToastShowError("答案保存失败，请重新尝试！");
            }
        });
    }

    /**
     * Same as SaveAnswer but without a task id: the question id and result go as separate call
     * arguments. Success reuses the same SaveAnswer view callback, so the view cannot tell the two
     * routes apart from the callback alone.
     */
    public void CommonSaveAnswer(Context context, QcBankQuestionItemModel questionItemData) {
        mQcBankService.CommonSaveAnswer(questionItemData.getQuestionId(),questionItemData.getResult()).enqueue(new HttpCallBack<Boolean>(context,true) {
            @Override
            public void onSuccess(Boolean o) {
                mView.SaveAnswer(o);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.ToastShowError("答案保存失败，请重新尝试！");
            }
        });
    }

    public void FavoriteToggle(Context context, int questionId) {
        mQcBankService.FavoriteToggle(questionId).enqueue(new HttpCallBack<Integer>(context,true) {
            @Override
            public void onSuccess(Integer o) {
                mView.FavoriteToggle(o);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.ToastShowError("收藏信息保存失败，请重新尝试！");
            }
        });
    }

    /**
     * popupWindow and questionItemData are captured only to be handed back to the view together
     * with the note list the server returns, so the view can update the right popup and question.
     * On failure neither is passed on, and only the toast is shown.
     */
    public void submitNote(final MyPopupWindow popupWindow, Context context, final QcBankQuestionItemModel questionItemData,String noteContent) {
        mQcBankService.submitNote(questionItemData.getQuestionId(),noteContent).enqueue(new HttpCallBack<List<QcBankQuestionNoteItemModel>>(context,true) {
            @Override
            public void onSuccess(List<QcBankQuestionNoteItemModel> o) {
                mView.submitNote(popupWindow,questionItemData,o);
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.ToastShowError("笔记保存失败，请重新尝试！");
            }
        });
    }

}
