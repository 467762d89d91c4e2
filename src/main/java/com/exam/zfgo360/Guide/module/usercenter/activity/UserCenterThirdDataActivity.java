package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.widget.TextView;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;

/**
 * A static page that lists the third-party libraries the app uses and the data each receives. It
 * has no presenter.
 */
public class UserCenterThirdDataActivity extends BaseActivity {
    TextView toolbarTitle;

    @Override
    public void initView() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("第三方数据共享");
        initializeToolbar();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_third_data_act;
    }
}
