/*
 * Butter Knife binding for CityPickerActivity: the constructor looks up seven views in the layout
 * and stores them in the activity's fields, and unbind sets the same fields back to null. Binding
 * must happen after the layout is set, since the one-argument form searches the window's decor
 * view.
 */
package com.exam.zfgo360.Guide.module.citypicker;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class CityPickerActivity_ViewBinding implements Unbinder {
  private CityPickerActivity target;

  public CityPickerActivity_ViewBinding(CityPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityPickerActivity_ViewBinding(CityPickerActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once when its id is missing or the view is of another type, so
    // a layout change must keep these ids.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview_all_city, "field 'mListView'", ListView.class);
    target.mResultListView = Utils.findRequiredViewAsType(source, R.id.listview_search_result, "field 'mResultListView'", ListView.class);
    target.searchBox = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchBox'", EditText.class);
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'clearBtn'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    // Guards against a second unbind. target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mListView = null;
    target.mResultListView = null;
    target.searchBox = null;
    target.clearBtn = null;
    target.emptyView = null;
  }
}
