/*
 * Fills each row of a list of ordered books with the book name and a delivery status, using the
 * textbook_my_book_item layout. The courier and tracking number are shown only once the book has
 * shipped. The base adapter is given null as its initial data.
 */
package com.exam.zfgo360.Guide.module.textbook.adapter;

import android.content.Context;
import android.view.View;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.textbook.bean.MyBookModel;

public class MyBookAdapter extends CommonRecyclerAdapter<MyBookModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public MyBookAdapter(Context context) {
        super(context, null, R.layout.textbook_my_book_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, MyBookModel item) {
        holder.setTextViewText(R.id.usercenter_myexpress_title,item.getBookName());
        // Status 0 shows "pending" with dash placeholders. Statuses 1 and 2 show the real courier
        // and tracking number. Any other value leaves all three status fields as they were.
        switch (item.getExpressStatus()){
            case 0:
                holder.setTextViewText(R.id.usercenter_myexpress_status,"待发货");
                holder.setTextViewText(R.id.usercenter_myexpress_company," 快递公司：— —");
                holder.setTextViewText(R.id.usercenter_myexpress_num," 快递单号：— —");
                break;
            case 1:
                holder.setTextViewText(R.id.usercenter_myexpress_status,"已发货");
                // String concatenation turns a null company or tracking number into the text
                // "null".
                holder.setTextViewText(R.id.usercenter_myexpress_company," 快递公司："+item.getExpressCompany());
                holder.setTextViewText(R.id.usercenter_myexpress_num," 快递单号："+item.getTrackingNumber());
                break;
            case 2:
                holder.setTextViewText(R.id.usercenter_myexpress_status,"已签收");
                holder.setTextViewText(R.id.usercenter_myexpress_company," 快递公司："+item.getExpressCompany());
                holder.setTextViewText(R.id.usercenter_myexpress_num," 快递单号："+item.getTrackingNumber());
                break;
        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
