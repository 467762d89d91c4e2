/*
 * Feeds a two-level expandable list where each top-level MoocLesson is a chapter and its
 * getChildren list holds the lessons under it. Counts and items are read straight from the list
 * passed to the constructor, so the adapter reflects changes to that list the next time the list
 * view asks. Group and child rows are inflated only when no view is handed in, with their child
 * views cached in small holder objects stored as the view tag, then refilled on every call.
 */
package com.exam.zfgo360.Guide.module.mooc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;

import java.util.List;

public class MoocChaptersAdapter extends BaseExpandableListAdapter {

    private static class ViewHolderChild {
        private TextView child_name;
        private ImageView type_image;
        private TextView free;
    }

    private static class ViewHolderGroup {
        private TextView group_name;
        private ImageView tool_Img;
    }

    /**
     * Held by reference from the constructor. Every chapter in it must have a non-null children
     * list, since getChildrenCount, getChild and getChildView call size or get on it directly.
     */
    private List<MoocLesson> chapterList;
    private Context mContext;

    public MoocChaptersAdapter(Context context, List<MoocLesson> list) {
        this.chapterList=list;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return chapterList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return chapterList.get(groupPosition).getChildren().size();
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chapterList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chapterList.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * Ids are just positions and hasStableIds returns false, so ids carry no identity across data
     * changes. Child ids repeat between chapters, e.g. the first lesson of every chapter has id 0.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHolderGroup groupHolder = null;
        if (convertView == null) {
            groupHolder = new ViewHolderGroup();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mooc_chapters_group, parent, false);
            groupHolder.group_name = (TextView) convertView.findViewById(R.id.media_info_group_name);
            groupHolder.tool_Img = (ImageView) convertView.findViewById(R.id.expandablelist_group_image);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ViewHolderGroup) convertView.getTag();
        }
        // The arrow icon is set on both branches because a recycled group view may still carry the
        // other state.
        if (isExpanded) {
            groupHolder.tool_Img.setImageResource(R.drawable.mooc_list_up);
        } else {
            groupHolder.tool_Img.setImageResource(R.drawable.mooc_list_down);
        }
        groupHolder.group_name.setText(chapterList.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolderChild childHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mooc_chapters_children, parent, false);
            childHolder = new ViewHolderChild();
            childHolder.child_name = (TextView) convertView.findViewById(R.id.media_info_children_name);
            childHolder.type_image = (ImageView) convertView.findViewById(R.id.media_children_iamge);
            childHolder.free = (TextView) convertView.findViewById(R.id.mooc_course_free_lesson);
            convertView.setTag(childHolder);
        } else {
            childHolder = (MoocChaptersAdapter.ViewHolderChild) convertView.getTag();
        }

        MoocLesson lesson = chapterList.get(groupPosition).getChildren().get(childPosition);
        childHolder.child_name.setText(lesson.getTitle());
        // Content type 1 gets the video icon. Type 3 gets the live icon, or the replay icon when
        // live status is 4. Any other value, 0 and 2 included, falls through to the audio icon.
        if(lesson.getContentTypeId()==1){
            // 视频
            childHolder.type_image.setImageResource(R.drawable.mooc_movie);
        }else if(lesson.getContentTypeId()==3){
            // 直播
            if(lesson.getLiveStatus()==4){
                // 回放
                childHolder.type_image.setImageResource(R.drawable.mooc_live_replay);
            }else{
                // 直播
                childHolder.type_image.setImageResource(R.drawable.mooc_live);
            }
        }else{
            // 音频
            childHolder.type_image.setImageResource(R.drawable.mooc_audio);
        }

        // Visibility is set in both branches so a reused child row never keeps the free label of
        // the lesson it showed before.
        if(lesson.getIsFree()) {
            // 免费
            childHolder.free.setVisibility(View.VISIBLE);
        }
        else {
            // 收费
            childHolder.free.setVisibility(View.GONE);
        }

        return convertView;
    }

}
