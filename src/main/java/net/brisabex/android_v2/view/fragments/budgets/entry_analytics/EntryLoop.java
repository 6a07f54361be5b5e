/*
 * Chart period, monthly or yearly; toString yields lowercase "m" or "y".
 */
package net.brisabex.android_v2.view.fragments.budgets.entry_analytics;

enum EntryLoop {
    M,
    Y;

    @Override
    public String toString() {
        return super.toString().toLowerCase();
    }
}
