package net.brisabex.android_v2.model.data;

/**
 * Result of a sync step. SyncManager and the sync tasks call it on the main thread.
 */
public interface OnSyncCompleted {
    void onComplete(boolean result);
}
