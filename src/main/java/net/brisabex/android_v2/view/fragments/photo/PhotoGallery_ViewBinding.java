/*
 * Wires the gallery screen's views into the fragment's fields, and clears them again. The
 * constructor looks up each view by id under the given root, with the expected type, and assigns
 * it to the matching field. unbind drops the fragment reference and then nulls every field, so the
 * fragment no longer holds its views. A second unbind on the same binding throws, because the
 * reference is already gone.
 */
package net.brisabex.android_v2.view.fragments.photo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class PhotoGallery_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null once unbind has run.
   */
  private PhotoGallery target;

  @UiThread
  public PhotoGallery_ViewBinding(PhotoGallery target, View source) {
    this.target = target;

    // Every lookup is required, so the screen layout must contain all nine ids with these view
    // types.
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rvPhotos, "field 'rvPhotos'", RecyclerView.class);
    target.big_preview = Utils.findRequiredViewAsType(source, R.id.big_preview, "field 'big_preview'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.photo_icon = Utils.findRequiredViewAsType(source, R.id.photo_icon, "field 'photo_icon'", ImageView.class);
    target.help_icon = Utils.findRequiredViewAsType(source, R.id.help_icon, "field 'help_icon'", ImageView.class);
    // showBigPreview reads this view's top, together with the overlay's top, to place the reveal
    // centre.
    target.whole_item = Utils.findRequiredViewAsType(source, R.id.whole_item, "field 'whole_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoGallery target = this.target;
    // Fails loudly on a repeated unbind instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a partial clear cannot be run
    // again.
    this.target = null;

    target.buttonCancel = null;
    target.buttonOk = null;
    target.header = null;
    target.rvPhotos = null;
    target.big_preview = null;
    target.progressBar = null;
    target.photo_icon = null;
    target.help_icon = null;
    target.whole_item = null;
  }
}
