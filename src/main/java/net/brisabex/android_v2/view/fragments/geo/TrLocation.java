package net.brisabex.android_v2.view.fragments.geo;

import net.brisabex.android_v2.model.data.objects.TransactionInfo;

/**
 * Location attached to a transaction. Either coordinate may be null when the transaction has no
 * location.
 */
public class TrLocation {

    public Double lat;
    public Double lon;

    /**
     * Copies geo_lat and geo_lon of the transaction.
     */
    public TrLocation(TransactionInfo transaction) {
        this.lat = transaction.realmGet$geo_lat();
        this.lon = transaction.realmGet$geo_lon();
    }
}
