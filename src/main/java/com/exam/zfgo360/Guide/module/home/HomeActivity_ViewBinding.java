/*
 * ButterKnife-style binding that fills HomeActivity's three view fields from a root view and
 * clears them on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.exam.zfgo360.Guide.module.home;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.bottombar.BottomBarLayout;
import com.common.library.widget.nosrollviewpager.NoScrollViewPager;
import com.exam.zfgo360.Guide.R;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // hold all three.
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.main_coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
        target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBarLayout'", BottomBarLayout.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coordinatorLayout = null;
        target.mVpContent = null;
        target.mBottomBarLayout = null;
    }
}
