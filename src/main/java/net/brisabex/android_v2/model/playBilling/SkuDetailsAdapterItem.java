/*
 * Immutable holder that pairs one SKU's details with whether any owned purchase includes that SKU;
 * BillingManager builds these.
 */
package net.brisabex.android_v2.model.playBilling;

import com.android.billingclient.api.SkuDetails;

/**
 * This is representation of Sku and Purchase, required to show subscriptions to user with information about purchase.
 */
public class SkuDetailsAdapterItem {
    private final String subscriptionPeriod;
    /**
     * Price in micros, as reported by SkuDetails, so 1990000 means 1.99 in priceCurrencyCode.
     */
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final SkuDetails skuDetails;
    /**
     * Set from the owned purchases at query time and never updated afterwards.
     */
    private final boolean isPurchased;

    public SkuDetailsAdapterItem(String subscriptionPeriod, long priceAmountMicros, String priceCurrencyCode, SkuDetails skuDetails, boolean isPurchased) {
        this.subscriptionPeriod = subscriptionPeriod;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.skuDetails = skuDetails;
        this.isPurchased = isPurchased;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public boolean isPurchased() {
        return isPurchased;
    }
}
