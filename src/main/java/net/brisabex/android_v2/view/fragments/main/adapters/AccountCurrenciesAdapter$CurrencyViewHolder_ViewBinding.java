/*
 * Binds the currency_amount TextView of a CurrencyViewHolder from its inflated item view, looking
 * it up by id and type, and releases the holder reference on unbind.
 */
package net.brisabex.android_v2.view.fragments.main.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class AccountCurrenciesAdapter$CurrencyViewHolder_ViewBinding implements Unbinder {
  private AccountCurrenciesAdapter.CurrencyViewHolder target;

  @UiThread
  public AccountCurrenciesAdapter$CurrencyViewHolder_ViewBinding(
      AccountCurrenciesAdapter.CurrencyViewHolder target, View source) {
    this.target = target;

    target.currency_amount = Utils.findRequiredViewAsType(source, R.id.currency_amount, "field 'currency_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCurrenciesAdapter.CurrencyViewHolder target = this.target;
    // Unbinding works only once: target is nulled right after, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currency_amount = null;
  }
}
