/*
 * Connects MoocDetailsActivity's twelve view fields to the views with matching ids in its layout,
 * and clears them again in unbind. These include the buy button, the tab strip, the pager and the
 * course header texts. The one-argument constructor searches the activity's decor view, while the
 * two-argument form searches any given root. After unbind the activity's view fields are null, so
 * code that touches them must run only while the binding is live, and a second unbind throws.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class MoocDetailsActivity_ViewBinding implements Unbinder {
    private MoocDetailsActivity target;

    public MoocDetailsActivity_ViewBinding(MoocDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MoocDetailsActivity_ViewBinding(MoocDetailsActivity target, View source) {
        this.target = target;
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        // mFragment is the frame into which the activity injects its loading, retry and content
        // states, so this id must point at a container.
        target.mFragment = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mFragment'", FrameLayout.class);
        target.maTab = Utils.findRequiredViewAsType(source, R.id.ma_tab, "field 'maTab'", TabLayout.class);
        target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
        // The buy button is bound as a TextView, so the activity styles it only through text,
        // background, clickability and a click listener.
        target.buyMoocBtn = Utils.findRequiredViewAsType(source, R.id.buy_mooc_btn, "field 'buyMoocBtn'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
        target.tvLessonNum = Utils.findRequiredViewAsType(source, R.id.tv_lesson_num, "field 'tvLessonNum'", TextView.class);
        target.tvValidEndDate = Utils.findRequiredViewAsType(source, R.id.tv_validEndDate, "field 'tvValidEndDate'", TextView.class);
    }

    @Override
    public void unbind() {
        MoocDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first turns any later unbind into the IllegalStateException
        // above.
        this.target = null;

        target.mAppBarLayout = null;
        target.mToolbarTitle = null;
        target.mFragment = null;
        target.maTab = null;
        target.myViewpager = null;
        target.buyMoocBtn = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.tvStudentNum = null;
        target.tvPrice = null;
        target.tvLessonNum = null;
        target.tvValidEndDate = null;
    }
}
