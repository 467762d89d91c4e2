/*
 * Shows the privacy layout and closes the screen when close_view_privacy is tapped; the click
 * reaches onViewClicked through UsercenterPrivacyActivity_ViewBinding.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.view.View;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.usercenter.presenter.UsercenterPrivacyPresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IUsercenterPrivacyView;

public class UsercenterPrivacyActivity extends BaseActivity<UsercenterPrivacyPresenter> implements IUsercenterPrivacyView{

    @Override
    protected UsercenterPrivacyPresenter createPresenter() {
        return new UsercenterPrivacyPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_privacy;
    }



    public void onViewClicked(View view) {
        if(view.getId()==R.id.close_view_privacy){
            finish();
        }
    }
}
