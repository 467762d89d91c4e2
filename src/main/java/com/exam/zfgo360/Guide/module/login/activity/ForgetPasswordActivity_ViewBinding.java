/*
 * Fills the nine view fields of a ForgetPasswordActivity from a view tree and sends clicks on the
 * see-password icon, the send-code button and the reset button to its onViewClicked. unbind clears
 * the fields, detaches the three listeners and can run only once. The one-argument constructor
 * searches the window's decor view.
 */
package com.exam.zfgo360.Guide.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    /**
     * Private references to the clickable views, so unbind can remove their listeners even after
     * it has nulled the activity's own fields.
     */
    private View ivSeePwdView;
    private View sendCodeBtnView;
    private View resetBtnView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", CoordinatorLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etSecurityCode = Utils.findRequiredViewAsType(source, R.id.et_security_code, "field 'etSecurityCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etAgainPassword = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPassword'", EditText.class);
        // One lookup serves both the field and the click listener. The description string names
        // both uses, so an error for a missing id says what needed it.
        View view = Utils.findRequiredView(source, R.id.ivSeePwd, "field 'ivSeePwd' and method 'onViewClicked'");
        target.ivSeePwd = Utils.castView(view, R.id.ivSeePwd, "field 'ivSeePwd'", ImageView.class);
        ivSeePwdView = view;
        // ButterKnife's debouncing listener lets one click through and drops clicks that arrive
        // before the main thread enables clicks again, so a double tap cannot send two code or
        // reset requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on, and onViewClicked's switch on its id decides
                // which action runs.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendCode_btn, "field 'sendCodeBtn' and method 'onViewClicked'");
        target.sendCodeBtn = Utils.castView(view, R.id.sendCode_btn, "field 'sendCodeBtn'", Button.class);
        sendCodeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onViewClicked'");
        target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", Button.class);
        resetBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and the field is nulled first, so a second unbind throws
        // IllegalStateException.
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentLayout = null;
        target.toolbar = null;
        target.etPhone = null;
        target.etSecurityCode = null;
        target.etPassword = null;
        target.etAgainPassword = null;
        target.ivSeePwd = null;
        target.sendCodeBtn = null;
        target.resetBtn = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // view no longer keeps the destroyed activity reachable.
        ivSeePwdView.setOnClickListener(null);
        ivSeePwdView = null;
        sendCodeBtnView.setOnClickListener(null);
        sendCodeBtnView = null;
        resetBtnView.setOnClickListener(null);
        resetBtnView = null;
    }
}
