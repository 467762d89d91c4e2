/*
 * Shows pano courses as a two-column grid under a header that holds an image carousel. The grid
 * sits inside a pull-to-refresh SpringView and a StateView that switches among loading, content,
 * empty and retry screens. initView must run before initData, because it captures the Context used
 * for requests and builds the adapter, banner and refresh listeners. initData asks the presenter
 * for the course list and the banner images, and the presenter answers through loadData,
 * loadMoreData, loadNoData, loadError and loadBanner.
 */
package com.exam.zfgo360.Guide.module.pano.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.module.carouselimage.CarouselImageClickTarget;
import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.exam.zfgo360.Guide.module.pano.adapter.PanoHeaderAdapter;
import com.exam.zfgo360.Guide.module.pano.bean.PanoCourse;
import com.exam.zfgo360.Guide.module.pano.presenter.PanoPresenter;
import com.exam.zfgo360.Guide.module.pano.view.IPanoView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class PanoFragment extends BaseFragment<PanoPresenter> implements IPanoView {


    /**
     * Taken from the root view in initView and reused for getData calls from refresh, load-more,
     * the first load and the empty-screen click.
     */
    Context context;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    PowerfulRecyclerView mRecycler;
    @BindView(R.id.spring_view)
    SpringView springView;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    /**
     * Injected into mFlContent in initView; every switch among loading, content, empty and retry
     * screens goes through it.
     */
    protected StateView mStateView;
    private PanoHeaderAdapter adapter;
    /**
     * Found inside the list header that initAdapter inflates, so it exists only after initView has
     * run.
     */
    private Banner banner;

    @Override
    protected PanoPresenter createPresenter() {
        return new PanoPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.pano_frag;
    }

    @Override
    public void initView(View view) {
        toolbarTitle.setText("实景训练");
        context = view.getContext();

        mStateView = StateView.inject(mFlContent);
        // initAdapter passes context to the adapter, so it has to come after context is assigned
        // above.
        initAdapter();
        springView.setHeader(new DefaultHeader(getContext()));
        springView.setFooter(new DefaultFooter(getContext()));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1000 ms on a Handler, then closes the spring header before asking for the
                // list again with true.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(context, true);
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                // Same one-second delay as refresh, but getData is called with false.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        mPresenter.getData(context, false);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void initData() {
        // The loading screen stays until one of the load callbacks switches the StateView.
        mStateView.showLoading();
        mPresenter.getData(context, true);
        //获取banner图
        mPresenter.getBannerData(getContext());
    }

    @Override
    public void loadData(List<PanoCourse> dataList) {
        // A non-empty list goes to the adapter and shows content; null or empty shows the empty
        // screen, and tapping it repeats the request with true.
        if (dataList != null && !dataList.isEmpty()) {
            adapter.setData(dataList);
            mStateView.showContent();
        } else {
            mStateView.showEmpty();
            mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                @Override
                public void onEmptyClick() {
                    mPresenter.getData(context, true);
                }
            });
        }
    }

    @Override
    public void loadMoreData(List<PanoCourse> data) {
        // Appends the page to the adapter and switches back to the content screen.
        adapter.addAll(data);
        mStateView.showContent();
    }

    @Override
    public void loadNoData() {
        mStateView.showEmpty();
    }

    @Override
    public void loadError(String message, int errorCode) {
        // Registered before showRetry so it is in place when the retry view is inflated. It fills
        // in the message, and picks the server-error image for SERVER_FAILURE and the no-network
        // image for every other code.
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
                // Retries use getActivity() as the context instead of the stored context field.
                mPresenter.getData(getActivity(), true);
            }
        });
    }

    @Override
    public void loadBanner(List<CarouselImageModel> data) {
        // The banner receives the model objects themselves, which is why displayImage casts each
        // path back to CarouselImageModel.
        banner.setImages(data);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                final CarouselImageModel model = (CarouselImageModel) path;

                if (model == null) {
                    return;
                }

                // The image address joins a fixed prefix with the model's image path; a
                // placeholder shows while loading and an error image if loading fails.
                Picasso.with(context)
                        .load("https://images.example/" + model.getImageUrl())
                        .placeholder(R.drawable.carousel_loading).error(R.mipmap.loading_img_error)
                        .into(imageView);

                // Each bound image gets its own listener that captures its model, so a tap opens
                // the target of that slide.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CarouselImageClickTarget().Target(view.getContext(), model);
                    }
                });
            }
        });
        // Slides advance every 5 × 1000 = 5000 ms.
        banner.setDelayTime(5 * 1000);
        banner.start();
    }

    public void initAdapter() {

        // Inflated without a parent because it is handed to the adapter as a header instead of
        // being added to a layout.
        View headerView = mActivity.getLayoutInflater().inflate(R.layout.pano_list_header, null);
        banner = (Banner) headerView.findViewById(R.id.pano_home_fragment_banner);
        adapter = new PanoHeaderAdapter(context, headerView);
        final GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take every column (2 here), and other rows take one. If position 0
                // is the header, it spans 2, and positions 1 and 2 share the next row.
                return (adapter.isHeader(position)) ? layoutManager.getSpanCount() : 1;
            }
        });
        mRecycler.setLayoutManager(layoutManager);
        mRecycler.setAdapter(adapter);
    }

}
