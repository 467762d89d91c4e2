/*
 * Shows one row per MoocOrderModel with cover, order number, course name, order time, a fixed type
 * label, the price, and either a status text or a pay button. Which of the last two appears
 * depends on the order status and whether the total is zero. Only an unpaid order with a non-zero
 * total gets a pay button. Tapping it opens MoocOrderActivity with the whole order as an intent
 * extra.
 */
package com.exam.zfgo360.Guide.module.mooc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocOrderActivity;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocOrderModel;
import com.squareup.picasso.Picasso;

/**
 * 微课订单Adapter
 */

public class MoocOrderAdapter extends CommonRecyclerAdapter<MoocOrderModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public MoocOrderAdapter(Context context) {
        super(context, null, R.layout.mooc_order_list_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, MoocOrderModel model) {
        if (model != null) {
            // 封面
            ImageView img = holder.getView(R.id.usercenter_myorder_img);// 封面
            // The cover path is appended to a fixed base address. Picasso shows the loading image
            // until the file arrives and the error image if the load fails.
            String url = "https://courses.example/" + model.getCourseCover();
            Picasso.with(mContext).load(url).placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(img);

            holder.setTextViewText(R.id.usercenter_order_num,model.getOrderNo());// 订单号
            holder.setTextViewText(R.id.usercenter_myorder_title,model.getCourseName());// 名称
            holder.setTextViewText(R.id.usercenter_myorder_time,"下单时间" + model.getCreateTime());// 下单时间

            holder.setTextViewText(R.id.usercenter_myorder_type, "专家辅导");
            // 订单状态: 0 待支付 1 已支付
            TextView priceTextView = holder.getView(R.id.usercenter_myorder_price);
            TextView paymentStatus = holder.getView(R.id.order_status);
            TextView paymentBtn = holder.getView(R.id.order_payment_btn); // 付款按钮

            // Statuses other than 0 and 1 match no case, so the price, status and button views
            // keep whatever the reused row last held.
            switch (model.getOrderStatus()){
                case 0:
                    // 待支付
                    if (model.getOrderTotalPrice() == 0) {
                        paymentStatus.setText("免费");
                        priceTextView.setText("免费");
                        paymentStatus.setVisibility(View.VISIBLE);
                        paymentBtn.setVisibility(View.GONE);
                    } else {
                        priceTextView.setText("￥" + model.getOrderTotalPrice());
                        paymentStatus.setVisibility(View.GONE);
                        paymentBtn.setVisibility(View.VISIBLE);
                        // A new listener replaces any earlier one on the reused button. It
                        // captures this model, so the payment screen gets this row's order and not
                        // the one the view showed before.
                        paymentBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(v.getContext(), MoocOrderActivity.class);
                                intent.putExtra("order", model);
                                v.getContext().startActivity(intent);
                            }
                        });
                    }
                    break;
                case 1:
                    // 已支付
                    if (model.getOrderTotalPrice() == 0) {
                        priceTextView.setText("免费");
                    } else {
                        priceTextView.setText("￥" + model.getOrderTotalPrice());
                    }
                    paymentStatus.setText("已付款");
                    paymentStatus.setVisibility(View.VISIBLE);
                    paymentBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
