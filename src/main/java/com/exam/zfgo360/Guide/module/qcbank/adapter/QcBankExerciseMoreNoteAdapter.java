/*
 * Binds each note on a question to a row that shows the author's name, the update time, the
 * content and the praise count. The praise button only shows a short toast; it does not change the
 * count, the model or the list.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionNoteItemModel;

/**
 * 题目笔记列表
 */
public class QcBankExerciseMoreNoteAdapter extends CommonRecyclerAdapter<QcBankQuestionNoteItemModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
    public QcBankExerciseMoreNoteAdapter(Context context) {
        super(context, null, R.layout.qcbank_exercise_question_note_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, QcBankQuestionNoteItemModel qcBankQuestionNoteItemModel) {
        holder.setTextViewText(R.id.qcbank_question_note_userName, qcBankQuestionNoteItemModel.getUserName());
        holder.setTextViewText(R.id.qcbank_question_note_updateTime, qcBankQuestionNoteItemModel.getUpdateTime());
        holder.setTextViewText(R.id.qcbank_question_note_content, qcBankQuestionNoteItemModel.getContent());
        // Appending "" turns the numeric praise count into text, e.g. 12 becomes "12".
        holder.setTextViewText(R.id.qcbank_question_note_likeCount, qcBankQuestionNoteItemModel.getPraiseCount() + "");
        LinearLayout qcbank_question_note_addPraise = (LinearLayout) holder.getView(R.id.qcbank_question_note_addPraise);
        // Each bind sets a fresh listener, which replaces the one set on that view before; the
        // handler does not depend on the note.
        qcbank_question_note_addPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "您点击了点赞按钮", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
