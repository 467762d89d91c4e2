/*
 * Binds order rows for question-bank purchases: a cover image loaded with Picasso, the order
 * number, course name and order time, a fixed "题库" type label, and a price and status area chosen
 * by order status. With status 0, a zero total shows "免费" and no pay button, while a non-zero
 * total shows the price and a pay button that opens QcBankOrderActivity with the order. Status 1
 * shows the price or "免费" together with "已付款".
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankOrderActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;
import com.squareup.picasso.Picasso;

public class QcBankOrderListAdapter extends CommonRecyclerAdapter<QcBankOrderModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public QcBankOrderListAdapter(Context mContext) {
        super(mContext, null, R.layout.mooc_order_list_item);
        // convert later uses this context to load each order's cover.
        this.mContext = mContext;

    }

    /**
     * A null entry is skipped without touching any view.
     */
    @Override public void convert(CommonRecyclerHolder holder, final QcBankOrderModel model) {
        // 获取订单
        if (model != null) {
            //获取holder控件
            ImageView courseCover = (ImageView) holder.getView(R.id.usercenter_myorder_img);
            // 获取课程封面
            Picasso.with(mContext).load("https://files.example/" + model.getCourseCover()).placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(courseCover);
            // 获取订单编号
            holder.setTextViewText(R.id.usercenter_order_num, model.getOrderNo());
            // 获取课程名称
            holder.setTextViewText(R.id.usercenter_myorder_title, model.getCourseName());
            // 获取下单时间
            holder.setTextViewText(R.id.usercenter_myorder_time, "下单时间" + model.getCreateTime());
            // 订单类型
            holder.setTextViewText(R.id.usercenter_myorder_type, "题库");
            // 获取订单价格
            TextView usercenter_myorder_price = (TextView) holder.getView(R.id.usercenter_myorder_price);
            // 获取订单状态
            TextView orderStatus = (TextView) holder.getView(R.id.order_status);
            // 获取支付按钮
            TextView orderPayment = (TextView) holder.getView(R.id.order_payment_btn);
            // 根据订单支付状态显示
            switch (model.getOrderStatus()) {
                // Status 0 with a zero total uses the status label itself to show "免费"; with any
                // other total, e.g. 25, it hides the label and shows "￥25" with the pay button.
                case 0:
                    // Only a total exactly equal to 0 counts as free.
                    if (model.getOrderTotalPrice() == 0) {
                        // 获取订单价格
                        orderStatus.setText("免费");
                        usercenter_myorder_price.setText("免费");
                        // 显示订单状态
                        orderStatus.setVisibility(View.VISIBLE);
                        // 隐藏支付按钮
                        orderPayment.setVisibility(View.GONE);
                    } else {
                        usercenter_myorder_price.setText("￥" + model.getOrderTotalPrice());
                        // 隐藏订单状态
                        orderStatus.setVisibility(View.GONE);
                        // 显示支付按钮
                        orderPayment.setVisibility(View.VISIBLE);
                        // The listener captures this row's model, so the order page opens for the
                        // order bound here.
                        orderPayment.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                Context context = v.getContext();
                                // 跳转到订单页面
                                Intent intent = new Intent(context, QcBankOrderActivity.class);
                                // 带入订单对象
                                intent.putExtra("order", model);
                                // Putting the model as an extra only compiles because
                                // QcBankOrderModel matches one of Intent's putExtra overloads,
                                // such as Serializable or Parcelable.
                                context.startActivity(intent);
                            }
                        });
                    }
                    break;
                // Status 1 always hides the pay button and shows "已付款", whatever the price. Any
                // status other than 0 or 1 changes neither the price, the status label nor the pay
                // button, so they keep what the layout or an earlier bind set.
                case 1:
                    if (model.getOrderTotalPrice() == 0) {
                        usercenter_myorder_price.setText("免费");
                    } else {
                        usercenter_myorder_price.setText("￥" + model.getOrderTotalPrice());
                    }
                    // 设置订单状态为已付款
                    orderStatus.setText("已付款");
                    // 隐藏支付按钮
                    orderPayment.setVisibility(View.GONE);
                    // 显示订单状态
                    orderStatus.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }

}
