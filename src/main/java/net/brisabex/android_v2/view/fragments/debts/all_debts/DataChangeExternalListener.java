/*
 * Callback that DebtsAdapter calls after a Realm change has recomputed its totals.
 */
package net.brisabex.android_v2.view.fragments.debts.all_debts;

public interface DataChangeExternalListener {
    void notifyDataChanged();
}
