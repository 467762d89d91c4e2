/*
 * Shows a course's chapters as an expandable list and plays a lesson when its child row is tapped.
 * The lessonId argument goes to MoocPlayerChaptersPresenter. A non-empty reply in loadData becomes
 * both the adapter data and the list that click positions index into. The host activity must be
 * PlayerActivity, whose play method receives the chosen lesson.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.module.mooc.activity.PlayerActivity;
import com.exam.zfgo360.Guide.module.mooc.adapter.MoocChaptersAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.presenter.MoocPlayerChaptersPresenter;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocChaptersView;

import java.util.ArrayList;
import java.util.List;

/**
 * 慕课播放页章节Fragment
 */

public class MoocPlayerChaptersFragment extends BaseFragment<MoocPlayerChaptersPresenter> implements IMoocChaptersView {

    @BindView(R.id.mooc_course_lesson_list)
    ExpandableListView expandableListView;

    /**
     * Starts empty and is replaced only by a non-empty load, so the click handler always indexes
     * the list the adapter shows.
     */
    List<MoocLesson> lessons = new ArrayList<>();

    @Override
    protected MoocPlayerChaptersPresenter createPresenter() {
        return new MoocPlayerChaptersPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_lesson_list_fragment;
    }

    @Override
    public void initView(View mView) {
        Bundle bundle = getArguments();
        // The arguments must hold an Integer under "lessonId"; the cast unboxes it, so a missing
        // or differently typed value throws.
        int lessonId = (int) bundle.get("lessonId");
        mPresenter.getData(getActivity(), lessonId);

        // Passing null removes the default expand/collapse arrow.
        expandableListView.setGroupIndicator(null);
        expandableListView.setDivider(getResources().getDrawable(R.drawable.mooc_course_chapter_line));
        expandableListView.setChildDivider(getResources().getDrawable(R.drawable.mooc_course_chapter_line));

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // i is the group position and i1 the child position within that group's
                // getChildren() list.
                MoocLesson lesson = lessons.get(i).getChildren().get(i1);
                // The cast assumes the fragment is hosted by PlayerActivity.
                PlayerActivity playerActivity = (PlayerActivity) getActivity();
                playerActivity.play(lesson);

                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData(List<MoocLesson> data) {
        // A null or empty reply leaves the previous list and adapter in place.
        if (data != null && !data.isEmpty()) {
            lessons = data;
            MoocChaptersAdapter adapter = new MoocChaptersAdapter(getContext(), data);
            expandableListView.setAdapter(adapter);
            // Group 0 exists because data was checked to be non-empty, so the first chapter opens
            // expanded.
            expandableListView.expandGroup(0);
        }
    }

    @Override
    public void loadDataFile(String fileName, int id) {

    }
}
