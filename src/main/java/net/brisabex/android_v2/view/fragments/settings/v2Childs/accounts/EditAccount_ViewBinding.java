/*
 * Fills the view fields of the account editing screen from its layout and clears them again. The
 * constructor looks up twenty-six views by ID: nine text views, the account-type TextSwitcher,
 * cancel, OK and date buttons, three SwitchMaterial toggles, two edit texts with their
 * TextInputLayout wrappers, the bank parameters block and five image views. unbind nulls every one
 * of those fields and drops the target, so it may run only once, and afterwards the screen's
 * fields hold no views.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import net.brisabex.android_v2.R;

public class EditAccount_ViewBinding implements Unbinder {
  private EditAccount target;

  /**
   * Each field depends on its own ID lookup. findRequiredViewAsType throws IllegalStateException
   * when a view is missing or is not of the given class, so any layout used here must keep all
   * these IDs with these types. The field-name string only labels that error.
   */
  public EditAccount_ViewBinding(EditAccount target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.initial_label = Utils.findRequiredViewAsType(source, R.id.initial_label, "field 'initial_label'", TextView.class);
    target.currencySign = Utils.findRequiredViewAsType(source, R.id.currencySign, "field 'currencySign'", TextView.class);
    target.typeLabel = Utils.findRequiredViewAsType(source, R.id.typeLabel, "field 'typeLabel'", TextView.class);
    target.bankLabel = Utils.findRequiredViewAsType(source, R.id.bankLabel, "field 'bankLabel'", TextView.class);
    target.countryLabel = Utils.findRequiredViewAsType(source, R.id.countryLabel, "field 'countryLabel'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tvBank, "field 'tvBank'", TextView.class);
    target.switchHint = Utils.findRequiredViewAsType(source, R.id.switchHint, "field 'switchHint'", TextView.class);
    // accType is looked up as a TextSwitcher, so the layout element must be a TextSwitcher or a
    // subclass of it, not a plain TextView.
    target.accType = Utils.findRequiredViewAsType(source, R.id.accType, "field 'accType'", TextSwitcher.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.dateButton = Utils.findRequiredViewAsType(source, R.id.dateButton, "field 'dateButton'", Button.class);
    // The three toggles are looked up as the Material SwitchMaterial class, so the layout must use
    // that widget for these IDs rather than a platform Switch.
    target.switchSync = Utils.findRequiredViewAsType(source, R.id.switchSync, "field 'switchSync'", SwitchMaterial.class);
    target.switch_hide_account = Utils.findRequiredViewAsType(source, R.id.switch_hide_account, "field 'switch_hide_account'", SwitchMaterial.class);
    target.switch_exclude_account = Utils.findRequiredViewAsType(source, R.id.switch_exclude_account, "field 'switch_exclude_account'", SwitchMaterial.class);
    // The edit texts and their TextInputLayout wrappers are separate fields, so each pair needs
    // both of its IDs present in the layout.
    target.accountName = Utils.findRequiredViewAsType(source, R.id.accountName, "field 'accountName'", AppCompatEditText.class);
    target.accountInitialAmount = Utils.findRequiredViewAsType(source, R.id.accountInitialAmount, "field 'accountInitialAmount'", AppCompatEditText.class);
    target.accNameInputLayout = Utils.findRequiredViewAsType(source, R.id.accNameInputLayout, "field 'accNameInputLayout'", TextInputLayout.class);
    target.accInitialInputLayout = Utils.findRequiredViewAsType(source, R.id.accInitialInputLayout, "field 'accInitialInputLayout'", TextInputLayout.class);
    target.rlBankParameters = Utils.findRequiredViewAsType(source, R.id.rlBankParameters, "field 'rlBankParameters'", RelativeLayout.class);
    target.recycleBin = Utils.findRequiredViewAsType(source, R.id.recycleBin, "field 'recycleBin'", ImageView.class);
    target.iconPic = Utils.findRequiredViewAsType(source, R.id.iconPic, "field 'iconPic'", ImageView.class);
    target.button_make_photo = Utils.findRequiredViewAsType(source, R.id.button_make_photo, "field 'button_make_photo'", ImageView.class);
    target.button_choose_icon = Utils.findRequiredViewAsType(source, R.id.button_choose_icon, "field 'button_choose_icon'", ImageView.class);
    target.button_choise_gallery = Utils.findRequiredViewAsType(source, R.id.button_choise_gallery, "field 'button_choise_gallery'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditAccount target = this.target;
    // A second unbind throws here, because the first one set target to null before it cleared the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's references to these views once the binding is
    // released.
    target.tvHeader = null;
    target.initial_label = null;
    target.currencySign = null;
    target.typeLabel = null;
    target.bankLabel = null;
    target.countryLabel = null;
    target.tvCountry = null;
    target.tvBank = null;
    target.switchHint = null;
    target.accType = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    target.dateButton = null;
    target.switchSync = null;
    target.switch_hide_account = null;
    target.switch_exclude_account = null;
    target.accountName = null;
    target.accountInitialAmount = null;
    target.accNameInputLayout = null;
    target.accInitialInputLayout = null;
    target.rlBankParameters = null;
    target.recycleBin = null;
    target.iconPic = null;
    target.button_make_photo = null;
    target.button_choose_icon = null;
    target.button_choise_gallery = null;
  }
}
