/*
 * Attaches the header text, the currency-amounts button, the cancel and OK buttons and the account
 * RecyclerView of the account list screen to its fields from the inflated layout, and clears them
 * on unbind.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class AccountList_ViewBinding implements Unbinder {
  private AccountList target;

  /**
   * Each lookup throws if its ID is missing or has another view type, so binding fails at once on
   * a layout that lacks any of these five views.
   */
  public AccountList_ViewBinding(AccountList target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.currencyAmountsButton = Utils.findRequiredViewAsType(source, R.id.currencyAmountsButton, "field 'currencyAmountsButton'", ImageView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.accountList = Utils.findRequiredViewAsType(source, R.id.accountList, "field 'accountList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AccountList target = this.target;
    // unbind works only once, because the first call leaves target null and a second call then
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.currencyAmountsButton = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    target.accountList = null;
  }
}
