// Stand-in written for this project for the library com.liaoinstan.springview, which is not served.
package com.liaoinstan.springview.container;

import android.content.Context;

/** Pull-down header for SpringView: a text line and, while refreshing, a small spinner. */
public class DefaultHeader extends SpringLine {

    public DefaultHeader(Context context) {
        super(context);
        showPulling(false);
    }

    /** @param releaseToRefresh whether the pull is far enough that letting go refreshes */
    public void showPulling(boolean releaseToRefresh) {
        show(releaseToRefresh ? "松开刷新" : "下拉刷新", false);
    }

    public void showRefreshing() {
        show("正在刷新", true);
    }
}
