package com.exam.zfgo360.Guide.module.textbook.presenter;

import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.textbook.bean.Comment;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookCommentView;

import java.util.ArrayList;

/**
 * Presenter of the textbook comment tab, which nothing opens. TextBookService has no comment
 * endpoint and the calls carry no book id, so every page it hands the view is empty.
 */
public class TextbookCommentPresenter extends BasePresenter<ITextbookCommentView> {

    public TextbookCommentPresenter(ITextbookCommentView view) {
        super(view);
    }

    /**
     * First page (also on refresh).
     */
    public void getData(boolean isRefresh) {
        mView.loadData(new ArrayList<Comment>());
    }

    public void getMoreData() {
        mView.loadMoreData(new ArrayList<Comment>());
    }
}
