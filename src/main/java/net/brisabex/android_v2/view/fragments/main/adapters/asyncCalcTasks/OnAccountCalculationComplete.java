package net.brisabex.android_v2.view.fragments.main.adapters.asyncCalcTasks;

import java.util.List;
import java.util.Map;

import net.brisabex.android_v2.model.data.uuidHolders.AccountUuid;

/**
 * Интерфейс для передачи результатов выполнения задачи расчета сумм по счетам
 */

public interface OnAccountCalculationComplete {
    /**
     * Обработчик полученных данных
     */
    void onAccountCalculationComplete(Map<AccountUuid, Double> accountBilling, List<String> accountNames, Double sumTask);
}
