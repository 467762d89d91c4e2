/*
 * Fills one comment row per MoocComment: the star rating, poster name, creation time and comment
 * text, each shown as returned by the bean with no formatting. onClick has an empty body, so the
 * rows react to no taps through this adapter.
 */
package com.exam.zfgo360.Guide.module.mooc.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocComment;

public class MoocDetailsCommentAdapter extends CommonRecyclerAdapter<MoocComment> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public MoocDetailsCommentAdapter(Context context) {
        super(context, null, R.layout.mooc_details_frag_comment_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, MoocComment item) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (item != null) {
            RatingBar ratingBar=(RatingBar) holder.getView(R.id.rb_rating);
            ratingBar.setRating(item.getRating());
            holder.setTextViewText(R.id.tv_user_name, item.getPosterName());// 用户名称
            holder.setTextViewText(R.id.tv_comment_time,item.getCreateTime());// 评论时间
            holder.setTextViewText(R.id.tv_comment,item.getComment()); // 评论内容
        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
