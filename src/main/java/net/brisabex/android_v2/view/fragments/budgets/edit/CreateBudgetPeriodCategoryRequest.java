/*
 * Carries the budget entry uuid, the category uuid and the month start that a category row click
 * passes to its handler.
 */
package net.brisabex.android_v2.view.fragments.budgets.edit;

import org.joda.time.DateTime;

public class CreateBudgetPeriodCategoryRequest {
    String categoryUuid;
    String budgetEntryUuid;
    DateTime period;

    public CreateBudgetPeriodCategoryRequest(String budgetEntryUuid, String categoryUuid, DateTime period) {
        this.budgetEntryUuid = budgetEntryUuid;
        this.categoryUuid = categoryUuid;
        this.period = period;
    }
}
