package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;

public class UsercenterCopyrightActivity extends BaseActivity {
    TextView toolbarTitle;

    @Override
    public void initView() {
        toolbarTitle.setText("版权说明");
        initializeToolbar();
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen loads no data, so it needs no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_copyright_act;
    }


}
