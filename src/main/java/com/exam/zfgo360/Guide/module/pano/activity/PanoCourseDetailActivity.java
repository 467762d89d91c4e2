/*
 * Shows one pano course with two tabs, its description and its scenic-spot list, and lets the user
 * buy it when it is charged and not yet bought. createPresenter builds a PanoDetailPresenter;
 * initView reads the course id and asks the presenter for the course, and initData shows the
 * loading state. The presenter's answers arrive through the IPanoDetailView methods: loadData
 * fills the header, tabs and purchase bar, and loadError shows a retry view that fetches again.
 * createOrderSucceed and createOrderError handle the pay button's order request. The courseId
 * field is shared by the fetch, the retries and the order.
 */
package com.exam.zfgo360.Guide.module.pano.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.adapter.ViewPagerAdapter;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.pano.bean.PanoOrder;
import com.exam.zfgo360.Guide.module.pano.fragment.CourseDescribeFragment;
import com.exam.zfgo360.Guide.module.pano.fragment.CourseTourListFragment;
import com.exam.zfgo360.Guide.module.pano.presenter.PanoDetailPresenter;
import com.exam.zfgo360.Guide.module.pano.view.IPanoDetailView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PanoCourseDetailActivity extends BaseActivity<PanoDetailPresenter> implements IPanoDetailView {
    private ViewPagerAdapter mAdapter;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.ma_tab)
    TabLayout maTab;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.pano_detail_title)
    TextView courseTitle;
    @BindView(R.id.pano_detail_study_count)
    TextView studyNumber;
    @BindView(R.id.pano_detail_price)
    TextView price;
    @BindView(R.id.pano_detail_cover)
    ImageView courseCover;
    @BindView(R.id.pano_detail_payment_total)
    TextView payTotal;
    @BindView(R.id.pano_detail_payment_btn)
    Button payButton;
    @BindView(R.id.pano_bottom_view)
    LinearLayout bottomLayout;

    /**
     * Created in initView by wrapping mFlContent; it swaps between the loading, retry and content
     * states.
     */
    protected StateView mStateView;
    Context context;

    /**
     * Starts as the Intent id and is replaced in loadData by the id the server returns, so retries
     * and orders use the latest value.
     */
    private int courseId = 0;

    @Override
    protected PanoDetailPresenter createPresenter() {
        return new PanoDetailPresenter(this);
    }

    @Override
    public void initView() {
        initializeToolbar();
        context = this;

        // Toolbar title is left blank; the course name goes to courseTitle instead.
        toolbarTitle.setText("");

        Intent intent = getIntent();
        int id = intent.getIntExtra("courseId", 0);
        courseId = id;

        // A missing "courseId" extra requests id 0.
        mPresenter.getData(context, id);

        mStateView = StateView.inject(mFlContent);
    }

    @Override
    public void initData() {
        mStateView.showLoading();
    }

    @Override
    public void loadData(PanoCourse panoCourse) {
        courseId = panoCourse.getId();

        Fragment descriptionFragment = new CourseDescribeFragment();
        Fragment courseTourListFragment = new CourseTourListFragment();

        // The description tab gets only the text, while the tour-list tab gets the whole
        // PanoCourse, which putSerializable requires to be Serializable.
        Bundle descriptionBundle = new Bundle();
        descriptionBundle.putString("description", panoCourse.getDescription());
        descriptionFragment.setArguments(descriptionBundle);

        Bundle courseToutBundle = new Bundle();
        courseToutBundle.putSerializable("panoCourse", panoCourse);
        courseTourListFragment.setArguments(courseToutBundle);

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(descriptionFragment);
        fragments.add(courseTourListFragment);

        // Titles line up with the fragments by index: 0 is the course introduction and 1 is the
        // scenic-spot list.
        List<String> titleList = new ArrayList<>();
        titleList.add("课程简介");
        titleList.add("景区列表");

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        myViewpager.setAdapter(mAdapter);
        myViewpager.setCurrentItem(0);
        // Builds the tabs from the adapter's page titles, so the adapter must be set first.
        maTab.setupWithViewPager(myViewpager);
        TabLayout.Tab tab = maTab.getTabAt(0);
        int tabCount = maTab.getTabCount();

        // The total is always filled in; for a free course the bar that holds it is hidden below.
        payTotal.setText("￥" + panoCourse.getPrice());
        courseTitle.setText(panoCourse.getName());
        studyNumber.setText("" + panoCourse.getMemberCount());
        // A charged course shows ￥ plus its price, and any other course shows the word for free.
        if (panoCourse.getIsCharge()) {
            price.setText("￥" + panoCourse.getPrice());
        } else {
            price.setText("免费");
        }

        String coverUrl = panoCourse.getCoverUrl();
        if (coverUrl != null && !coverUrl.isEmpty()) {
            // Drops the first character, which is expected to be a leading slash, and prefixes the
            // fixed host, so "/img/a.jpg" becomes the host followed by "img/a.jpg".
            coverUrl = "https://app.example/" + coverUrl.substring(1, coverUrl.length());
            Picasso.with(this).load(coverUrl).into(courseCover, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // A failed load sets the default cover as background; a successful load needs
                    // no extra work.
                    courseCover.setBackgroundResource(R.drawable.default_course_cover);
                }
            });
        }

        // The purchase bar shows only for a charged course not yet bought; otherwise it is hidden
        // and any margins on mFlContent are cleared.
        if (panoCourse.getIsCharge() && !panoCourse.getBought()) {
            bottomLayout.setVisibility(View.VISIBLE);

            payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads courseId when clicked, so it uses the id set by the latest loadData.
                    mPresenter.createOrder(context, courseId);
                }
            });
        } else {
            bottomLayout.setVisibility(View.GONE);
            setMargins(mFlContent, 0, 0, 0, 0);
        }

        // Content is revealed only after every view above is filled.
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int errorType) {
        // Set before showRetry so the retry view is customised as it inflates: the message is
        // shown, with the error icon for SERVER_FAILURE and the no-network icon for every other
        // type.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewStatus, View inflatedView) {
                ViewGroup container = (ViewGroup) inflatedView;
                TextView descText = (TextView) container.findViewById(R.id.tv_message);
                ImageView iconImage = (ImageView) container.findViewById(R.id.iv_state);
                if (viewStatus == StateView.RETRY) {
                    descText.setText(message);
                    if (errorType == HttpCallBack.SERVER_FAILURE) {
                        iconImage.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        iconImage.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });

        mStateView.showRetry();
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retries with the current courseId and goes back through loadData or loadError.
                mPresenter.getData(PanoCourseDetailActivity.this, courseId);
            }
        });
    }

    @Override
    public void createOrderSucceed(PanoOrder order) {
        Intent intent = new Intent(PanoCourseDetailActivity.this, PanoOrderAcitvity.class);
        // The order travels as an Intent extra, so PanoOrder must be Serializable or Parcelable.
        intent.putExtra("order", order);
        startActivity(intent);
    }

    @Override
    public void createOrderError(String message) {
        showToast(message);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.pano_course_detail;
    }

    /**
     * Does nothing unless the view's layout params support margins; otherwise it applies the new
     * margins and requests a new layout.
     */
    public static void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
