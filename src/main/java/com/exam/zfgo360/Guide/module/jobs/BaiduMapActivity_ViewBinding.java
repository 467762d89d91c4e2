/*
 * Binds BaiduMapActivity's toolbar title, toolbar and map view fields from a root view and routes
 * clicks on the my_location view to onViewClicked. unbind reverses this by clearing the fields,
 * removing the listener and dropping the activity reference.
 */
package com.exam.zfgo360.Guide.module.jobs;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.exam.zfgo360.Guide.R;

public class BaiduMapActivity_ViewBinding implements Unbinder {
  private BaiduMapActivity target;

  private View view2131297052;

  public BaiduMapActivity_ViewBinding(BaiduMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaiduMapActivity_ViewBinding(final BaiduMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the string names the
    // field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baiDuMv, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.my_location, "method 'onViewClicked'");
    view2131297052 = view;
    // DebouncingOnClickListener ignores clicks arriving before its posted reset runs, so quick
    // repeated taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaiduMapActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mMapView = null;

    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
