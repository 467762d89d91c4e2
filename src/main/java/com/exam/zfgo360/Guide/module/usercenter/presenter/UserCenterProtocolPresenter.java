/*
 * Binds the user-center agreement view to the base presenter; it adds no requests or state of its
 * own.
 */
package com.exam.zfgo360.Guide.module.usercenter.presenter;

import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IUserCenterProtocolView;

/**
 * <pre>
 *     desc   : 个人中心协议业务逻辑实现
 * </pre>
 */

public class UserCenterProtocolPresenter  extends BasePresenter<IUserCenterProtocolView> {
    public UserCenterProtocolPresenter(IUserCenterProtocolView view) {
        super(view);
    }
}
