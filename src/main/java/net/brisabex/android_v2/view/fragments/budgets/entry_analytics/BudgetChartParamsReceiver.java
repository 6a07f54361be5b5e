package net.brisabex.android_v2.view.fragments.budgets.entry_analytics;

/**
 * Implemented by views that let the chart's period loop be set.
 */
public interface BudgetChartParamsReceiver {
  /**
   * Sets the period mode of the chart.
   *
   * @param loop set period mode.
   */
  void setChartLoop(EntryLoop loop);

}
