/*
 * Shows a Baidu MapView centred on coordinates passed as string extras, with the title extra in
 * the toolbar, and can move the map to the device's own position. initView sets the starting
 * centre and prepares a LocationClient whose listener recentres the map. onViewClicked asks for
 * the two location permissions and starts that client once they are held. The lifecycle overrides
 * pass resume, pause and destroy on to the MapView, and onDestroy also stops the client.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.Manifest;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapView;
import com.exam.zfgo360.Guide.R;
import com.exam.zfgo360.Guide.base.BaseActivity;
import com.exam.zfgo360.Guide.base.BasePresenter;
import com.exam.zfgo360.Guide.utils.PermissionUtils;

/**
 * Map of a work or company address: centred on the extras "latitude"/"longitude" (the models'
 * strings) under the title "title"; my_location recentres the map on the device's location.
 */
public class BaiduMapActivity extends BaseActivity<BasePresenter> {
    TextView toolbarTitle;
    Toolbar toolbar;
    MapView mMapView;
    /**
     * Created in initView, so onViewClicked and onDestroy rely on initView having run first.
     */
    private LocationClient mLocationClient;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.job_baidu_map_activity;
    }

    @Override
    public void initView() {
        initializeToolbar();
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        String latitude = getIntent().getStringExtra("latitude");
        String longitude = getIntent().getStringExtra("longitude");
        // The map is centred only when both extras are non-empty; otherwise it keeps its default
        // view. Each value goes through Double.parseDouble, so it must be a numeric string such as
        // "31.2".
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            mMapView.setCenter(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates are requested as bd09ll latitude/longitude, which are the values the
        // listener hands to setCenter.
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null result is ignored, leaving the map where it was.
                if (location != null) {
                    mMapView.setCenter(location.getLatitude(), location.getLongitude());
                }
            }
        });
    }

    public void onViewClicked() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // 300 is the request code for this permission request. The client is started only from the
        // callback that reports the permissions are held.
        PermissionUtils.checkAndRequestMorePermissions(this, permissions, 300,
                new PermissionUtils.PermissionRequestSuccessCallBack() {
                    @Override
                    public void onHasPermission() {
                        mLocationClient.start();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so the listener no longer moves a map that is being destroyed.
        mLocationClient.stop();
        mMapView.onDestroy();
    }
}
