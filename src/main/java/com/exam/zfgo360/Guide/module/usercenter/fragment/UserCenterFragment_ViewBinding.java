/*
 * Connects UserCenterFragment to its layout: the constructor looks up each required view by id,
 * stores it in the fragment's fields and gives each clickable row a listener that forwards to
 * onViewClicked. It keeps its own references to the clickable views so unbind can detach those
 * listeners later. unbind clears the fragment fields and listeners and may be called only once.
 */
package com.exam.zfgo360.Guide.module.usercenter.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.common.library.widget.CircleImageView.CircleImageView;
import com.exam.zfgo360.Guide.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; unbind sets it to null so that a second call can be detected.
   */
  private UserCenterFragment target;

  /**
   * Each View field below keeps one clickable row so its listener can be removed in unbind.
   */
  private View userinfoView;

  private View orderView;

  private View expressView;

  private View messageView;

  private View personalSettingsView;

  private View setReView;

  private View setFeedbackView;

  private View securityView;

  private View aboutView;

  private View privacyView;

  private View thirdpartyView;

  private View copyrightView;

  /**
   * Must run after the layout has been inflated into source, because every lookup below throws if
   * its id is missing.
   */
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    // Reused for each clickable row, then copied into that row's own field before the next lookup
    // overwrites it.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted string names the field in that error.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.topHit = Utils.findRequiredViewAsType(source, R.id.usercenter_top_hit, "field 'topHit'", RelativeLayout.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImage'", CircleImageView.class);
    target.avatarMinImage = Utils.findRequiredViewAsType(source, R.id.avatar_min_img, "field 'avatarMinImage'", CircleImageView.class);
    target.loginname = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_rl, "method 'onViewClicked'");
    userinfoView = view;
    // Debounced, so a quick double tap does not open the same screen twice; every row forwards the
    // clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_rl, "method 'onViewClicked'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_rl, "method 'onViewClicked'");
    expressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_rl, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_settings, "method 'onViewClicked'");
    personalSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Wired to onViewClicked like the other rows.
    view = Utils.findRequiredView(source, R.id.set_re, "method 'onViewClicked'");
    setReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_feedback, "method 'onViewClicked'");
    setFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_rl, "method 'onViewClicked'");
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_rl, "method 'onViewClicked'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_rl, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirdparty_rl, "method 'onViewClicked'");
    thirdpartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last bound row; its field is the final one cleared in unbind.
    view = Utils.findRequiredView(source, R.id.copyright_rl, "method 'onViewClicked'");
    copyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second unbind fails fast instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's widget references lets the old view hierarchy be garbage-collected
    // while the fragment object lives on.
    target.mGridView = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.topHit = null;
    target.avatarImage = null;
    target.avatarMinImage = null;
    target.loginname = null;

    // Removing each listener first stops a row that is still attached from calling back into the
    // fragment after unbinding.
    userinfoView.setOnClickListener(null);
    userinfoView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    expressView.setOnClickListener(null);
    expressView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    personalSettingsView.setOnClickListener(null);
    personalSettingsView = null;
    setReView.setOnClickListener(null);
    setReView = null;
    setFeedbackView.setOnClickListener(null);
    setFeedbackView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    thirdpartyView.setOnClickListener(null);
    thirdpartyView = null;
    // This clears the last listener, completing the reverse of what the constructor set up.
    copyrightView.setOnClickListener(null);
    copyrightView = null;
  }
}
