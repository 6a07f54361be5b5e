/*
 * Lets an adapter expose its current history filter parameters to callers.
 */
package net.brisabex.android_v2.control.adapters;

public interface UserFilterable {
    public FastHistoryAdapter.FilterParameters getFilterParameters();
}
