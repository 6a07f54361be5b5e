/*
 * Binds each of the fragment's fourteen view fields to the view with the matching id inside a
 * source view, and sets all of them back to null on unbind. The constructor does the binding, and
 * it is what ButterKnife.bind in the fragment relies on to fill the annotated fields.
 */
package net.brisabex.android_v2.view.fragments.debts.agent_and_currency;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class DebtsDetailsFragment_ViewBinding implements Unbinder {
  private DebtsDetailsFragment target;

  /**
   * findRequiredViewAsType looks up each id and casts the view to the given class. If the view is
   * missing or of another type, it fails with an error naming the field from the quoted text.
   */
  public DebtsDetailsFragment_ViewBinding(DebtsDetailsFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", TextView.class);
    target.rvDebtsDetails = Utils.findRequiredViewAsType(source, R.id.rvDebtsDetails, "field 'rvDebtsDetails'", RecyclerView.class);
    target.face_icon = Utils.findRequiredViewAsType(source, R.id.face_icon, "field 'face_icon'", ImageView.class);
    target.edit_icon = Utils.findRequiredViewAsType(source, R.id.edit_icon, "field 'edit_icon'", ImageView.class);
    target.delete_icon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'delete_icon'", ImageView.class);
    target.agent_name = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'agent_name'", TextView.class);
    target.total_debt = Utils.findRequiredViewAsType(source, R.id.total_debt, "field 'total_debt'", TextView.class);
    target.button_i_owe = Utils.findRequiredViewAsType(source, R.id.button_i_owe, "field 'button_i_owe'", Button.class);
    target.button_he_owes_to_me = Utils.findRequiredViewAsType(source, R.id.button_he_owes_to_me, "field 'button_he_owes_to_me'", Button.class);
    target.button_make_photo = Utils.findRequiredViewAsType(source, R.id.button_make_photo, "field 'button_make_photo'", ImageView.class);
    target.button_choise_gallery = Utils.findRequiredViewAsType(source, R.id.button_choise_gallery, "field 'button_choise_gallery'", ImageView.class);
  }

  @Override
  public void unbind() {
    DebtsDetailsFragment target = this.target;
    // Unbinding can happen only once: target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the views, so they are not kept after
    // the view hierarchy is gone.
    target.header = null;
    target.hamburger = null;
    target.buttonOk = null;
    target.buttonCancel = null;
    target.rvDebtsDetails = null;
    target.face_icon = null;
    target.edit_icon = null;
    target.delete_icon = null;
    target.agent_name = null;
    target.total_debt = null;
    target.button_i_owe = null;
    target.button_he_owes_to_me = null;
    target.button_make_photo = null;
    target.button_choise_gallery = null;
  }
}
