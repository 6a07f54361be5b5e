/*
 * Connects PhotoEditor's five view fields, including the zoomable TouchImageView, to an inflated
 * layout and clears them again. Each view is looked up by id and expected type, and a missing one
 * fails the binding. unbind nulls the fields and may run only once.
 */
package net.brisabex.android_v2.view.fragments.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.customs.TouchImageView;

public class PhotoEditor_ViewBinding implements Unbinder {
  private PhotoEditor target;

  public PhotoEditor_ViewBinding(PhotoEditor target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TouchImageView.class);
    target.rotate_to_left = Utils.findRequiredViewAsType(source, R.id.rotate_to_left, "field 'rotate_to_left'", ImageView.class);
    target.rotate_to_right = Utils.findRequiredViewAsType(source, R.id.rotate_to_right, "field 'rotate_to_right'", ImageView.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageView.class);
    target.centerMask = Utils.findRequiredViewAsType(source, R.id.centerMask, "field 'centerMask'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoEditor target = this.target;
    // target is null after the first unbind, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.rotate_to_left = null;
    target.rotate_to_right = null;
    target.done = null;
    target.centerMask = null;
  }
}
