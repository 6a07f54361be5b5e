/*
 * Connects GoodEditDialog's annotated fields to views in the inflated layout and clears them on
 * unbind. Each single view is looked up by id with a required type. The six palette ImageViews are
 * collected in id order, ivColor1 through ivColor6, into the colorPickers list, which
 * GoodEditDialog indexes by position to line up with the team palette.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class GoodEditDialog_ViewBinding implements Unbinder {
  private GoodEditDialog target;

  @UiThread
  public GoodEditDialog_ViewBinding(GoodEditDialog target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    // List order follows the ids, so index i matches the i-th team palette color. Each lookup is
    // required and throws when a view is missing.
    target.colorPickers = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivColor1, "field 'colorPickers'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivColor2, "field 'colorPickers'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivColor3, "field 'colorPickers'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivColor4, "field 'colorPickers'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivColor5, "field 'colorPickers'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivColor6, "field 'colorPickers'", ImageView.class));
  }

  @Override
  public void unbind() {
    GoodEditDialog target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.etName = null;
    target.gridLayout = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    // Nulling the list along with the single views drops every reference the dialog holds to this
    // layout.
    target.colorPickers = null;
  }
}
