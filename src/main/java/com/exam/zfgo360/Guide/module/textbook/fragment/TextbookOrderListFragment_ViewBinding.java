/*
 * Assigns TextbookOrderListFragment's tab bar, refresh container, order list and content container
 * from the inflated layout by id, and sets them back to null when unbound.
 */
package com.exam.zfgo360.Guide.module.textbook.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.common.library.widget.recyclerview.PowerfulRecyclerView;
import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class TextbookOrderListFragment_ViewBinding implements Unbinder {
    private TextbookOrderListFragment target;

    public TextbookOrderListFragment_ViewBinding(TextbookOrderListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up each id in source and casts the view to the given class.
        // The quoted field name appears in the exception raised when the view is missing or has
        // another type.
        target.maTab = Utils.findRequiredViewAsType(source, R.id.ma_tab, "field 'maTab'", TabLayout.class);
        target.springView = Utils.findRequiredViewAsType(source, R.id.spring_view, "field 'springView'", SpringView.class);
        target.orderList = Utils.findRequiredViewAsType(source, R.id.usercenter_myorder_list, "field 'orderList'", PowerfulRecyclerView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TextbookOrderListFragment target = this.target;
        // Unbinding works only once: the first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the views.
        target.maTab = null;
        target.springView = null;
        target.orderList = null;
        target.mFlContent = null;
    }
}
