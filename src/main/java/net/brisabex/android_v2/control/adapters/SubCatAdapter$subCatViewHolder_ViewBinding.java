/*
 * Connects the four view fields of a subCatViewHolder to the children of its item view, looked up
 * by id, and clears them in unbind; the constructor must have run before unbind.
 */
package net.brisabex.android_v2.control.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class SubCatAdapter$subCatViewHolder_ViewBinding implements Unbinder {
  private SubCatAdapter.subCatViewHolder target;

  public SubCatAdapter$subCatViewHolder_ViewBinding(SubCatAdapter.subCatViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so the row layout must provide name, nameFront, progressBar and rlSubCategory.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.nameFront = Utils.findRequiredViewAsType(source, R.id.nameFront, "field 'nameFront'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlSubCategory = Utils.findRequiredViewAsType(source, R.id.rlSubCategory, "field 'rlSubCategory'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubCatAdapter.subCatViewHolder target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.nameFront = null;
    target.progressBar = null;
    target.rlSubCategory = null;
  }
}
