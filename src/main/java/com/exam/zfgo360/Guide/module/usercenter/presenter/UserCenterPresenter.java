/*
 * Supplies the user-center screen with the user stored in preferences and with a fixed four-tile
 * grid of entry points. Neither method contacts the server; both pass their results straight to
 * IUserCenterView.
 */
package com.exam.zfgo360.Guide.module.usercenter.presenter;

import android.content.Context;

import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.module.usercenter.view.IUserCenterView;
import com.exam.zfgo360.Guide.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 个人中心业务逻辑实现
 * </pre>
 */

public class UserCenterPresenter extends BasePresenter<IUserCenterView> {
    private int mPage = 0;

    public UserCenterPresenter(IUserCenterView view) {
        super(view);
    }

    public void getData(Context context) {
    User mUser = new User();
        mUser = SPUtils.getUser(context);
        mView.loadData(mUser);
    }


    /**
     * Labels and icons are paired by index, so both arrays must keep the same order and hold at
     * least four entries; each tile map uses the keys name and img.
     */
    public void getGridView() {
        String[] name = {"我的课程", "我的全景", "我的题库", "我的教材"};
        int[] img = {R.mipmap.member_btn_course, R.mipmap.quanjing_icon, R.mipmap.member_btn_library,
                R.mipmap.member_btn_book};
        List<Map<String, Object>> listItems = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("name",name[i]);
            map.put("img",img[i]);
            listItems.add(map);
        }

        mView.loadGridView(listItems);
    }
}
