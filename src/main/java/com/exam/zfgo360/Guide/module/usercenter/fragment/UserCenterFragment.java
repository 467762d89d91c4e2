/*
 * Builds the user-centre screen: it asks its presenter for the user's profile and the module grid
 * in initData, and the presenter replies through loadData and loadGridView from the view interface
 * it received in createPresenter. Header rows and grid cells each open a fixed activity by id or
 * position. The collapsing app bar decides whether the compact top bar is shown. While registered
 * on the event bus (onStart until onDestroy), a refresh event reloads only the profile, not the
 * grid.
 */
package com.exam.zfgo360.Guide.module.usercenter.fragment;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.common.library.widget.CircleImageView.CircleImageView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.base.WebViewActivity;
import com.exam.zfgo360.Guide.base.event.UsercenterEvent;
import com.exam.zfgo360.Guide.module.mooc.activity.MyMoocActivity;
import com.exam.zfgo360.Guide.module.qcbank.activity.MyQcBankActivity;
import com.exam.zfgo360.Guide.module.textbook.activity.MyTextBookActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserCenterMyExpressActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserCenterMyOrderActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserCenterMyPanoActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserCenterThirdDataActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UserFeedbackActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterAboutActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterCopyrightActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterMessageActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterSettingActivity;
import com.exam.zfgo360.Guide.module.usercenter.activity.UsercenterUserInfoSettingActivity;
import com.exam.zfgo360.Guide.module.usercenter.bean.User;
import com.exam.zfgo360.Guide.module.usercenter.presenter.UserCenterPresenter;
import com.exam.zfgo360.Guide.module.usercenter.view.IUserCenterView;
import com.liaoinstan.springview.listener.AppBarStateChangeListener;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The widget fields below are set by UserCenterFragment_ViewBinding before initView runs and set
 * back to null by its unbind, so code touching them after unbind gets a NullPointerException.
 */
public class UserCenterFragment extends BaseFragment<UserCenterPresenter> implements IUserCenterView {

    /**
     * Package-private rather than private so the binding class in this package can assign them
     * directly.
     */
    GridView mGridView;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    RelativeLayout topHit;
    CircleImageView avatarImage;

    CircleImageView avatarMinImage;
    TextView loginname;


    @Override
    protected int provideContentViewId() {
        return R.layout.usercenter_frag;
    }

    @Override
    public void initView(View rootView) {

        // Shows the compact top bar (topHit) only once the app bar is fully collapsed, so it does
        // not duplicate the large header while that header is visible.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // States other than EXPANDED and COLLAPSED leave topHit as it was, so the bar
                // keeps the last full state's visibility while the bar is moving.
                if (state == State.EXPANDED) {
                    //展开状态
                    topHit.setVisibility(View.GONE);

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    topHit.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void initData() {
        // Both requests go out in turn; the profile and the grid arrive through separate
        // callbacks, so neither one waits for the other.
        mPresenter.getData(getContext());
        mPresenter.getGridView(); //获取模块数据

    }

    @Override
    protected UserCenterPresenter createPresenter() {
        // Passes this fragment as the IUserCenterView the presenter reports back to.
        return new UserCenterPresenter(this);
    }

    /**
     * Called by the binding's click listeners; one Intent is prepared and only its target class
     * changes per case, and an id with no matching case starts nothing.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Both the user info row and the personal settings entry fall through to the same
            // settings screen.
            case R.id.userinfo_rl:
            case R.id.personal_settings:
                intent.setClass(getActivity(), UsercenterUserInfoSettingActivity.class);
                startActivity(intent);

                //用户信息
                break;
            case R.id.order_rl:
                intent.setClass(getActivity(), UserCenterMyOrderActivity.class);
                startActivity(intent);

                break;
            case R.id.express_rl:
                intent.setClass(getActivity(), UserCenterMyExpressActivity.class);
                startActivity(intent);

                break;
            case R.id.message_rl:
                intent.setClass(getActivity(), UsercenterMessageActivity.class);
                startActivity(intent);

                break;
            case R.id.security_rl:

                intent.setClass(getActivity(), UsercenterSettingActivity.class);
                startActivity(intent);
                break;

            case R.id.set_feedback:
                intent.setClass(getActivity(), UserFeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.about_rl:
                intent.setClass(getActivity(), UsercenterAboutActivity.class);
                startActivity(intent);

                break;
            case R.id.privacy_rl:
                // Unlike the other rows, this one hands the web view a page path and a title
                // through extras instead of opening a dedicated activity.
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("url", "/pages/privacy.html");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);

                break;
            case R.id.thirdparty_rl:
                intent.setClass(getActivity(), UserCenterThirdDataActivity.class);
                startActivity(intent);

                break;
            case R.id.copyright_rl:
                intent.setClass(getActivity(), UsercenterCopyrightActivity.class);
                startActivity(intent);

                break;
        }
    }

    /**
     * 订阅刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(UsercenterEvent event) {
        // Only the profile is reloaded here; the grid set up by loadGridView keeps its adapter and
        // click listener.
        if (event.isRefresh) {
            mPresenter.getData(getContext());
        }
    }


    /**
     * Both avatars get the same URL, built by putting the fixed host in front of the user's avatar
     * path; the default avatar is shown while loading and if the load fails.
     */
    @Override
    public void loadData(User user) {

        //小头像
        Picasso.with(getContext())
                .load("https://app.example/" + user.geAvatarUrl())
                .placeholder(R.drawable.default_member_avatar)
                .error(R.drawable.default_member_avatar)
                .into(avatarMinImage);
        //大头像
        Picasso.with(getContext())
                .load("https://app.example/" + user.geAvatarUrl())
                .placeholder(R.drawable.default_member_avatar)
                .error(R.drawable.default_member_avatar)
                .into(avatarImage);
        //登录名
        loginname.setText(user.getLoginName());

    }

    /**
     * 加载GridView的显示item
     */
    @Override
    public void loadGridView(List<Map<String, Object>> list) {

        // Keys and view ids are matched by index: each map's "name" value goes to module_item_name
        // and its "img" value to module_item_img.
        String[] keys = {"name", "img"};
        SimpleAdapter adapter = new SimpleAdapter(getActivity(),
                list, R.layout.usercenter_gridview_item,
                keys, new int[]{R.id.module_item_name, R.id.module_item_img});
        //设置给gridview
        mGridView.setAdapter(adapter);
        //监听事件，点击模块跳转到二级页面
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position alone picks the screen, so the presenter's list must keep this
                // order; for example, tapping the third cell (position 2) opens MyQcBankActivity,
                // and positions from 4 on do nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), MyMoocActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), UserCenterMyPanoActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), MyQcBankActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), MyTextBookActivity.class));
                        break;

                }
            }
        });
    }

    @Override
    public void onStart() {
        // Registration happens on every start, but unregistering happens only in onDestroy, so
        // refresh events are also delivered while the fragment is stopped.
        super.onStart();
        // 注册Eventbus
        this.registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销Eventbus
        this.unregisterEventBus(this);
    }
}
