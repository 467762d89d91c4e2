/*
 * Links CourseDescribeFragment's describe field to the TextView with id pano_course_describe
 * inside the given source view, and clears that field again on unbind.
 */
package com.exam.zfgo360.Guide.module.pano.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class CourseDescribeFragment_ViewBinding implements Unbinder {
  private CourseDescribeFragment target;

  public CourseDescribeFragment_ViewBinding(CourseDescribeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, naming the field in the message.
    target.describe = Utils.findRequiredViewAsType(source, R.id.pano_course_describe, "field 'describe'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDescribeFragment target = this.target;
    // A second unbind call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.describe = null;
  }
}
