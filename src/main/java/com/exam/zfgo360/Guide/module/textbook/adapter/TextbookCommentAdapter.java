/*
 * Adapter for comment rows built from the textbook_comment_item layout, starting with null data.
 * convert writes nothing into the row and clicks have no handling, so each row shows only what the
 * layout defines.
 */
package com.exam.zfgo360.Guide.module.textbook.adapter;

import android.content.Context;
import android.view.View;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.textbook.bean.Comment;

public class TextbookCommentAdapter extends CommonRecyclerAdapter<Comment> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {


    public TextbookCommentAdapter(Context context) {
        super(context, null, R.layout.textbook_comment_item);
    }

    /**
     * No item field is copied into the row's views.
     */
    @Override
    public void convert(CommonRecyclerHolder holder, Comment item) {

    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
