/*
 * Pages through textbook orders for one status filter, ten at a time. A single page counter is
 * shared by all calls: a refresh resets it to 1, a load-more advances it, and a failed load-more
 * steps it back. Successful first pages go to loadData and later pages to loadMoreData, while
 * every failure goes to loadError.
 */
package com.exam.zfgo360.Guide.module.textbook.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;
import com.exam.zfgo360.Guide.module.textbook.http.TextBookService;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookOrderListView;

import java.util.List;

public class TextbookOrderListPresenter extends BasePresenter<ITextbookOrderListView> {

    /**
     * Number of the page most recently requested, counting from 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private TextBookService mTextBookService;

    public TextbookOrderListPresenter(ITextbookOrderListView view) {
        super(view);
        mTextBookService = CommonHttpService.getInstance().create(TextBookService.class);
    }

    public void getData(Context context, int orderState, boolean moreData) {
        // For example, after page 1 has loaded, a load-more raises the counter to 2 and a refresh
        // sets it back to 1.
        if (moreData) {
            page += 1;
        } else {
            page = 1;
        }
        // This snapshot lets the failure handler tell whether another call has changed page since
        // this request was sent.
        final int requestPage = page;
        mTextBookService.getOrderListData(page, pageSize, orderState)
                .enqueue(new HttpCallBack<List<TextbookOrderModel>>(context, true) {
                    @Override
                    public void onSuccess(List<TextbookOrderModel> data) {
                        if (moreData) {
                            mView.loadMoreData(data);
                        } else {
                            mView.loadData(data);
                        }
                    }

                    @Override
                    public void onFailMessage(String message, int state) {
                        // The counter rolls back only for a load-more, and only if no later call
                        // has moved it. For example, if a request for page 3 fails, page returns
                        // to 2 so the next load-more asks for 3 again. If a refresh has already
                        // reset page to 1, it is left alone.
                        if (moreData && page == requestPage) {
                            page = requestPage - 1;
                        }
                        mView.loadError(message, state);
                    }
                });
    }
}
