/*
 * Lists textbook orders with cover, order number, title, creation time, a fixed type label and the
 * amount, using the mooc_order_list_item layout. Each row also shows a pay button or a "paid"
 * label, depending on the order status. Tapping the pay button of an unpaid order opens the order
 * screen. The whole order model goes in the "order" extra, so the model type must be one an Intent
 * can carry.
 */
package com.exam.zfgo360.Guide.module.textbook.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.textbook.activity.TextbookOrderActivity;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;
import com.squareup.picasso.Picasso;

public class TextbookOrderListAdapter extends CommonRecyclerAdapter<TextbookOrderModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder>{

    public TextbookOrderListAdapter(Context context) {
        super(context, null, R.layout.mooc_order_list_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, final TextbookOrderModel model) {
        if(model!=null){
            ImageView imageView = (ImageView) holder.getView(R.id.usercenter_myorder_img);
            //订单封面
            String imgUrl = "https://img.example/"+model.getBookImageUrl();
            // Picasso shows the placeholder while loading and the error image on failure. It also
            // cancels a pending load into this ImageView when the view is reused for another row.
            Picasso.with(mContext)
                    .load(imgUrl)
                    .placeholder(R.mipmap.loading_img)
                    .error(R.mipmap.loading_img_error)
                    .into(imageView);

            //设置订单编号
            holder.setTextViewText(R.id.usercenter_order_num,model.getOrderNo());
            //设置课程标题
            holder.setTextViewText(R.id.usercenter_myorder_title,model.getTitle());
            //设置下单时间
            holder.setTextViewText(R.id.usercenter_myorder_time,"下单时间"+model.getCreateTime());
            // The type label is the same fixed text for every order and is not taken from the
            // model.
            holder.setTextViewText(R.id.usercenter_myorder_type,"专家辅导");
            // The amount is concatenated as is, with no number formatting, unlike the price in the
            // textbook list.
            holder.setTextViewText(R.id.usercenter_myorder_price,"￥"+model.getOrderAmount());


            //付款按钮
            final TextView  textView = (TextView) holder.getView(R.id.order_status);
            final TextView payment_btn= (TextView) holder.getView(R.id.order_payment_btn);
            // Every branch sets the visibility of both views, because rows are recycled. Any
            // status other than 0 or 1 hides both views, so the row shows no earlier item's
            // label or button.
            switch (model.getStatus()){
                case 0:
                    //状态：未付款
                    textView.setVisibility(View.GONE);
                    payment_btn.setVisibility(View.VISIBLE);
                    // A new listener is attached on each bind and replaces the one from the row's
                    // earlier item, so a reused button opens the order it now shows.
                    payment_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(v.getContext(), TextbookOrderActivity.class);
                            intent.putExtra("order",model);
                            v.getContext().startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    // The label text is set before the view is made visible, so a reused row never
                    // shows another label even briefly.
                    textView.setText("已付款");
                    textView.setVisibility(View.VISIBLE);
                    payment_btn.setVisibility(View.GONE);
                    break;
                default:
                    textView.setVisibility(View.GONE);
                    payment_btn.setVisibility(View.GONE);
                    break;

            }

        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
