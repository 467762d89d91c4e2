/*
 * Fills each usercenter_my_express_item row with an order's name, a status label and courier
 * details chosen by the order's numeric status. convert registers no click listener, and the
 * onClick callback has an empty body, so tapping a row does nothing.
 */
package com.exam.zfgo360.Guide.module.usercenter.adapter;

import android.content.Context;
import android.view.View;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.usercenter.bean.UserCenterMyExpressItemModel;

public class UserCenterMyExpressAdapter extends CommonRecyclerAdapter<UserCenterMyExpressItemModel> implements
        ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public UserCenterMyExpressAdapter(Context context) {
        // Passes null as the initial data to the base class, which supplies the items that convert
        // later receives.
        super(context, null, R.layout.usercenter_my_express_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, UserCenterMyExpressItemModel model) {
        // model is used without a null check, so every item in the data must be non-null.
        holder.setTextViewText(R.id.usercenter_myexpress_title, model.getOrderName());

        int status = model.getOrderStatus();
        // Status 0 (awaiting shipment) shows dashes in place of the courier details. Status 1
        // (shipped) and 2 (signed for) show the company and the tracking number. Any other value
        // clears the status line and shows dashes in place of the courier details.
        switch (status) {
            case 0:
                // Each branch sets all three text views so that a recycled row never keeps status
                // or courier text from the order it showed before.
                holder.setTextViewText(R.id.usercenter_myexpress_status, "待发货");
                holder.setTextViewText(R.id.usercenter_myexpress_company, " 快递公司：— —");
                holder.setTextViewText(R.id.usercenter_myexpress_num, " 快递单号：— —");
                break;
            case 1:
                holder.setTextViewText(R.id.usercenter_myexpress_status, "已发货");
                holder.setTextViewText(R.id.usercenter_myexpress_company, " 快递公司：" + model.getExpressCompanyName());
                holder.setTextViewText(R.id.usercenter_myexpress_num, " 快递单号：" + model.getExpressNum());
                break;
            case 2:
                holder.setTextViewText(R.id.usercenter_myexpress_status, "已签收");
                holder.setTextViewText(R.id.usercenter_myexpress_company, " 快递公司：" + model.getExpressCompanyName());
                holder.setTextViewText(R.id.usercenter_myexpress_num, " 快递单号：" + model.getExpressNum());
                break;
            default:
                holder.setTextViewText(R.id.usercenter_myexpress_status, "");
                holder.setTextViewText(R.id.usercenter_myexpress_company, " 快递公司：— —");
                holder.setTextViewText(R.id.usercenter_myexpress_num, " 快递单号：— —");
                break;
        }
    }

    /**
     * Required by the listener interface; it is never registered in convert and does nothing.
     */
    @Override
    public void onClick(View view, int position, CommonRecyclerHolder holder) {
    }
}
