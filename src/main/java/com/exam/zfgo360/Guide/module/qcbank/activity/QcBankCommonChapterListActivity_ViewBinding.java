/*
 * Attaches the four views used by QcBankCommonChapterListActivity (toolbar title, content frame,
 * tab strip and pager) to its fields by resource id. unbind nulls them again and throws if it is
 * called a second time.
 */
package com.exam.zfgo360.Guide.module.qcbank.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class QcBankCommonChapterListActivity_ViewBinding implements Unbinder {
  private QcBankCommonChapterListActivity target;

  public QcBankCommonChapterListActivity_ViewBinding(QcBankCommonChapterListActivity target) {
    // Searches the activity's decor view, so the content layout must be inflated before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public QcBankCommonChapterListActivity_ViewBinding(QcBankCommonChapterListActivity target,
      View source) {
    this.target = target;

    // A missing view, or one of the wrong class, throws here, and the field is named in the
    // message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.maTab = Utils.findRequiredViewAsType(source, R.id.ma_tab, "field 'maTab'", TabLayout.class);
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'myViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QcBankCommonChapterListActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mFlContent = null;
    target.maTab = null;
    target.myViewpager = null;
  }
}
