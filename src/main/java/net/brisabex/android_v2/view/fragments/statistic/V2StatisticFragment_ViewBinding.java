/*
 * Connects a V2StatisticFragment's view fields to the widgets of an inflated layout and later
 * detaches them. The constructor finds each widget by id under the source view, casts it to the
 * field's type and writes it straight into the fragment. unbind clears those same fields and the
 * stored target. Binding happens once per inflated view, and unbind works only once: a second call
 * throws.
 */
package net.brisabex.android_v2.view.fragments.statistic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.ads.AdView;

import net.brisabex.android_v2.R;

public class V2StatisticFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows which fragment to clear; set to null there, which marks the bindings
   * as already cleared.
   */
  private V2StatisticFragment target;

  public V2StatisticFragment_ViewBinding(V2StatisticFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a widget of another class makes binding fail,
    // and the quoted field description names the field in the error.
    target.buttonExpense = Utils.findRequiredViewAsType(source, R.id.buttonExpense, "field 'buttonExpense'", Button.class);
    target.buttonIncome = Utils.findRequiredViewAsType(source, R.id.buttonIncome, "field 'buttonIncome'", Button.class);
    target.filter_icon = Utils.findRequiredViewAsType(source, R.id.filter_icon, "field 'filter_icon'", ImageView.class);
    target.export_icon = Utils.findRequiredViewAsType(source, R.id.export_icon, "field 'export_icon'", ImageView.class);
    target.account_stat_icon = Utils.findRequiredViewAsType(source, R.id.account_stat_icon, "field 'account_stat_icon'", ImageView.class);
    target.hamburger = Utils.findRequiredViewAsType(source, R.id.hamburger, "field 'hamburger'", ImageView.class);
    target.catFlipper = Utils.findRequiredViewAsType(source, R.id.catFlipper, "field 'catFlipper'", ViewFlipper.class);
    target.rvCategoriesIncome = Utils.findRequiredViewAsType(source, R.id.rvCategoriesIncome, "field 'rvCategoriesIncome'", RecyclerView.class);
    target.rvCategoriesExpense = Utils.findRequiredViewAsType(source, R.id.rvCategoriesExpense, "field 'rvCategoriesExpense'", RecyclerView.class);
    target.monthRecyclerView = Utils.findRequiredViewAsType(source, R.id.monthRecyclerView, "field 'monthRecyclerView'", RecyclerView.class);
    target.expensePieChart = Utils.findRequiredViewAsType(source, R.id.expensePieChart, "field 'expensePieChart'", PieChart.class);
    target.incomePieChart = Utils.findRequiredViewAsType(source, R.id.incomePieChart, "field 'incomePieChart'", PieChart.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.adViewContainer, "field 'adViewContainer'", RelativeLayout.class);
    target.adCloseButton = Utils.findRequiredViewAsType(source, R.id.adCloseButton, "field 'adCloseButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields below can still be cleared after the field itself is nulled.
    V2StatisticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call hits the check above and throws
    // instead of clearing twice.
    this.target = null;

    // Dropping every widget reference keeps the fragment from holding on to the old view hierarchy
    // once its view is gone.
    target.buttonExpense = null;
    target.buttonIncome = null;
    target.filter_icon = null;
    target.export_icon = null;
    target.account_stat_icon = null;
    target.hamburger = null;
    target.catFlipper = null;
    target.rvCategoriesIncome = null;
    target.rvCategoriesExpense = null;
    target.monthRecyclerView = null;
    target.expensePieChart = null;
    target.incomePieChart = null;
    target.adView = null;
    target.adViewContainer = null;
    target.adCloseButton = null;
  }
}
