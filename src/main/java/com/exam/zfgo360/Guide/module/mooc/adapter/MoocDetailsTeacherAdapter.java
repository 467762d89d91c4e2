/*
 * Fills one row per Teacher with a round avatar, the teacher's name and the description. The
 * avatar is loaded by Picasso from a fixed base address with the teacher's avatar path appended.
 * The default member avatar stands in both while loading and when the load fails. onClick has an
 * empty body.
 */
package com.exam.zfgo360.Guide.module.mooc.adapter;

import android.content.Context;
import android.view.View;

import com.common.library.widget.CircleImageView.CircleImageView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.mooc.bean.Teacher;
import com.squareup.picasso.Picasso;

public class MoocDetailsTeacherAdapter extends CommonRecyclerAdapter<Teacher> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
    public MoocDetailsTeacherAdapter(Context context) {
        super(context, null, R.layout.mooc_details_frag_teacher_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, Teacher item) {
        if (item != null) {
            CircleImageView teacherImg=(CircleImageView) holder.getView(R.id.img_teacher_avatar_img);
            // into(teacherImg) also cancels any earlier Picasso request still aimed at this reused
            // image view, so a recycled row does not end up with the previous teacher's picture.
            Picasso.with(mContext).load("https://courses.example/"+item.getAvatarUrl()).placeholder(R.drawable.default_member_avatar).error(R.drawable.default_member_avatar).into(teacherImg);
            holder.setTextViewText(R.id.tv_teacher_name,item.getTeacherName()); // 老师姓名
            holder.setTextViewText(R.id.tv_teacher_description,item.getDescription()); // 老师简介

        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
