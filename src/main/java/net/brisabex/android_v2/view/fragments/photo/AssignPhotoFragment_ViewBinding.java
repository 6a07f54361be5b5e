/*
 * Connects AssignPhotoFragment's seven view fields to the views of an inflated layout and
 * disconnects them again. The constructor looks up each view by id and expected type and fails
 * when a required view is absent, so the layout must contain all seven ids. unbind clears the
 * fields so the fragment stops holding the views, and it may run only once per binding.
 */
package net.brisabex.android_v2.view.fragments.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class AssignPhotoFragment_ViewBinding implements Unbinder {
  private AssignPhotoFragment target;

  public AssignPhotoFragment_ViewBinding(AssignPhotoFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivCapturePhoto = Utils.findRequiredViewAsType(source, R.id.ivCapturePhoto, "field 'ivCapturePhoto'", ImageView.class);
    target.ivLoadFromGallery = Utils.findRequiredViewAsType(source, R.id.ivLoadFromGallery, "field 'ivLoadFromGallery'", ImageView.class);
    target.ivClearPhoto = Utils.findRequiredViewAsType(source, R.id.ivClearPhoto, "field 'ivClearPhoto'", ImageView.class);
    target.rlCapture = Utils.findRequiredViewAsType(source, R.id.rlCapture, "field 'rlCapture'", RelativeLayout.class);
    target.rlLoadFromGallery = Utils.findRequiredViewAsType(source, R.id.rlLoadFromGallery, "field 'rlLoadFromGallery'", RelativeLayout.class);
    target.rlClearPhoto = Utils.findRequiredViewAsType(source, R.id.rlClearPhoto, "field 'rlClearPhoto'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AssignPhotoFragment target = this.target;
    // target was set to null by the first unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.ivCapturePhoto = null;
    target.ivLoadFromGallery = null;
    target.ivClearPhoto = null;
    target.rlCapture = null;
    target.rlLoadFromGallery = null;
    target.rlClearPhoto = null;
  }
}
