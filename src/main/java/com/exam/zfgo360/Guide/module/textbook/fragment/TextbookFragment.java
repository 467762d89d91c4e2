/*
 * Shows the textbook list with SpringView pull-to-refresh and load-more, a StateView for empty and
 * error screens, and TextbookPresenter fetching the data. Pulling down asks the presenter for data
 * with false and pulling up with true, each after a 1000 ms delay. The ITextbookView callbacks
 * then feed the adapter: loadData replaces the list or shows the empty view, loadMoreData appends,
 * and loadError shows a retry view whose image depends on the error code. Retry and empty clicks
 * repeat the false request.
 */
package com.exam.zfgo360.Guide.module.textbook.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.module.textbook.adapter.TextbookAdapter;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;
import com.exam.zfgo360.Guide.module.textbook.presenter.TextbookPresenter;
import com.exam.zfgo360.Guide.module.textbook.view.ITextbookView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

public class TextbookFragment extends BaseFragment<TextbookPresenter> implements ITextbookView {
    /**
     * Captured once in initView and passed to every presenter request; it keeps whatever
     * getContext returned at that time.
     */
    private Context context;
    /**
     * Package-private so TextbookFragment_ViewBinding can assign them.
     */
    PowerfulRecyclerView mRecyclerView;
    SpringView springView;
    LinearLayout mllContent;
    private TextbookAdapter mAdapter;
    protected StateView mStateView;

    @Override
    protected int provideContentViewId() {
        return R.layout.textbook_frag_list;
    }

    @Override
    protected TextbookPresenter createPresenter() {
        return new TextbookPresenter(this);
    }

    @Override
    public void initView(View view) {
        mStateView = StateView.inject(mllContent);
        context = getContext();
        mAdapter = new TextbookAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 1));
        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The request is posted after 1000 ms on a Handler for the calling thread's
                // looper, and the refresh animation is ended just before the presenter call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(context, false);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(context, true);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        // The content state is shown right after the request is made; loadData or loadError change
        // it when they are called.
        mPresenter.getData(context, false);
        mStateView.showContent();
    }

    @Override
    public void loadData(List<Textbook> data) {
        // Null and empty are treated alike: the empty view is shown and the adapter keeps its old
        // data. Tapping the empty view repeats the first-page request.
        if (data == null || data.isEmpty()) {
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(context, false);
                }
            });
        } else {
            mAdapter.setData(data);
            mStateView.showContent();
        }
    }

    @Override
    public void loadMoreData(List<Textbook> data) {
        // Null or empty pages add nothing but still switch the StateView back to content.
        if (data != null && !data.isEmpty()) {
            mAdapter.addData(data);
        }
        mStateView.showContent();
    }

    @Override
    public void loadError(final String message, final int code) {
        // message and code are final so the anonymous listener can capture them. The listener sets
        // the retry layout's tv_message text and iv_state image only when the inflated state is
        // StateView.RETRY.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewState, View view) {
                ViewGroup viewGroup = (ViewGroup) view;
                TextView tvMessage = (TextView) viewGroup.findViewById(R.id.tv_message);
                ImageView ivState = (ImageView) viewGroup.findViewById(R.id.iv_state);
                // 1 is the retry view
                if (viewState == StateView.RETRY) {
                    tvMessage.setText(message);
                    // HttpCallBack.SERVER_FAILURE selects the loading_error image; any other code
                    // gets loading_no_network.
                    if (code == HttpCallBack.SERVER_FAILURE) {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                    } else {
                        ivState.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                    }
                }
            }
        });
        mStateView.showRetry();
        // Retry repeats the first-page request with false, the same call as pull-to-refresh.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mPresenter.getData(context, false);
            }
        });
    }
}
