/*
 * Sets each of TrainingFragment's eleven view fields from the inflated layout when constructed,
 * and sets the same eleven back to null in unbind. The constructor stores the fragment as its
 * target; unbind takes and clears that target before nulling the fields, so a binding can be
 * undone only once. The fields are usable only between these two calls.
 */
package net.brisabex.android_v2.view.fragments.settings.childs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import net.brisabex.android_v2.R;

/**
 * Binds the training screen's views into TrainingFragment's fields and clears them on unbind.
 */
public class TrainingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it becomes null once unbind has run, which is how a repeated unbind
   * is caught.
   */
  private TrainingFragment target;

  /**
   * Every lookup is required: a missing id or a view of another type throws, naming the field.
   */
  public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
    this.target = target;

    // The quoted name is used only in the exception message; the type check means that changing
    // this view in the layout to another class fails here rather than at first use.
    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.rlIncome = Utils.findRequiredViewAsType(source, R.id.rlIncome, "field 'rlIncome'", RelativeLayout.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.rlExpense = Utils.findRequiredViewAsType(source, R.id.rlExpense, "field 'rlExpense'", RelativeLayout.class);
    target.tvExpense = Utils.findRequiredViewAsType(source, R.id.tvExpense, "field 'tvExpense'", TextView.class);
    target.rlTransfer = Utils.findRequiredViewAsType(source, R.id.rlTransfer, "field 'rlTransfer'", RelativeLayout.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tvTransfer, "field 'tvTransfer'", TextView.class);
    target.swShowTrainingHints = Utils.findRequiredViewAsType(source, R.id.swShowTrainingHints, "field 'swShowTrainingHints'", SwitchMaterial.class);
    target.swShowBudgetHint = Utils.findRequiredViewAsType(source, R.id.swShowBudgetHint, "field 'swShowBudgetHint'", SwitchMaterial.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
  }

  @Override
  public void unbind() {
    TrainingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer keeps the fragment.
    this.target = null;

    // After this the fragment holds no reference to the old views, and touching a field gives a
    // NullPointerException.
    target.hamburger = null;
    target.header = null;
    target.rlIncome = null;
    target.tvIncome = null;
    target.rlExpense = null;
    target.tvExpense = null;
    target.rlTransfer = null;
    target.tvTransfer = null;
    target.swShowTrainingHints = null;
    target.swShowBudgetHint = null;
    target.buttonOk = null;
  }
}
