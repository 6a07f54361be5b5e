package net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks;

import java.util.ArrayList;
import java.util.Map;

import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;
import net.brisabex.android_v2.model.data.uuidHolders.CategoryUuid;

/**
 * Интерфейс для передачи результатов выполнения задачи расчета сумм по категориям
 */

public interface OnCategoryCalculationComplete {
    /**
     * Обработчик полученных данных
     */
    default void onCategoryCalculationComplete(String categoryType, Double sumTask, Double sumTaskForBudgetPartPurpose, Double planTask, Integer percent, Map<CategoryUuid, Double> categoryPlan, Map<CategoryUuid, Double> categoryBilling, Map<AccountUuid, Double> accountBilling) {

    };

    /**
     * Метод для передачи полученных наборов транзакций по категориям и счетам
     */
    default void onTransactionListComplete(Map<CategoryUuid, ArrayList<String>> transactionsByCategory, Map<AccountUuid, ArrayList<String>> transactionsByAccount) {

    };
}
