package com.exam.zfgo360.Guide.module.usercenter.view;

import com.exam.zfgo360.Guide.module.usercenter.bean.Message;

import java.util.List;

/**
 * Called back by MessagePresenter: first page, further page, failure (with the code of
 * HttpCallBack) and the deletion.
 */
public interface IMessageView {
    void getDataSuccess(List<Message> list);

    void getMoreDataSuccess(List<Message> list);

    void getDataFail(String msg, int code);

    void deleteMessageSuccess();

    void deleteMessageFail(String msg);
}
