/*
 * Shows one CMS article. initView reads an article id from the launching Intent and, if it is
 * non-zero, asks CmsDetailPresenter for that article. Results come back through loadData, which
 * fills the header views and renders the article HTML in a WebView, or through loadError, which
 * shows a retry state that repeats the same request. After each page load, injected script passes
 * the page's image sources to JsBridge. It also hooks every image so that a tap opens a
 * full-screen viewer across all of them, starting at the tapped one.
 */
package com.exam.zfgo360.Guide.module.cms.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.constant.Constant;
import com.exam.zfgo360.Guide.module.cms.bean.CmsArticleModel;
import com.exam.zfgo360.Guide.module.cms.presenter.CmsDetailPresenter;
import com.exam.zfgo360.Guide.module.cms.view.ICmsDetailView;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.hitomi.tilibrary.transfer.Transferee;

import java.util.Arrays;
import java.util.List;

/**
 * CMS内容详细页面
 */
public class CmsDetailActivity extends BaseActivity<CmsDetailPresenter> implements ICmsDetailView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.article_type)
    TextView articleType;
    @BindView(R.id.article_time)
    TextView articleTime;
    @BindView(R.id.article_view_count)
    TextView articleViewCount;
    @BindView(R.id.article_content)
    WebView content;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    protected StateView mStateView;
    private Context context;
    /**
     * Zero means no article was passed; the id is kept so that a retry can request the same
     * article again.
     */
    public int articleId;

    @Override
    protected CmsDetailPresenter createPresenter() {
        return new CmsDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.cms_detail_act;
    }

    @Override
    public void initView() {
        initializeToolbar();
        mStateView = StateView.inject(mFlContent, true);
        // Held for presenter calls, toasts and the image viewer, so all of those need initView to
        // have run first.
        this.context = this;
        // The page script below calls this object as window.jsbridge.
        content.getSettings().setJavaScriptEnabled(true);
        content.addJavascriptInterface(new JsBridge(), "jsbridge");

        Intent intent = getIntent();
        // An Intent without the extra yields 0, and then no request is made.
        articleId = intent.getIntExtra("articleId", 0);
        if (articleId != 0) {
            //从服务端读取数据
            mPresenter.getData(context, articleId);
        }
    }

    @Override
    public void loadData(CmsArticleModel article) {
        mStateView.showContent();
        toolbarTitle.setText(article.getTitle());
        articleType.setText("分类：" + article.getCategoryName());
        articleTime.setText(article.getPublishTime());
        // Concatenation turns the count into text; if the count is an int, setText would otherwise
        // treat it as a string resource id.
        articleViewCount.setText(article.getViewCount() + "");
        // The article body is wrapped in a minimal page. Its viewport matches the device width
        // with zoom disabled, and its style stretches every image to full width with proportional
        // height so wide images fit the screen.
        String data = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n<body>\n" +
                "<style> \n" +
                "img{width:100%!important;height:auto!important}\n" +
                " </style>" + article.getContent()+"</body></html>";
        //解析文章内容
        content.loadDataWithBaseURL(Constant.server("https://site.example/"), data, "text/html", "UTF-8", null);

        // 设置图片点击打开逻辑
        content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The script joins each image's src with a trailing semicolon and makes each image
                // call openImg with its own src on tap. Only after hooking them does it hand the
                // joined list to getImgArray, so the list is in place before any tap can run.
                view.loadUrl("javascript:(function  pic(){var imgList = \"\";var imgs = document.getElementsByTagName(\"img\");for(var i=0;i<imgs.length;i++){var img = imgs[i];imgList = imgList + img.src +\";\";img.onclick = function(){window.jsbridge.openImg(this.src);}}window.jsbridge.getImgArray(imgList);})()");
            }
        });
    }

    @Override
    public void loadError(String message, int type) {
        // The listener is set before showRetry so the retry layout, when inflated, gets the
        // message and an icon: the error image for SERVER_FAILURE and the no-network image for any
        // other type.
        mStateView.setOnInflateListener(new StateView.OnInflateListener() {
            @Override
            public void onInflate(int viewType, View view) {
                ViewGroup viewGroup = (ViewGroup) view;
                TextView tvMessage = (TextView) viewGroup.findViewById(R.id.tv_message);
                ImageView ivState = (ImageView) viewGroup.findViewById(R.id.iv_state);
                if (viewType == StateView.RETRY) {
                    tvMessage.setText(message);
                    if (type == HttpCallBack.SERVER_FAILURE) {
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
                mPresenter.getData(context, articleId);
            }
        });
    }

    /**
     * Called by the page script: getImgArray hands over the article's image sources, openImg the
     * tapped one, which opens in the image viewer over all of them.
     */
    private class JsBridge {
        private List<String> images;

        @JavascriptInterface
        public void getImgArray(String imgList) {
            // split drops trailing empty strings, so "a.jpg;b.jpg;" becomes [a.jpg, b.jpg].
            images = Arrays.asList(imgList.split(";"));
        }

        @JavascriptInterface
        public void openImg(final String src) {
            // Interface methods are called on a WebView background thread, so the viewer is built
            // and shown on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TransferConfig config = TransferConfig.build()
                            .setSourceImageList(images)
                            .setIndexIndicator(new NumberIndexIndicator())
                            .create();
                    // The tapped source's position picks the first image shown; with the list
                    // above, openImg("b.jpg") starts at index 1.
                    config.setNowThumbnailIndex(images.indexOf(src));
                    Transferee.getDefault(context).apply(config).show();
                }
            });
        }
    }

    @Override
    public void ToastShowError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
