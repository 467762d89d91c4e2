/*
 * Binds question-bank course rows with a cover loaded by Picasso, the course name, the number sold
 * and the price, and opens QcBankDetailActivity for the tapped course. Taps on ll_item reach
 * onClick because convert registers this adapter with the holder. onClick then looks the course up
 * in mData by position and passes its id on.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.common.library.widget.roundangleimageview.RoundAngleImageView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankDetailActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QuestionBankModel;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class QuestionBankAdapter extends CommonRecyclerAdapter<QuestionBankModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
    private Context mContext;

    public QuestionBankAdapter(Context mContext) {
        super(mContext, null, R.layout.qcbank_list_item);
        this.mContext = mContext;
    }

    @Override public void convert(CommonRecyclerHolder holder, QuestionBankModel qcBank) {
        if (qcBank != null) {
            holder.setOnClickListener(this, R.id.ll_item);
            RoundAngleImageView courseCover = (RoundAngleImageView) holder.getView(R.id.qcbank_cover);
            // The model's logo path is appended to a fixed base; the loading image shows until the
            // cover arrives, and the error image shows if the load fails.
            Picasso.with(mContext).load("https://files.example/" + qcBank.getLogoUrl()).placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(courseCover);
            holder.setTextViewText(R.id.qcbank_name, qcBank.getCourseName());
            holder.setTextViewText(R.id.qcbank_member_cout, "已售" + qcBank.getMemberCount() + "份");
            TextView qcbank_price = (TextView) holder.getView(R.id.qcbank_course_price);
            // Charged courses show the price in red at 18dp, and free ones show "免费" in the free
            // colour at 14dp. Both branches set text, colour and size, so a recycled row keeps
            // none of the other branch's style.
            if (qcBank.isCharged()) {
                // The pattern drops trailing zeros and keeps at most two decimals, e.g. 99.0 gives
                // "99" and 12.5 gives "12.5".
                DecimalFormat df = new DecimalFormat("###################.##");
                qcbank_price.setText("￥" + df.format(qcBank.getPrice()));
                qcbank_price.setTextColor(qcbank_price.getResources().getColor(R.color.red));
                qcbank_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                qcbank_price.setText("免费");
                qcbank_price.setTextColor(qcbank_price.getResources().getColor(R.color.zj_price_free));
                qcbank_price.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }
        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {
        Intent intent = new Intent(mContext, QcBankDetailActivity.class);
        // The position indexes mData directly, so the list must still match what is shown when the
        // tap arrives.
        intent.putExtra("qcCourseId", mData.get(position).getId());
        mContext.startActivity(intent);
    }
}
