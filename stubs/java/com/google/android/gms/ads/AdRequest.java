/*
 * Stand-in for Google Mobile Ads' AdRequest (the SDK is served by no registry): an empty request
 * that the stand-in AdView never sends.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
