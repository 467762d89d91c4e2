/*
 * Lists question bank orders with a tab filter, pull-to-refresh and load-more, acting as the view
 * side of QcBankOrderListPresenter. initView builds three tabs, the adapter, the StateView and the
 * listeners. initData shows loading and asks the presenter for data with the current orderState.
 * The presenter answers through loadData, loadMoreData or loadError, which replace or append
 * adapter items and switch the StateView between content, empty and retry. Tab changes, refresh,
 * empty-click and retry all call getData with false and the current orderState, while load-more
 * passes true.
 */
package com.exam.zfgo360.Guide.module.qcbank.fragment;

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
import com.exam.zfgo360.Guide.module.qcbank.adapter.QcBankOrderListAdapter;
import com.exam.zfgo360.Guide.module.qcbank.bean.QcBankOrderModel;
import com.exam.zfgo360.Guide.module.qcbank.presenter.QcBankOrderListPresenter;
import com.exam.zfgo360.Guide.module.qcbank.view.IQcBankOrderListView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class QcBankOrderLisrtFragment extends BaseFragment<QcBankOrderListPresenter>
        implements IQcBankOrderListView {

    @BindView(R.id.ma_tab)
    TabLayout maTab;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.usercenter_myorder_list)
    PowerfulRecyclerView orderList;
    @BindView(R.id.fl_content)
    LinearLayout mFlContent;
    /**
     * Created in initView, not by ButterKnife, and used by initData and every result callback.
     */
    protected StateView mStateView;

    /**
     * The filter sent to the presenter: -1 for 全部, 0 for 待付款, 1 for 已付款. It starts at -1, matching
     * the first tab.
     */
    private int orderState = -1;

    /**
     * Taken from the root view in initView and passed on every presenter call.
     */
    private Context context;

    /**
     * Created once in initView. loadData replaces its items and loadMoreData appends to them.
     */
    QcBankOrderListAdapter mAdapter;

    @Override
    public void initView(View view) {

        context = view.getContext();
        // Wraps mFlContent so it can swap in loading, empty and retry layouts. initData and all
        // three result callbacks use mStateView, so they depend on this having run.
        mStateView = StateView.inject(mFlContent);

        // The tab texts double as keys. onTabSelected switches on these exact strings, so changing
        // a label here needs the matching case changed as well.
        maTab.addTab(maTab.newTab().setText("全部"));
        maTab.addTab(maTab.newTab().setText("待付款"));
        maTab.addTab(maTab.newTab().setText("已付款"));

        mAdapter = new QcBankOrderListAdapter(getActivity());
        orderList.setAdapter(mAdapter);

        // Refresh and load-more both wait one second and close the spring animation. Refresh runs
        // initData; load-more asks for the next page with the current filter.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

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
                        // Load-more is the only call in this class that passes true as the last
                        // argument.
                        mPresenter.getData(context, orderState, true);
                    }
                }, 1000);
            }
        });

        // The listener is added after the three tabs, so the first tab's selection during addTab
        // does not fire it and the first load comes from initData. Reselecting the current tab
        // does nothing.
        maTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Text other than the three labels hits default and leaves orderState unchanged,
                // but initData still reloads with the old filter.
                switch (tab.getText().toString()){
                    case "全部":
                        orderState = -1;
                        break;
                    case "待付款":
                        orderState = 0;
                        break;
                    case "已付款":
                        orderState = 1;
                        break;
                    default:
                        break;
                }
                // Each tab change shows the loading state and requests fresh data for the new
                // filter.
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

    /**
     * Also called by onTabSelected and the refresh handler, so each of these shows loading before
     * the request.
     */
    @Override
    public void initData() {

        mStateView.showLoading();
        mPresenter.getData(context, orderState, false);
    }

    @Override
    protected QcBankOrderListPresenter createPresenter() {
        return new QcBankOrderListPresenter(this);
    }

    @Override
    public void loadData(List<QcBankOrderModel> orders) {
        // A null or empty result shows the empty state. Its click handler is registered again each
        // time and reads orderState when clicked, so it uses the filter current at click time.
        if (orders == null || orders.isEmpty()) {
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(context, orderState, false);
                }
            });
        } else {
            mAdapter.setData(orders);
            mStateView.showContent();
        }
    }

    @Override
    public void loadMoreData(List<QcBankOrderModel> customers) {
        // Null or empty pages are skipped, but content is shown either way, so an empty load-more
        // leaves the existing list visible.
        if (customers != null && !customers.isEmpty()) {
            mAdapter.addData(customers);
        }
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int errorType) {
        // Set before showRetry so it is in place when the retry layout is inflated. The message
        // text is shown, with the loading_error image for HttpCallBack.SERVER_FAILURE and the
        // no-network image for every other errorType.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int stateType, View inflatedView) {
                ViewGroup viewGroup = (ViewGroup) inflatedView;
                TextView tvMessage = (TextView) viewGroup.findViewById(R.id.tv_message);
                ImageView ivState = (ImageView) viewGroup.findViewById(R.id.iv_state);

                switch (stateType) {
                    // retry state
                    case StateView.RETRY: {
                        tvMessage.setText(message);
                        if (errorType == HttpCallBack.SERVER_FAILURE) {
                            ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                        } else {
                            ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        });
        mStateView.showRetry();
        // Retry calls getData with false and the current orderState, the same request as a tab
        // change, whichever request failed.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(context, orderState, false);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_order_list_frag;
    }

}
