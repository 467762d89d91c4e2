/*
 * Binds the four views of a message row to a MyViewHolder's fields and later clears them. unbind
 * may run only once per binding, because the first call sets target to null and a second call then
 * throws.
 */
package com.exam.zfgo360.Guide.module.usercenter.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.zfgo360.Guide.R;

public class MessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.MyViewHolder target;

  public MessageAdapter$MyViewHolder_ViewBinding(MessageAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or if the view is not of the given
    // class, and the quoted text names the field in the error.
    target.content = Utils.findRequiredViewAsType(source, R.id.content_name, "field 'content'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.releaseTime = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'releaseTime'", TextView.class);
    target.avatarSrc = Utils.findRequiredViewAsType(source, R.id.avatar_src, "field 'avatarSrc'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.checkbox = null;
    target.releaseTime = null;
    target.avatarSrc = null;
  }
}
