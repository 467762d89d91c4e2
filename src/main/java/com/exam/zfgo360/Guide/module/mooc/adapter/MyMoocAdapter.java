/*
 * Shows each Mooc as a row with title, subtitle and tags, and opens MoocDetailsTwoActivity with
 * the course id when the study button is tapped. convert registers this adapter as the listener
 * for that button only. onClick then reads the course at the reported position, and the rest of
 * the row gets no click handling from this adapter.
 */
package com.exam.zfgo360.Guide.module.mooc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.library.widget.tagview.TagView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsTwoActivity;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyMoocAdapter extends CommonRecyclerAdapter<Mooc> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public MyMoocAdapter(Context context) {
        super(context, null, R.layout.mooc_mycourse_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, Mooc item) {
        if (item != null) {
            holder.setTextViewText(R.id.tv_mooc_name, item.getTitle());// 课程名称
            holder.setTextViewText(R.id.tv_mooc_content, item.getSubTitle());// 课程子标题
            // tag处理
            List<String> list = new ArrayList<>();
            // Tags are a comma-separated string. Null or empty gives the single placeholder tag 无,
            // and a string such as "x,,y" gives three tags with an empty middle one.
            if (item.getTags() != null && item.getTags().length() > 0) {
                list = Arrays.asList(item.getTags().split(","));
            } else {
                list.add("无");
            }

            TagView tagView = holder.getView(R.id.tag_welfare);
            tagView.setTags(list);

            holder.setOnClickListener(this, R.id.study_btn);// 立即学习按钮
        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {
        Intent intent = new Intent(mContext, MoocDetailsTwoActivity.class);
        intent.putExtra("moocId",getItem(position).getId());
        mContext.startActivity(intent);
    }
}
