/*
 * Loads one textbook's details and creates orders for it. getData requests the book by id and
 * passes it to loadDetailData, or passes the message and state code to loadError. createOrder
 * posts a book id and quantity, then passes the created TextbookOrderModel to CreateOrderSucceed,
 * or shows the failure message through ToastShowError.
 */
package com.exam.zfgo360.Guide.module.textbook.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;
import com.exam.zfgo360.Guide.module.textbook.http.TextBookService;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookDetailView;

public class TextbookDetailPresenter extends BasePresenter<ITextbookDetailView> {

    private TextBookService mTextBookService;

    public TextbookDetailPresenter(ITextbookDetailView view) {
        super(view);
        mTextBookService = CommonHttpService.getInstance().create(TextBookService.class);
    }

    /**
     * id identifies the book on the server and is sent as the id query parameter.
     */
    public void getData(Context context, int id) {
        mTextBookService.getDetailData(id)
                .enqueue(new HttpCallBack<Textbook>(context, true) {
                    @Override
                    public void onSuccess(Textbook data) {
                        mView.loadDetailData(data);
                    }

                    @Override
                    public void onFailMessage(String message, int state) {
                        mView.loadError(message, state);
                    }
                });
    }

    public void createOrder(Context context, int bookId, int qty) {
        mTextBookService.createOrder(bookId, qty)
                .enqueue(new HttpCallBack<TextbookOrderModel>(context, true) {
                    @Override
                    public void onSuccess(TextbookOrderModel data) {
                        mView.CreateOrderSucceed(data);
                    }

                    @Override
                    public void onFailMessage(String message, int state) {
                        // Only the message reaches the view here, so an order failure cannot be
                        // told apart by state code the way getData failures can.
                        mView.ToastShowError(message);
                    }
                });
    }
}
