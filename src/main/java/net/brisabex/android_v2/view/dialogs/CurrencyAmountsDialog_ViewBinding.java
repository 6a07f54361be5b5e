/*
 * Fills CurrencyAmountsDialog's header and currenciesList fields by finding their ids in the
 * source view; ButterKnife's findRequiredViewAsType fails if a view is missing or has the wrong
 * type. unbind sets both fields and the stored target to null, and a second call throws
 * IllegalStateException because the target is already gone.
 */
package net.brisabex.android_v2.view.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class CurrencyAmountsDialog_ViewBinding implements Unbinder {
  private CurrencyAmountsDialog target;

  @UiThread
  public CurrencyAmountsDialog_ViewBinding(CurrencyAmountsDialog target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.currenciesList = Utils.findRequiredViewAsType(source, R.id.currenciesList, "field 'currenciesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CurrencyAmountsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.currenciesList = null;
  }
}
