/*
 * Shows a two-level chapter list of a question bank, where each chapter and sub-chapter row
 * displays its answered/total count and a start button. Pressing that button computes answered and
 * correct percentages and stores them on the model. It then opens a popup with two progress rings,
 * a switch between two practice modes and a practice button. The popup's listeners share the type
 * field with OpenExerciseOption, which resets it to 2 each time it opens a popup. The practice
 * button starts QcBankExerciseActivity with the chapter id and chosen type only when the chosen
 * mode has questions to show; otherwise it shows a toast.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.common.library.widget.MyPopupWindow.MyPopupWindow;
import com.common.library.widget.ProgressRing.ProgressRing;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankExerciseActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankChapterListModel;

import java.util.List;

public class QcBankChapterListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private List<QcBankChapterListModel.QcBankChapterModel> data;
    private ExpandableListView elv_collocation;
    private Context context;
    /**
     * Practice mode read by the popup's practice button: 1 while the switch is checked, 2
     * otherwise. One field serves every popup, so it holds the value from whichever popup set it
     * last.
     */
    private int type = 2;

    /**
     * The list is stored, not copied, and every count, lookup and bind reads it directly.
     */
    public QcBankChapterListAdapter(Context context, ExpandableListView elv_collocation, List<QcBankChapterListModel.QcBankChapterModel> data) {
        this.context = context;
        this.elv_collocation = elv_collocation;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = data;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list view cannot follow a
        // row across data changes by its id.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each chapter's children list is read without a null check, so it must be at least an
        // empty list.
        return data.get(groupPosition).getChildren().size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // View holder pattern: a new row inflates the layout once and is tagged with its holder,
        // while a recycled row reuses the tagged holder, so every field below must be set again on
        // each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qcbank_chapter_list_parent, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final QcBankChapterListModel.QcBankChapterModel ChapterItemModel = data.get(groupPosition);

        holder.GroupName.setText(ChapterItemModel.getName());
        // Java adds the two ints before concatenating, so 3 correct and 1 wrong out of 10 shows as
        // 4/10.
        holder.Count.setText(ChapterItemModel.getCorrectCount()+ChapterItemModel.getWrongCount() + "/" + ChapterItemModel.getTotal());
        if (isExpanded)
            holder.icon.setImageResource(R.mipmap.library_chapter_test_icon_unfold);
        else
            holder.icon.setImageResource(R.mipmap.library_chapter_test_icon);
        // The horizontal strip is visible only while the group is collapsed, and the divider line
        // only while it is expanded.
        holder.sub_listView.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        holder.chapter_list_parent_line.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        // Stops the scroll view from taking focus, so it does not take focus away from the group
        // row.
        holder.sub_listView.setFocusable(false);
        // A new listener replaces the old one on each bind, so a recycled button always acts on
        // the chapter currently shown.
        holder.start_test_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int corrent = ChapterItemModel.getCorrectCount();
                int wrong = ChapterItemModel.getWrongCount();
                int total = ChapterItemModel.getTotal();
                // Both percentages guard against division by zero. With 3 correct, 1 wrong and 10
                // total, answered is 4/10*100 = 40 and correct is 3/4*100 = 75; with nothing
                // answered, both are 0. This group path divides in float and then widens to
                // double, while the child path divides in double.
                double answer_0= total==0 ?  0 : (float)(corrent+wrong)/total*100;
                double correct_0= corrent+wrong !=0 ?(float)corrent/(corrent+wrong) *100 : 0;
                ChapterItemModel.setAnswerProgress(answer_0);
                ChapterItemModel.setCorrectProgress(correct_0);
                // The percentages must be stored on the model before the popup opens, because
                // OpenExerciseOption reads them back from the model.
                OpenExerciseOption(v,ChapterItemModel);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qcbank_chapter_list_sub, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The raw List cast makes get return Object, so the child is cast back to the chapter
        // model type that groups also use.
        final QcBankChapterListModel.QcBankChapterModel collocationSkuBean = (QcBankChapterListModel.QcBankChapterModel) ((List) data.get(groupPosition).getChildren()).get(childPosition);
        holder.course_chapter_sub_name.setText(collocationSkuBean.getName());
        holder.Count.setText(collocationSkuBean.getCorrectCount()+collocationSkuBean.getWrongCount() + "/" + collocationSkuBean.getTotal());
        // Only the last child hides its divider.
        holder.chapter_list_sub_line.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        holder.start_test_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int corrent = collocationSkuBean.getCorrectCount();
                int wrong = collocationSkuBean.getWrongCount();
                int total = collocationSkuBean.getTotal();
                // Same calculation as for groups in double precision; for example, 5 correct, 5
                // wrong and 20 total gives 50 answered and 50 correct.
                double answer_0= total==0 ?  0 :(double)(corrent+wrong)/total*100;
                double correct_0= corrent+wrong!=0 ? (double)corrent/(corrent+wrong) *100 : 0;
                collocationSkuBean.setAnswerProgress(answer_0);
                collocationSkuBean.setCorrectProgress(correct_0);
                OpenExerciseOption(v,collocationSkuBean);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so only the start button in each child row acts on it.
        return false;
    }


    /**
     * Holds the group row's views, looked up once when the row is inflated.
     */
    private class GroupViewHolder {
        private TextView GroupName,Count;
        private ImageView icon,start_test_btn,chapter_list_parent_line;
        private HorizontalScrollView sub_listView;


        private GroupViewHolder(View headerView) {
            icon = (ImageView) headerView.findViewById(R.id.iv_icon);
            GroupName = (TextView) headerView.findViewById(R.id.course_chapter_parent_name);
            sub_listView = (HorizontalScrollView) headerView.findViewById(R.id.course_chapter_sub_list);
            start_test_btn=(ImageView) headerView.findViewById(R.id.course_library_start_test);
            Count = (TextView) headerView.findViewById(R.id.course_chapter_parent_Count);
            chapter_list_parent_line = (ImageView) headerView.findViewById(R.id.chapter_list_parent_line);
        }
    }

    /**
     * Holds the child row's views, looked up once when the row is inflated.
     */
    private class ChildViewHolder {
        private HorizontalScrollView course_chapter_sub_list;
        private TextView course_chapter_sub_name,Count;
        private ImageView start_test_btn,chapter_list_sub_line;

        private ChildViewHolder(View headerView) {
            course_chapter_sub_list = (HorizontalScrollView) headerView.findViewById(R.id.course_chapter_sub_list);
            course_chapter_sub_name = (TextView) headerView.findViewById(R.id.course_chapter_sub_name);
            start_test_btn=(ImageView) headerView.findViewById(R.id.course_library_sub_start_test);
            Count = (TextView) headerView.findViewById(R.id.course_chapter_sub_Count);
            chapter_list_sub_line=(ImageView) headerView.findViewById(R.id.chapter_list_sub_line);
        }
    }


    /**
     * 弹出题库选项
     */
    public void OpenExerciseOption(final View view, final QcBankChapterListModel.QcBankChapterModel model) {
        // Resets the shared mode so each popup starts in mode 2, whatever the previous popup
        // chose.
        type = 2;
        // Inflated with no parent because the view becomes the popup's content rather than part of
        // a layout.
        final View contentView=LayoutInflater.from(view.getContext()).inflate(R.layout.qcbank_exercise_option,null);
        final MyPopupWindow popupWindow=new MyPopupWindow(view.getContext());
        TextView exercise_option_chapter_name=(TextView) contentView.findViewById(R.id.exercise_option_chapter_name);
        TextView exercise_option_count=(TextView) contentView.findViewById(R.id.exercise_option_count);
        ProgressRing practice_setting_finish_progress=(ProgressRing) contentView.findViewById(R.id.practice_setting_finish_progress);
        TextView practice_setting_finish_count=(TextView) contentView.findViewById(R.id.practice_setting_finish_count);
        ProgressRing practice_setting_correct_progress=(ProgressRing) contentView.findViewById(R.id.practice_setting_correct_progress);
        TextView practice_setting_correct_count=(TextView) contentView.findViewById(R.id.practice_setting_correct_count);
        final Switch switch_type_select_btn = (Switch) contentView.findViewById(R.id.switch_type_select_btn);
        final TextView switch_type_select_btn_hint_un = (TextView) contentView.findViewById(R.id.switch_type_select_btn_hint_un);
        final TextView   switch_type_select_btn_hint = (TextView) contentView.findViewById(R.id.switch_type_select_btn_hint);
        Button practice_setting_btn=(Button) contentView.findViewById(R.id.practice_setting_btn);

        exercise_option_chapter_name.setText(model.getName());
        exercise_option_count.setText("共"+model.getTotal()+"题");
        // The rings get the truncated value and the labels the rounded one, so 66.67 gives a ring
        // at 66 and the label 67. Math.rint rounds halves to even, so 12.5 shows 12.
        practice_setting_finish_progress.setProgress((int)model.getAnswerProgress());
        practice_setting_finish_count.setText(""+(int) Math.rint(model.getAnswerProgress()));
        practice_setting_correct_progress.setProgress((int)model.getCorrectProgress());
        practice_setting_correct_count.setText(""+(int) Math.rint(model.getCorrectProgress()));

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Shown centered relative to the anchor's window, with an x offset of 40.
        popupWindow.showAtLocation(view, Gravity.CENTER, 40, 0);

        // Tapping either hint label sets the switch. setChecked calls the change listener only
        // when the state actually changes, and that listener then updates type and the label
        // colors.
        switch_type_select_btn_hint_un.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch_type_select_btn.setChecked(false);
            }
        });
        switch_type_select_btn_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch_type_select_btn.setChecked(true);
            }
        });

        switch_type_select_btn.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The highlighted label marks the active mode: checked means mode 1, unchecked
                // means mode 2.
                if (isChecked) {
                    type = 1;
                    switch_type_select_btn_hint_un.setTextColor(switch_type_select_btn_hint_un.getResources().getColor(R.color.color_subtitle));
                    switch_type_select_btn_hint.setTextColor(switch_type_select_btn_hint.getResources().getColor(R.color.color_primary));
                } else {
                    type = 2;
                    switch_type_select_btn_hint_un.setTextColor(switch_type_select_btn_hint_un.getResources().getColor(R.color.color_primary));
                    switch_type_select_btn_hint.setTextColor(switch_type_select_btn_hint.getResources().getColor(R.color.color_subtitle));
                }
            }
        });
        practice_setting_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answered count is correct plus wrong; for example, 4 answered out of 10
                // leaves 6 unanswered for mode 2.
                int finishQtCount=model.getCorrectCount()+model.getWrongCount();
                if (type==1)//我的
                {
                    // Mode 1 needs at least one answered question. Otherwise a toast says there is
                    // no answered-question data and the popup stays open.
                    if(finishQtCount>0) {
                        Intent intent = new Intent(view.getContext(), QcBankExerciseActivity.class);
                        intent.putExtra("chapterId", model.getId());
                        intent.putExtra("type", type);
                        v.getContext().startActivity(intent);
                        popupWindow.dismiss();
                    }
                    else
                    {
                        Toast.makeText(context, "暂时没有已做题目信息!", Toast.LENGTH_LONG).show();
                    }
                }
                else //顺序
                {
                    int unFinishQtCount= model.getTotal()-finishQtCount;
                    // Mode 2 needs at least one unanswered question. When all 10 of 10 are
                    // answered, the toast says there is none and the popup stays open.
                    if (unFinishQtCount > 0) {
                        Intent intent = new Intent(view.getContext(), QcBankExerciseActivity.class);
                        intent.putExtra("chapterId", model.getId());
                        intent.putExtra("type", type);
                        v.getContext().startActivity(intent);
                        popupWindow.dismiss();
                    } else {
                        Toast.makeText(context, "暂时没有未做题目信息!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

}
