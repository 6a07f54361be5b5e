/*
 * Binds the analytics fragment's sixteen view fields to views found by id in the inflated layout,
 * and later releases them. The constructor runs on the UI thread after inflation and before the
 * fragment uses any of these fields. Unbind clears the target first, then nulls each field, and
 * may run only once.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_analytics;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import net.brisabex.android_v2.R;

public class BudgetEntryAnalyticFragment_ViewBinding implements Unbinder {
  private BudgetEntryAnalyticFragment target;

  @UiThread
  public BudgetEntryAnalyticFragment_ViewBinding(BudgetEntryAnalyticFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to have the stated type. Otherwise binding
    // fails with an exception naming the field, so layout changes must keep these ids and types in
    // step.
    target.fragmentName = Utils.findRequiredViewAsType(source, R.id.fragmentName, "field 'fragmentName'", TextView.class);
    target.bClose = Utils.findRequiredViewAsType(source, R.id.bClose, "field 'bClose'", ImageView.class);
    target.buttonMonth = Utils.findRequiredViewAsType(source, R.id.buttonMonth, "field 'buttonMonth'", Button.class);
    target.buttonYear = Utils.findRequiredViewAsType(source, R.id.buttonYear, "field 'buttonYear'", Button.class);
    target.periodRecyclerView = Utils.findRequiredViewAsType(source, R.id.periodRecyclerView, "field 'periodRecyclerView'", RecyclerView.class);
    target.graphRecyclerView = Utils.findRequiredViewAsType(source, R.id.graphRecyclerView, "field 'graphRecyclerView'", RecyclerView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.rlMainBudgetSection = Utils.findRequiredViewAsType(source, R.id.rlMainBudgetSection, "field 'rlMainBudgetSection'", RelativeLayout.class);
    target.totalPlate = Utils.findRequiredViewAsType(source, R.id.totalPlate, "field 'totalPlate'", RelativeLayout.class);
    target.ivDiamond = Utils.findRequiredViewAsType(source, R.id.ivDiamond, "field 'ivDiamond'", ImageView.class);
    target.mainBudgetTitle = Utils.findRequiredViewAsType(source, R.id.mainBudgetTitle, "field 'mainBudgetTitle'", TextView.class);
    target.tvAllBudgetsLabel = Utils.findRequiredViewAsType(source, R.id.tvAllBudgetsLabel, "field 'tvAllBudgetsLabel'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", LinearProgressIndicator.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.loop = Utils.findRequiredViewAsType(source, R.id.loop, "field 'loop'", TextView.class);
  }

  @Override
  public void unbind() {
    BudgetEntryAnalyticFragment target = this.target;
    // A second call finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that has been torn
    // down.
    target.fragmentName = null;
    target.bClose = null;
    target.buttonMonth = null;
    target.buttonYear = null;
    target.periodRecyclerView = null;
    target.graphRecyclerView = null;
    target.categoryRecyclerView = null;
    target.rlMainBudgetSection = null;
    target.totalPlate = null;
    target.ivDiamond = null;
    target.mainBudgetTitle = null;
    target.tvAllBudgetsLabel = null;
    target.ivInfo = null;
    target.progressBar = null;
    target.amount = null;
    target.loop = null;
  }
}
