/*
 * Shows one question-bank course as tabs, one per bank, each holding a QcBankChapterListFragment
 * with that bank's chapters. A header shows three percentages for the selected bank, and buttons
 * lead to exam papers and three chapter-list views. initView reads the qcCourseId extra and
 * injects the StateView before initData asks the presenter for the model. loadData computes each
 * bank's percentages, stores them on the bank objects, builds the pager, and wires the tab
 * listener to show the stored values. Any resume after the first restarts the activity with reload
 * set.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankChapterListModel;
import com.exam.zfgo360.Guide.module.qcbank.fragment.QcBankChapterListFragment;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankChapterListPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankChapterListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class QcBankChapterListActivity extends BaseActivity<QcBankChapterListPresenter> implements IQcBankChapterListView {
    @BindView(R.id.mFl_content)
    FrameLayout mFlContent;
    protected StateView mStateView;
    @BindView(R.id.ma_tab)
    TabLayout maTab;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.correctProgress)
    TextView correctProgress;
    @BindView(R.id.finishProgress)
    TextView finishProgress;
    @BindView(R.id.answerProgress)
    TextView answerProgress;
    @BindView(R.id.exam_list_btn)
    RelativeLayout examListBtn;
    @BindView(R.id.error_btn)
    RelativeLayout errorBtn;
    @BindView(R.id.collect_btn)
    RelativeLayout collectBtn;
    @BindView(R.id.note_btn)
    RelativeLayout noteBtn;

    ViewPagerAdapter mAdapter;//适配器
    //2.定义一个fragment的集合
    private List<Fragment> list;
    //3.定义一个tablayout的集合
    private List<String> titles;//标题集
    // 是否是第一次加载
    private boolean isFirstLoad = true;
    // 试题id
    private int qcCourseId;

    @Override
    protected QcBankChapterListPresenter createPresenter() {
        return new QcBankChapterListPresenter(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_chapter_list_act;
    }


    @Override
    public void initView() {
        initializeToolbar();
        mStateView = StateView.inject(mFlContent);
        // Defaults to 0 when the extra is absent, and that 0 is passed to the presenter unchanged.
        qcCourseId = getIntent().getIntExtra("qcCourseId", 0);
    }

    /**
     * The first resume only clears isFirstLoad. Any later resume, such as coming back from a
     * chapter or the exam list, starts a fresh copy with the same course id and reload set to
     * true, then finishes this one, so the whole model is fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            Intent intent = new Intent(this, QcBankChapterListActivity.class);
            intent.putExtra("qcCourseId", qcCourseId);
            intent.putExtra("reload", true);
            startActivity(intent);
            finish();
        }
        isFirstLoad = false;
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        mPresenter.getData(this, qcCourseId);
    }

    /**
     * Assumes model and getBanks() are non-null. An empty bank list gives a pager with no tabs and
     * leaves the header texts as they were.
     */
    @Override
    public void loadData(final QcBankChapterListModel model) {
        mStateView.showContent();
        titles = new ArrayList<>();
        list = new ArrayList<>();
        // Index i is the tab position, so fragment i, title i and bank i line up. The tab listener
        // relies on this when it reads getBanks() by position.
        for (int i = 0; i < model.getBanks().size(); i++) {
            int correctCount = model.getBanks().get(i).getCorrectCount();
            int wrongCount = model.getBanks().get(i).getWrongCount();
            int totalCount = model.getBanks().get(i).getCount();
            // Answered means correct plus wrong, while totalCount also includes questions not yet
            // answered.
            int answerCount = wrongCount + correctCount;
            double cProgress = 0;
            double fProgress = 0;
            double aProgress = 0;
            // 计算 正确 完成 回答 百分比
            if (answerCount == 0) {
                cProgress = 0;
            } else {
                // Correct is measured against answered questions, and finish and answer against
                // all questions. For example, 6 correct, 2 wrong and 20 total give answerCount 8,
                // cProgress 75, fProgress 30 and aProgress 40.
                cProgress = ((double) correctCount / (double) answerCount) * 100;
            }
            // Zero denominators yield 0 instead of NaN, so a bank with no questions shows 0 for
            // both figures.
            if (totalCount == 0) {
                fProgress = 0;
            } else {
                fProgress = ((double) correctCount / (double) totalCount) * 100;
            }
            if (totalCount == 0) {
                aProgress = 0;
            } else {
                aProgress = ((double) answerCount / (double) totalCount) * 100;
            }
            // 设置初始值
            model.getBanks().get(i).setCorrectProgress(cProgress);
            model.getBanks().get(i).setFinishProgress(fProgress);
            model.getBanks().get(i).setAnswerProgress(aProgress);
            // Only the first bank fills the header now, because the pager opens on tab 0; other
            // tabs fill it through the listener. The int cast truncates, so 66.7 shows as 66.
            if (i == 0) {
                correctProgress.setText("" + (int) cProgress);
                finishProgress.setText("" + (int) fProgress);
                answerProgress.setText("" + (int) aProgress);
            }

            QcBankChapterListFragment fragment = new QcBankChapterListFragment();
            Bundle bundle = new Bundle();
            // The cast requires the chapters list to implement Serializable, otherwise a
            // ClassCastException is thrown here. The list is passed under the chapterList key.
            bundle.putSerializable("chapterList", (Serializable) model.getBanks().get(i).getChapters());
            fragment.setArguments(bundle);
            list.add(fragment);
            titles.add(model.getBanks().get(i).getName());
        }
        // 没有题库但有试卷时跳转到试卷列表 (only on the first load, so Back from that list returns here)
        if (model.getBanks().size() == 0 && model.getPaperCount() > 0 && !getIntent().getBooleanExtra("reload", false)) {
            Intent intent = new Intent(this, QcBankExamListActivity.class);
            intent.putExtra("qcCourseId", qcCourseId);
            startActivity(intent);
        }
        //4.创建fragment管理类的对象
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), list, titles);
        myViewpager.setAdapter(mAdapter);//适配器的设置
        maTab.setupWithViewPager(myViewpager);

        // The listener captures this model and reads the percentages stored above by tab position,
        // so nothing is recomputed when the tab changes.
        maTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                correctProgress.setText("" + (int) model.getBanks().get(tab.getPosition()).getCorrectProgress());
                finishProgress.setText("" + (int) model.getBanks().get(tab.getPosition()).getFinishProgress());
                answerProgress.setText("" + (int) model.getBanks().get(tab.getPosition()).getAnswerProgress());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Every button passes qcCourseId. The three chapter-list buttons open the same
        // QcBankCommonChapterListActivity and differ only in typeId: errorBtn sends 3, noteBtn 2
        // and collectBtn 1.
        examListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), QcBankExamListActivity.class);
                intent.putExtra("qcCourseId", qcCourseId);
                startActivity(intent);
            }
        });
        errorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), QcBankCommonChapterListActivity.class);
                intent.putExtra("qcCourseId", qcCourseId);
                intent.putExtra("typeId", 3);
                startActivity(intent);
            }
        });
        noteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), QcBankCommonChapterListActivity.class);
                intent.putExtra("qcCourseId", qcCourseId);
                intent.putExtra("typeId", 2);
                startActivity(intent);
            }
        });
        collectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), QcBankCommonChapterListActivity.class);
                intent.putExtra("qcCourseId", qcCourseId);
                intent.putExtra("typeId", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadNoData() {
        mStateView.showEmpty();
    }

    /**
     * The inflate listener is set before showRetry so the retry view's tv_message carries msg.
     * Retry reruns initData, which shows loading again before requesting.
     */
    @Override
    public void loadError(final String msg) {
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View view) {
                if (viewType == StateView.RETRY) {
                    ((TextView) view.findViewById(R.id.tv_message)).setText(msg);
                }
            }
        });
        mStateView.showRetry();
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
    }

    /**
     * Shows the retry view without setting a message or a retry listener of its own.
     */
    @Override
    public void netEroor() {
        mStateView.showRetry();
    }


}
