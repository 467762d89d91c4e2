/*
 * Shows the user's course orders in a list filtered by three tabs: all, awaiting payment and paid.
 * Each tab maps to an orderState of -1, 0 or 1. Selecting a tab, pulling to refresh or tapping the
 * empty or retry view asks MoocOrderListPresenter for orders in that state. Load-more asks for the
 * next batch with a true flag. The presenter answers through the IMoocOrderListView callbacks,
 * which fill the adapter and switch the StateView between its loading, content, empty and retry
 * views.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.module.mooc.adapter.MoocOrderAdapter;
import com.exam.zfgo360.Guide.module.mooc.bean.MoocOrderModel;
import com.exam.zfgo360.Guide.module.mooc.presenter.MoocOrderListPresenter;
import com.exam.zfgo360.Guide.module.mooc.view.IMoocOrderListView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

/**
 * 慕课订单列表fragment
 */

public class MoocOrderLisrtFragment extends BaseFragment<MoocOrderListPresenter> implements IMoocOrderListView {

    @BindView(R.id.ma_tab)
    TabLayout maTab;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.usercenter_myorder_list)
    PowerfulRecyclerView orderList;
    @BindView(R.id.fl_content)
    LinearLayout mFlContent;

    /**
     * 状态视图
     */
    protected StateView mStateView;

    /**
     * Order filter sent with every request: -1 for the "全部" tab, 0 for "待付款" and 1 for "已付款"; it
     * starts at -1 to match the first tab.
     */
    private int orderState = -1;
    /**
     * This runs at construction, before the fragment is attached, so getContext() gives null here;
     * initView reassigns the field before any request uses it.
     */
    private Context context = getContext();

    MoocOrderAdapter mAdapter;

    @Override
    protected MoocOrderListPresenter createPresenter() {
        return new MoocOrderListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_order_list_frag;
    }

    @Override
    public void initView(View mView) {
        // Must run before any request, because every getData call reads this field.
        context = getContext();
        // StateView is injected into the content container so it can overlay loading, empty and
        // retry screens on the list.
        mStateView = StateView.inject(mFlContent);
        maTab.addTab(maTab.newTab().setText("全部"));
        maTab.addTab(maTab.newTab().setText("待付款"));
        maTab.addTab(maTab.newTab().setText("已付款"));

        mAdapter = new MoocOrderAdapter(getActivity());
        orderList.setAdapter(mAdapter);

        // Pull-to-refresh and load-more both wait 1000 ms and stop the spring animation. Refresh
        // reloads the first page for the current orderState; load-more asks for the next page.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The Handler is created inside a UI callback, so the delayed runnable runs on the
                // main thread, where touching the views and the presenter is allowed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        initData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // Keeps the current orderState and passes true, unlike the false used by
                        // initData and by both click-to-reload handlers.
                        mPresenter.getData(context, orderState, true);
                    }
                }, 1000);
            }
        });

        maTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches on the visible tab text, so these strings must equal the ones added
                // above; any other text keeps the old orderState but still reloads.
                switch (tab.getText().toString()) {
                    case "全部":
                        orderState = -1;
                        break;
                    case "已付款":
                        orderState = 1;
                        break;
                    case "待付款":
                        orderState = 0;
                        break;
                    default:
                        break;
                }

                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        // The loading view stays up until loadData, loadMoreData or loadError replaces it.
        mStateView.showLoading();

        mPresenter.getData(context, orderState, false);
    }

    @Override
    public void loadData(List<MoocOrderModel> models) {
        // Null and empty results are treated the same way; the empty view's click re-requests
        // without first showing the loading view.
        if (models == null || models.isEmpty()) {
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(context, orderState, false);
                }
            });

            return;
        }

        mAdapter.setData(models);
        mStateView.showContent();
    }

    @Override
    public void loadMoreData(List<MoocOrderModel> models) {
        // An empty or null extra batch leaves the rows already shown and only restores the content
        // view.
        if (models != null && !models.isEmpty()) {
            mAdapter.addData(models);
        }

        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int errorCode) {
        // Registered before showRetry so it is in place if that call inflates the retry view; it
        // captures this call's message and errorCode.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View inflateView) {
                ViewGroup viewGroup = (ViewGroup) inflateView;
                TextView tvMessage = (TextView) viewGroup.findViewById(R.id.tv_message);
                ImageView ivState = (ImageView) viewGroup.findViewById(R.id.iv_state);
                // view type 1 is the retry/error view
                if (viewType == StateView.RETRY) {
                    tvMessage.setText(message);
                    // Only HttpCallBack.SERVER_FAILURE gets the error image; every other code,
                    // including unknown ones, gets the no-network image.
                    if (errorCode == HttpCallBack.SERVER_FAILURE) {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });

        mStateView.showRetry();
        // Retry reloads with the current tab's orderState and the false flag, the same request
        // initData sends.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(context, orderState, false);
            }
        });
    }
}
