/*
 * Copies the five views of the picker layout into PickerDialog's fields and clears them again on
 * unbind. ButterKnife.bind in onCreateView runs this constructor. searchText and closeButton are
 * not set here; the dialog looks them up itself.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class PickerDialog_ViewBinding implements Unbinder {
  private PickerDialog target;

  @UiThread
  public PickerDialog_ViewBinding(PickerDialog target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.createButton = Utils.findRequiredViewAsType(source, R.id.createButton, "field 'createButton'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.settingsButton = Utils.findRequiredViewAsType(source, R.id.settingsButton, "field 'settingsButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickerDialog target = this.target;
    // Unbinding twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.createButton = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.settingsButton = null;
  }
}
