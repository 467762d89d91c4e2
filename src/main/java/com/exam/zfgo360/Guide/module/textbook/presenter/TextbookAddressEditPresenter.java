/*
 * Sends an order's contact name, phone, district and street address to the editorder endpoint. It
 * then tells ITextbookAddressEditView either that the save succeeded or that it should show a
 * fixed error toast.
 */
package com.exam.zfgo360.Guide.module.textbook.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.textbook.http.TextBookService;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookAddressEditView;

public class TextbookAddressEditPresenter extends BasePresenter<ITextbookAddressEditView> {

    private TextBookService mTextBookService;

    public TextbookAddressEditPresenter(ITextbookAddressEditView view) {
        super(view);
        mTextBookService = CommonHttpService.getInstance().create(TextBookService.class);
    }


    public void saveAddress(Context context, int OrderId, String Name, String Tel, String DistrictName, String SpecificAddress) {
        mTextBookService.saveAddress(OrderId, Name, Tel, DistrictName, SpecificAddress)
                .enqueue(new HttpCallBack<Boolean>(context, true) {
                    @Override
                    public void onSuccess(Boolean data) {
                        // The Boolean in the response body is not checked, so any call that
                        // reaches onSuccess counts as saved.
                        mView.saveAddressSuccess();
                    }

                    @Override
                    public void onFailMessage(String message, int code) {
                        // The server's message and code are discarded; the user always sees the
                        // same text, which asks them to try saving the address again.
                        mView.toastShowError("地址保存失败，请重新尝试！");
                    }
                });
    }
}
