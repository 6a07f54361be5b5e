/*
 * Connects each view field of EditSingleBudgetPeriodCategory to the view with the matching id in
 * the inflated layout, and clears them again on unbind. The fields cover the category and header
 * labels, the three-row period and limit table with its column headers, the limit field, the
 * inherit switch and the two buttons. unbind nulls all fifteen fields and drops the fragment
 * reference, so it can run once per binding.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.brisabex.android_v2.R;

public class EditSingleBudgetPeriodCategory_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its nullness is what marks the binding as
   * cleared.
   */
  private EditSingleBudgetPeriodCategory target;

  public EditSingleBudgetPeriodCategory_ViewBinding(
      EditSingleBudgetPeriodCategory target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has a different type, so the layout must
    // hold all fifteen ids with these types.
    target.categoryLabel = Utils.findRequiredViewAsType(source, R.id.categoryLabel, "field 'categoryLabel'", TextView.class);
    target.gridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'gridLayout'", GridLayout.class);
    target.tableHeaderPeriod = Utils.findRequiredViewAsType(source, R.id.tableHeaderPeriod, "field 'tableHeaderPeriod'", TextView.class);
    target.tableHeaderLimit = Utils.findRequiredViewAsType(source, R.id.tableHeaderLimit, "field 'tableHeaderLimit'", TextView.class);
    target.tvPrevPeriod = Utils.findRequiredViewAsType(source, R.id.tvPrevPeriod, "field 'tvPrevPeriod'", TextView.class);
    target.tvPrevLimit = Utils.findRequiredViewAsType(source, R.id.tvPrevLimit, "field 'tvPrevLimit'", TextView.class);
    target.tvCurrentPeriod = Utils.findRequiredViewAsType(source, R.id.tvCurrentPeriod, "field 'tvCurrentPeriod'", TextView.class);
    target.tvCurrentLimit = Utils.findRequiredViewAsType(source, R.id.tvCurrentLimit, "field 'tvCurrentLimit'", TextView.class);
    target.tvNextPeriod = Utils.findRequiredViewAsType(source, R.id.tvNextPeriod, "field 'tvNextPeriod'", TextView.class);
    target.tvNextLimit = Utils.findRequiredViewAsType(source, R.id.tvNextLimit, "field 'tvNextLimit'", TextView.class);
    target.headerLabel = Utils.findRequiredViewAsType(source, R.id.headerLabel, "field 'headerLabel'", TextView.class);
    target.etCurrentLimit = Utils.findRequiredViewAsType(source, R.id.etCurrentLimit, "field 'etCurrentLimit'", EditText.class);
    // SwitchMaterial comes from the Material library, so the layout's switch must be that class or
    // a subclass of it.
    target.switchInherit = Utils.findRequiredViewAsType(source, R.id.switchInherit, "field 'switchInherit'", SwitchMaterial.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
  }

  @Override
  public void unbind() {
    EditSingleBudgetPeriodCategory target = this.target;
    // A repeat call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment sees null in every one of these fields, so fragment code must
    // not touch the views once unbinding has happened.
    target.categoryLabel = null;
    target.gridLayout = null;
    target.tableHeaderPeriod = null;
    target.tableHeaderLimit = null;
    target.tvPrevPeriod = null;
    target.tvPrevLimit = null;
    target.tvCurrentPeriod = null;
    target.tvCurrentLimit = null;
    target.tvNextPeriod = null;
    target.tvNextLimit = null;
    target.headerLabel = null;
    target.etCurrentLimit = null;
    target.switchInherit = null;
    target.buttonOk = null;
    target.buttonCancel = null;
  }
}
