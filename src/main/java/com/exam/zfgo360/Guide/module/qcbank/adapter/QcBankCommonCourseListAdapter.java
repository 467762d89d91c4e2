/*
 * Binds each course in the favorites, notes or wrong-question list to a row and opens
 * QcBankCommonChapterListActivity for the tapped course. Each row shows the course cover, name and
 * alias, a label for the list type, and the count. The type given to the constructor picks that
 * label and is sent with the intent. Taps are handled by the listener that convert sets on each
 * row's container.
 */
package com.exam.zfgo360.Guide.module.qcbank.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerAdapter;
import com.exam.zfgo360.Guide.base.adapter.CommonRecyclerHolder;
import com.exam.zfgo360.Guide.base.adapter.ListenerWithPosition;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankCommonChapterListActivity;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankCommonCourseListItemModel;
import com.squareup.picasso.Picasso;

/**
 * 我的收藏\笔记\错题 课程列表 适配器
 */
public class QcBankCommonCourseListAdapter extends CommonRecyclerAdapter<QcBankCommonCourseListItemModel> implements ListenerWithPosition.OnClickWithPositionListener<CommonRecyclerHolder> {

    /**
     * 1 means favorites, 2 notes and 3 wrong questions; any other value sets no label, so a
     * recycled row keeps its old text.
     */
    private int mType;

    public QcBankCommonCourseListAdapter(Context context, int type) {
        super(context,null, R.layout.qcbank_common_course_list_item);
        mType = type;
    }

    @Override
    public void convert(CommonRecyclerHolder holder, final QcBankCommonCourseListItemModel model) {
        ImageView courseCover = (ImageView)holder.getView(R.id.course_cover_img);
        TextView courceTitle = (TextView)holder.getView(R.id.course_title);
        TextView courceSubTitle = (TextView)holder.getView(R.id.course_subtitle);
        TextView courseType = (TextView)holder.getView(R.id.course_type);
        TextView courseTypeNum = (TextView)holder.getView(R.id.course_type_num);
        LinearLayout courseItem = (LinearLayout)holder.getView(R.id.course_item);

        // The cover path is appended to a fixed base, and the placeholder and error images cover
        // the loading and failed cases.
        Picasso.with(mContext).load("https://files.example/"+model.getCourseCover()).placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(courseCover);
        courceTitle.setText(model.getCourseName());
        courceSubTitle.setText(model.getCourseAlias());
        switch (mType){
            case 1:
                courseType.setText("收藏");
                break;
            case 2:
                courseType.setText("笔记");
                break;
            case 3:
                courseType.setText("错题");
                break;
        }
        // The empty-string prefix passes the count as text instead of as a string resource id.
        courseTypeNum.setText(""+model.getTotal());

        // A fresh listener is set on each bind, so a recycled row opens the course it currently
        // shows.
        courseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course id goes under qcCourseId and the type under typeId, which is a
                // different key from the type key that the chapter list adapter uses for the
                // question list.
                Intent intent = new Intent(v.getContext(), QcBankCommonChapterListActivity.class);
                intent.putExtra("qcCourseId",model.getCourseId());
                intent.putExtra("typeId",mType);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view, int i, CommonRecyclerHolder commonRecyclerHolder) {

    }
}
