// Stand-in written for this project for the library com.liaoinstan.springview, which is not served.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Pull-down header for SpringView: a text line and, while refreshing, a small spinner. */
public class DefaultHeader extends LinearLayout {

    private final ProgressBar progressBar;
    private final TextView textView;

    public DefaultHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        progressBar = new ProgressBar(context);
        LayoutParams barParams = new LayoutParams(size, size);
        barParams.rightMargin = padding / 2;
        addView(progressBar, barParams);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showPulling(false);
    }

    /** @param releaseToRefresh whether the pull is far enough that letting go refreshes */
    public void showPulling(boolean releaseToRefresh) {
        progressBar.setVisibility(View.GONE);
        textView.setText(releaseToRefresh ? "松开刷新" : "下拉刷新");
    }

    public void showRefreshing() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在刷新");
    }
}
