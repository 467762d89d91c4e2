/*
 * Renders ordered-book rows from textbook_my_book_item: the book name and a delivery status, plus
 * the courier and tracking number once the book has shipped. A null item is skipped, which leaves
 * the row untouched. The base adapter is given null as its initial data.
 */
package com.exam.zfgo360.Guide.module.textbook.adapter;

import android.content.Context;
import android.view.View;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.textbook.bean.MyBookModel;

public class MyTextBookAdapter extends CommonRecyclerAdapter<MyBookModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder>{

    public MyTextBookAdapter(Context context) {
        super(context, null, R.layout.textbook_my_book_item);
    }
    @Override
    public void convert(CommonRecyclerHolder holder, MyBookModel item) {
        // When the item is null, no setter runs, so every view keeps its current text.
        if(item!=null){
            //书名
            holder.setTextViewText(R.id.usercenter_myexpress_title,item.getBookName());
            //快递物流状态
            switch (item.getExpressStatus()){
                // Pending: the courier and tracking fields get fixed dash placeholders because no
                // shipment exists yet.
                case 0:
                    holder.setTextViewText(R.id.usercenter_myexpress_status,"待发货");
                    holder.setTextViewText(R.id.usercenter_myexpress_company," 快递公司：— —");
                    holder.setTextViewText(R.id.usercenter_myexpress_num," 快递单号：— —");
                    break;
                // Shipped (1) and signed for (2) differ only in the status label. Both show the
                // model's courier and tracking number, and a null value prints as "null".
                case 1:
                    holder.setTextViewText(R.id.usercenter_myexpress_status,"已发货");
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
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
