/*
 * Binds the period row holder's label field to its view in the inflated row and releases it again.
 * The constructor fills the field, and unbind clears it and may run only once per binding.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class PeriodsAdapter$PeriodViewHolder_ViewBinding implements Unbinder {
  private PeriodsAdapter.PeriodViewHolder target;

  @UiThread
  public PeriodsAdapter$PeriodViewHolder_ViewBinding(PeriodsAdapter.PeriodViewHolder target,
      View source) {
    this.target = target;

    target.yearText = Utils.findRequiredViewAsType(source, R.id.yearText, "field 'yearText'", TextView.class);
  }

  @Override
  public void unbind() {
    PeriodsAdapter.PeriodViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearText = null;
  }
}
