package net.brisabex.android_v2.model.data;

import java.io.InputStream;

/**
 * Result of SyncManager.downloadImageFromWebAsync, called on the main thread.
 */
public interface OnImageDownloaded {
    void onDownloaded(InputStream inputStream);

    void onError();
}
