package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;

/**
 * A static company introduction page, opened from the about screen. It has no presenter; its
 * views are bound by UsercenterCompanyIntroActivity_ViewBinding.
 */
public class UsercenterCompanyIntroActivity extends BaseActivity {
    TextView toolbarTitle;
    Toolbar toolbar;

    @Override
    public void initView() {
        toolbarTitle.setText("公司简介");
        initializeToolbar();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_company_intro_act;
    }
}
