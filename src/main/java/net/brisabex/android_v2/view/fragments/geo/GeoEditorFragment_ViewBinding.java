/*
 * ButterKnife.bind(this, view) in GeoEditorFragment's onCreateView leads here. The constructor
 * fills the six view fields from the inflated layout before setViewFonts, setClickListeners and
 * initView use them. unbind sets them back to null, so the fragment keeps no views once the
 * binding is released.
 */
package net.brisabex.android_v2.view.fragments.geo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

/**
 * Binds the geo editor's views into GeoEditorFragment's fields and clears them on unbind.
 */
public class GeoEditorFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is how a repeated unbind is
   * detected.
   */
  private GeoEditorFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field.
   */
  public GeoEditorFragment_ViewBinding(GeoEditorFragment target, View source) {
    this.target = target;

    // Assigned straight into the fragment's fields, so those fields cannot be private in
    // GeoEditorFragment.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.editTextLatitude = Utils.findRequiredViewAsType(source, R.id.editTextLatitude, "field 'editTextLatitude'", EditText.class);
    target.editTextLongitude = Utils.findRequiredViewAsType(source, R.id.editTextLongitude, "field 'editTextLongitude'", EditText.class);
    target.buttonMyLocation = Utils.findRequiredViewAsType(source, R.id.buttonMyLocation, "field 'buttonMyLocation'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
  }

  @Override
  public void unbind() {
    // Read into a local and the field cleared before the views, so any later unbind sees null and
    // throws.
    GeoEditorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.editTextLatitude = null;
    target.editTextLongitude = null;
    target.buttonMyLocation = null;
    target.buttonCancel = null;
    target.buttonOk = null;
  }
}
