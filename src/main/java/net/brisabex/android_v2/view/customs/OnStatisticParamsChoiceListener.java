/*
 * Callback that receives the filter parameters bundle chosen for statistics.
 */
package net.brisabex.android_v2.view.customs;

import net.brisabex.android_v2.view.fragments.statistic.StatisticFilterParams;

public interface OnStatisticParamsChoiceListener {
    void onParamsChoice(StatisticFilterParams.FilterParamsBundle params);
}
