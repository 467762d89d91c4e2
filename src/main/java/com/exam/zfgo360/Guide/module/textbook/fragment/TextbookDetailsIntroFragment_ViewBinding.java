/*
 * Binds the WebView with id wv_content to TextbookDetailsIntroFragment's mWvContent field and
 * clears it on unbind.
 */
package com.exam.zfgo360.Guide.module.textbook.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class TextbookDetailsIntroFragment_ViewBinding implements Unbinder {
  private TextbookDetailsIntroFragment target;

  public TextbookDetailsIntroFragment_ViewBinding(TextbookDetailsIntroFragment target,
      View source) {
    this.target = target;

    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    TextbookDetailsIntroFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvContent = null;
  }
}
