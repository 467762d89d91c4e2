/*
 * Connects the account-deletion activity to its layout. The constructor assigns the title,
 * toolbar, email, phone, three buttons, three row layouts and the code input to the activity's
 * fields, and fails if any is missing or of the wrong type. The phone-code, email-code and submit
 * buttons each get a debouncing listener that calls OnViewClicked, which branches on the view id.
 * unbind nulls all of these fields, detaches the three listeners, and throws if it is called
 * again.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class UsercenterDestroyUserActivity_ViewBinding implements Unbinder {
  private UsercenterDestroyUserActivity target;

  /**
   * Each of these three fields holds one clicked button view, so that unbind can remove its
   * listener independently of the activity's fields.
   */
  private View view2131296454;

  private View view2131296453;

  private View view2131297318;

  @UiThread
  public UsercenterDestroyUserActivity_ViewBinding(UsercenterDestroyUserActivity target) {
    // Uses the window's decor view as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsercenterDestroyUserActivity_ViewBinding(final UsercenterDestroyUserActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // The lookup's error message names both the field and the method, because this view supplies
    // the button field and also triggers the click handler.
    view = Utils.findRequiredView(source, R.id.btnSendPhoneCode, "field 'sendPhoneCodeBtn' and method 'OnViewClicked'");
    target.sendPhoneCodeBtn = Utils.castView(view, R.id.btnSendPhoneCode, "field 'sendPhoneCodeBtn'", Button.class);
    view2131296454 = view;
    // Debouncing keeps a rapid double tap from requesting two codes or opening two confirmation
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendEmailCode, "field 'sendEmailCodeBtn' and method 'OnViewClicked'");
    target.sendEmailCodeBtn = Utils.castView(view, R.id.btnSendEmailCode, "field 'sendEmailCodeBtn'", Button.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // Submit shares OnViewClicked with the two send buttons, so its id must match the submit case
    // in the activity's switch.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // These row layouts are bound after the buttons. LoadSuccess and LoadFail toggle their
    // visibility.
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", RelativeLayout.class);
    target.emailCode = Utils.findRequiredViewAsType(source, R.id.emailCode, "field 'emailCode'", RelativeLayout.class);
    target.userCode = Utils.findRequiredViewAsType(source, R.id.userCode, "field 'userCode'", RelativeLayout.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsercenterDestroyUserActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.email = null;
    target.phone = null;
    target.sendPhoneCodeBtn = null;
    target.sendEmailCodeBtn = null;
    target.submit = null;
    target.phoneCode = null;
    target.emailCode = null;
    target.userCode = null;
    target.verifyCode = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // released.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
  }
}
