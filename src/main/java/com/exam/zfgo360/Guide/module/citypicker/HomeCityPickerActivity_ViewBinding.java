/*
 * Looks up by id each view HomeCityPickerActivity uses and stores it in the matching field; unbind
 * clears the fields again. Each lookup requires the view to exist with the stated type. A binding
 * can be cleared once, and unbind drops its target reference.
 */
package com.exam.zfgo360.Guide.module.citypicker;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

/**
 * Assigns HomeCityPickerActivity's views and clears them on unbind.
 */
public class HomeCityPickerActivity_ViewBinding implements Unbinder {
  private HomeCityPickerActivity target;

  public HomeCityPickerActivity_ViewBinding(HomeCityPickerActivity target) {
    // An activity binds against its window's decor view, so the ids are searched in the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  public HomeCityPickerActivity_ViewBinding(HomeCityPickerActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class; the field description is
    // used in the message.
    target.cityList = Utils.findRequiredViewAsType(source, R.id.cityList, "field 'cityList'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'clearBtn'", ImageView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchBox'", EditText.class);
    target.locationBox = Utils.findRequiredViewAsType(source, R.id.location_box, "field 'locationBox'", LinearLayout.class);
    target.locationTitle = Utils.findRequiredViewAsType(source, R.id.location_title, "field 'locationTitle'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeCityPickerActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.cityList = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.clearBtn = null;
    target.searchBox = null;
    target.locationBox = null;
    target.locationTitle = null;
    target.noData = null;
    target.layout = null;
  }
}
