/*
 * Binds each question-bank course to a list row and opens that course's detail screen when the row
 * is tapped. Each row shows a cover image loaded with Picasso, the course name, a sold count and a
 * price label. The adapter registers itself as the row click listener inside convert. Its onClick
 * then receives the position and looks up the item in the adapter's data to get the id it sends
 * on.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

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

/**
 * 题库列表适配器
 */
public class MyQcBankAdapter extends CommonRecyclerAdapter<QuestionBankModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public MyQcBankAdapter(Context context) {
        // Passes null for the data argument and gives the same row layout to every item.
        super(context,null, R.layout.qcbank_mybank_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, final QuestionBankModel courseItemModel) {
        // A null item skips binding entirely, so a recycled row keeps whatever it showed for its
        // previous item.
        if (courseItemModel != null) {
            holder.setOnClickListener(this, R.id.ll_item);
            ImageView logo = (ImageView) holder.getView(R.id.qcbank_cover);
            // The logo path from the model is appended to a fixed base, and the placeholder and
            // error images cover the loading and failed cases.
            Picasso.with(mContext).load("https://files.example/"+courseItemModel.getLogoUrl()).placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(logo);
            holder.setTextViewText(R.id.textbook_name,courseItemModel.getCourseName());
            // For example, a member count of 12 shows as 已售12份 (sold 12 copies).
            holder.setTextViewText(R.id.qcbank_member_cout,"已售"+courseItemModel.getMemberCount()+"份");

            TextView courseprice=(TextView)holder.getView(R.id.qcbank_course_price);
            //收费课程
            if (courseItemModel.isCharged())
            {
                //课程价格
                courseprice.setText("￥"+courseItemModel.getPrice());
                // Both branches set color and size as well as text because rows are recycled;
                // without this, a paid row reused for a free course would keep the red 18dp style.
                courseprice.setTextColor(courseprice.getResources().getColor(R.color.red));
                courseprice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }
            else//免费
            {
                courseprice.setText("免费");
                courseprice.setTextColor(courseprice.getResources().getColor(R.color.zj_price_free));
                courseprice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

        }
    }

    @Override
    public void onClick(View view, int position, CommonRecyclerHolder holder) {
        Intent intent = new Intent(mContext, QcBankDetailActivity.class);
        // The position indexes the same data list that convert was bound from, and the course id
        // is sent under the key qcCourseId.
        intent.putExtra("qcCourseId",mData.get(position).getId());
        mContext.startActivity(intent);
    }
}
