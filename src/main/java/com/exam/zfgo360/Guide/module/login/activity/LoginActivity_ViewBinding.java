/*
 * Fills the eight view fields of a LoginActivity from a view tree and sends clicks on five views
 * to its onViewClicked: the see-password icon, the login button, the register link, the
 * forgot-password link and the privacy label. unbind clears all fields and listeners and throws if
 * it is called a second time. The one-argument constructor searches the window's decor view.
 */
package com.exam.zfgo360.Guide.module.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * One reference for each view with a click listener, kept so unbind can detach them. The
     * privacy label has no field in the activity, so this is its only reference.
     */
    private View ivSeePwdView;
    private View loginBtnView;
    private View registerView;
    private View forgetPasswordView;
    private View loginPrivacyLabelView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", CoordinatorLayout.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // The icon is both a field and a click source, so one lookup feeds both; a missing id
        // fails with a message naming the field and the method.
        View view = Utils.findRequiredView(source, R.id.ivSeePwd, "field 'ivSeePwd' and method 'onViewClicked'");
        target.ivSeePwd = Utils.castView(view, R.id.ivSeePwd, "field 'ivSeePwd'", ImageView.class);
        ivSeePwdView = view;
        // The debouncing listener drops clicks that arrive before the main thread enables clicks
        // again, which stops a quick double tap from sending the login request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The checkbox is bound as a field only. Its state is read when the login button is
        // pressed, and it gets no listener here.
        target.loginPrivacyCheck = Utils.findRequiredViewAsType(source, R.id.login_privacy_check, "field 'loginPrivacyCheck'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onViewClicked'");
        target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", TextView.class);
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The privacy label is looked up only to attach a click listener, so its error text names
        // only the method and no activity field is assigned.
        view = Utils.findRequiredView(source, R.id.login_privacy_label, "method 'onViewClicked'");
        loginPrivacyLabelView = view;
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
        // target is read into a local and nulled at once, so a second unbind throws
        // IllegalStateException instead of clearing views again.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Eight fields are cleared here but five listeners below, because the checkbox has only a
        // field and the privacy label has only a listener.
        target.contentLayout = null;
        target.etUsername = null;
        target.etPassword = null;
        target.ivSeePwd = null;
        target.loginBtn = null;
        target.loginPrivacyCheck = null;
        target.register = null;
        target.forgetPassword = null;

        // Detaching each listener removes the anonymous class's reference to the activity held by
        // the view, and nulling the field then releases the view itself.
        ivSeePwdView.setOnClickListener(null);
        ivSeePwdView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        loginPrivacyLabelView.setOnClickListener(null);
        loginPrivacyLabelView = null;
    }
}
