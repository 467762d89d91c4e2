/*
 * Pages through the textbook catalogue six books at a time, passing an empty keyName on every
 * request. First pages go to loadData and later pages to loadMoreData. A failed load-more steps
 * the page counter back before the error is reported.
 */
package com.exam.zfgo360.Guide.module.textbook.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;
import com.exam.zfgo360.Guide.module.textbook.http.TextBookService;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookView;

import java.util.List;

public class TextbookPresenter extends BasePresenter<ITextbookView> {

    private TextBookService mTextBookService;
    /**
     * Number of the page most recently requested, counting from 1; a refresh resets it to 1.
     */
    private int mPage = 1;
    private int pageSize = 6;

    public TextbookPresenter(ITextbookView view) {
        super(view);
        mTextBookService = CommonHttpService.getInstance().create(TextBookService.class);
    }

    public void getData(Context context, boolean isLoadMore) {
        if (isLoadMore) {
            // For example, after the first page, a load-more requests page 2 with pageSize 6,
            // which covers the seventh to twelfth books.
            mPage += 1;
        } else {
            mPage = 1;
        }
        mTextBookService.getData(mPage, pageSize, "")
                .enqueue(new HttpCallBack<List<Textbook>>(context, true) {
                    @Override
                    public void onSuccess(List<Textbook> data) {
                        if (isLoadMore) {
                            mView.loadMoreData(data);
                        } else {
                            mView.loadData(data);
                        }
                    }

                    @Override
                    public void onFailMessage(String message, int state) {
                        // Stepping back lets the next load-more ask for the same page again. For
                        // example, if page 4 fails, mPage becomes 3 and the next load-more
                        // requests 4.
                        if (isLoadMore) {
                            mPage -= 1;
                        }
                        mView.loadError(message, state);
                    }
                });
    }
}
