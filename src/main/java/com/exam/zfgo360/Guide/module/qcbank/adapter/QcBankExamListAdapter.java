/*
 * Binds exam paper rows that show the paper's name, question count and minutes. Tapping a row's
 * edit button builds a centred popup with the paper's name, total score, pass score, question
 * count and time. The popup's start button hands the paper id and test time to
 * startExamBtnOnClickListener, which each subclass supplies, and then closes the popup. That
 * abstract method is the only way a started exam leaves this adapter.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.widget.MyPopupWindow.MyPopupWindow;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankExamListItemModel;

/**
 * 考试列表Apdater
 */
public abstract class QcBankExamListAdapter extends CommonRecyclerAdapter<QcBankExamListItemModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    public QcBankExamListAdapter(Context context) {
        super(context, null, R.layout.qcbank_exam_list_item);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, final QcBankExamListItemModel model) {
        TextView name = (TextView) holder.getView(R.id.qcbank_exam_list_item_title);
        TextView quesCount = (TextView) holder.getView(R.id.qcbank_exam_list_item_question_count);
        TextView time = (TextView) holder.getView(R.id.qcbank_exam_list_item_time);
        // 设置名称
        name.setText(model.getPaperName());
        // 设置问题数量
        quesCount.setText(model.getQuesCount() + "题");
        // 设置时间
        time.setText(model.getTestTime() + "分钟");
        // 点击按钮
        LinearLayout editBtn = (LinearLayout) holder.getView(R.id.qcbank_exam_edit_btn);
        // A new view and popup are built on every tap, so the popup always shows the values of the
        // model this row was bound with, captured as a final parameter.
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(final View v) {
                // Inflated with a null parent because the popup hosts the view, so layout params
                // on the root of qcbank_exam_option are not applied.
                View view = LayoutInflater.from(v.getContext()).inflate(R.layout.qcbank_exam_option, null);
                final MyPopupWindow popupWindow = new MyPopupWindow(v.getContext());

                TextView qcbank_exam_option_name = (TextView) view.findViewById(R.id.qcbank_exam_option_name);
                TextView qcbank_exam_option_total_score = (TextView) view.findViewById(R.id.qcbank_exam_option_total_score);
                TextView qcbank_exam_option_pass_score = (TextView) view.findViewById(R.id.qcbank_exam_option_pass_score);
                TextView qcbank_exam_option_question_number = (TextView) view.findViewById(R.id.qcbank_exam_option_question_number);
                TextView qcbank_exam_option_total_time = (TextView) view.findViewById(R.id.qcbank_exam_option_total_time);
                Button qcbank_exam_start_btn = (Button) view.findViewById(R.id.qcbank_exam_start_btn);

                qcbank_exam_option_name.setText(model.getPaperName());
                qcbank_exam_option_total_score.setText(model.getTotalScore() + "分");
                qcbank_exam_option_pass_score.setText(model.getPassScore() + "分");
                qcbank_exam_option_question_number.setText(model.getQuesCount() + "题");
                qcbank_exam_option_total_time.setText(model.getTestTime() + "分钟");

                // The popup spans the full width of the screen and wraps the height of its
                // content.
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setContentView(view);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // Shown centred on the window that holds the tapped button, shifted 40 pixels
                // along x.
                popupWindow.showAtLocation(v, Gravity.CENTER, 40, 0);

                // The listener is attached after the popup is shown; it reads only the captured
                // model, so that order does not change the values it passes.
                qcbank_exam_start_btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // 点击开始按钮
                        startExamBtnOnClickListener(model.getId(), model.getTestTime());
                        // Dismissed after the callback returns, so the callback runs while the
                        // popup is still on screen.
                        popupWindow.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }

    // 开始考试后的调用
    protected abstract void startExamBtnOnClickListener(int id, int time);
}
