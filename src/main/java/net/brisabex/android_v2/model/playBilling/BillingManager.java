/*
 * Wraps a Play Billing client for subscription purchases. The constructor builds the client with
 * this object as the purchase listener and connects; on success it notifies the caller and loads
 * the owned subscriptions. Every query and the purchase flow go through executeServiceRequest,
 * which runs the request at once while mIsServiceConnected is set and otherwise reconnects first.
 * Results come back either through the BillingUpdatesListener given at construction or through
 * one-off callback interfaces delivered on the main thread. A fixed substitution table lets the
 * promo yearly SKU stand in for the regular yearly SKU when owned subscriptions are matched.
 */
package net.brisabex.android_v2.model.playBilling;

import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import net.brisabex.android_v2.R;
import net.brisabex.android_v2.view.App;
import net.brisabex.android_v2.view.MainActivity;

public class BillingManager implements PurchasesUpdatedListener {
    private static final String TAG = "BillingManager";

    // SKU subscription constants
    public static final String SKU_SUBSCRIBE_YEARLY_PROMO = "premium.yearly.promo.gen2";
    public static final String SKU_SUBSCRIBE_MONTHLY = "premium.monthly.gen2";
    public static final String SKU_SUBSCRIBE_YEARLY = "premium.yearly.gen2";
    /**
     * Only the regular monthly and yearly SKUs are listed; the promo SKU is matched against this
     * list only through SUBSTITUTION_LIST.
     */
    public static final String[] SKUS = new String[]{SKU_SUBSCRIBE_MONTHLY, SKU_SUBSCRIBE_YEARLY};  // List of SKUs
    // Sku substitution constants
    public static final List<Pair<String, String>> SUBSTITUTION_LIST = new ArrayList<>();

    static {
        // Each pair links a SKU with its substitute in both directions, because
        // findSubstitutionSku checks both the first and the second member of every pair.
        SUBSTITUTION_LIST.add(Pair.create(SKU_SUBSCRIBE_YEARLY, SKU_SUBSCRIBE_YEARLY_PROMO));
    }

    /**
     * Set to null by destroy, and onQueryPurchasesFinished checks for that to drop results that
     * arrive late.
     */
    private BillingClient mBillingClient;
    private final BillingUpdatesListener mBillingUpdatesListener;
    /**
     * Written by the connection listener: true after a setup result of OK, false after a service
     * disconnect. executeServiceRequest reads it to decide whether to reconnect first.
     */
    private boolean mIsServiceConnected;

    // Search for substitution sku by current Sku. Return null if there are no substitutions with specified Sku.
    public static String findSubstitutionSku(String sku) {
        // Returns the other member of the first pair that contains sku, so the yearly SKU gives
        // the promo SKU and the promo SKU gives the yearly SKU; any SKU that is in no pair gives
        // null.
        for (Pair<String, String> pair : SUBSTITUTION_LIST) {
            if (pair.first.equals(sku)) return pair.second;
            if (pair.second.equals(sku)) return pair.first;
        }
        return null;
    }

    // Check existence of specified sku in sku list and substitution list
    public static boolean checkExistence(List<String> skuList, String sku) {
        // Example: for SKUS and the promo SKU, the list lacks the promo SKU itself, but its
        // substitute (the yearly SKU) is present, so the result is true; a SKU with no substitute
        // makes the second check look up null, which is false unless the list holds null.
        return skuList.contains(sku) || skuList.contains(findSubstitutionSku(sku));
    }

    public BillingManager(MainActivity activity, final BillingUpdatesListener updatesListener) {
        mBillingUpdatesListener = updatesListener;
        Log.d(TAG, "Creating Billing client.");
        // The Billing library requires enablePendingPurchases before build; this object receives
        // every purchase update through onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();

        Log.d(TAG, "Starting setup.");

        // Start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        startServiceConnection(() -> {
            // Notifying the listener that billing client is ready
            mBillingUpdatesListener.onCustomBillingClientSetupFinished();
            // IAB is fully set up. Now, let's get an inventory of stuff we own.
            Log.d(TAG, "Setup successful. Querying inventory.");
            // Runs after mIsServiceConnected has been set true, so the executeServiceRequest
            // inside it runs directly instead of reconnecting again.
            queryPurchasedSubscription();
        }, mBillingUpdatesListener::onCustomBillingClientSetupFailed);
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
        // On OK the purchases, which may be null, go to the updates listener. A user cancel or any
        // other code only logs and shows a short toast, and the listener is not told.
        int responseCode = result.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            mBillingUpdatesListener.onCustomPurchasesUpdated(purchases);

        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "onPurchasesUpdated() - user cancelled the purchase flow - skipping");
            Toast.makeText(App.getInstance(), R.string.user_cancel_purchase, Toast.LENGTH_SHORT).show();
        } else {
            Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + responseCode);
            Toast.makeText(App.getInstance(), R.string.error_purchase, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts in-app purchase flow for new purchase or substitution (if necessary)
     */
    public void initiatePurchaseFlow(final SkuDetails skuDetails) {
        // The flow is built inside the purchase query callback because the replacement token comes
        // from the subscriptions currently owned.
        Runnable queryToExecute = () -> mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, purchases) -> {
            String oldSku = null;
            String purchaseToken = null;

            // Iterate to find old label
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().isEmpty()) return;
                String sku = purchase.getSkus().get(0);
                // Picks the first owned subscription whose first SKU is one of ours, directly or
                // through substitution, and differs from the SKU being bought. For example, owning
                // the monthly SKU while buying the yearly one makes the monthly purchase the one
                // replaced; owning the promo yearly SKU while buying the regular yearly one counts
                // as well.
                if (checkExistence(Arrays.asList(SKUS), sku) && !sku.equals(skuDetails.getSku())) {
                    oldSku = sku;
                    purchaseToken = purchase.getPurchaseToken();
                    break;
                }
            }

            Log.d(TAG, "Launching in-app purchase flow. Replace old SKU? " + (oldSku != null));

            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails);
            if (oldSku != null & purchaseToken != null) {
                // With an old purchase token the flow becomes a change of the existing
                // subscription instead of a second, parallel one.
                builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams
                        .newBuilder()
                        .setOldSkuPurchaseToken(purchaseToken)
                        .build());
            }
            // Launching needs an activity; if the weak main activity reference is gone, the flow
            // is not started and nothing is reported.
            if (App.getInstance().getWeakMainActivity() != null)  {
                mBillingClient.launchBillingFlow(App.getInstance().getWeakMainActivity(), builder.build());
            }
        });
        // queryToExecute runs now if the client is connected, or else after one reconnect attempt.
        executeServiceRequest(queryToExecute);
    }

    /**
     * Destroy {@link BillingClient} instance and release its resources
     */
    public void destroy() {
        Log.d(TAG, "Destroying the manager.");

        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    /**
     * Loads details for skuList, then the owned purchases of the same type, and reports both to
     * the listener on the main thread as one list of adapter items.
     */
    public void querySkuDetailsWithStatusAsync(@BillingClient.SkuType final String skuType, final List<String> skuList, final QuerySkuDetailsWithStatusResult listener) {
        executeServiceRequest(() -> {
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(skuType);
            // Query all SkuDetails
            mBillingClient.querySkuDetailsAsync(params.build(), (skuDetailsResultResult, skuDetails) -> {
                // Query all purchases
                mBillingClient.queryPurchasesAsync(skuType, (purchasesResultResult, purchases) -> {
                    // Combine information about SkuDetails and Purchases
                    boolean success = skuDetailsResultResult.getResponseCode() == BillingClient.BillingResponseCode.OK &&
                            purchasesResultResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                    // success is true only if both the details query and the purchase query
                    // returned OK, but the combined list is delivered even when one of them
                    // failed. The RxJava main-thread scheduler lets the listener touch views.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onSkuDetailsResponse(success, combineSkuWithPurchases(skuDetails, purchases)));
                });
            });
        });
    }

    private List<SkuDetailsAdapterItem> combineSkuWithPurchases(List<SkuDetails> skuList, List<Purchase> purchasesList) {
        Log.d(TAG, "combineSkuWithPurchases: SKUS: " + skuList + "\nPURCHASES: " + purchasesList);
        // A null details list, such as after a failed query, yields an empty list instead of null.
        if (skuList == null) {
            return Collections.emptyList();
        }
        return Stream.of(skuList).map(skuDetails -> {
            // Gathers every SKU of every owned purchase into one set, so an item is marked
            // purchased if any purchase includes its SKU. No substitution is applied here, so
            // owning the promo SKU does not mark the regular yearly item.
            Set<String> purchasesSkus = Stream.of(purchasesList).map(Purchase::getSkus).flatMap(Stream::of).collect(Collectors.toSet());
            boolean purchased = purchasesSkus.contains(skuDetails.getSku());
            return new SkuDetailsAdapterItem(skuDetails.getSubscriptionPeriod(),
                    skuDetails.getPriceAmountMicros(),
                    skuDetails.getPriceCurrencyCode(),
                    skuDetails,
                    purchased);
        }).toList();
    }

    /**
     * Receives the result from {@link #queryPurchasedSubscription()} and passes the purchases
     * to the updates listener.
     */
    private void onQueryPurchasesFinished(BillingResult result, List<Purchase> purchases) {
        // Have we been disposed of in the meantime? If so, or bad result code, then quit
        if (mBillingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            // mBillingClient is null once destroy has run, so a query that finishes after
            // destruction is dropped, as is any failed query.
            Log.w(TAG, "Billing client was null or result code (" + result.getResponseCode()
                    + ") was bad - quitting");
            return;
        }

        Log.d(TAG, "Query inventory was successful.");
        mBillingUpdatesListener.onCustomQueryPurchasesFinished(purchases);
    }

    /**
     * Checks if subscriptions are supported for current client
     * <p>Note: This method does not automatically retry for RESULT_SERVICE_DISCONNECTED.
     */
    private boolean areSubscriptionsSupported() {
        // Called only from requests passed to executeServiceRequest, which run once the client is
        // connected.
        BillingResult billingResult = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Query purchases across various use cases and deliver the result in a formalized way through
     * a listener
     */
    private void queryPurchasedSubscription() {
        executeServiceRequest(() -> {
            // Start time for the elapsed-time log in the callback.
            long time = System.currentTimeMillis();

            // When subscriptions are not supported, nothing is queried and the updates listener
            // gets no result.
            if (areSubscriptionsSupported()) {
                mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchasesList) -> {
                    Log.i(TAG, "Querying purchases and subscriptions elapsed time: "
                            + (System.currentTimeMillis() - time) + "ms");
                    Log.i(TAG, "Querying subscriptions result code: " + billingResult.getResponseCode()
                            + " res: " + purchasesList.size());
                    onQueryPurchasesFinished(billingResult, purchasesList);
                });
            }
        });
    }

    /**
     * Query purchases across various use cases and deliver the result in a formalized way through
     * a listener
     */
    public void queryPurchasedSubscriptionAsync(QueryPurchaseResult purchaseListener) {
        executeServiceRequest(() -> {

            // If subscriptions are not supported, purchaseListener is never called.
            if (areSubscriptionsSupported()) {
                mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (billingResult, purchasesList) -> {
                    // success reflects only the response code; the list is passed on just as the
                    // library returned it.
                    boolean success = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK;
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        purchaseListener.onPurchaseResponse(success, purchasesList);
                    });
                });
            }
        });
    }

    /**
     * Used by the constructor with its setup callbacks, and by executeServiceRequest to run a
     * pending request once connected; either runnable may be null.
     */
    public void startServiceConnection(final Runnable executeOnSuccess, final Runnable executeOnFailed) {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                Log.d(TAG, "Setup finished. Response code: " + responseCode);
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // Set before executeOnSuccess runs, so requests made inside it see the client
                    // as connected.
                    mIsServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                } else {
                    if (executeOnFailed != null) {
                        executeOnFailed.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.d(TAG, "Billing Service Disconnected");
                // After this, the next request through executeServiceRequest reconnects before it
                // runs.
                mIsServiceConnected = false;
            }
        });
    }

    private void executeServiceRequest(Runnable runnable) {
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable, () -> {
                Log.d(TAG, "executeServiceRequest: Unable to reconnect");
            });
        }
    }

    /**
     * Listener to the updates that happen when purchases list was updated or consumption of the
     * item was finished
     */
    public interface BillingUpdatesListener {
        /**
         * Every callback has an empty default, so implementers override only the events they need.
         */
        default void onCustomBillingClientSetupFinished() {
        }

        default void onCustomPurchasesUpdated(List<Purchase> purchases) {

        }

        default void onCustomBillingClientSetupFailed() {

        }

        default void onCustomQueryPurchasesFinished(List<Purchase> purchases) {

        }
    }
}
