/*
 * Shows the user's pano courses in a pull-to-refresh list. initData shows the loading state and
 * asks MyPanoPresenter for the first page. The presenter answers through loadData, loadMoreData or
 * loadError. A pull down asks for the first page again and a pull up for the next page, each after
 * a one-second delay. The StateView injected over fl_content switches between loading, empty,
 * retry and content. The empty and retry states both restart from the first page.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.usercenter.adapter.MyPanoAdapter;
import com.exam.zfgo360.Guide.module.usercenter.presenter.MyPanoPresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IMyPanoView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 我的全景: the user's pano courses, paged; a row opens the course. MyPanoPresenter.getData takes
 * true for the first page and false for the next one.
 */
public class UserCenterMyPanoActivity extends BaseActivity<MyPanoPresenter> implements IMyPanoView {

    TextView toolbarTitle;
    SpringView springView;
    PowerfulRecyclerView mRecyclerView;
    FrameLayout mFlContent;

    /**
     * Created in initView over fl_content; initData and every load callback switch its state.
     */
    protected StateView mStateView;//状态view
    /**
     * loadData replaces its rows and loadMoreData appends to them.
     */
    private MyPanoAdapter mAdapter;

    @Override
    protected MyPanoPresenter createPresenter() {
        return new MyPanoPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_my_pano_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle = findViewById(R.id.toolbar_title);
        springView = findViewById(R.id.spring_view);
        mRecyclerView = findViewById(R.id.usercenter_mypano_list);
        mFlContent = findViewById(R.id.fl_content);
        toolbarTitle.setText("我的全景");
        // Wraps fl_content so the loading, empty and retry views can be laid over the list.
        mStateView = StateView.inject(mFlContent);
        mAdapter = new MyPanoAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The request is sent only after a 1000 ms delay. The spring animation is finished
                // just before the request, not when the answer arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(UserCenterMyPanoActivity.this, true);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                // Same one-second delay; false asks the presenter for the page after those already
                // loaded.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(UserCenterMyPanoActivity.this, false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        mPresenter.getData(this, true);
    }

    @Override
    public void loadData(List<PanoCourse> data) {
        // A null or empty first page shows the empty view, and the adapter keeps whatever rows it
        // had. Tapping the empty view asks for the first page again.
        if (data == null || data.isEmpty()) {
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(UserCenterMyPanoActivity.this, true);
                }
            });
            return;
        }
        mAdapter.setData(data);
        mStateView.showContent();
    }

    @Override
    public void loadMoreData(List<PanoCourse> data) {
        // An empty or null further page adds nothing, but the content view is shown either way.
        if (data != null && !data.isEmpty()) {
            mAdapter.addData(data);
        }
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int code) {
        // The listener is set before showRetry so the message and picture can be filled in when
        // the retry view is inflated.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View inflatedView) {
                ViewGroup flContainer = (ViewGroup) inflatedView;
                TextView emptyTextView = (TextView) flContainer.findViewById(R.id.tv_message);
                ImageView ivState = (ImageView) flContainer.findViewById(R.id.iv_state);
                // 1：重试视图
                if (viewType == StateView.RETRY) {
                    emptyTextView.setText(message);
                    // HttpCallBack.SERVER_FAILURE picks the error picture; every other code picks
                    // the no-network picture.
                    if (code == HttpCallBack.SERVER_FAILURE) {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        // Retry always reloads from the first page, even when a further page is the one that
        // failed.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(UserCenterMyPanoActivity.this, true);
            }
        });
    }
}
