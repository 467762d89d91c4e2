package com.exam.zfgo360.Guide.module.usercenter.view;

import com.exam.zfgo360.Guide.module.usercenter.bean.User;

import java.util.List;
import java.util.Map;

/**
 * Called back by UserCenterPresenter with the stored user and the items of the module grid.
 */
public interface IUserCenterView {
    void loadData(User user);

    void loadGridView(List<Map<String, Object>> list);
}
