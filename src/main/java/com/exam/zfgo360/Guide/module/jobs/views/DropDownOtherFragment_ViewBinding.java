/*
 * Binds DropDownOtherFragment's view fields to the inflated layout and routes clicks on the three
 * category rows and the search and back buttons to onViewClicked. The constructor looks up each
 * required view, assigns it to the fragment field, and for clickable views keeps its own reference
 * and attaches a debouncing listener. unbind clears the fragment fields, then uses those kept
 * references to detach the listeners; it may run only once, since a second call throws.
 */
package com.exam.zfgo360.Guide.module.jobs.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class DropDownOtherFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as cleared.
   */
  private DropDownOtherFragment target;

  /**
   * Kept apart from the fragment fields because unbind nulls those fields before it detaches the
   * listeners.
   */
  private View welfaresRlView;

  private View expRlView;

  private View educationRlView;

  private View searchView;

  private View backView;

  @UiThread
  public DropDownOtherFragment_ViewBinding(final DropDownOtherFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another type makes the lookup fail, with the quoted text naming the
    // field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.welfaresTv = Utils.findRequiredViewAsType(source, R.id.welfares_tv, "field 'welfaresTv'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // get the click listener.
    view = Utils.findRequiredView(source, R.id.welfares_rl, "field 'welfaresRl' and method 'onViewClicked'");
    target.welfaresRl = Utils.castView(view, R.id.welfares_rl, "field 'welfaresRl'", RelativeLayout.class);
    welfaresRlView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap on a row leads to
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expTv = Utils.findRequiredViewAsType(source, R.id.exp_tv, "field 'expTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exp_rl, "field 'expRl' and method 'onViewClicked'");
    target.expRl = Utils.castView(view, R.id.exp_rl, "field 'expRl'", RelativeLayout.class);
    expRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.educationTv = Utils.findRequiredViewAsType(source, R.id.education_tv, "field 'educationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.education_rl, "field 'educationRl' and method 'onViewClicked'");
    target.educationRl = Utils.castView(view, R.id.education_rl, "field 'educationRl'", RelativeLayout.class);
    educationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listContent = Utils.findRequiredViewAsType(source, R.id.list_content, "field 'listContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", Button.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy so the fragment fields can still be cleared after this.target is reset.
    DropDownOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.welfaresTv = null;
    target.welfaresRl = null;
    target.expTv = null;
    target.expRl = null;
    target.educationTv = null;
    target.educationRl = null;
    target.listContent = null;
    target.search = null;
    target.back = null;

    // Detaching the listeners drops the anonymous objects that capture the fragment.
    welfaresRlView.setOnClickListener(null);
    welfaresRlView = null;
    expRlView.setOnClickListener(null);
    expRlView = null;
    educationRlView.setOnClickListener(null);
    educationRlView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
