/*
 * Fills the address edit activity's six view fields by resource id from a root view, and nulls
 * them again on unbind.
 */
package com.exam.zfgo360.Guide.module.textbook.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class TextbookAddressEditActivity_ViewBinding implements Unbinder {
  private TextbookAddressEditActivity target;

  public TextbookAddressEditActivity_ViewBinding(TextbookAddressEditActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the activity's
    // layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TextbookAddressEditActivity_ViewBinding(TextbookAddressEditActivity target, View source) {
    this.target = target;

    // Each lookup fails, with the field name in the message, if the id is absent or the view is of
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.address_contact, "field 'contact'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.address_contact_phone, "field 'contactPhone'", EditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.address_area, "field 'area'", TextView.class);
    target.detailedAddress = Utils.findRequiredViewAsType(source, R.id.address_detailed_address, "field 'detailedAddress'", EditText.class);
    target.addressSubmitBtn = Utils.findRequiredViewAsType(source, R.id.address_submit_btn, "field 'addressSubmitBtn'", Button.class);
  }

  @Override
  public void unbind() {
    TextbookAddressEditActivity target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity's view fields are null, so the click listeners set in initView
    // must not run after this point.
    target.toolbar = null;
    target.contact = null;
    target.contactPhone = null;
    target.area = null;
    target.detailedAddress = null;
    target.addressSubmitBtn = null;
  }
}
