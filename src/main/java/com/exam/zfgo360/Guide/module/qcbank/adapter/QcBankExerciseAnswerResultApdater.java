/*
 * Draws one numbered cell for each answer status in a result grid, taking the number from the
 * adapter position and the colour and image from the status value.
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

/**
 * 题库练习结果
 */
public class QcBankExerciseAnswerResultApdater extends CommonRecyclerAdapter<Integer> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
    public QcBankExerciseAnswerResultApdater(Context context) {
        super(context, null, R.layout.qcbank_exercise_question_answer_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, Integer model) {
        ImageView answerSm = (ImageView) holder.getView(R.id.answer_sm);
        TextView answerNumber = (TextView) holder.getView(R.id.answer_number);

        // Position 0 shows "1", position 9 shows "10".
        answerNumber.setText(String.valueOf(holder.getAdapterPosition() + 1));
        // Status 1 gives a white number on the error image, status 2 a white number on the done
        // image, and any other value, 0 included, a black number on the plain image. Every branch
        // sets both colour and image, so a recycled cell keeps nothing from its previous row. A
        // null entry throws when the switch unboxes it.
        switch (model) {
            default:// 未做题
                answerNumber.setTextColor(Color.BLACK);
                answerSm.setImageResource(R.drawable.bg_answer_sm);
                break;
            case 1:// 错误
                answerNumber.setTextColor(Color.WHITE);
                answerSm.setImageResource(R.drawable.bg_answer_sm_error);
                break;
            case 2:// 正确
                answerNumber.setTextColor(Color.WHITE);
                answerSm.setImageResource(R.drawable.bg_answer_sm_done);
                break;
        }
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
