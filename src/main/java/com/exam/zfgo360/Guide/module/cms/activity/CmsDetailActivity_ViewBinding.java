/*
 * Connects CmsDetailActivity's header text views, article WebView and content frame to the views
 * in its layout, and releases them on unbind. The one-argument constructor searches the activity
 * window's decor view, so it needs the content view to be set already. Each lookup fails with an
 * error naming the field if the id is missing or the view has another type.
 */
package com.exam.zfgo360.Guide.module.cms.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class CmsDetailActivity_ViewBinding implements Unbinder {
  private CmsDetailActivity target;

  @UiThread
  public CmsDetailActivity_ViewBinding(CmsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CmsDetailActivity_ViewBinding(CmsDetailActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.articleType = Utils.findRequiredViewAsType(source, R.id.article_type, "field 'articleType'", TextView.class);
    target.articleTime = Utils.findRequiredViewAsType(source, R.id.article_time, "field 'articleTime'", TextView.class);
    target.articleViewCount = Utils.findRequiredViewAsType(source, R.id.article_view_count, "field 'articleViewCount'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'content'", WebView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CmsDetailActivity target = this.target;
    // Unbinding twice fails here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.articleType = null;
    target.articleTime = null;
    target.articleViewCount = null;
    // Nulling the fields drops the activity's references to its views, including the WebView.
    target.content = null;
    target.mFlContent = null;
  }
}
