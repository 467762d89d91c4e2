/*
 * Wires the change-password activity to its layout. The first constructor uses the activity's
 * decor view as the root, and the second finds each view by id and assigns it to the matching
 * activity field. Both the send-code button and the submit button get debouncing listeners that
 * forward to onViewClicked, where the activity tells them apart by view id. unbind clears the
 * fields and listeners and may run only once.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class UsercenterChangePasswordActivity_ViewBinding implements Unbinder {
  private UsercenterChangePasswordActivity target;

  /**
   * Keeps the clicked view so that unbind can detach its listener after the activity's field has
   * been cleared.
   */
  private View view2131296452;

  private View view2131297318;

  @UiThread
  public UsercenterChangePasswordActivity_ViewBinding(UsercenterChangePasswordActivity target) {
    // Searches the whole window, so every id below must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsercenterChangePasswordActivity_ViewBinding(final UsercenterChangePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type raises an error naming the quoted field, so any
    // change to the layout ids must be matched here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.oldPassword, "field 'oldPassword'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.againPassword = Utils.findRequiredViewAsType(source, R.id.again_password, "field 'againPassword'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    view2131296452 = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap does not send two
    // code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131297318 = view;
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
    UsercenterChangePasswordActivity target = this.target;
    // A second unbind call fails here instead of clearing null fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.oldPassword = null;
    target.password = null;
    target.againPassword = null;
    target.verifyCode = null;
    target.phone = null;
    target.btnSendCode = null;
    target.submit = null;

    // Removing the listeners drops their references to the activity, and the stored views are then
    // released.
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
  }
}
