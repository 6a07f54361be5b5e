/*
 * Connects PrepareBankSyncFragment's four annotated fields to the views found in the given layout,
 * and releases them once in unbind.
 */
package net.brisabex.android_v2.view.fragments.settings.v2Childs.accounts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class PrepareBankSyncFragment_ViewBinding implements Unbinder {
  private PrepareBankSyncFragment target;

  @UiThread
  public PrepareBankSyncFragment_ViewBinding(PrepareBankSyncFragment target, View source) {
    this.target = target;

    target.countryLabel = Utils.findRequiredViewAsType(source, R.id.countryLabel, "field 'countryLabel'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.bankLabel = Utils.findRequiredViewAsType(source, R.id.bankLabel, "field 'bankLabel'", TextView.class);
    // The list is bound as a RecyclerView, so initView can set its layout manager and adapter
    // right after binding.
    target.rvBanks = Utils.findRequiredViewAsType(source, R.id.rvBanks, "field 'rvBanks'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrepareBankSyncFragment target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryLabel = null;
    target.tvCountry = null;
    target.bankLabel = null;
    target.rvBanks = null;
  }
}
