/*
 * Shows the user's textbooks in a recycler view, with a state view laid over the content frame to
 * switch between loading, empty, retry and content. initView sets up the toolbar, the state view
 * and the adapter; initData shows loading and asks the presenter for data, and the presenter
 * answers through loadData or loadError. A null or empty list shows the empty view, an error shows
 * the retry view with a message and an icon, and tapping either view repeats the same presenter
 * request.
 */
package com.exam.zfgo360.Guide.module.textbook.activity;

import android.support.v7.widget.Toolbar;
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
import com.exam.zfgo360.Guide.module.textbook.adapter.MyTextBookAdapter;
import com.exam.zfgo360.Guide.module.textbook.bean.MyBookModel;
import com.exam.zfgo360.Guide.module.textbook.presenter.MyTextBookPresenter;
import com.exam.zfgo360.Guide.module.textbook.view.IMyTextBookView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class MyTextBookActivity extends BaseActivity<MyTextBookPresenter> implements IMyTextBookView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    PowerfulRecyclerView mRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    private MyTextBookAdapter mAdapter;


    /**
     * Created in initView and dereferenced by initData and both callbacks, so initView must have
     * run before any of them.
     */
    protected StateView mStateView;

    @Override
    protected MyTextBookPresenter createPresenter() {
        return new MyTextBookPresenter(this);
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText("我的教材");
        mStateView = StateView.inject(mFlContent);
        mAdapter = new MyTextBookAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mStateView.showLoading();
        // The presenter was built with this activity as its view, so the answer comes back through
        // loadData or loadError.
        mPresenter.getData(this);
    }

    @Override
    public void loadData(List<MyBookModel> modelList) {
        // Null and empty lists are handled alike: the empty view is shown and the adapter keeps
        // whatever list it held before.
        if (modelList == null || modelList.isEmpty()) {
            mStateView.showEmpty();
            // The click listener is set again on every empty result; tapping the empty view
            // repeats the presenter request.
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override public void onEmptyClick() {
                    mPresenter.getData(MyTextBookActivity.this);
                }
            });
        } else {
            // The adapter is filled before showContent, so the list already holds the new items
            // when the content becomes visible.
            mAdapter.setData(modelList);
            mStateView.showContent();
        }
    }

    @Override public void loadError(final String message,final int errorCode) {
        // Registered before showRetry so it is in place when the retry view is inflated; it writes
        // this call's message and chooses the icon from errorCode.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override public void onInflate(int viewType, View view) {
                ViewGroup layout = (ViewGroup) view;
                TextView tvMessage = (TextView) layout.findViewById(R.id.tv_message);
                ImageView mImageView = (ImageView) layout.findViewById(R.id.iv_state);
                // view type 1 is the retry view
                if (viewType == StateView.RETRY) {
                    tvMessage.setText(message);
                    // Only SERVER_FAILURE gets the error image; every other code gets the
                    // no-network image.
                    if (errorCode == HttpCallBack.SERVER_FAILURE) {
                        mImageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        mImageView.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        // Retry repeats the same presenter request as initData but does not call showLoading
        // first.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override public void onRetryClick() {
                mPresenter.getData(MyTextBookActivity.this);
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.textbook_act_my_textbook;
    }
}
