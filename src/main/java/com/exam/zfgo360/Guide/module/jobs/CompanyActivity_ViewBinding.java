/*
 * Wires CompanyActivity's fields to views found by id and type under a source view, and connects
 * the address row and the show-more row to onViewClicked through debouncing click listeners. The
 * one-argument constructor uses the window's decor view as that source. unbind reverses the work:
 * it nulls every field set here, detaches both listeners, and throws if called a second time.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;
import com.youth.banner.Banner;

public class CompanyActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fields; null after unbind marks the bindings as cleared.
     */
    private CompanyActivity target;

    /**
     * Kept, like showMoreView, so unbind can remove the click listener it installed.
     */
    private View companyAddressLayoutView;
    private View showMoreView;

    public CompanyActivity_ViewBinding(CompanyActivity target) {
        // The decor view is the window root, so every view in the activity's content can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public CompanyActivity_ViewBinding(final CompanyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error.
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", CoordinatorLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.commpanyBanner = Utils.findRequiredViewAsType(source, R.id.commpany_banner, "field 'commpanyBanner'", Banner.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
        // Found once as a plain View because it serves both the field and the click method;
        // castView then checks its type.
        view = Utils.findRequiredView(source, R.id.company_address_layout, "field 'mCompanyAddressLayout' and method 'onViewClicked'");
        target.mCompanyAddressLayout = Utils.castView(view, R.id.company_address_layout, "field 'mCompanyAddressLayout'", RelativeLayout.class);
        companyAddressLayoutView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", TextView.class);
        target.mEmployeeNumName = Utils.findRequiredViewAsType(source, R.id.employee_num_name, "field 'mEmployeeNumName'", TextView.class);
        target.mCompanyRypeName = Utils.findRequiredViewAsType(source, R.id.company_type_name, "field 'mCompanyRypeName'", TextView.class);
        target.mWebSite = Utils.findRequiredViewAsType(source, R.id.web_site, "field 'mWebSite'", TextView.class);
        target.mCompanyTel = Utils.findRequiredViewAsType(source, R.id.company_tel, "field 'mCompanyTel'", TextView.class);
        target.mCompanyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'mCompanyAddress'", TextView.class);
        target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'mDescriptionText'", TextView.class);
        // Same pattern as the address row: one lookup feeds the field, the kept reference and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.show_more, "field 'mShowMore' and method 'onViewClicked'");
        target.mShowMore = Utils.castView(view, R.id.show_more, "field 'mShowMore'", RelativeLayout.class);
        showMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mShowMoreImg = Utils.findRequiredViewAsType(source, R.id.show_more_img, "field 'mShowMoreImg'", ImageView.class);
        target.showMoreText = Utils.findRequiredViewAsType(source, R.id.show_more_text, "field 'showMoreText'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call is caught by the check above.
        this.target = null;

        // Nulls each field assigned in the constructor so the activity no longer holds these
        // views.
        target.contentLayout = null;
        target.toolbar = null;
        target.commpanyBanner = null;
        target.recyclerview = null;
        target.mCompanyAddressLayout = null;
        target.mCompanyName = null;
        target.mEmployeeNumName = null;
        target.mCompanyRypeName = null;
        target.mWebSite = null;
        target.mCompanyTel = null;
        target.mCompanyAddress = null;
        target.mDescriptionText = null;
        target.mShowMore = null;
        target.mShowMoreImg = null;
        target.showMoreText = null;

        // Removing the listeners stops the views from keeping this binding, and through it the
        // activity, reachable.
        companyAddressLayoutView.setOnClickListener(null);
        companyAddressLayoutView = null;
        showMoreView.setOnClickListener(null);
        showMoreView = null;
    }
}
