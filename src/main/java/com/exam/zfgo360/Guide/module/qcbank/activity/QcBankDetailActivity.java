/*
 * Shows one question bank course. It reads the course id from the launching intent and asks the
 * presenter for the course details, then fills a header, a price area and two tabs from the
 * result. The presenter answers through loadData, loadError, ToastShowError, JoinCourseSucceed or
 * CreateOrderSucceed. Both tab fragments get the same bundle holding the loaded model. The payment
 * button's colour and action depend on price, payment status and availability, and a course that
 * is already joined opens the chapter list in place of this screen.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankDetailModel;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;
import com.exam.zfgo360.Guide.module.qcbank.fragment.QcBankDetailChapterListFragment;
import com.exam.zfgo360.Guide.module.qcbank.fragment.QcBankDetailExamListFragment;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankDetailPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankDetailView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.listener.AppBarStateChangeListener;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class QcBankDetailActivity extends BaseActivity<QcBankDetailPresenter> implements IQcBankDetailView {

    /**
     * Tab pages and their titles, filled in the same order so that the adapter pairs page i with
     * title i.
     */
    private List<Fragment> list;
    /**
     * Shared argument bundle; loadData puts the course under the key qcbank before giving the
     * bundle to both fragments.
     */
    private Bundle bundle;
    private List<String> titles;
    private QcBankDetailChapterListFragment chapterListFragment;
    private QcBankDetailExamListFragment examListFragment;
    private ViewPagerAdapter mAdapter;

    private Context context;
    protected StateView mStateView;
    public int qcCourseId;

    @BindView(R.id.app_bar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ma_tab)
    TabLayout maTab;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.qcbank_detail_cover)
    ImageView coverImg;
    @BindView(R.id.qcbank_detail_title)
    TextView title;
    @BindView(R.id.qcbank_detail_subtitle)
    TextView subtitle;
    @BindView(R.id.qcbank_detail_study_count)
    TextView studyCount;
    @BindView(R.id.qcbank_detail_price)
    TextView price;
    @BindView(R.id.qcbank_detail_payment_total)
    TextView total;
    @BindView(R.id.qcbank_detail_payment_btn)
    Button paymentBtn;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    @Override
    public void initView() {
        initializeToolbar();
        mStateView = StateView.inject(mFlContent, true);
        context = this;
        list = new ArrayList<>();
        titles = new ArrayList<>();
        bundle = new Bundle();
        chapterListFragment = new QcBankDetailChapterListFragment();
        examListFragment = new QcBankDetailExamListFragment();
        // Titles are added here but the fragments only in loadData, so the tab order relies on
        // loadData adding the chapter fragment first.
        titles.add("题库章节");
        titles.add("模拟考试");
        qcCourseId = getIntent().getIntExtra("qcCourseId",0);
        // With no id (0) nothing is requested, and the screen stays in its initial state view.
        if(qcCourseId != 0){
            mPresenter.getData(context,qcCourseId);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.qcbank_detail_act;
    }

    @Override
    protected QcBankDetailPresenter createPresenter() {
        return new QcBankDetailPresenter(this);
    }

    @Override
    public void loadData(QcBankDetailModel qcbank) {
        // Arguments are set before the fragments are attached to the pager, because an already
        // active fragment rejects setArguments.
        bundle.putSerializable("qcbank",qcbank);
        chapterListFragment.setArguments(bundle);
        examListFragment.setArguments(bundle);
        list.add(chapterListFragment);
        list.add(examListFragment);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(),list,titles);
        myViewpager.setAdapter(mAdapter);
        maTab.setupWithViewPager(myViewpager);
        toolbarTitle.setText(qcbank.getCourseName());
        title.setText(qcbank.getCourseName());
        // The cover path is appended to a fixed base address. The loading image shows while it
        // downloads, and the error image shows if the download fails.
        Picasso.with(this).load("https://cdn.example/" + qcbank.getCourseCover()).placeholder(R.mipmap.loading_img).error(R.mipmap.loading_img_error).into(coverImg);
        subtitle.setText(qcbank.getCourseSummary());
        studyCount.setText(""+qcbank.getPayCount());
        // A zero price puts the same fixed label in both price fields. Any other price is
        // formatted below and turns the button red, but the pay status branch further down may set
        // the background again.
        if(qcbank.getPrice() == 0){
            price.setText("免费");
            total.setText("免费");
        }else{
            // The pattern prints no grouping, no trailing zeros and at most two decimals, so 20.0
            // shows as 20 and 9.999 rounds to 10.
            DecimalFormat df = new DecimalFormat("###################.##");
            String s = df.format(qcbank.getPrice());
            price.setText("￥"+s);
            total.setText("￥"+s);
            paymentBtn.setBackgroundResource(R.color.percent_red);
        }
        // A pay status of 0 means not yet joined; any other value forwards to the chapter list.
        if(qcbank.getPayStatus() == 0){
            //未加入课程
            if(qcbank.getPrice() == 0){
                //未加入免费课程
                paymentBtn.setText("加入课程");
                // Only when available is 1 does the button get a click listener that asks the
                // presenter to join, which answers through JoinCourseSucceed. Otherwise the button
                // is greyed and a click does nothing here.
                if(qcbank.getAvailable() == 1){
                    paymentBtn.setBackgroundResource(R.color.color_primary);
                    paymentBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.JoinCourse(context,qcCourseId);
                        }
                    });
                }else{
                    paymentBtn.setBackgroundResource(R.color.color_display);
                }
            }else{
                //收费课程
                paymentBtn.setText("购买课程");
                if(qcbank.getAvailable() == 1){
                    paymentBtn.setBackgroundResource(R.color.percent_pink_red);
                    // For a paid course, a click asks the presenter to create an order, which
                    // answers through CreateOrderSucceed.
                    paymentBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.CreateOrder(context,qcCourseId);
                        }
                    });
                }else{
                    paymentBtn.setBackgroundResource(R.color.color_display);
                }
            }
        }else{
            //已加入课程
            Intent intent = new Intent(context, QcBankChapterListActivity.class);
            // The course is already joined, so this screen is replaced by the chapter list. finish
            // closes it, but the rest of this method still runs.
            intent.putExtra("qcCourseId",qcCourseId);
            context.startActivity(intent);
            finish();
        }
        mStateView.showContent();
        // The toolbar title is hidden while the header is fully expanded, where the large title is
        // visible, and shown once it collapses. In-between states leave it unchanged.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if(state==State.EXPANDED){
                    toolbarTitle.setVisibility(View.GONE);
                }else if(state==State.COLLAPSED){
                    toolbarTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void loadError(final String message, final int code) {
        // The inflate listener is registered before showRetry so it can fill in the retry view's
        // message and icon. A server failure code gets the error image, and any other code gets
        // the no-network image.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewStatus, View view) {
                ViewGroup vg = (ViewGroup) view;
                TextView textView = (TextView) vg.findViewById(R.id.tv_message);
                ImageView imageView = (ImageView) vg.findViewById(R.id.iv_state);
                // 1: retry view
                if (viewStatus == StateView.RETRY) {
                    textView.setText(message);
                    if(code == HttpCallBack.SERVER_FAILURE){
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    }else{
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        // Retry requests the same course id again, which leads back to loadData or loadError.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(context,qcCourseId);
            }
        });
    }

    @Override
    public void ToastShowError(String message) {
        Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    /**
     * After a successful join, opens the chapter list for the returned id and closes this screen.
     */
    @Override
    public void JoinCourseSucceed(int courseId) {
        Intent intent = new Intent(context, QcBankChapterListActivity.class);
        intent.putExtra("qcCourseId",courseId);
        context.startActivity(intent);
        finish();
    }

    /**
     * Opens the order screen with the model under the extra order; this screen stays open
     * underneath.
     */
    @Override
    public void CreateOrderSucceed(QcBankOrderModel qcBankOrderModel) {
        Intent intent = new Intent(context, QcBankOrderActivity.class);
        intent.putExtra("order",qcBankOrderModel);
        context.startActivity(intent);
    }
}
