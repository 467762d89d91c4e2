/*
 * Reads the course description straight from the host activity when the fragment's data is
 * initialised. It therefore needs to run inside MoocDetailsActivity with moocDetails already
 * loaded, and it renders the text as HTML.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.webkit.WebView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;

/**
 * <pre>
 * desc   : 课程简介
 * </pre>
 * Shows the course description (HTML) of the host MoocDetailsActivity's moocDetails.
 */
public class MoocDetailsIntroFragment extends BaseFragment {
    WebView mWvContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.mooc_details_frag_intro;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        String description = ((MoocDetailsActivity) getActivity()).moocDetails.getMooc().getDescription();
        // Loads the string as an HTML page in UTF-8 with no base URL and no history URL.
        mWvContent.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
    }
}
