/*
 * Binds question rows in a list, numbering each row from its adapter position and, when the
 * adapter is built with type 2, also showing the note text and note time. Tapping a row opens
 * QcBankExerciseActivity with the type, the tapped position and the adapter's whole question list,
 * so the exercise screen can start at that question and has the rest of the list to move through.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankExerciseActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankQuestionItemModel;

import java.io.Serializable;

// 公共问题列表
public class QcBankCommonQuestionListAdapter extends CommonRecyclerAdapter<QcBankQuestionItemModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
    // 题库类型，2 表示笔记列表
    private int mType;

    public QcBankCommonQuestionListAdapter(Context context, int type) {
        super(context, null, R.layout.qcbank_common_question_list_item);
        this.mType = type;
    }

    @Override
    public void convert(final CommonRecyclerHolder holder, final QcBankQuestionItemModel item) {
        // Numbers are 1-based: the row at adapter position 0 shows "1、" before the question name.
        holder.setTextViewText(R.id.question_name, holder.getAdapterPosition() + 1 + "、" + item.getQuestionName());
        // The type is fixed for the adapter's life, so every row takes the same branch; for types
        // other than 2 the two note views keep whatever visibility the layout gives them.
        if (mType == 2) {
            holder.setTextViewText(R.id.question_note, "笔记：" + item.getMyNoteContent());
            holder.setTextViewText(R.id.question_note_time, item.getNoteCreateTime());

            TextView questionNote = (TextView) holder.getView(R.id.question_note);
            TextView questionNoteTime = (TextView) holder.getView(R.id.question_note_time);

            questionNote.setVisibility(View.VISIBLE);
            questionNoteTime.setVisibility(View.VISIBLE);
        }
        // 点击进入练习
        LinearLayout questionItem = (LinearLayout) holder.getView(R.id.question_item);
        questionItem.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = new Intent(context, QcBankExerciseActivity.class);
                intent.putExtra("exerciseType", mType);
                // The position is read when the tap happens rather than when the row was bound,
                // and it indexes into the list passed just below.
                intent.putExtra("currentIndex", holder.getAdapterPosition());
                // The cast throws at tap time if the runtime list class does not implement
                // Serializable.
                intent.putExtra("questionList", (Serializable) mData);
                context.startActivity(intent);
            }
        });
    }

    @Override public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
