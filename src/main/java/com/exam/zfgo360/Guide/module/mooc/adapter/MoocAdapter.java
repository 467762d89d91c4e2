/*
 * Shows each Mooc course as one list row with name, subtitle, learner count, a price line and
 * tags, and opens MoocDetailsActivity when the row is tapped. convert fills a recycled holder and
 * registers this adapter as the click listener for the row container. onClick then reads the
 * course at the reported position and passes its id on as the moocId extra.
 */
package com.exam.zfgo360.Guide.module.mooc.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.common.library.widget.tagview.TagView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoocAdapter extends CommonRecyclerAdapter<Mooc> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public MoocAdapter(Context context) {
        super(context, null, R.layout.mooc_list_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, Mooc item) {
        if (item != null) {
            holder.setTextViewText(R.id.course_name_tv, item.getTitle());// 课程名称
            holder.setTextViewText(R.id.course_content_tv, item.getSubTitle());// 课程子标题
            holder.setTextViewText(R.id.membercount_tv, item.getMemberCount() + "人在学习");// 学习人数

            TextView prictTv = holder.getView(R.id.pice_tv);
            // A non-zero price is shown in red at 18dp with at most two decimals and no grouping,
            // e.g. 12.50 becomes ￥12.5 and 30.00 becomes ￥30. Zero shows the free label in a
            // smaller 14dp free colour. Both branches set colour and size because the row view is
            // reused.
            if (item.getPrice() != 0) {
                DecimalFormat df = new DecimalFormat("###################.##");
                prictTv.setText("￥" + df.format(item.getPrice()));
                prictTv.setTextColor(prictTv.getResources().getColor(R.color.red));
                prictTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else {
                prictTv.setText("免费");
                prictTv.setTextColor(prictTv.getResources().getColor(R.color.zj_price_free));
                prictTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            // tag处理
            List<String> list = new ArrayList<>();
            if (item.getTags() != null && item.getTags().length() > 0) {
                // Splitting "a,b," gives a and b, since trailing empty parts are dropped. The list
                // from Arrays.asList is fixed-size, so nothing may be added to it afterwards; only
                // the else branch adds the placeholder tag.
                list = Arrays.asList(item.getTags().split(","));
            } else {
                list.add("无");
            }

            TagView tagView = holder.getView(R.id.tag_welfare);
            tagView.setTags(list);

            holder.setOnClickListener(this, R.id.my_ly);
        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {
        Intent intent = new Intent(mContext, MoocDetailsActivity.class);
        intent.putExtra("moocId",getItem(position).getId());
        mContext.startActivity(intent);
    }
}
