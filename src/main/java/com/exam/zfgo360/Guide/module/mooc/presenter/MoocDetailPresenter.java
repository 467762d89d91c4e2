/*
 * Drives the course detail screen through an IMoocDetailView: it loads the course details, creates
 * an order, joins a free course and checks whether the course is open. One MoocService, created in
 * the constructor, serves all four calls, and each result goes to a separate view callback.
 * Failures of the order and join calls reach the view as fixed text rather than the server
 * message.
 */
package com.exam.zfgo360.Guide.module.mooc.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocDetails;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocOrderModel;
import com.exam.zfgo360.Guide.module.mooc.http.MoocService;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocDetailView;

public class MoocDetailPresenter extends BasePresenter<IMoocDetailView> {
    /**
     * Created once in the constructor and reused by every request this presenter makes.
     */
    private MoocService mTextBookService;
    public MoocDetailPresenter(IMoocDetailView mView) {
        super(mView);
        mTextBookService = CommonHttpService.getInstance().create(MoocService.class);
    }
    /**
     * On failure the server message and type are passed to getDetailsError.
     */
    public void getDetails(Context con, int id){
            mTextBookService
                    .getMoocDetails(id)
                    .enqueue(new HttpCallBack<MoocDetails>(con,true) {
                        @Override
                        public void onSuccess(MoocDetails data) {
                            mView.getDetailsSucees(data);
                        }

                        @Override
                        public void onFailMessage(String message, int type) {
                            mView.getDetailsError(message,type);
                        }
                    });
    }

    /**
     * @Description 创建订单
     */
    public void createOrder(Context con, int moocId){
        mTextBookService
                .createOrder(moocId)
                .enqueue(new HttpCallBack<MoocOrderModel>(con,true) {
                    @Override
                    public void onSuccess(MoocOrderModel data) {
                        mView.createOrderSucceed(data);
                    }
                    // The server message is replaced by a fixed "order creation failed, please
                    // retry" text.
                    @Override
                    public void onFailMessage(String message, int type) {
                        mView.createOrderError("订单创建失败，请重新尝试！");
                    }
                });
    }

    /**
     * @Description 加入课程
     */
    public void joinCourse(Context con, int courseId){
        mTextBookService
                .joinCourse(courseId)
                .enqueue(new HttpCallBack<Integer>(con,true) {
                    @Override
                    public void onSuccess(Integer data) {
                        mView.joinCourseSucceed();
                    }
                    // A failed join reports through createOrderError as well, with its own fixed
                    // "joining the course failed" text, so the view uses one error callback for
                    // both actions.
                    @Override
                    public void onFailMessage(String message, int type) {
                        mView.createOrderError("加入课程失败，请重新尝试！");
                    }
                });
    }

    /**
     * The Boolean result goes straight to the view's isOpenCourse; a failure leaves the view
     * without an answer.
     */
    public void isOpenCourse(Context con, int courseId){
        mTextBookService
                .IsOpenCourse(courseId)
                .enqueue(new HttpCallBack<Boolean>(con,true) {
                    @Override
                    public void onSuccess(Boolean data) {
                        mView.isOpenCourse(data);
                    }
                    @Override
                    public void onFailMessage(String message, int type) {
                    }
                });
    }
}
