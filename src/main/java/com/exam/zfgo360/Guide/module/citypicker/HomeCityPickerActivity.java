/*
 * Region picker that lists regions from a local database in a three-column grid, narrows the list
 * as the user types, and offers the province found by Baidu location as a shortcut. Picking a grid
 * entry, or tapping the location box when the province matches a region, sends that region's area
 * code with the saved token to the server. The selection is confirmed only by an HTTP success with
 * a body, which then opens HomeActivity and closes this screen. onCreate binds the views, wires
 * the search box and starts location, then runs initAdapter, which sets dbManager and mAllCities.
 * The text watcher and the location click handler read those fields only when their events fire.
 */
package com.exam.zfgo360.Guide.module.citypicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.common.library.utils.AlexStatusBarUtils;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.api.CommonHttpService;
import com.exam.zfgo360.Guide.api.HttpResponse;
import com.exam.zfgo360.Guide.module.citypicker.adapter.HomeCityAdapter;
import com.exam.zfgo360.Guide.module.citypicker.db.DBManager;
import com.exam.zfgo360.Guide.module.citypicker.http.DistrictService;
import com.exam.zfgo360.Guide.module.citypicker.model.City;
import com.exam.zfgo360.Guide.module.home.HomeActivity;
import com.exam.zfgo360.Guide.utils.SPUtils;
import com.exam.zfgo360.Guide.utils.UIUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeCityPickerActivity extends AppCompatActivity {


    @BindView(R.id.cityList)
    RecyclerView cityList;

    private DBManager dbManager;
    private HomeCityAdapter cityAdapter;
    /**
     * A snapshot loaded once in initAdapter. The province match searches this full list, never the
     * filtered list shown while searching.
     */
    private List<City> mAllCities;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 百度城市定位
     */
    private LocationClient mLocationClient;
    private BDLocationListener mBDLocationListener;
    @BindView(R.id.iv_search_clear)
    ImageView clearBtn;
    @BindView(R.id.et_search)
    EditText searchBox;
    @BindView(R.id.location_box)
    LinearLayout locationBox;
    @BindView(R.id.location_title)
    TextView locationTitle;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.layout)
    LinearLayout layout;

    /**
     * Back uses the default behaviour and just closes the screen, while the toolbar up arrow opens
     * HomeActivity first.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    // 百度定位结果
    public class MyBDLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            // Each result replaces the location box's click handler with one that holds that
            // result's province. A null result shows the failure text and keeps any earlier
            // handler.
            if (bdLocation != null) {
             final String province = bdLocation.getProvince();// 获取当前省份
                locationTitle.setText(province);
                locationBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty or null province makes the tap do nothing. Otherwise the first two
                    // characters of the province are compared with the first two of each short
                    // name, so both need at least two characters. For a province "广东省" the key is
                    // "广东", and the first region whose short name starts with it is sent. With no
                    // match, HomeActivity opens without sending anything.
                    if(province != null && !province.isEmpty()){
                        String akProvince = province.substring(0, 2);
                        for(int index = 0; index < mAllCities.size(); index++){
                            City city = mAllCities.get(index);
                            if(akProvince.compareTo(city.getShortName().substring(0, 2)) == 0){
                                sendDistrict(city);
                                return;
                            }
                        }

                        Intent intent = new Intent(HomeCityPickerActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
            });
            } else {
                locationTitle.setText("定位失败");
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_city_picker);
        ButterKnife.bind(this);
        toolbarTitle.setText("地区选择");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 让定位标题获取焦点，避免搜索框自动获取焦点
        locationTitle.setFocusable(true);
        locationTitle.requestFocus();
        locationTitle.setFocusableInTouchMode(true);
        locationTitle.requestFocusFromTouch();

        AlexStatusBarUtils.setStatusColor(this, UIUtils.getColor(R.color.black));

        // 清除字段
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty keyword, which reloads
                // all regions and also hides the button.
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
            }
        });

        //添加EditText的监听
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString();
                // An empty keyword reloads every region from the database rather than reusing
                // mAllCities. noData shows whenever the list is null or empty.
                if (TextUtils.isEmpty(keyword)) {

                    // 清除按钮隐藏
                    clearBtn.setVisibility(View.GONE);

                    // 全部地区
                    List<City> newCities = dbManager.getHomeAllCities();
                    if(newCities == null || newCities.size() == 0){
                        noData.setVisibility(View.VISIBLE);
                    }else{
                        noData.setVisibility(View.GONE);
                    }
                    cityAdapter.setData(newCities);
                } else {

                    // 清除按钮显示
                    clearBtn.setVisibility(View.VISIBLE);

                    // 模糊搜索
                    List<City> filterDateList = dbManager.searchHomeCity(keyword);
                    cityAdapter.setData(filterDateList);
                    if(filterDateList == null || filterDateList.size() == 0){
                        noData.setVisibility(View.VISIBLE);
                    }else{
                        noData.setVisibility(View.GONE);
                    }

                }

            }
        });

        // 初始化百度接口
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mBDLocationListener = new MyBDLocationListener();
        // The listener is registered before initLocation starts the client, so results from the
        // first fix reach it.
        mLocationClient.registerLocationListener(mBDLocationListener);
        //注册监听函数

        initLocation();
        initAdapter();
    }

    public void initAdapter() {
        dbManager = new DBManager(this);
        // The text watcher added earlier uses dbManager, which is set here before onCreate
        // returns.
        mAllCities = dbManager.getHomeAllCities();
        cityAdapter = new HomeCityAdapter(this, mAllCities);

        cityAdapter.setOnCityClickListener(new HomeCityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(City city) {

                sendDistrict(city);

            }
        });

        // Three regions per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        cityList.setLayoutManager(layoutManager);
        cityList.setAdapter(cityAdapter);
    }

    // 发送选择结果，传递地区编码
    private void sendDistrict( City city) {

        // The token is read from shared preferences under the key "token", falling back to an
        // empty string when none is stored.
        DistrictService districtService = CommonHttpService.getInstance().create(DistrictService.class);
        String sp_token = (String) SPUtils.get(this, "token", "");
        Call<HttpResponse<Integer>> call =  districtService.setDistrict(city.getAreaCode(), sp_token);
        call.enqueue(new Callback<HttpResponse<Integer>>(){

            @Override
            public void onResponse(Call<HttpResponse<Integer>> call, Response<HttpResponse<Integer>> response) {

                // Only the HTTP status and a non-null body are checked, and the Integer payload is
                // not read. A failed response, like onFailure below, leaves the user on this
                // screen with no message and free to pick again.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                Intent intent = new Intent(HomeCityPickerActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();

            }

            @Override
            public void onFailure(Call<HttpResponse<Integer>> call, Throwable t) {

            }
        });

    }

    // 初始化定位
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        // High accuracy mode with bd09ll coordinates, and address lookup turned on so the result
        // can carry the province shown in the location box.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }


    // 头部返回按钮事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow starts HomeActivity and finishes. With no break or return, the call still
        // falls through to the superclass and returns its result.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(HomeCityPickerActivity.this,HomeActivity.class);
                startActivity(intent);
                this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Stops the client started in initLocation so location updates end with the screen.
        super.onDestroy();
        // 退出时停止定位
        mLocationClient.stop();
    }


}
