/*
 * Connects each annotated view field of MoocDetailsTwoActivity to its view in the layout, and
 * releases the fields again. The constructor looks up every id under the given root view and
 * writes the typed view into the matching activity field. unbind clears the stored target and then
 * all nine fields, so it can succeed only once.
 */
package com.exam.zfgo360.Guide.module.mooc.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;
import com.liaoinstan.springview.widget.SpringView;

public class MoocDetailsTwoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private MoocDetailsTwoActivity target;

  public MoocDetailsTwoActivity_ViewBinding(MoocDetailsTwoActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoocDetailsTwoActivity_ViewBinding(MoocDetailsTwoActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class. The quoted field text only names the
    // field in the error raised when a required view is missing.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.chapterList = Utils.findRequiredViewAsType(source, R.id.mooc_chapter_list, "field 'chapterList'", ExpandableListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.mooc_course_list_spring, "field 'springView'", SpringView.class);
    target.loadStatic = Utils.findRequiredViewAsType(source, R.id.help_center_loading_static, "field 'loadStatic'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.help_center_loading_prgbar, "field 'loading'", ProgressBar.class);
    target.enterButton = Utils.findRequiredViewAsType(source, R.id.enter_course, "field 'enterButton'", TextView.class);
    target.enterButtonLayout = Utils.findRequiredViewAsType(source, R.id.enter_course_layout, "field 'enterButtonLayout'", LinearLayout.class);
    target.chapterTitle = Utils.findRequiredViewAsType(source, R.id.chapter_title, "field 'chapterTitle'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MoocDetailsTwoActivity target = this.target;
    // The target is read and nulled first, so a repeated unbind throws instead of quietly clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.chapterList = null;
    target.springView = null;
    target.loadStatic = null;
    target.loading = null;
    target.enterButton = null;
    target.enterButtonLayout = null;
    target.chapterTitle = null;
    target.mFlContent = null;
  }
}
