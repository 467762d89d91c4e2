/*
 * Shows the learning screen of a course the user has opened. The screen has an expandable chapter
 * list, a header carrying the title, the validity date and a link back to the details, and a
 * button that starts or continues study. initData asks the presenter for the chapter tree and for
 * the user's progress. loadData fills the list, and loadUserCourse builds the header and remembers
 * the lesson to resume. Tapping a lesson or the enter button opens PlayerActivity with that
 * lesson's id, and pull-to-refresh reloads the chapters after a one-second delay.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.mooc.adapter.MoocChaptersAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.LearnCourseModel;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocLesson;
import com.exam.zfgo360.Guide.module.mooc.presenter.MoocDetailsTwoPresenter;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocDetailsTwoView;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

public class MoocDetailsTwoActivity extends BaseActivity<MoocDetailsTwoPresenter> implements IMoocDetailsTwoView {

    TextView courseDetail;
    ExpandableListView chapterList;
    TextView toolbarTitle;
    TextView chapterTitle;
    SpringView springView;
    ProgressBar loading;
    ImageView loadStatic;
    FrameLayout mFlContent;
    protected StateView mStateView;
    LinearLayout enterButtonLayout;
    TextView enterButton;
    TextView userTime;
    TextView courseTitle;

    private int moocId;
    private List<MoocLesson> moocLessonList;
    private int userId;
    //初始化选中条目
    private MoocLesson learnLesson;

    @Override
    protected MoocDetailsTwoPresenter createPresenter() {
        return new MoocDetailsTwoPresenter(this);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_act_details_two;
    }

    /**
     * A new adapter replaces the old one on each load, and the first chapter is expanded only when
     * there is at least one.
     */
    public void chapterListInit(List<MoocLesson> data) {
        MoocChaptersAdapter moocChaptersAdapter = new MoocChaptersAdapter(this, data);
        this.chapterList.setAdapter(moocChaptersAdapter);
        if (data.size()>0||!data.isEmpty()) {
            this.chapterList.expandGroup(0);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initializeToolbar();
        // Defaults to 0 when the launching intent has no moocId.
        moocId = getIntent().getIntExtra("moocId", 0);
        // Expects a user stored in preferences; its id is read immediately.
        userId = SPUtils.getUser(this).getId();

        toolbarTitle.setText("课程");
        // Removing the group indicator and using the chapter-line drawable for both group and
        // child dividers gives the list its own look.
        chapterList.setGroupIndicator(null);
        chapterList.setDivider(getResources().getDrawable(R.drawable.mooc_course_chapter_line));
        chapterList.setChildDivider(getResources().getDrawable(R.drawable.mooc_course_chapter_line));

        // Stays empty until loadUserCourse reports a course in progress.
        chapterTitle.setText("");

        this.springView.setListener(new SpringView.OnFreshListener() {
            public void onRefresh() {
                MoocDetailsTwoActivity.this.loading.setVisibility(View.VISIBLE);
                MoocDetailsTwoActivity.this.loadStatic.setVisibility(View.GONE);
                // The reload is sent one second after the pull, and the refresh animation ends
                // right after the request is sent, not when the data arrives; loadData then hides
                // the spinner again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MoocDetailsTwoActivity.this.mPresenter.GetData(MoocDetailsTwoActivity.this, moocId);
                        MoocDetailsTwoActivity.this.springView.onFinishFreshAndLoad();
                    }
                }, 1000);
            }

            public void onLoadmore() {
            }
        });

        enterButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the player at the lesson from loadUserCourse when that lesson is known and
                // the chapter list has entries. Otherwise it shows a toast.
                MoocLesson videoBean = MoocDetailsTwoActivity.this.learnLesson;
                if (videoBean != null && moocLessonList != null && (moocLessonList.size() > 0 || !moocLessonList.isEmpty())){
                    Intent intent = new Intent(MoocDetailsTwoActivity.this, PlayerActivity.class);
                    intent.putExtra("lessonId", videoBean.getId());
                    MoocDetailsTwoActivity.this.startActivity(intent);
                }else {
                    Toast.makeText(v.getContext(), "该课程下暂无可供学习的资源", Toast.LENGTH_SHORT).show();
                }
            }
        });

        this.chapterList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // groupPosition and childPosition index moocLessonList and each group's children,
                // so that list must be the same data the adapter was built from in loadData.
                MoocLesson childChapterBean = moocLessonList.get(groupPosition).getChildren().get(childPosition);

                Intent intent = new Intent(MoocDetailsTwoActivity.this, PlayerActivity.class);
                intent.putExtra("lessonId", childChapterBean.getId());
                MoocDetailsTwoActivity.this.startActivity(intent);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Both requests start here, and their results come back through loadData and
        // loadUserCourse.
        mPresenter.GetData(this, this.moocId);
        mPresenter.GetUserCourse(this,moocId);
    }

    @Override
    public void loadData(List<MoocLesson> data) {
        this.moocLessonList = data;
        // A null answer becomes an empty list, so the enter button and the chapter list see no
        // lessons instead of null.
        if (moocLessonList == null) {
            moocLessonList = new ArrayList<>();
        }
        this.chapterListInit(this.moocLessonList);
        loading.setVisibility(View.GONE);
        loadStatic.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadUserCourse(LearnCourseModel data) {
        // Kept for the enter button, which opens this lesson in the player.
        this.learnLesson = data.getLesson();

        // Each call inflates a fresh header, adds it to the list and rebinds courseTitle, userTime
        // and courseDetail to views inside it.
        ConstraintLayout header = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.mooc_act_details_two_header, null);
        courseTitle = (TextView) header.findViewById(R.id.mooc_course_title_text);
        userTime = (TextView) header.findViewById(R.id.mooc_course_validity);

        courseTitle.setText(data.getCourse().getTitle());
        userTime.setText(data.getCourse().getUseValidEndDate());

        courseDetail = (TextView) header.findViewById(R.id.mooccourse_detail_info);

        // Learn status 2 shows the remembered lesson's title and the continue label; any other
        // status shows the start label.
        if (data.getCourse().getLearnStatus() == 2) {
            this.chapterTitle.setText(this.learnLesson.getTitle());
            enterButton.setText("继续学习");
        } else {
            enterButton.setText("开始学习");
        }

        this.courseDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoocDetailsTwoActivity.this, MoocDetailsActivity.class);
                intent.putExtra("moocId", moocId);
                // The bought flag makes the details screen show the opened state instead of a join
                // or buy button.
                intent.putExtra("bought", true);
                MoocDetailsTwoActivity.this.startActivity(intent);
            }
        });

        this.chapterList.addHeaderView(header);

    }
}
