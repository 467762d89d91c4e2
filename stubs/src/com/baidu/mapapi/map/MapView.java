// Stand-in written for this project for the library com.baidu.mapapi (Baidu map SDK), which is not served.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Map stand-in: a plain view that shows the map centre as text. The owner calls onResume,
 * onPause and onDestroy from its own lifecycle; while paused, a new centre is kept and shown on
 * onResume; after onDestroy the view shows nothing more.
 */
public class MapView extends FrameLayout {

    private final TextView centerText;
    private boolean hasCenter;
    private double latitude;
    private double longitude;
    private boolean paused;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xE6));
        centerText = new TextView(context);
        centerText.setTextColor(Color.DKGRAY);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        centerText.setGravity(Gravity.CENTER);
        addView(centerText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        showCenter();
    }

    /** Moves the map centre to the given latitude and longitude, in degrees. */
    public void setCenter(double lat, double lng) {
        if (destroyed) {
            return;
        }
        latitude = lat;
        longitude = lng;
        hasCenter = true;
        if (!paused) {
            showCenter();
        }
    }

    public void onResume() {
        if (destroyed) {
            return;
        }
        paused = false;
        showCenter();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
        removeAllViews();
    }

    private void showCenter() {
        if (hasCenter) {
            centerText.setText(String.format(Locale.US, "地图中心\n纬度 %.6f\n经度 %.6f",
                    latitude, longitude));
        } else {
            centerText.setText("地图中心未设置");
        }
    }
}
