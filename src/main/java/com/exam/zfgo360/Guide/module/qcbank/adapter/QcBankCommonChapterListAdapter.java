/*
 * Shows a two-level chapter list for one of three saved-question views, chosen by the type id
 * given to the constructor. Type 1 labels counts as favorites, 2 as notes and 3 as wrong
 * questions. Each chapter and sub-chapter row shows its name and total. Its button opens
 * QcBankCommonQuestionListActivity with that row's chapter id and the same type id. The type id
 * stays fixed for the adapter's lifetime, so every row gets the same label.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankCommonQuestionListActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonChapterListBankModel;

import java.util.List;

public class QcBankCommonChapterListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private List<QcBankCommonChapterListBankModel.QcBankChapterModel> data;
    private ExpandableListView elv_collocation;
    private Context context;
    /**
     * Selects the row labels and is sent on as the type extra; a value other than 1, 2 or 3 sets
     * no label.
     */
    private int mTypeId;

    public QcBankCommonChapterListAdapter(Context context, ExpandableListView elv_collocation, List<QcBankCommonChapterListBankModel.QcBankChapterModel> data,int typeId) {
        this.context = context;
        this.elv_collocation = elv_collocation;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = data;
        this.mTypeId = typeId;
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
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qcbank_common_chapter_list_parent, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final QcBankCommonChapterListBankModel.QcBankChapterModel ChapterItemModel = data.get(groupPosition);

        holder.GroupName.setText(ChapterItemModel.getName());
        // With any other type id, the hint keeps whatever text the inflated or recycled row
        // already has.
        switch (mTypeId)
        {
            case 1:
                holder.parent_hint.setText("收藏数量");
                break;
            case 2:
                holder.parent_hint.setText("笔记数量");
                break;
            case 3:
                holder.parent_hint.setText("错题数量");
                break;
        }
        // Prefixing the empty string makes the int total into text, because passing the int alone
        // would call the setText overload that takes a string resource id.
        holder.parent_count.setText(""+ChapterItemModel.getTotal());
        if (isExpanded)
            holder.icon.setImageResource(R.mipmap.library_chapter_test_icon_unfold);
        else
            holder.icon.setImageResource(R.mipmap.library_chapter_test_icon);
        // As in the practice chapter list, the strip shows only while the group is collapsed and
        // the divider only while it is expanded.
        holder.sub_listView.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        holder.chapter_list_parent_line.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        holder.sub_listView.setFocusable(false);

        // Each bind sets a fresh listener, so a recycled row opens the chapter it currently shows.
        holder.test_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), QcBankCommonQuestionListActivity.class);
                intent.putExtra("chapterId", ChapterItemModel.getId());
                intent.putExtra("type", mTypeId);
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.qcbank_common_chapter_list_sub, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The raw List cast makes get return Object, so the child is cast back to the chapter
        // model type that groups also use.
        final QcBankCommonChapterListBankModel.QcBankChapterModel collocationSkuBean = (QcBankCommonChapterListBankModel.QcBankChapterModel) ((List) data.get(groupPosition).getChildren()).get(childPosition);
        holder.course_chapter_sub_name.setText(collocationSkuBean.getName());
        switch (mTypeId)
        {
            case 1:
                holder.sub_hint.setText("收藏数量");
                break;
            case 2:
                holder.sub_hint.setText("笔记数量");
                break;
            case 3:
                holder.sub_hint.setText("错题数量");
                break;
        }
        holder.sub_count.setText(""+collocationSkuBean.getTotal());
        // Only the last child hides its divider.
        holder.chapter_list_sub_line.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        holder.test_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), QcBankCommonQuestionListActivity.class);
                intent.putExtra("chapterId", collocationSkuBean.getId());
                intent.putExtra("type", mTypeId);
                v.getContext().startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so only their buttons open the question list.
        return false;
    }


    private class GroupViewHolder {
        private TextView GroupName,parent_count,parent_hint;
        private ImageView icon,test_btn,chapter_list_parent_line;
        private HorizontalScrollView sub_listView;


        private GroupViewHolder(View headerView) {
            icon = (ImageView) headerView.findViewById(R.id.iv_icon);
            GroupName = (TextView) headerView.findViewById(R.id.course_chapter_parent_name);
            sub_listView = (HorizontalScrollView) headerView.findViewById(R.id.course_chapter_sub_list);
            test_btn=(ImageView) headerView.findViewById(R.id.course_library_start_test);
            parent_hint=(TextView) headerView.findViewById(R.id.course_chapter_parent_hint);
            parent_count=(TextView) headerView.findViewById(R.id.course_chapter_parent_count);
            chapter_list_parent_line = (ImageView) headerView.findViewById(R.id.chapter_list_parent_line);
        }
    }

    private class ChildViewHolder {
        private TextView course_chapter_sub_name,sub_hint,sub_count;
        private ImageView test_btn,chapter_list_sub_line;

        private ChildViewHolder(View headerView) {
            course_chapter_sub_name = (TextView) headerView.findViewById(R.id.course_chapter_sub_name);
            sub_hint = (TextView) headerView.findViewById(R.id.course_chapter_sub_hint);
            sub_count = (TextView) headerView.findViewById(R.id.course_chapter_sub_count);
            chapter_list_sub_line=(ImageView) headerView.findViewById(R.id.chapter_list_sub_line);
            test_btn = (ImageView) headerView.findViewById(R.id.course_library_sub_start_test);
        }
    }

}
