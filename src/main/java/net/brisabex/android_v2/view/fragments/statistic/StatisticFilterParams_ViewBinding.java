/*
 * Binds StatisticFilterParams' view fields to the views of the inflated layout by ID, and clears
 * them again. The constructor, reached through ButterKnife.bind, looks up each view with
 * Utils.findRequiredViewAsType, which fails when an ID is missing or the view has another type.
 * unbind nulls the same fields and may be called only once.
 */
package net.brisabex.android_v2.view.fragments.statistic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brisabex.android_v2.R;

public class StatisticFilterParams_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the bindings as already cleared.
   */
  private StatisticFilterParams target;

  @UiThread
  public StatisticFilterParams_ViewBinding(StatisticFilterParams target, View source) {
    this.target = target;

    // Each lookup passes the field name for its error message, so a missing or mistyped view names
    // the field it was meant for.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.period_header = Utils.findRequiredViewAsType(source, R.id.period_header, "field 'period_header'", TextView.class);
    target.accountHeader = Utils.findRequiredViewAsType(source, R.id.accountHeader, "field 'accountHeader'", TextView.class);
    target.buttonWeek = Utils.findRequiredViewAsType(source, R.id.buttonWeek, "field 'buttonWeek'", Button.class);
    target.buttonMonth = Utils.findRequiredViewAsType(source, R.id.buttonMonth, "field 'buttonMonth'", Button.class);
    target.buttonYear = Utils.findRequiredViewAsType(source, R.id.buttonYear, "field 'buttonYear'", Button.class);
    target.buttonOtherPeriod = Utils.findRequiredViewAsType(source, R.id.buttonOtherPeriod, "field 'buttonOtherPeriod'", Button.class);
    target.beginPeriodLabel = Utils.findRequiredViewAsType(source, R.id.beginPeriodLabel, "field 'beginPeriodLabel'", TextView.class);
    target.endPeriodLabel = Utils.findRequiredViewAsType(source, R.id.endPeriodLabel, "field 'endPeriodLabel'", TextView.class);
    target.beginPeriodButton = Utils.findRequiredViewAsType(source, R.id.beginPeriodButton, "field 'beginPeriodButton'", Button.class);
    target.endPeriodButton = Utils.findRequiredViewAsType(source, R.id.endPeriodButton, "field 'endPeriodButton'", Button.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.buttonCancel, "field 'buttonCancel'", Button.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.buttonOk, "field 'buttonOk'", Button.class);
    target.accountList = Utils.findRequiredViewAsType(source, R.id.accountList, "field 'accountList'", RecyclerView.class);
    target.plusPeriod = Utils.findRequiredViewAsType(source, R.id.plusPeriod, "field 'plusPeriod'", ImageView.class);
    target.minusPeriod = Utils.findRequiredViewAsType(source, R.id.minusPeriod, "field 'minusPeriod'", ImageView.class);
    target.projectGroup = Utils.findRequiredViewAsType(source, R.id.projectGroup, "field 'projectGroup'", RelativeLayout.class);
    target.projectHeader = Utils.findRequiredViewAsType(source, R.id.projectHeader, "field 'projectHeader'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.projectName, "field 'projectName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticFilterParams target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of a view tree that is no
    // longer in use.
    target.header = null;
    target.period_header = null;
    target.accountHeader = null;
    target.buttonWeek = null;
    target.buttonMonth = null;
    target.buttonYear = null;
    target.buttonOtherPeriod = null;
    target.beginPeriodLabel = null;
    target.endPeriodLabel = null;
    target.beginPeriodButton = null;
    target.endPeriodButton = null;
    target.buttonCancel = null;
    target.buttonOk = null;
    target.accountList = null;
    target.plusPeriod = null;
    target.minusPeriod = null;
    target.projectGroup = null;
    target.projectHeader = null;
    target.projectName = null;
  }
}
