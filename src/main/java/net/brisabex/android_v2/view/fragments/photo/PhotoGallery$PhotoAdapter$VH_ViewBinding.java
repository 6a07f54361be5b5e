/*
 * Wires the views of one gallery grid cell into the fields of its view holder, and clears them
 * again. The constructor looks up each view by id under the given source view, with the expected
 * type, and assigns it to the matching holder field. unbind drops the holder reference and nulls
 * every field.
 */
package net.brisabex.android_v2.view.fragments.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class PhotoGallery$PhotoAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; null once unbind has run.
   */
  private PhotoGallery.PhotoAdapter.VH target;

  @UiThread
  public PhotoGallery$PhotoAdapter$VH_ViewBinding(PhotoGallery.PhotoAdapter.VH target,
      View source) {
    this.target = target;

    // Every lookup is required, so the item layout must contain all six ids with these view types.
    target.whole_item = Utils.findRequiredViewAsType(source, R.id.whole_item, "field 'whole_item'", RelativeLayout.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    target.date_label = Utils.findRequiredViewAsType(source, R.id.date_label, "field 'date_label'", TextView.class);
    target.label_only_web = Utils.findRequiredViewAsType(source, R.id.label_only_web, "field 'label_only_web'", TextView.class);
    target.refresh_button = Utils.findRequiredViewAsType(source, R.id.refresh_button, "field 'refresh_button'", ImageView.class);
    target.delete_button = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'delete_button'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGallery.PhotoAdapter.VH target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a failed or repeated call never
    // touches the holder again.
    this.target = null;

    target.whole_item = null;
    target.preview = null;
    target.date_label = null;
    target.label_only_web = null;
    target.refresh_button = null;
    target.delete_button = null;
  }
}
