/*
 * ButterKnife-style binding that fills SplashActivity's three view fields and routes taps on the
 * skip text to target.onClick; unbind clears the fields and removes that listener.
 */
package com.exam.zfgo360.Guide.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View jumpView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.splash_iv_pic, "field 'mIvPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.splash_tv_jump, "field 'mTvJump' and method 'onClick'");
    target.mTvJump = Utils.castView(view, R.id.splash_tv_jump, "field 'mTvJump'", TextView.class);
    jumpView = view;
    // The debouncing listener filters rapid repeated taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.mIvDefultPic = Utils.findRequiredViewAsType(source, R.id.splash_iv_defult_pic, "field 'mIvDefultPic'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPic = null;
    target.mTvJump = null;
    target.mIvDefultPic = null;

    jumpView.setOnClickListener(null);
    jumpView = null;
  }
}
