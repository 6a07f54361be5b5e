/*
 * Callback that delivers income and expense totals keyed by CategoryUuid, along with the parent
 * category uuid, the new tags and the category type.
 */
package net.brisabex.android_v2.view.customs;

import java.util.Map;

import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;

public interface OnCategoryCalculationComplete {
    void onCategoryCalcComplete(String parentCategoryUuid, String newGrandParentTag, String newParentTag, int categoryType, Map<CategoryUuid, Double> incomes, Map<CategoryUuid, Double> expenses);
}
