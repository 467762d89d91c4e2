/*
 * Shows a pull-to-refresh list of CMS articles. initView wires a CmsListAdapter into the recycler
 * view and sets up a SpringView. Pulling down or up shows the loading state, then after a
 * one-second delay ends the pull animation and calls loadData with true for a fresh load or false
 * for the next batch. initData starts the first load. LoadData replaces the adapter's items,
 * LoadMoreData appends to them, and LoadError shows a retry state that reloads from the start.
 */
package com.exam.zfgo360.Guide.module.cms.activity;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.cms.adapter.CmsListAdapter;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;
import com.exam.zfgo360.Guide.module.cms.presenter.CmsListPresenter;
import com.exam.zfgo360.Guide.module.cms.view.ICmsListView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * CMS列表页面
 */
public class CmsListActivity extends BaseActivity<CmsListPresenter> implements ICmsListView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.recycler_view)
    PowerfulRecyclerView mRecyclerView;

    private CmsListAdapter mAdapter;
    protected StateView mStateView;
    /**
     * Set in initView and used by every presenter call and toast, so initView must run before
     * initData.
     */
    private Context context;

    @Override
    protected CmsListPresenter createPresenter() {
        return new CmsListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.cms_list_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText("最新资讯");
        mStateView = StateView.inject(mFlContent);
        this.context = this;

        // 加载效果
        mStateView = StateView.inject(mFlContent);

        // 设置recyclerView Adapter
        mAdapter = new CmsListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        // 加载更多&刷新配置
        springView.setHeader(new DefaultHeader(context));
        springView.setFooter(new DefaultFooter(context));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                mStateView.showLoading();
                // A Handler made here posts to the current thread's looper, which is the UI thread
                // for touch callbacks, so the delayed work may update views.
                Handler handler = new Handler();
                Runnable runnableR = new Runnable() {
                    public void run() {
                        // The pull header is closed before the request starts, so the spinner
                        // shown meanwhile comes from the state view, not from the pull.
                        springView.onFinishFreshAndLoad();
                        mPresenter.loadData(context, true);
                    }
                };
                // 延后一秒钟执行
                handler.postDelayed(runnableR, 1000);
            }

            @Override
            public void onLoadmore() {
                // 加载更多
                mStateView.showLoading();
                Handler handler = new Handler();
                Runnable runnableR = new Runnable() {
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // false marks a load-more request, in contrast to the true passed on
                        // refresh, first load and retry.
                        mPresenter.loadData(context, false);
                    }
                };
                // 延后一秒钟执行
                handler.postDelayed(runnableR, 1000);
            }
        });
    }

    @Override
    public void initData() {
        // Same request as a refresh, but made at once without the one-second delay.
        mStateView.showLoading();
        mPresenter.loadData(context, true);
    }

    @Override
    public void LoadData(List<CmsArticleModel> articles) {
        // setData replaces the current items, as after a refresh; LoadMoreData uses addData
        // instead, keeping them and adding the new batch.
        mAdapter.setData(articles);
        mStateView.showContent();
    }

    @Override
    public void LoadMoreData(List<CmsArticleModel> articles) {
        mAdapter.addData(articles);
        mStateView.showContent();
    }

    @Override
    public void LoadError(String message, int i) {
        // Set before showRetry so the inflated retry layout shows the message, with the error
        // image for SERVER_FAILURE and the no-network image for any other code.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View view) {
                ViewGroup viewGroup = (ViewGroup) view;
                TextView tvMessage = (TextView) viewGroup.findViewById(R.id.tv_message);
                ImageView ivState = (ImageView) viewGroup.findViewById(R.id.iv_state);
                if (viewType == StateView.RETRY) {
                    tvMessage.setText(message);
                    if (i == HttpCallBack.SERVER_FAILURE) {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });

        mStateView.showRetry();
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry always reloads from the start, passing true even when the failed request
                // was a load-more.
                mPresenter.loadData(context, true);
            }
        });
    }

    @Override
    public void ToastShowError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
