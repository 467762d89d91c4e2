/*
 * Binds a grid of numbered answer cells, one per question, and passes a tap on a cell's button on
 * to an OnItemClickListener the caller sets. Cells for questions whose answer status is 1 get a
 * white number on the done image. All other cells are reset to a black number on the plain image,
 * so recycled cells do not keep the done look.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;

/**
 * 答题结果adapeter
 */
public class QcBankQuestionAnswerAdapter extends CommonRecyclerAdapter<QcBankQuestionItemModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called; taps that come before that are ignored.
     */
    private OnItemClickListener onItemClickListener = null;

    public QcBankQuestionAnswerAdapter(Context context) {
        super(context, null, R.layout.qcbank_exercise_question_answer_item);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Reached for taps on question_answer_item_btn because convert registers this adapter with the
     * holder; the position it receives is passed on unchanged.
     */
    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public void convert(CommonRecyclerHolder holder, QcBankQuestionItemModel month) {
        holder.setOnClickListener(this, R.id.question_answer_item_btn);
        holder.setTextViewText(R.id.answer_number, (holder.getAdapterPosition() + 1) + "");
        TextView answerNumber = (TextView) holder.getView(R.id.answer_number);
        ImageView answerLg = (ImageView) holder.getView(R.id.answer_lg);
        ImageView answerSm = (ImageView) holder.getView(R.id.answer_sm);
        // The cell is reset to the unanswered look first, because only status 1 overrides it
        // below.
        answerNumber.setTextColor(Color.BLACK);
        answerSm.setImageResource(R.drawable.bg_answer_sm);

        if (month.getAnswerStatus() == 1) {// 如果做过题目，就将其背景颜色变化
            answerNumber.setTextColor(Color.WHITE);
            answerSm.setImageResource(R.drawable.bg_answer_sm_done);
        }
        // 设置问题编号
        holder.itemView.setTag(holder.getAdapterPosition());
    }


}
