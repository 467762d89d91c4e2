/*
 * Fetches the list from the myBook endpoint in a single request with no parameters. It passes the
 * result to IMyTextBookView.loadData, or passes the failure message and state code to loadError.
 */
package com.exam.zfgo360.Guide.module.textbook.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.textbook.bean.MyBookModel;
import com.exam.zfgo360.Guide.module.textbook.http.TextBookService;
import com.exam.zfgo360.Guide.module.textbook.view.IMyTextBookView;

import java.util.List;

public class MyTextBookPresenter extends BasePresenter<IMyTextBookView> {

    private int page = 1;
    private int pageSize = 10;
    private TextBookService mTextBookService;

    public MyTextBookPresenter(IMyTextBookView view) {
        super(view);
        // The service proxy comes from the shared CommonHttpService instance and is created once
        // for each presenter.
        mTextBookService = CommonHttpService.getInstance().create(TextBookService.class);
    }

    public void getData(Context context) {
        mTextBookService.getMyBook()
                .enqueue(new HttpCallBack<List<MyBookModel>>(context, true) {
                    @Override
                    public void onSuccess(List<MyBookModel> data) {
                        // The list is handed over unchanged, so the view must cope with a null or
                        // empty result itself.
                        mView.loadData(data);
                    }

                    @Override
                    public void onFailMessage(String message, int state) {
                        mView.loadError(message, state);
                    }
                });
    }
}
