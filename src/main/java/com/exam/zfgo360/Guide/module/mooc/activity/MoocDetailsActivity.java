/*
 * Shows a course's details before the user has opened it and offers the join or buy action.
 * initView reads the course id and the bought flag from the launching intent. initData shows the
 * loading state and asks the presenter for details; the presenter's success callback fills the
 * header and tabs, and its error callback shows a retry view. For a course not yet opened, the
 * screen also asks the presenter whether the user already has it. A yes answer, like a successful
 * join, opens MoocDetailsTwoActivity and closes this screen a second later, while a created order
 * opens MoocOrderActivity.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocDetails;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocOrderModel;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocDetailsChaptersFragment;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocDetailsIntroFragment;
import com.exam.zfgo360.Guide.module.mooc.fragment.MoocDetailsTeacherFragment;
import com.exam.zfgo360.Guide.module.mooc.presenter.MoocDetailPresenter;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocDetailView;
import com.exam.zfgo360.Guide.utils.UIUtils;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.listener.AppBarStateChangeListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MoocDetailsActivity extends BaseActivity<MoocDetailPresenter> implements IMoocDetailView {

    /**
     * Bound by the view binding; its label, color, clickability and click action depend on the
     * bought flag, the price and availability.
     */
    TextView buyMoocBtn;

    @Override
    protected MoocDetailPresenter createPresenter() {
        return new MoocDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_act_details;
    }

    AppBarLayout mAppBarLayout;
    TextView mToolbarTitle;
    FrameLayout mFragment;
    TabLayout maTab;
    ViewPager myViewpager;
    TextView tvTitle;
    TextView tvSubTitle;
    TextView tvStudentNum;
    TextView tvPrice;
    TextView tvLessonNum;
    TextView tvValidEndDate;
    protected StateView mStateView;
    private List<Fragment> list;

    public MoocDetails moocDetails;
    private int moocId;
    /**
     * Set from the bought extra and decides between the opened state and the join or buy button;
     * false when that extra or the whole extras bundle is missing.
     */
    private boolean isOpen = false;

    private Context context;
    private ViewPagerAdapter mAdapter;

    @Override
    public void initView() {
        initializeToolbar();
        this.context = this;
        // Loading, retry and content states are drawn inside the main content frame, so mStateView
        // must exist before initData calls showLoading.
        this.mStateView = StateView.inject(mFragment);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt yields 0 when the extra is absent, and moocId also stays 0 when there are no
            // extras; that id is then sent to the presenter unchanged.
            this.moocId = extras.getInt("moocId");
            this.isOpen = extras.getBoolean("bought", false);
        }
        // The toolbar title shows only when the app bar is fully collapsed and hides when it is
        // fully expanded; intermediate states leave it as it was.
        this.mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    MoocDetailsActivity.this.mToolbarTitle.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    MoocDetailsActivity.this.mToolbarTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        this.mStateView.showLoading();
        // The presenter answers through getDetailsSucees or getDetailsError.
        this.mPresenter.getDetails(this, this.moocId);
    }

    @Override
    public void getDetailsSucees(MoocDetails moocDetails) {
        // Content is shown even when moocDetails is null, in which case nothing else on the screen
        // is filled.
        this.mStateView.showContent();
        if (moocDetails != null) {
            this.moocDetails = moocDetails;
            this.mToolbarTitle.setText(moocDetails.getMooc().getTitle());
            this.tvTitle.setText(moocDetails.getMooc().getTitle());
            this.tvSubTitle.setText(moocDetails.getMooc().getSubTitle());
            this.tvStudentNum.setText(moocDetails.getMooc().getMemberCount() + "人");
            // The pattern keeps at most two fraction digits and drops trailing zeros, so a price
            // of 99.90 shows as 99.9 and 100.0 shows as 100.
            String format = new DecimalFormat("###################.##").format(moocDetails.getMooc().getPrice());
            this.tvPrice.setText("￥" + format);
            this.tvLessonNum.setText(moocDetails.getMooc().getLessonNum() + "课时");
            this.tvValidEndDate.setText(moocDetails.getMooc().getValidEndDate());

            // Only an exact zero price counts as free; a price of 0.001, for example, takes the
            // paid branch and is formatted as 0.
            if (moocDetails.getMooc().getPrice() == 0.0d) {
                this.tvPrice.setText("免费");
            } else {
                this.tvPrice.setText("￥" + format);
            }
            // Opened course: the price is hidden and the button turns grey, shows the opened label
            // and stops reacting to taps.
            if (isOpen) {
                // 已开通
                this.tvPrice.setVisibility(View.GONE);
                this.buyMoocBtn.setBackgroundColor(UIUtils.getColor(R.color.gray3));
                this.buyMoocBtn.setText("已开通");
                this.buyMoocBtn.setClickable(false);

            } else {
                this.tvPrice.setVisibility(View.VISIBLE);

                if (moocDetails.getMooc().getPrice() == 0.0d) {
                    // 免费
                    this.buyMoocBtn.setText("加入课程");
                    // An available value of 1 is the only one that installs a click action; any
                    // other value leaves the button in the display color with no listener from
                    // this call.
                    if (moocDetails.getMooc().getAvailable() == 1) {
                        // 可以购买
                        this.buyMoocBtn.setBackgroundResource(R.color.color_primary);
                        //加入课程
                        buyMoocBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.joinCourse(MoocDetailsActivity.this.context, MoocDetailsActivity.this.moocId);
                            }
                        });

                    } else {
                        // 不能购买
                        this.buyMoocBtn.setBackgroundResource(R.color.color_display);

                    }
                } else {
                    // 付费
                    this.buyMoocBtn.setText("购买课程");
                    if (moocDetails.getMooc().getAvailable() == 1) {
                        // 可以购买
                        this.buyMoocBtn.setBackgroundResource(R.color.percent_pink_red);
                        //购买
                        this.buyMoocBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.createOrder(MoocDetailsActivity.this.context, MoocDetailsActivity.this.moocId);
                            }
                        });
                    } else {
                        // 不能购买
                        this.buyMoocBtn.setBackgroundResource(R.color.color_display);
                    }

                }
                // Runs for every not-yet-opened case, so the presenter may still report the course
                // as opened, and isOpenCourse then moves on to the learning screen.
                this.buyMoocBtn.setClickable(true);
                this.mPresenter.isOpenCourse(this, this.moocId);
            }

            MoocDetailsIntroFragment introFragment = new MoocDetailsIntroFragment();
            MoocDetailsChaptersFragment chapterFratment = new MoocDetailsChaptersFragment();
            MoocDetailsTeacherFragment teacherFratment = new MoocDetailsTeacherFragment();

            this.list = new ArrayList<>();
            this.list.add(introFragment);
            this.list.add(chapterFratment);
            this.list.add(teacherFratment);

            List<String> titles = new ArrayList<>();
            titles.add("课程简介");
            titles.add("目录");
            titles.add("教师");

            // Tab titles pair with the fragment list by position: intro, chapters, teacher.
            this.mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this.list, titles);
            this.myViewpager.setAdapter(this.mAdapter);
            this.maTab.setupWithViewPager(this.myViewpager);
            // Index 1 is the chapters fragment, so the screen opens on the chapter tab.
            this.myViewpager.setCurrentItem(1);
            chapterFratment.setPageAdapter(this.mAdapter);

        }
    }

    @Override
    public void getDetailsError(final String message, final int code) {

        // The inflate listener is set before showRetry so that it is in place when the retry view
        // is created. It writes the message into that view and picks the server-failure image for
        // SERVER_FAILURE and the no-network image for any other code.
        this.mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewStatus, View view) {
                ViewGroup viewGroup = (ViewGroup) view;
                TextView tvMessage = (TextView) viewGroup.findViewById(R.id.tv_message);
                ImageView state = (ImageView) viewGroup.findViewById(R.id.iv_state);
                if (viewStatus == StateView.RETRY) {
                    tvMessage.setText(message);
                    if (code == HttpCallBack.SERVER_FAILURE) {
                        state.setImageDrawable(MoocDetailsActivity.this.getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        state.setImageDrawable(MoocDetailsActivity.this.getResources().getDrawable(R.drawable.loading_no_network));
                    }

                }

            }
        });
        this.mStateView.showRetry();
        // Retry repeats the same details request with the same id; this handler does not switch
        // back to the loading state.
        this.mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                MoocDetailsActivity.this.mPresenter.getDetails(MoocDetailsActivity.this, MoocDetailsActivity.this.moocId);
            }
        });
    }

    @Override
    public void joinCourseSucceed() {
        // Joining leads straight to the learning screen for the same course id.
        Intent intent = new Intent(this, MoocDetailsTwoActivity.class);
        intent.putExtra("moocId", moocId);
        this.startActivity(intent);
        // finish runs one second after the new activity starts, which takes this screen out of the
        // back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MoocDetailsActivity.this.finish();
            }
        }, 1000);
    }

    @Override
    public void isOpenCourse(Boolean isOpen) {
        // Only a true answer acts; false leaves the details screen as it is.
        if (isOpen == true) {
            Intent intent = new Intent(this, MoocDetailsTwoActivity.class);
            intent.putExtra("moocId", moocId);
            this.startActivity(intent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MoocDetailsActivity.this.finish();
                }
            }, 1000);
        }
    }

    @Override
    public void createOrderSucceed(MoocOrderModel orderBean) {
        Intent intent = new Intent(this, MoocOrderActivity.class);
        // The order model travels as an intent extra, so it must be Serializable or Parcelable.
        intent.putExtra("order", orderBean);
        this.startActivity(intent);
    }

    @Override
    public void createOrderError(String message) {
        showToast(message);
    }
}
