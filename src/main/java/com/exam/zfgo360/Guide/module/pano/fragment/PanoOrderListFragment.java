/*
 * Lists the user's pano orders inside a SpringView and a StateView, filtered by three tabs.
 * orderState and currentTab hold the selected filter: -1 for all orders, 0 for awaiting payment
 * and 1 for paid. Each tab change sets both fields and reloads through initData. First loads,
 * refreshes, empty-screen taps and retries call getData with orderState and false. Load-more calls
 * getData with currentTab and true. The presenter answers through loadData, loadMoreData or
 * loadError.
 */
package com.exam.zfgo360.Guide.module.pano.fragment;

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
import com.exam.zfgo360.Guide.module.pano.adapter.PanoOrderListAdapter;
import com.exam.zfgo360.Guide.module.pano.bean.PanoOrder;
import com.exam.zfgo360.Guide.module.pano.presenter.PanoOrderListPresenter;
import com.exam.zfgo360.Guide.module.pano.view.IPanoOrderListView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class PanoOrderListFragment extends BaseFragment<PanoOrderListPresenter> implements IPanoOrderListView {


    @BindView(R.id.ma_tab)
    TabLayout maTab;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.usercenter_myorder_list)
    PowerfulRecyclerView orderList;
    @BindView(R.id.fl_content)
    LinearLayout mFlContent;

    protected StateView mStateView;
    PanoOrderListAdapter mAdapter;

    /**
     * Stays -1 until a tab is picked, so the first initData asks for all orders.
     */
    private int orderState=-1;
    private Context context;

    /**
     * Set together with orderState in the tab listener, so the two always hold the same value.
     */
    private int currentTab=-1;

    @Override
    protected PanoOrderListPresenter createPresenter() {
        return new PanoOrderListPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.pano_order_list_frag;
    }

    @Override
    public void initView(View view) {
        context = getContext();
        mStateView = StateView.inject(mFlContent);
        // The tab text is also the key the selection listener switches on, so renaming a tab here
        // needs the same change in the case labels. The tabs are added before the listener is
        // attached, so adding them starts no load.
        maTab.addTab(maTab.newTab().setText("全部"));
        maTab.addTab(maTab.newTab().setText("待付款"));
        maTab.addTab(maTab.newTab().setText("已付款"));
        mAdapter = new PanoOrderListAdapter(getActivity());
        orderList.setAdapter(mAdapter);

        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // Refresh reloads through initData, which also brings back the loading
                        // screen.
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
                        mPresenter.getData(getContext(),currentTab,true);
                    }
                }, 1000);
            }
        });
        maTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches the visible label: "全部" (all) maps to -1, "待付款" (awaiting payment) to 0
                // and "已付款" (paid) to 1. Any other label leaves both fields unchanged but still
                // reloads.
                switch (tab.getText().toString()){
                    case "全部":
                        orderState=-1;
                        currentTab=-1;
                        break;
                    case "待付款":
                        orderState=0;
                        currentTab=0;
                        break;
                    case "已付款":
                        orderState=1;
                        currentTab=1;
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
        // The loading screen stays until loadData or loadError switches the StateView.
        mStateView.showLoading();
        mPresenter.getData(context,orderState,false);
    }

    @Override
    public void loadData(List<PanoOrder> data) {
        // A null or empty result shows the empty screen, and tapping it repeats the same filtered
        // request.
        if (data != null && !data.isEmpty()) {
            mAdapter.setData(data);
            mStateView.showContent();
        } else {
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(context,orderState,false);
                }
            });
        }
    }

    @Override
    public void loadMoreData(List<PanoOrder> data) {
        // A null or empty page adds nothing, but the content screen is still shown, so the list
        // stays as it was.
        if (data != null && !data.isEmpty())
            mAdapter.addData(data);
        mStateView.showContent();
    }

    @Override
    public void loadError(String message, int errorCode) {
        // Set before showRetry so the retry view gets the message and the matching image:
        // server-error for SERVER_FAILURE, no-network otherwise.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewStatus, View inflatedView) {
                ViewGroup rootView = (ViewGroup) inflatedView;
                TextView tip = (TextView) rootView.findViewById(R.id.tv_message);
                ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_state);
                if (viewStatus == StateView.RETRY) {
                    tip.setText(message);
                    if (errorCode == HttpCallBack.SERVER_FAILURE) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry repeats the request for the currently selected filter.
                mPresenter.getData(context, orderState,false);
            }
        });
    }
}
