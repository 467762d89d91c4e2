/*
 * Looks up UsercenterPhoneBindingActivity's seven views by id and connects clicks on the eye icon,
 * the send-code button and the submit button to onViewClicked. Those three views are also stored
 * here so that unbind can remove their listeners. The one-argument constructor uses the window's
 * decor view as the root. unbind clears every field and can run only once.
 */
package com.exam.zfgo360.Guide.module.usercenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class UsercenterPhoneBindingActivity_ViewBinding implements Unbinder {
  private UsercenterPhoneBindingActivity target;

  private View seePwdClickView;
  private View btnClickView;
  private View sendCodeClickView;

  @UiThread
  public UsercenterPhoneBindingActivity_ViewBinding(UsercenterPhoneBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsercenterPhoneBindingActivity_ViewBinding(final UsercenterPhoneBindingActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it once, and castView types it for
    // the field, so the field and the listener refer to the same view.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSeePwd, "field 'ivSeePwd' and method 'onViewClicked'");
    target.ivSeePwd = Utils.castView(view, R.id.ivSeePwd, "field 'ivSeePwd'", ImageView.class);
    seePwdClickView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable posted on the
    // view runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.bindPhone, "field 'bindPhone'", EditText.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'verifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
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
    UsercenterPhoneBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.password = null;
    target.ivSeePwd = null;
    target.bindPhone = null;
    target.verifyCode = null;
    target.btnSendCode = null;
    target.btn = null;

    // The listeners are removed so that the views stop calling into the activity after unbind.
    seePwdClickView.setOnClickListener(null);
    seePwdClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
