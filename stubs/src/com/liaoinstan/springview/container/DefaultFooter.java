// Stand-in written for this project for the library com.liaoinstan.springview, which is not served.
package com.liaoinstan.springview.container;

import android.content.Context;

/** Pull-up footer for SpringView: a text line and, while loading, a small spinner. */
public class DefaultFooter extends SpringLine {

    public DefaultFooter(Context context) {
        super(context);
        showPulling(false);
    }

    /** @param releaseToLoad whether the pull is far enough that letting go loads more */
    public void showPulling(boolean releaseToLoad) {
        show(releaseToLoad ? "松开加载更多" : "上拉加载更多", false);
    }

    public void showLoading() {
        show("正在加载", true);
    }
}
