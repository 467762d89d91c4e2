/*
 * Binds the WebView with id wv_content into MoocDetailsIntroFragment.mWvContent when constructed
 * and clears it in unbind. The binding keeps the target until unbind, and a second unbind throws.
 */
package com.exam.zfgo360.Guide.module.mooc.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

/**
 * Binds the course intro fragment's WebView by id.
 */
public class MoocDetailsIntroFragment_ViewBinding implements Unbinder {
  private MoocDetailsIntroFragment target;

  public MoocDetailsIntroFragment_ViewBinding(MoocDetailsIntroFragment target, View source) {
    this.target = target;

    // Throws, naming field 'mWvContent', if the source has no such view or the view is not a
    // WebView.
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    MoocDetailsIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvContent = null;
  }
}
