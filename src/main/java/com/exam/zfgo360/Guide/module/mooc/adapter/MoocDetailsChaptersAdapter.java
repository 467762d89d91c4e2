/*
 * Renders each chapter of a course detail page as one card whose lesson rows are built by hand
 * inside a LinearLayout, not by a nested adapter. For each child lesson a row is inflated with its
 * title and description. Lessons marked free show a label and open FreeActivity with the lesson
 * object when tapped. The jzVideo field is filled by MoocDetailsChaptersAdapter_ViewBinding and is
 * not read here.
 */
package com.exam.zfgo360.Guide.module.mooc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.library.widget.JCVideoPlayer.MyJZVideoPlayer;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.mooc.activity.FreeActivity;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;

public class MoocDetailsChaptersAdapter extends CommonRecyclerAdapter<MoocLesson> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {
   
   MyJZVideoPlayer jzVideo;
    public MoocDetailsChaptersAdapter(Context context) {
        super(context, null, R.layout.mooc_catalogue_group);
    }

    @Override
    public void convert(CommonRecyclerHolder holder, MoocLesson item) {
        if (item != null) {
            holder.setTextViewText(R.id.tv_name, item.getTitle());
            // 课程代码处理
            LinearLayout linearLayout=(LinearLayout)holder.getView(R.id.rl_group);
            // The holder's container is reused across chapters, so old lesson rows are removed
            // first; without this, rows from earlier chapters would pile up under the current one.
            linearLayout.removeAllViews();

            for (int i=0; i < item.getChildren().size(); i++){
                MoocLesson data=item.getChildren().get(i);
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                View view=View.inflate(mContext, R.layout.mooc_catalogue_group_item,null);
                TextView tvTitle=(TextView)view.findViewById(R.id.tv_title);
                TextView tvSubTitle=(TextView)view.findViewById(R.id.tv_subtitle);
                TextView textView=(TextView)view.findViewById(R.id.mooc_course_free_text);
                tvTitle.setText(data.getTitle());
                tvSubTitle.setText(data.getDescription());
                view.setLayoutParams(layoutParams);
                linearLayout.addView(view);
                // The click listener captures data, the lesson for this row, so each free row
                // opens its own lesson. Passing the lesson as an intent extra requires MoocLesson
                // to be Serializable or Parcelable.
                if(data.getIsFree()) {
                    textView.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent=new Intent(mContext,FreeActivity.class);
                            intent.putExtra("lesson",data);
                            mContext.startActivity(intent);
                        }
                    });
                }
            }
        }
    }
    @Override
    public void onClick(View v, int position, CommonRecyclerHolder holder) {

    }
}
