/*
 * Binds the EditCategory screen's views into the target's fields with ButterKnife, and clears them
 * again. The constructor looks up each of fifteen views by resource id inside the given source
 * view and stores it, cast to its widget type, in the field of the same name. unbind then nulls
 * every one of those fields, so the screen no longer holds its views. The two calls pair up:
 * construct once after the layout exists, and unbind once when it goes away.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.categories;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

public class EditCategory_ViewBinding implements Unbinder {
  /**
   * Screen being bound. The constructor sets it and unbind clears it, and unbind treats null here
   * as a sign that it has already run.
   */
  private EditCategory target;

  @UiThread
  public EditCategory_ViewBinding(EditCategory target, View source) {
    this.target = target;

    // Every lookup is required. If the layout lacks the id, or the view is not of the stated
    // class, the lookup throws and names the field from the quoted description, so the layout and
    // these fields must change together.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.parent_name = Utils.findRequiredViewAsType(source, R.id.parent_name, "field 'parent_name'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", AppCompatEditText.class);
    target.catNameInputLayout = Utils.findRequiredViewAsType(source, R.id.catNameInputLayout, "field 'catNameInputLayout'", TextInputLayout.class);
    target.recycleBin = Utils.findRequiredViewAsType(source, R.id.recycleBin, "field 'recycleBin'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iconPic = Utils.findRequiredViewAsType(source, R.id.iconPic, "field 'iconPic'", ImageView.class);
    target.header_background = Utils.findRequiredViewAsType(source, R.id.header_background, "field 'header_background'", ImageView.class);
    target.button_make_photo = Utils.findRequiredViewAsType(source, R.id.button_make_photo, "field 'button_make_photo'", ImageView.class);
    target.button_choose_icon = Utils.findRequiredViewAsType(source, R.id.button_choose_icon, "field 'button_choose_icon'", ImageView.class);
    target.button_choise_gallery = Utils.findRequiredViewAsType(source, R.id.button_choise_gallery, "field 'button_choise_gallery'", ImageView.class);
    target.subCatRecyclerView = Utils.findRequiredViewAsType(source, R.id.subCatRecyclerView, "field 'subCatRecyclerView'", RecyclerView.class);
    target.switchHideCat = Utils.findRequiredViewAsType(source, R.id.switchHideCat, "field 'switchHideCat'", SwitchMaterial.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCategory target = this.target;
    // A second unbind fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks the binder as used, which is exactly what the
    // check above tests on the next call.
    this.target = null;

    // After this point the screen sees null in each of these fields, so any code that touches them
    // must stop running once unbind is called.
    target.tvHeader = null;
    target.parent_name = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    target.categoryName = null;
    target.catNameInputLayout = null;
    target.recycleBin = null;
    target.icon = null;
    target.iconPic = null;
    target.header_background = null;
    target.button_make_photo = null;
    target.button_choose_icon = null;
    target.button_choise_gallery = null;
    target.subCatRecyclerView = null;
    target.switchHideCat = null;
  }
}
