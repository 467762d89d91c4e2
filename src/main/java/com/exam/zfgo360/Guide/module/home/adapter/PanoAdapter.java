/*
 * Binds PanoCourse items into pano_hot_item rows and opens PanoCourseDetailActivity when a row is
 * tapped. convert sets the click target, loads the cover image with Picasso, and fills the name,
 * view count and price label. onClick looks up the item at the tapped position in mData and passes
 * its id as "courseId".
 */
package com.exam.zfgo360.Guide.module.home.adapter;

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

/**
 * 全景Adapter
 */

public class PanoAdapter extends CommonRecyclerAdapter<PanoCourse> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder>  {

    public PanoAdapter(Context context) {
        // Starts with no data. Rows appear only after items are supplied through the base adapter.
        super(context, null, R.layout.pano_hot_item);
    }


    @Override
    public void convert(CommonRecyclerHolder holder, PanoCourse bean) {

        if(bean != null){
            // The listener is attached before the fields are filled, so the whole pano_item
            // container is tappable even while the image is loading.
            holder.setOnClickListener(this, R.id.pano_item);

            ImageView imageView = (ImageView) holder.getView(R.id.pano_cover);
            // The cover path is appended to a fixed base URL. While loading, and again if the load
            // fails, the view shows a local placeholder image.
            Picasso.with(mContext).load("https://courses.example/"+bean.getCoverUrl())
                    .placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(imageView);

            //名字
            holder.setTextViewText(R.id.pano_name,bean.getName());
            //浏览量
            holder.setTextViewText(R.id.pano_member_cout,bean.getViewNum() + "浏览");

            //价格
            TextView TVpice = (TextView) holder.getView(R.id.pano_course_price);
            // Unlike HotMoocAdapter, the charge flag decides the label here. A charged course with
            // price 0 still shows "￥0".
            if(bean.getIsCharge()){
                // Prints at most two decimals with trailing zeros dropped, so 15.50 shows "￥15.5".
                TVpice.setText("￥"+new DecimalFormat("###################.##").format(bean.getPrice()));
                TVpice.setTextColor(TVpice.getResources().getColor(R.color.red));
                TVpice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            }else{
                TVpice.setText("免费");
                TVpice.setTextColor(TVpice.getResources().getColor(R.color.zj_price_free));
                TVpice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            }

        }
    }

    @Override
    public void onClick(View view, int position, CommonRecyclerHolder holder) {

        Intent intent = new Intent(mContext, PanoCourseDetailActivity.class);
        // Indexes mData directly with the adapter position. The detail screen reads the id under
        // the key "courseId".
        intent.putExtra("courseId",mData.get(position).getId());
        mContext.startActivity(intent);

    }
}
