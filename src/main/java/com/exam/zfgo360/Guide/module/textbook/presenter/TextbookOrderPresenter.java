/*
 * Hands ITextbookOrderView a newly constructed TextbookOrderModel through loadData, without making
 * any network request.
 */
package com.exam.zfgo360.Guide.module.textbook.presenter;

import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookOrderView;

public class TextbookOrderPresenter extends BasePresenter<ITextbookOrderView> {

    public TextbookOrderPresenter(ITextbookOrderView view) {
        super(view);
    }

    /**
     * Each call builds a separate model instance, so views never share one.
     */
    public void getData() {
        TextbookOrderModel model = new TextbookOrderModel();
        mView.loadData(model);
    }
}
