/*
 * Stand-in for Google Mobile Ads' OnInitializationCompleteListener (the SDK is served by no
 * registry): told by MobileAds.initialize that initialization is complete.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
