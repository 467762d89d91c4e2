/*
 * Hosts the main screen's five tab fragments in a pager and keeps it in step with the bottom bar.
 * initView requires a stored token and otherwise sends the user to login. It then may fetch one
 * advert to show in a dialog, builds the fragments and wires tab selection. Selecting the first
 * tab posts a BottomBarEvent asking that page to refresh, and a later BottomBarEvent with the
 * end-refresh flag stops that tab's loading animation. Other BottomBarEvents can switch tabs from
 * outside, and EventBus registration follows onStart and onDestroy.
 */
package com.exam.zfgo360.Guide.module.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.library.utils.AlexStatusBarUtils;
import com.common.library.widget.StatusBar.StatusBar;
import com.common.library.widget.bottombar.BottomBarItem;
import com.common.library.widget.bottombar.BottomBarLayout;
import com.common.library.widget.nosrollviewpager.NoScrollViewPager;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BaseFragment;
import com.exam.zfgo360.Guide.base.adapter.MainTabAdapter;
import com.exam.zfgo360.Guide.base.event.BottomBarEvent;
import com.exam.zfgo360.Guide.module.carouselimage.HrefLinkActivity;
import com.exam.zfgo360.Guide.module.carouselimage.http.CarouselImageService;
import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.exam.zfgo360.Guide.module.classroom.ClassroomFragment;
import com.exam.zfgo360.Guide.module.cms.activity.CmsDetailActivity;
import com.exam.zfgo360.Guide.module.home.fragment.HomeFragment;
import com.exam.zfgo360.Guide.module.home.presenter.HomePresenter;
import com.exam.zfgo360.Guide.module.home.view.IHomeView;
import com.exam.zfgo360.Guide.module.jobs.JobInfoActivity;
import com.exam.zfgo360.Guide.module.login.activity.LoginActivity;
import com.exam.zfgo360.Guide.module.mooc.activity.MoocDetailsActivity;
import com.exam.zfgo360.Guide.module.pano.activity.PanoCourseDetailActivity;
import com.exam.zfgo360.Guide.module.pano.fragment.PanoFragment;
import com.exam.zfgo360.Guide.module.qcbank.activity.QcBankDetailActivity;
import com.exam.zfgo360.Guide.module.qcbank.fragment.QuestionBankFragment;
import com.exam.zfgo360.Guide.module.textbook.activity.TextbookDetailsActivity;
import com.exam.zfgo360.Guide.module.usercenter.fragment.UserCenterFragment;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.exam.zfgo360.Guide.utils.UIUtils;
import com.exam.zfgo360.Guide.utils.appupdate.AppUpdateManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目的主Activity，所有碎片都是由这个activity控制展示与隐藏
 */
public class HomeActivity extends BaseActivity<HomePresenter> implements IHomeView{

    /**
     * Static handle set at the start of initView; the tab listener passes it as the Activity to
     * the status-bar helpers.
     */
    public static HomeActivity instance;
    CoordinatorLayout coordinatorLayout;

    //fragment的容器
    NoScrollViewPager mVpContent;

    //底部导航栏
    BottomBarLayout mBottomBarLayout;

    //管理fragment
    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;

    protected boolean useThemestatusBarColor = false;
    protected boolean useStatusBarColor = true;


    @Override
    protected HomePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        instance = this;
        AlexStatusBarUtils.setStatusColor(this, UIUtils.getColor(R.color.black));
        // The update check runs before the login check, so it also starts when this screen
        // immediately redirects to login.
        AppUpdateManager updateManager = new AppUpdateManager(this);
        updateManager.checkUpdate(false);
        // A missing token reads as the empty default and counts as logged out; the return skips
        // building tabs for an Activity that is finishing.
        String token = (String) SPUtils.get(this, "token", "");
        if (TextUtils.isEmpty(token)){
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // Only a launch that sets this extra, as SplashActivity does, fetches the advert; any
        // other start skips it.
        boolean showAdvert = getIntent().getBooleanExtra("showAdvert", false);
        if (showAdvert){
            CarouselImageService service = CommonHttpService.getInstance().create(CarouselImageService.class);
            // The request is asynchronous, so the tabs below are built without waiting, and a
            // failure shows nothing.
            service.getCarousel(4).enqueue(new HttpCallBack<List<CarouselImageModel>>(this, true) {
                @Override
                public void onSuccess(List<CarouselImageModel> data) {
                    // Only the first returned item is used; an empty list shows no dialog.
                    if(data.size()>0){
                        CarouselImageModel model = data.get(0);
                        initAlert(model);
                    }
                }

                @Override
                public void onFailMessage(String message, int code) {

                }
            });
        }

        //添加Fragment到ArrayList中
        mFragments = new ArrayList<>(4);
        // Add order fixes the tab indexes: 0 HomeFragment, 1 ClassroomFragment, 2
        // QuestionBankFragment, 3 PanoFragment, 4 UserCenterFragment; the listener and
        // switchFragment rely on these positions.
        mFragments.add(new HomeFragment());
        mFragments.add(new ClassroomFragment());
        mFragments.add(new QuestionBankFragment());
        mFragments.add(new PanoFragment());
        mFragments.add(new UserCenterFragment());

        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());

        mVpContent.setAdapter(mTabAdapter);
        // A limit equal to the page count keeps all five pages alive, so switching tabs does not
        // destroy them.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        //绑定bottomBar，使其拥有与vp的联动
        mBottomBarLayout.setViewPager(mVpContent);
        //绑定tab切换
        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // Position 4, UserCenterFragment, gets a primary-color status bar, and every other
                // tab gets black.
                if(currentPosition!=4)
                    AlexStatusBarUtils.setStatusColor(instance, UIUtils.getColor(R.color.black));
                else
                    StatusBar.setStatusBarColor(instance, getResources().getColor(R.color.color_primary),false);
                // Leaving tab 0 restores its checked icon and stops its loading animation;
                // selecting tab 0 instead posts a start-refresh event carrying the tapped item.
                if(currentPosition!=0){
                    BottomBarItem item = mBottomBarLayout.getBottomItem(0);
                    item.setIconSelectedResourceId(R.mipmap.nav_home_icon_checked);
                    //停止tab加载动画
                    cancelTabLoading(item);
                }else{
                    BottomBarEvent event = new BottomBarEvent();
                    event.setBottomBarItem(bottomBarItem);
                    event.setStartRefresh(true);
                    EventBus.getDefault().post(event);//通知首页开始刷新
                }

            }
        });
    }


    //取消tab加载
    private void cancelTabLoading(BottomBarItem item){
        // A null animation means nothing is running on the icon, so nothing is cancelled.
        ImageView imageView = item.getImageView();
        Animation animation = imageView.getAnimation();
        if(animation!=null){
            animation.cancel();
        }
    }

    //刷新完成后的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompletedEvent(BottomBarEvent event){

        // Every BottomBarEvent reaches both subscribers in this class, so each checks its own
        // flag; only end-of-refresh events reset tab 0 here.
        if(event.getEndRefresh()){
            BottomBarItem item = mBottomBarLayout.getBottomItem(0);
            cancelTabLoading(item);
            item.setIconSelectedResourceId(R.mipmap.nav_home_icon_checked);
            item.setStatus(true);
        }
    }

    //切换fragment事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFragment(BottomBarEvent event){

        if(event.getSwitchTab()){
            int index = event.getSwitchFragmentIndex();
            // Both bar calls use the same index; for example, an event with index 2 shows
            // QuestionBankFragment.
            mBottomBarLayout.onPageSelected(index);
            mBottomBarLayout.setCurrentItem(index);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.home_main_act;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onDestroy, so events still arrive while the
        // Activity is stopped.
        registerEventBus(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    /**
     * 初始化广告弹窗
     **/
    protected void initAlert(CarouselImageModel model) {
        // Inflated without a parent because it becomes the dialog window's whole content below.
        ConstraintLayout alertLayout = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.home_advert, null);
        LinearLayout closeLayout = (LinearLayout) alertLayout.findViewById(R.id.close_advert);
        ImageView advert_img = (ImageView) alertLayout.findViewById(R.id.advert_img);
        Picasso.with(this).load("https://app-server.example/" + model.getImageUrl()).into(advert_img);

        Dialog build = new AlertDialog.Builder(this, R.style.AlertDialogStyle).create();
        // Outside touches do not dismiss the dialog; only the close area or a tap on the image
        // does.
        build.setCanceledOnTouchOutside(false);
        build.show();
        // Content is replaced only after show(), because the AlertDialog installs its own layout
        // when first shown and would overwrite an earlier call.
        build.getWindow().setContentView(alertLayout);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                build.dismiss();
            }
        });

        advert_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = HomeActivity.this;
                // The module id picks both the target screen and which params object is read; for
                // example, id 3 reads getParamsBook().getBookId() and opens
                // TextbookDetailsActivity. Ids without a case open nothing.
                switch (model.getModuleId()) {
                    case 0://链接跳转
                        Intent intent = new Intent(HomeActivity.this, HrefLinkActivity.class);
                        intent.putExtra("linkUrl", model.getParamsHrefLink().getLinkUrl());
                        intent.putExtra("title", model.getParamsHrefLink().getTitle());
                        context.startActivity(intent);
                        break;
                    case 1://培训课程(轮询)
                        Intent intent1 = new Intent(HomeActivity.this, QcBankDetailActivity.class);
                        intent1.putExtra("qcCourseId", model.getParamsQc().getQcCourseId());
                        context.startActivity(intent1);
                        break;
                    case 2://慕课(轮询)
                        Intent intent2 = new Intent(HomeActivity.this, MoocDetailsActivity.class);
                        intent2.putExtra("moocId", model.getParamsMooc().getMoocId());
                        context.startActivity(intent2);
                        break;
                    case 3://教材(轮询)
                        Intent intent3 = new Intent(HomeActivity.this, TextbookDetailsActivity.class);
                        intent3.putExtra("textbookId", model.getParamsBook().getBookId());
                        context.startActivity(intent3);
                        break;
                    case 4://全景课程(轮询)
                        Intent intent4 = new Intent(HomeActivity.this, PanoCourseDetailActivity.class);
                        intent4.putExtra("courseId", model.getParamsPano().getPanoId());
                        context.startActivity(intent4);
                        break;
                    case 8://推荐招聘(轮询)
                        Intent intent5 = new Intent(HomeActivity.this, JobInfoActivity.class);
                        intent5.putExtra("jobId",model.getParamsJob().getJobId());
                        intent5.putExtra("companyId",model.getParamsJob().getCompanyId());
                        context.startActivity(intent5);
                        break;
                    case 9://新闻

                        Intent intent6 = new Intent(HomeActivity.this, CmsDetailActivity.class);
                        intent6.putExtra("articleId", model.getParamsNews().getArticleId());
                        context.startActivity(intent6);
                        break;
                }
                // The dialog closes after any tap on the image, whether or not a screen was
                // opened.
                build.dismiss();
            }
        });
    }
}
