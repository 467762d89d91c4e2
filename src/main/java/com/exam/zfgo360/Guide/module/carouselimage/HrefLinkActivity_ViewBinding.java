/*
 * Butter Knife binding that fills HrefLinkActivity's title TextView and WebView fields from its
 * layout and clears them again on unbind. The one-argument constructor searches the window's decor
 * view.
 */
package com.exam.zfgo360.Guide.module.carouselimage;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class HrefLinkActivity_ViewBinding implements Unbinder {
  private HrefLinkActivity target;

  public HrefLinkActivity_ViewBinding(HrefLinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HrefLinkActivity_ViewBinding(HrefLinkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once when the id is missing or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.href_link_cont, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HrefLinkActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.webView = null;
  }
}
