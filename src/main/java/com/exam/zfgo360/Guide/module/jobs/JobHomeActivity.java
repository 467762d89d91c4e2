/*
 * Shows the job home screen: a banner carousel, two tabs that choose the list type, a
 * pull-to-refresh job list fetched page by page, and a city selector. initView settles the city
 * first. A saved pick from JobManage is used at once; otherwise Baidu location is started and
 * MyBDLocationListener fills the city and triggers the first load. LoadData reads the shared
 * fields loadpage, type and city when it is called, so every trigger (tab switch, city pick,
 * refresh, load more, empty click, retry) sets those fields first and then calls it. Page 1
 * results go into the adapter and switch the StateView between empty and content, while later
 * pages are added after them; the view fields are filled by JobHomeActivity_ViewBinding.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.common.library.widget.stateview.StateView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpCallBack;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.module.carouselimage.CarouselImageClickTarget;
import com.exam.zfgo360.Guide.module.carouselimage.models.CarouselImageModel;
import com.exam.zfgo360.Guide.module.citypicker.CityPickerActivity;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.module.jobs.adapter.BaseAdapter;
import com.exam.zfgo360.Guide.module.jobs.httpinterface.JobApiStore;
import com.exam.zfgo360.Guide.module.jobs.models.BannerImageModel;
import com.exam.zfgo360.Guide.module.jobs.models.JobsModel;
import com.exam.zfgo360.Guide.module.jobs.presenter.JobHomePresenter;
import com.exam.zfgo360.Guide.module.jobs.utils.JobManage;
import com.exam.zfgo360.Guide.module.jobs.view.IJobHomeView;
import com.exam.zfgo360.Guide.utils.PermissionUtils;
import com.liaoinstan.springview.widget.SpringView;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobHomeActivity extends BaseActivity<JobHomePresenter> implements IJobHomeView {
    /**
     * Request code for CityPickerActivity; onActivityResult acts only on results that carry this
     * same value.
     */
    private static final int REQUEST_CODE_PICK_CITY = 233;
    CoordinatorLayout contentLayout;
    Toolbar toolbar;
    TabLayout mTabLayout;
    RecyclerView recyclerview;
    Banner homeFragmentBanner;
    private List<BannerImageModel> localImages = new ArrayList<>();
    TextView searchTv;
    TextView addressTv;
    FrameLayout mFlContent;
    SpringView springView;
    private List<JobsModel> modelList;
    /**
     * Sent as the "type" parameter; starts as "recommend" because the first tab added is selected
     * without firing the listener, which is attached only after the tabs exist.
     */
    private String type = "recommend";
    //分页页码
    private int loadpage = 1;
    private JobAdapter mAdapter;
    /**
     * Shared by the location listener, which renames this object in place, and by the saved or
     * picked city, which replaces it; LoadData sends its name on each call.
     */
    private City city = new City();
    private LocationClient mLocationClient;
    private BDLocationListener mBDLocationListener;
    protected StateView mStateView;

    @Override
    protected JobHomePresenter createPresenter() {
        return new JobHomePresenter(this);
    }

    @Override
    public void initView() {
        toolbar.setTitle("");
        toolbar.bringToFront();
        setSupportActionBar(toolbar);
        // The home arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //StateLayout
        mStateView = StateView.inject(mFlContent);
        mLocationClient = new LocationClient(getApplicationContext());
        mBDLocationListener = new MyBDLocationListener();
        // The listener is registered now, but location only starts in initLocation after
        // permissions are granted.
        mLocationClient.registerLocationListener(mBDLocationListener);
        City cityPickerModel = JobManage.getInstance().getCityPicker(this);
        // A saved city is reused unless its name is the failure name that the listener saves when
        // location fails, so a failed fix leads to a fresh location attempt next time.
        if (cityPickerModel != null && !"定位失败".equals(cityPickerModel.getName())) {
            this.city = cityPickerModel;
            addressTv.setText(city.getName());
            // The list loads right away here; in the else branch the first load waits for
            // MyBDLocationListener.
            LoadData();
        } else {
            initLocation();
        }
        List<String> tags = new ArrayList<>();
        tags.add("推荐职位");
        tags.add("最新职位");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (int i = 0; i < tags.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tags.get(i)));
        }
        // Attached after the tabs are added, so selecting the first tab during addTab does not
        // start a second load.
        TableListener();
        // The presenter fetches the banners and calls back into loadBanner.
        mPresenter.getBannerData(this);
        initRecyclerView();
        ScrollListener();
    }

    @Override
    public void loadError(String msg, int status) {

    }

    @Override
    public void loadBanner(final List<CarouselImageModel> models) {
        // The CarouselImageModel objects themselves are the banner items, so each arrives in
        // displayImage as the path argument.
        homeFragmentBanner.setImages(models);
        homeFragmentBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                final CarouselImageModel model = (CarouselImageModel) path;
                if (model == null) {
                    return;
                }
                // The address is a fixed prefix plus the model's image url; a placeholder shows
                // while loading and the error image on failure.
                Picasso.with(context).load("https://images.example/" + model.getImageUrl()).placeholder(R.drawable.carousel_loading)
                        .error(R.mipmap.loading_img_error).into(imageView);
                // The listener captures this model, so a click opens the target of the image
                // actually shown in this view.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CarouselImageClickTarget clickTarget = new CarouselImageClickTarget();
                        clickTarget.Target(v.getContext(), model);
                    }
                });
            }
        });
        // Slides change every 5000 ms; start is called after images and loader are set so it has
        // both.
        homeFragmentBanner.setDelayTime(5000);
        homeFragmentBanner.start();
    }

    /**
     * Called by the view binding for search_tv, address_tv and address_imgv; both address views
     * open the city picker with the same request code.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.search_tv:
                intent.setClass(this, JobSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.address_tv:
                intent.setClass(this, CityPickerActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                break;
            case R.id.address_imgv:
                intent.setClass(this, CityPickerActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);
                break;
            default:
                break;
        }
    }

    private void TableListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // text 就是tab 对象中你传入的值
                String title = tab.getText().toString();

                // Tab text is mapped to the type parameter; a title matching neither case keeps
                // the previous type but still reloads page 1.
                switch (title) {
                    case "推荐职位":
                        type = "recommend";
                        break;
                    case "最新职位":
                        type = "new";
                        break;
                }
                // Going back to page 1 makes the next response fill the list from the start, with
                // no old tab's rows added to it.
                loadpage = 1;
                LoadData();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so it causes no reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == RESULT_OK) {
                // A cancelled picker or a result without data leaves the city and the list
                // unchanged.
                if (data != null) {
                    city = (City) data.getSerializableExtra("picked_city");
                    addressTv.setText(city.getName());
                    // Saving the pick lets the next initView reuse it and skip location.
                    JobManage.getInstance().saveCityPicker(this, city);
                    loadpage = 1;
                    LoadData();
                }
            }
        }
    }


    private void initRecyclerView() {
        modelList = new ArrayList<>();
        mAdapter = new JobAdapter(this, modelList);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(mAdapter);

    }

    class JobAdapter extends BaseAdapter<JobsModel> {

        public JobAdapter(Context context, List<JobsModel> datas) {
            super(context, datas);
        }

        @Override
        protected void onItemClick(View itemView, int position) {
            Intent intent = new Intent();
            intent.setClass(JobHomeActivity.this, JobInfoActivity.class);
            // The row at the clicked position supplies both extras read by JobInfoActivity.
            intent.putExtra("jobId", mBeans.get(position).getId());
            intent.putExtra("companyId", mBeans.get(position).getCompanyId());
            startActivity(intent);
        }

        @Override
        protected void onBindDataToView(CommonViewHolder holder, JobsModel bean) {
            List<String> strs = new ArrayList<>();
            // Welfares is a comma-separated string, e.g. "a,b" gives two tags; null or empty gives
            // the single tag "无".
            if (bean.getWelfares() != null && bean.getWelfares().length() > 0) {
                strs = Arrays.asList(bean.getWelfares().split(","));
            } else {
                strs.add("无");
            }
            holder.setText(R.id.district_name, bean.getDistrictName());
            holder.setText(R.id.job_name, bean.getName());

            //福利
            holder.setTags(R.id.tag_welfare, strs);
            // Null parts become empty strings so the separators stay, e.g. type "T", exp null,
            // education "E" gives "T/工作经验/E".
            holder.setText(R.id.guide_cat, (bean.getJobType() == null ? "" : bean.getJobType()) + "/工作经验" + (bean.getExp() == null ? "" : bean.getExp()) + "/" + (bean.getEducation() == null ? "" : bean.getEducation()));
            holder.setText(R.id.company_name, bean.getCompanyName());
            // Salary gets the "/月" suffix; a null salary shows an empty text.
            holder.setText(R.id.salary, bean.getSalary() != null ? bean.getSalary() + "/月" : "");

        }

        @Override
        public int getItemLayoutID(int viewType) {
            return R.layout.job_list_item;
        }
    }

    public void ScrollListener() {
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 1000 ms after the pull, and the spring header is closed before
                // LoadData is called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        loadpage = 1;
                        LoadData();
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        springView.onFinishFreshAndLoad();
                        // The page advances before the call because LoadData reads loadpage, e.g.
                        // from 1 this requests page 2, whose rows are added after the list.
                        loadpage += 1;

                        LoadData();
                    }
                }, 1000);
            }
        });
    }

    private void LoadData() {
        // A JobApiStore is created from CommonHttpService on each call.
        final JobApiStore api = CommonHttpService.getInstance().create(JobApiStore.class);
        Map<String, String> map = new HashMap<>();
        map.put("loadpage", String.valueOf(loadpage));
        // Snapshot of the requested page, compared in onSuccess with loadpage as it stands when
        // the response arrives.
        final int requestPage = loadpage;
        map.put("cityName", city.getName());
        map.put("type", String.valueOf(type));
        api.GetJobList(map).enqueue(new HttpCallBack<ArrayList<JobsModel>>(this, true) {
            @Override
            public void onSuccess(ArrayList<JobsModel> response) {
                // A later page that arrives after a refresh or tab switch went back to page 1 is
                // outdated and is dropped.
                if (requestPage != loadpage && loadpage == 1) {
                    return;
                }
                // Branches on the current loadpage, not the snapshot.
                if (loadpage == 1) {
                    if (response == null || response.size() == 0) {
                        // An empty first page shows the empty view, and tapping it reloads page 1.
                        mStateView.showEmpty();
                        mStateView.setOnEmptyClickListener(new StateView.OnEmptyClickListener() {
                            @Override
                            public void onEmptyClick() {
                                loadpage = 1;
                                LoadData();
                            }
                        });
                    } else {
                        // Page 1 results are passed with true, later pages with false.
                        mAdapter.addAll(response, true);
                        mStateView.showContent();
                    }

                } else {
                    mAdapter.addAll(response, false);
                }
            }

            @Override
            public void onFailMessage(final String msg, final int code) {
                // Set before showRetry so it is in place when the retry view is inflated and can
                // fill in the message and icon.
                mStateView.setOnInflateListener(new StateView.OnInflateListener() {
                    @Override
                    public void onInflate(int status, View view) {
                        ViewGroup headView = (ViewGroup) view;
                        TextView messageTv = headView.findViewById(R.id.tv_message);
                        ImageView iv = headView.findViewById(R.id.iv_state);
                        // 1: 重试界面
                        if (status == StateView.RETRY) {
                            messageTv.setText(msg);
                            // SERVER_FAILURE picks the error image; every other code shows the
                            // no-network image.
                            if (code == HttpCallBack.SERVER_FAILURE) {
                                iv.setImageDrawable(getResources().getDrawable(R.drawable.loading_error));
                            } else {
                                iv.setImageDrawable(getResources().getDrawable(R.drawable.loading_no_network));
                            }


                        }
                    }
                });
                // 显示重试界面
                mStateView.showRetry();
                // Retry always restarts from page 1, whichever page failed.
                mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
                    @Override
                    public void onRetryClick() {
                        // 重试
                        loadpage = 1;
                        LoadData();
                    }
                });
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initLocation() {

        // All four permissions are requested together with code 200; the client starts only from
        // the has-permission callback.
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

        LocationClientOption option = new LocationClientOption();
        //设置定位模式，高精度，批量，低功耗   LocationMode.Hight_Accuracy
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回的定位结果，默认为gcj02
        option.setCoorType("bd09ll");
        //设置发起定位请求的间隔，需要大于等于1000ms才有效
        option.setScanSpan(0);

        //设置是否需要地址信息
        option.setIsNeedAddress(true);

        mLocationClient.setLocOption(option);
        PermissionUtils.checkAndRequestMorePermissions(this, permissions, 200,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        mLocationClient.start();
                    }
                });

    }

    /**
     * Renames the shared city in place, shows and saves it, then loads the list; a null result or
     * a result without a city both store the failure name, and LoadData still runs with that name.
     */
    public class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(final BDLocation location) {

            if (location != null) {
                if (location.getCity() == null) {
                    city.setName("定位失败");
                } else {
                    city.setName(location.getCity());
                }
                addressTv.setText(city.getName());
                JobManage.getInstance().saveCityPicker(JobHomeActivity.this, city);
                LoadData();
            } else {
                city.setName("定位失败");
                addressTv.setText(city.getName());
                JobManage.getInstance().saveCityPicker(JobHomeActivity.this, city);
                LoadData();

            }

        }
    }

    /**
     * Shows a drawable resource by its id from a BannerImageModel, in place of a downloaded image.
     */
    private class LocalImageLoad extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            final BannerImageModel model = (BannerImageModel) path;
            if (model == null) {
                return;
            }
            imageView.setImageResource(model.getImageId());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Baidu client that initLocation may have started.
        mLocationClient.stop();
    }

    @Override
    protected int provideContentViewId() {
        // Layout whose ids JobHomeActivity_ViewBinding looks up.
        return R.layout.job_home_activity;
    }
}
