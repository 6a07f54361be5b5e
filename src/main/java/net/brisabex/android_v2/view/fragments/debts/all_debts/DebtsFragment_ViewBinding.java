/*
 * Connects a DebtsFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up each bound id in the source view and assigns it to the matching fragment
 * field. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type,
 * naming the field in its message. unbind sets those same fields to null so the fragment no longer
 * holds the views.
 */
package net.brisabex.android_v2.view.fragments.debts.all_debts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class DebtsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind clears it, and that is how a second unbind call is
   * detected.
   */
  private DebtsFragment target;

  @UiThread
  public DebtsFragment_ViewBinding(DebtsFragment target, View source) {
    this.target = target;

    // The string argument only names the field in the error raised when the id is absent or the
    // view has another class.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.label_i_owe = Utils.findRequiredViewAsType(source, R.id.label_i_owe, "field 'label_i_owe'", TextView.class);
    target.buttonCurrent_i_owe = Utils.findRequiredViewAsType(source, R.id.buttonCurrent_i_owe, "field 'buttonCurrent_i_owe'", Button.class);
    target.buttonDone_i_owe = Utils.findRequiredViewAsType(source, R.id.buttonDone_i_owe, "field 'buttonDone_i_owe'", Button.class);
    target.rvDebts_i_owe = Utils.findRequiredViewAsType(source, R.id.rvDebts_i_owe, "field 'rvDebts_i_owe'", RecyclerView.class);
    target.label_he_owes_to_me = Utils.findRequiredViewAsType(source, R.id.label_he_owes_to_me, "field 'label_he_owes_to_me'", TextView.class);
    target.buttonCurrent_he_owes_to_me = Utils.findRequiredViewAsType(source, R.id.buttonCurrent_he_owes_to_me, "field 'buttonCurrent_he_owes_to_me'", Button.class);
    target.buttonDone_he_owes_to_me = Utils.findRequiredViewAsType(source, R.id.buttonDone_he_owes_to_me, "field 'buttonDone_he_owes_to_me'", Button.class);
    target.rvDebts_he_owes_to_me = Utils.findRequiredViewAsType(source, R.id.rvDebts_he_owes_to_me, "field 'rvDebts_he_owes_to_me'", RecyclerView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.rvTotal = Utils.findRequiredViewAsType(source, R.id.rvTotal, "field 'rvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebtsFragment target = this.target;
    // Because target is cleared before the fields are, any later unbind call fails with
    // IllegalStateException instead of clearing a fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.hamburger = null;
    target.label_i_owe = null;
    target.buttonCurrent_i_owe = null;
    target.buttonDone_i_owe = null;
    target.rvDebts_i_owe = null;
    target.label_he_owes_to_me = null;
    target.buttonCurrent_he_owes_to_me = null;
    target.buttonDone_he_owes_to_me = null;
    target.rvDebts_he_owes_to_me = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    target.rvTotal = null;
  }
}
