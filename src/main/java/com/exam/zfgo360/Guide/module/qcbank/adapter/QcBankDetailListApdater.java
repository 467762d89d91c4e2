/*
 * Shows each string of the list as the title of a plain row for a question bank's introduction;
 * rows add no click handling of their own.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;

/**
 * 题库简介adapter
 */
public class QcBankDetailListApdater extends CommonRecyclerAdapter<String> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
    public QcBankDetailListApdater(Context context) {
        super(context, null, R.layout.qcbank_detail_list_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, String model) {
        // One list entry maps to one row, and the string is shown as it is, without formatting.
        TextView title = (TextView) holder.getView(R.id.qcbank_detail_list_item_title);
        // 设置标题
        title.setText(model);
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
