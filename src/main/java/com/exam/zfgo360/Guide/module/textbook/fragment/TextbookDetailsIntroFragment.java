/*
 * Shows one textbook's HTML in a WebView. initView reads a serialized Textbook from the fragment
 * arguments. initData then loads that book's content string into mWvContent. The WebView only gets
 * data when both the book and its content are non-null.
 */
package com.exam.zfgo360.Guide.module.textbook.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.textbook.bean.Textbook;

/**
 * Intro tab of a textbook's detail pager: shows the book's HTML content, passed as the
 * "textbook" argument, in a WebView.
 */
public class TextbookDetailsIntroFragment extends BaseFragment {
    WebView mWvContent;
    /**
     * Stays null when the fragment has no arguments or no "textbook" entry; initData then loads
     * nothing.
     */
    private Textbook textbook;

    @Override
    protected int provideContentViewId() {
        return R.layout.textbook_details_frag_intro;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            textbook = (Textbook) bundle.getSerializable("textbook");
        }
    }

    @Override
    public void initData() {
        if (textbook != null && textbook.getContent() != null) {
            // With a null base URL and history URL, the string is loaded directly as UTF-8 HTML.
            mWvContent.loadDataWithBaseURL(null, textbook.getContent(), "text/html", "UTF-8", null);
        }
    }
}
