/*
 * Shows the user's list of express items in a pull-to-refresh view, with a StateView that switches
 * between loading, content, empty and retry states. The presenter drives loading. initData shows
 * the loading state and requests data; pulling down reloads, and pulling up asks for more. The
 * presenter answers through the view callbacks, which replace or append the adapter's data.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.usercenter.adapter.UserCenterMyExpressAdapter;
import com.exam.zfgo360.Guide.module.usercenter.bean.UserCenterMyExpressItemModel;
import com.exam.zfgo360.Guide.module.usercenter.presenter.UserCenterMyExpressPresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IUserCenterMyExpressView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class UserCenterMyExpressActivity extends BaseActivity<UserCenterMyExpressPresenter>
        implements IUserCenterMyExpressView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    @BindView(R.id.spring_view)
    SpringView springView;

    @BindView(R.id.usercenter_myorder_list)
    PowerfulRecyclerView orderList;

    /**
     * Injected into mFlContent in initView; initData and the callbacks use it, so initView must
     * run before them.
     */
    protected StateView mStateView;
    UserCenterMyExpressAdapter mAdapter;

    @Override
    public void initView() {
        // toolBar
        initializeToolbar();
        toolbarTitle.setText("我的快递");
        // content
        mStateView = StateView.inject(mFlContent);
        mAdapter = new UserCenterMyExpressAdapter(this);
        orderList.setAdapter(mAdapter);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

                // After a one-second delay, the spring indicator is closed and data is reloaded
                // with loadData(true); the no-argument Handler posts to the looper of the thread
                // running this callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.loadData(true);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                // Same delay, then the next batch is requested through getMoreData, whose result
                // arrives in loadMoreData.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getMoreData();
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected UserCenterMyExpressPresenter createPresenter() {
        return new UserCenterMyExpressPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_my_express_act;
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        mPresenter.loadData(true);
    }

    @Override
    public void loadData(List<UserCenterMyExpressItemModel> data) {
        // Replaces the adapter's data and redraws the whole list.
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        mStateView.showContent();
    }


    @Override
    public void loadMoreData(List<UserCenterMyExpressItemModel> data) {
        // Appends instead of replacing, then redraws every item with notifyDataSetChanged.
        mAdapter.addData(data);
        mAdapter.notifyDataSetChanged();
        mStateView.showContent();
    }

    @Override
    public void loadNoData() {
        mStateView.showEmpty();
    }

    @Override
    public void netEroor() {
        mStateView.showRetry();
    }
}
