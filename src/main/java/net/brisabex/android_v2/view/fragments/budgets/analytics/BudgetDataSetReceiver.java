/*
 * Callback through which BudgetAnalyticsDataProcessor hands each finished result list, on the main
 * thread, to the adapters that display it.
 */
package net.brisabex.android_v2.view.fragments.budgets.analytics;

import java.util.List;

import net.brisabex.android_v2.model.data.DataManager;

public interface BudgetDataSetReceiver {

    void setDataSet(List<DataManager.TurnoverWithBudgetEntryDTO> data);
}
