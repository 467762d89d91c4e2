/*
 * Shows the user's textbook orders in a paged list filtered by payment status, with
 * pull-to-refresh and load-more. Selecting a tab sets orderState, and every request passes that
 * value to TextbookOrderListPresenter.getData along with a flag that either restarts at page one
 * or fetches the next page. The presenter answers through loadData, loadMoreData or loadError.
 * StateView switches the content area between the loading, empty, retry and content views, and
 * TextbookOrderListFragment_ViewBinding assigns the view fields.
 */
package com.exam.zfgo360.Guide.module.textbook.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.module.textbook.adapter.TextbookOrderListAdapter;
import com.exam.zfgo360.Guide.module.textbook.bean.TextbookOrderModel;
import com.exam.zfgo360.Guide.module.textbook.presenter.TextbookOrderListPresenter;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookOrderListView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class TextbookOrderListFragment extends BaseFragment<TextbookOrderListPresenter> implements ITextbookOrderListView {
    TabLayout maTab;
    SpringView springView;
    PowerfulRecyclerView orderList;
    LinearLayout mFlContent;
    protected StateView mStateView;
    private Context context;
    TextbookOrderListAdapter mAdapter;
    /**
     * Status code sent with every request: -1 for all orders, 0 for awaiting payment and 1 for
     * paid. It starts at -1 to match the first tab, which TabLayout selects by default.
     */
    private int orderState = -1;

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_order_list_frag;
    }

    @Override
    protected TextbookOrderListPresenter createPresenter() {
        return new TextbookOrderListPresenter(this);
    }

    @Override
    public void initView(View view) {
        context = getContext();
        // StateView attaches to mFlContent so its loading, empty and retry views cover the list
        // area, which means mFlContent must already be bound when this runs.
        mStateView = StateView.inject(mFlContent);
        // These tab texts are also the keys in the switch in onTabSelected, so renaming a tab here
        // needs the same change there or the tab will stop changing the filter.
        maTab.addTab(maTab.newTab().setText("全部"));
        maTab.addTab(maTab.newTab().setText("待付款"));
        maTab.addTab(maTab.newTab().setText("已付款"));
        mAdapter = new TextbookOrderListAdapter(getActivity());
        orderList.setAdapter(mAdapter);

        // Both callbacks wait 1000 ms and close the SpringView indicator before the request
        // starts, so the indicator closes whether or not the request later succeeds.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // initData shows the loading view and restarts from page one with the
                        // current orderState.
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
                        // Passing true makes the presenter move to its next page, and the results
                        // are appended through loadMoreData.
                        mPresenter.getData(context, orderState, true);
                    }
                }, 1000);
            }
        });

        maTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A label outside the three cases leaves orderState unchanged. For example,
                // choosing the second tab sets 0 and then reloads page one of orders awaiting
                // payment.
                switch (tab.getText().toString()) {
                    case "全部":
                        orderState = -1;
                        break;
                    case "待付款":
                        orderState = 0;
                        break;
                    case "已付款":
                        orderState = 1;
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
        mStateView.showLoading();
        // false makes the presenter reset its page to 1, so this always fetches the first page for
        // the current filter.
        mPresenter.getData(context, orderState, false);
    }

    @Override
    public void loadData(List<TextbookOrderModel> list) {
        // A null list and an empty first page are handled the same way; tapping the empty view
        // requests page one again without showing the loading view first.
        if (list == null || list.isEmpty()) {
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(context, orderState, false);
                }
            });
        } else {
            // setData replaces whatever the adapter held, so a refresh or a tab change never mixes
            // in orders from the previous filter.
            mAdapter.setData(list);
            mStateView.showContent();
        }
    }

    @Override
    public void loadMoreData(List<TextbookOrderModel> list) {
        // An empty extra page leaves the existing items in place, and the content view is shown in
        // either case.
        if (list != null && !list.isEmpty()) {
            mAdapter.addData(list);
        }
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int code) {
        // The listener is set before showRetry so that the retry view gets this call's message and
        // icon when it is inflated. SERVER_FAILURE selects the error image, and any other code
        // selects the no-network image.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewState, View inflated) {
                ViewGroup group = (ViewGroup) inflated;
                TextView textView = (TextView) group.findViewById(R.id.tv_message);
                ImageView view = (ImageView) group.findViewById(R.id.iv_state);
                // The same listener may receive other inflated states; only the retry view is
                // changed.
                if (viewState == StateView.RETRY) {
                    textView.setText(message);
                    if (code == HttpCallBack.SERVER_FAILURE) {
                        view.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        view.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        // Retry goes back to page one of the current filter rather than repeating the failed page.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(context, orderState, false);
            }
        });
    }
}
