/*
 * A custom Android View in which each of the three standard constructors hands its arguments to
 * the View superclass and then calls the shared initView hook.
 */
package com.ixtavan.playbackui.viewsupport;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PBProgressBarView extends View {
    public PBProgressBarView(Context context) {
        super(context);
        initView();
    }

    public PBProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PBProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {

    }
}
