/*
 * Fills each pano_hot_item row with a PanoCourse's cover image, name, view count and price, and
 * opens the course detail screen when the row is tapped. The rows come from the base class's
 * mData, which starts out null. onClick reads mData at the clicked position and passes that
 * course's id as the "courseId" extra.
 */
package com.exam.zfgo360.Guide.module.usercenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.pano.activity.PanoCourseDetailActivity;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class MyPanoAdapter extends CommonRecyclerAdapter<PanoCourse> implements
        ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
    public MyPanoAdapter(Context context) {
        super(context, null, R.layout.pano_hot_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, PanoCourse panoCourse) {
        // A null course leaves the row untouched, so a recycled row keeps the content it showed
        // last.
        if (panoCourse != null) {

            // This registers this adapter's onClick for the whole item, and the base class's
            // listener supplies the clicked position.
            holder.setOnClickListener(this, R.id.pano_item);

            ImageView pano_cover = (ImageView) holder.getView(R.id.pano_cover);
            Picasso.with(mContext).load("https://images.example/" + panoCourse.getCoverUrl())
                    .placeholder(R.mipmap.loading_img)
                    .error(R.mipmap.loading_img_error).into(pano_cover);

            holder.setTextViewText(R.id.pano_name, panoCourse.getName());
            holder.setTextViewText(R.id.pano_member_cout, panoCourse.getViewNum() + "浏览");

            // 全景课程价格
            TextView priceTv = (TextView) holder.getView(R.id.pano_course_price);
            if (panoCourse.getIsCharge()) {
                // The pattern has no grouping and keeps at most two decimals with trailing zeros
                // dropped, so 12.50 shows as ￥12.5 and 30.0 shows as ￥30.
                DecimalFormat decimalFormat = new DecimalFormat(
                        "###################.##");
                String strPrice = decimalFormat.format(panoCourse.getPrice());
                priceTv.setText("￥" + strPrice);
                // Colour and size are set in both branches because a recycled row can still carry
                // the styling of the other branch.
                priceTv.setTextColor(priceTv.getResources().getColor(R.color.red));
                priceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                priceTv.setText("免费");
                priceTv.setTextColor(priceTv.getResources().getColor(R.color.zj_price_free));
                priceTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            }
        }
    }

    @Override
    public void onClick(View view, int position, CommonRecyclerHolder holder) {
        Intent detailIntent = new Intent(mContext,
                PanoCourseDetailActivity.class);
        // Uses the tapped position to look up the course in mData, so mData must still hold the
        // rows that are on screen.
        detailIntent.putExtra("courseId", mData.get(position).getId());
        mContext.startActivity(detailIntent);
    }
}
