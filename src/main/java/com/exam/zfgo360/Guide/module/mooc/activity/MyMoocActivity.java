/*
 * Lists the user's own courses in a pull-to-refresh RecyclerView; MyMoocPresenter fetches the
 * data, which comes back through the IMyMoocView callbacks. initData shows a loading state and
 * asks for the first page. loadData replaces the list or shows an empty state, loadMoreData
 * appends to it, and loadError shows a retry state. A StateView placed over mFlContent switches
 * between the loading, empty, retry and content states, and every retry path asks for the first
 * page again.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.mooc.adapter.MyMoocAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.Mooc;
import com.exam.zfgo360.Guide.module.mooc.presenter.MyMoocPresenter;
import com.exam.zfgo360.Guide.module.mooc.view.IMyMoocView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 我的课程
 */
public class MyMoocActivity extends BaseActivity<MyMoocPresenter> implements IMyMoocView {

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_mycourse_act;
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.course_mycourse_list_spring)
    SpringView springView;
    @BindView(R.id.course_mycourse_list)
    PowerfulRecyclerView mRecyclerView;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    /**
     * Created in initView, and initData uses it, so initView must run first.
     */
    protected StateView mStateView;//状态view
    private MyMoocAdapter mAdapter;

    @Override
    protected MyMoocPresenter createPresenter() {
        return new MyMoocPresenter(this);
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText("我的课程");
        mStateView = StateView.inject(mFlContent);
        // loadData and loadMoreData feed this adapter; the RecyclerView shows whatever it holds.
        mAdapter = new MyMoocAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        springView.setHeader(new DefaultHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more both wait one second and end the spring animation; refresh
                // asks for page 1, load-more for the next page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //停止刷新
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(MyMoocActivity.this,false);
                    }
                }, 1000);
            }
            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //停止刷新
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(MyMoocActivity.this,true);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        // false requests the first page, just as refresh, the empty view and the retry view do.
        mPresenter.getData(this,false);
    }

    @Override
    public void loadData(List<Mooc> data) {
        // A null list and an empty list are treated alike. The empty view is shown, the adapter
        // keeps its old items, and tapping the empty view reloads the first page.
        if (data == null || data.isEmpty()) {
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(MyMoocActivity.this,false);
                }
            });
            return;
        }
        mAdapter.setData(data);
        mStateView.showContent();
    }

    @Override
    public void loadMoreData(List<Mooc> data) {
        // A null or empty next page leaves the list as it is. Content is shown either way, which
        // also replaces any loading state.
        if (data != null && !data.isEmpty()) {
            mAdapter.addData(data);
        }
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int code) {
        // Set before showRetry so it is in place when the retry view is inflated. It fills in the
        // message, then shows the server-error image for SERVER_FAILURE and the no-network image
        // for every other code.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View inflatedView) {
                ViewGroup flContainer = (ViewGroup) inflatedView;
                TextView emptyTextView = (TextView) flContainer.findViewById(R.id.tv_message);
                ImageView ivState = (ImageView)flContainer.findViewById(R.id.iv_state);
                // 1：重试视图
                if (viewType == StateView.RETRY) {
                    emptyTextView.setText(message);
                    if(code == HttpCallBack.SERVER_FAILURE){
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    }else{
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        // Retry always restarts from the first page, even when the failed request was a load-more.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(MyMoocActivity.this,false);
            }
        });
    }
}
