package com.exam.zfgo360.Guide.module.usercenter.presenter;

import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IUsercenterPrivacyView;

/**
 * <pre>
 *     desc   : 隐私说明业务逻辑实现
 * </pre>
 */

public class UsercenterPrivacyPresenter extends BasePresenter<IUsercenterPrivacyView> {
    /**
     * Holds only the view. The privacy screen makes no requests.
     */
    public UsercenterPrivacyPresenter(IUsercenterPrivacyView view) {
        super(view);
    }
}
