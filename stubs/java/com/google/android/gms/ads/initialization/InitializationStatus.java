/*
 * Stand-in for Google Mobile Ads' InitializationStatus (the SDK is served by no registry): the
 * status handed to the initialization listener; the stand-in has no ad networks to report on.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
