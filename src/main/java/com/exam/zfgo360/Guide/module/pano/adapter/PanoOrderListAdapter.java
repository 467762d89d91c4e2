/*
 * Shows a user's pano training orders in rows built from the mooc_order_list_item layout. For each
 * PanoOrder, convert loads the cover image, fills in the order number, title, creation time and a
 * fixed type label, then uses OrderStatus and OrderTotalPrice to pick the price text, the status
 * label and whether the pay button appears. The pay button passes the whole order, as a
 * Serializable extra, to PanoOrderAcitvity.
 */
package com.exam.zfgo360.Guide.module.pano.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.pano.activity.PanoOrderAcitvity;
import com.exam.zfgo360.Guide.module.pano.bean.PanoOrder;
import com.squareup.picasso.Picasso;

public class PanoOrderListAdapter extends CommonRecyclerAdapter<PanoOrder> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public PanoOrderListAdapter(Context mContext) {
        // The base class gets a null data list; rows come from whatever is loaded into it later.
        super(mContext, null, R.layout.mooc_order_list_item);
        this.mContext = mContext;

    }

    @Override
    public void convert(CommonRecyclerHolder holder, final PanoOrder model) {
        if(model!=null) {
            ImageView usercenterCourseImg = (ImageView) holder.getView(R.id.usercenter_myorder_img);
            // The cover path is appended to the host unchanged, so it is expected to have no
            // leading slash, unlike the cover handling in PanoHeaderAdapter.
            String usercenterCourseImgUrl = "https://server.example/"+model.getCourseCover();
            Picasso.with(mContext)
                    .load(usercenterCourseImgUrl)
                    .placeholder(R.mipmap.loading_img)
                    .error(R.mipmap.loading_img_error)
                    .into(usercenterCourseImg);

            holder.setTextViewText(R.id.usercenter_order_num, model.getOrderNo());
            holder.setTextViewText(R.id.usercenter_myorder_title, model.getCourseName());
            holder.setTextViewText(R.id.usercenter_myorder_time, "下单时间" + model.getCreateTime());

            holder.setTextViewText(R.id.usercenter_myorder_type, "实景训练");


            TextView usercenterCoursePrice = (TextView) holder.getView(R.id.usercenter_myorder_price);
            TextView orderStatus = (TextView) holder.getView(R.id.order_status);
            TextView startStudy = (TextView) holder.getView(R.id.order_payment_btn);
            // Status 0 is unpaid and 1 is paid; any other value falls through to default and
            // leaves the price, status and button views as they were last set.
            int payStatus = model.getOrderStatus();
            switch (payStatus) {
                case 0:
                    // A zero total counts as free: the status and price both read "免费" and the pay
                    // button is hidden, because there is nothing to pay.
                    if (model.getOrderTotalPrice() == 0) {
                        orderStatus.setText("免费");
                        usercenterCoursePrice.setText("免费");
                        orderStatus.setVisibility(View.VISIBLE);
                        startStudy.setVisibility(View.GONE);
                    } else {
                        // The double is concatenated directly, so a total of 20 shows as "￥20.0"
                        // and 12.5 as "￥12.5".
                        usercenterCoursePrice.setText("￥" + model.getOrderTotalPrice());
                        orderStatus.setVisibility(View.GONE);
                        startStudy.setVisibility(View.VISIBLE);
                        // model is final so the listener sends the order bound to this row, not
                        // whichever row is bound last.
                        startStudy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(v.getContext(), PanoOrderAcitvity.class);
                                intent.putExtra("order", model);
                                v.getContext().startActivity(intent);
                            }
                        });
                    }
                    break;
                case 1:
                    // A paid order still shows "免费" for a zero total; either way the "已付款" label
                    // is shown and the pay button hidden.
                    if (model.getOrderTotalPrice() == 0) {
                        usercenterCoursePrice.setText("免费");
                    } else {
                        usercenterCoursePrice.setText("￥" + model.getOrderTotalPrice());
                    }
                    orderStatus.setText("已付款");
                    orderStatus.setVisibility(View.VISIBLE);
                    startStudy.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

        }

    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {
    }

}
