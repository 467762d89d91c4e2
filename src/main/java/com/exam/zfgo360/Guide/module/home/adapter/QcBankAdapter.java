/*
 * Binds QuestionBankModel entries into qcbank_mybank_item rows and opens QcBankDetailActivity when
 * a row is tapped. convert attaches the click listener, loads the logo through Picasso and fills
 * the course name, the "已售N份" sold count and the price label. onClick reads the item at the tapped
 * position from mData and forwards its id as "qcCourseId".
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
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankDetailActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

/**
 * 特色题库Adapter
 */

public class QcBankAdapter extends CommonRecyclerAdapter<QuestionBankModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {


    public QcBankAdapter(Context context) {
        // Starts with null data, so items must be set through the base adapter before binding
        // happens.
        super(context, null, R.layout.qcbank_mybank_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, QuestionBankModel bean) {
        if(bean != null){
            holder.setOnClickListener(this,R.id.ll_item);

            ImageView imageView = (ImageView) holder.getView(R.id.qcbank_cover);
            // The logo path is joined to a fixed base URL. A local placeholder image covers both
            // the loading state and a failed load.
            Picasso.with(mContext).load("https://courses.example/" + bean.getLogoUrl())
                    .placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(imageView);

            //名字
            holder.setTextViewText(R.id.textbook_name,bean.getCourseName());

            //已售
            holder.setTextViewText(R.id.qcbank_member_cout,"已售"+bean.getMemberCount()+"份");

            TextView TVpice = (TextView) holder.getView(R.id.qcbank_course_price);
            // The isCharged flag, not the price value, picks the paid or free style. Paid prices
            // show larger and in red, while free shows "免费" smaller and in the free color.
            if(bean.isCharged()){
                // Formats with up to two fraction digits and no grouping, so 1299.00 shows
                // "￥1299".
                TVpice.setText("￥"+new DecimalFormat("###################.##").format(bean.getPrice()));
                TVpice.setTextColor(TVpice.getResources().getColor(R.color.red));
                TVpice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
            } else {
                TVpice.setText("免费");
                TVpice.setTextColor(TVpice.getResources().getColor(R.color.zj_price_free));
                TVpice.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);

            }

        }
    }



    @Override
    public void onClick(View view, int position, CommonRecyclerHolder holder) {
        Intent intent = new Intent(mContext, QcBankDetailActivity.class);
        // The detail screen receives the item id under the key "qcCourseId".
        intent.putExtra("qcCourseId",mData.get(position).getId());
        mContext.startActivity(intent);
    }
}
