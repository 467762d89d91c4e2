/*
 * Produces locally built sample shipment entries for the my-shipments list, ten per call, without
 * any network request. A page counter numbers the entries so refreshed and appended batches get
 * distinct names.
 */
package com.exam.zfgo360.Guide.module.usercenter.presenter;

import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.usercenter.bean.UserCenterMyExpressItemModel;
import com.exam.zfgo360.Guide.module.usercenter.view.IUserCenterMyExpressView;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 获取物流信息业务逻辑
 * </pre>
 */

public class UserCenterMyExpressPresenter extends BasePresenter<IUserCenterMyExpressView> {
    /**
     * Count of batches produced so far; a refresh resets it to 0 and every call increments it
     * after building its batch.
     */
    private int mPage = 0;

    public UserCenterMyExpressPresenter(IUserCenterMyExpressView view) {
        super(view);
    }

    public void loadData(boolean refresh) {
        if (refresh) {
            mPage = 0;
        }
        List<UserCenterMyExpressItemModel> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            UserCenterMyExpressItemModel item = new UserCenterMyExpressItemModel();
            item.setExpressCompanyName("韵达快递");
            item.setExpressNum("2928121812");
            item.setOrderStatus(1);
            // The multiplication runs before concatenation, then i is appended as separate digits:
            // with mPage 1 and i 3 the name ends in 103.
            item.setOrderName("2018年导游考试教材" + mPage * 10 + i);
            items.add(item);
        }
        mPage++;
        mView.loadData(items);
    }

    public void getMoreData() {

        List<UserCenterMyExpressItemModel> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            UserCenterMyExpressItemModel item = new UserCenterMyExpressItemModel();
            item.setExpressCompanyName("韵达快递");
            item.setExpressNum("2928121812");
            item.setOrderStatus(1);
            item.setOrderName("2018年导游考试教材" + mPage * 10 + i);
            items.add(item);
        }
        mPage++;
        mView.loadMoreData(items);
    }


}
