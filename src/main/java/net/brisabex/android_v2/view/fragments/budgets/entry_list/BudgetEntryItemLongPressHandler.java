/*
 * Receives a tapped or long-pressed budget entry by its uuid.
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_list;

public interface BudgetEntryItemLongPressHandler {

    void onBudgetEntryItemLongPressed(String itemUuid);

    void onBudgetEntryItemPressed(String itemUuid);

}
