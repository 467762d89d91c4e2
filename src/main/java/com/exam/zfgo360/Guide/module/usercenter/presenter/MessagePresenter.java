/*
 * Loads the paged message list and deletes messages, keeping the current page number as state
 * between calls. A refresh restarts at page 1, while a load-more advances the counter before the
 * request and moves it back if the request fails, so it stays advanced only for pages that
 * arrived. First pages and appended pages go to separate view callbacks.
 */
package com.exam.zfgo360.Guide.module.usercenter.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.usercenter.bean.Message;
import com.exam.zfgo360.Guide.module.usercenter.http.UsercenterService;
import com.exam.zfgo360.Guide.module.usercenter.view.IMessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 解析、获取消息逻辑
 * </pre>
 */

public class MessagePresenter extends BasePresenter<IMessageView> {
    private UsercenterService mUsercenterService;
    /**
     * Last page requested; starts at 1 and is shared by every getMassage call.
     */
    int page;
    public MessagePresenter(IMessageView view) {
        super(view);
        mUsercenterService = CommonHttpService.getInstance().create(UsercenterService.class);
        page = 1;
    }

    public void getMassage(Context context, boolean moreData){
        if (moreData) {
            page += 1;
        } else {
            page = 1;
        }
        mUsercenterService.getMessageList(page).enqueue(new HttpCallBack<ArrayList<Message>>(context, true) {
            @Override
            public void onSuccess(ArrayList<Message> data) {
                if (moreData) {
                    mView.getMoreDataSuccess(data);
                }else {
                    mView.getDataSuccess(data);
                }
            }

            @Override
            public void onFailMessage(String msg, int code) {
                if (moreData) {
                    // Example: page is 3, a load-more requests 4 and fails, so page returns to 3
                    // and the next load-more asks for 4 again.
                    page--;
                }
                mView.getDataFail(msg,code);
            }
        });
    }

    public void deleteMessage(Context context, List<Integer> ids){
        mUsercenterService.deleteMessage(ids).enqueue(new HttpCallBack<String>(context, true) {
            @Override
            public void onSuccess(String data) {
                mView.deleteMessageSuccess();
            }

            @Override
            public void onFailMessage(String msg, int code) {
                mView.deleteMessageFail(msg);
            }
        });
    }
}
