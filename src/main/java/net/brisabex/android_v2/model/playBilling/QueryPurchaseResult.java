/*
 * Callback for queryPurchasedSubscriptionAsync, invoked on the main thread with the response
 * status.
 */
package net.brisabex.android_v2.model.playBilling;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface QueryPurchaseResult {
    void onPurchaseResponse(boolean success, List<Purchase> purchases);
}
