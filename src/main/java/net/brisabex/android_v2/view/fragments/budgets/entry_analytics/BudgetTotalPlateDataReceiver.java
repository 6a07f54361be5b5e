/*
 * Callback receiving a loop count plus summed turnover and budget totals.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_analytics;

public interface BudgetTotalPlateDataReceiver {

    void setTotalPlateData(int totalLoops, Double totalTurnover, Double totalBudget);
}
