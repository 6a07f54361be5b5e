/*
 * Callback that receives the combined offer and ownership list on the main thread.
 */
package net.brisabex.android_v2.model.playBilling;

import java.util.List;

public interface QuerySkuDetailsWithStatusResult {
    void onSkuDetailsResponse(boolean success, List<SkuDetailsAdapterItem> result);
}
