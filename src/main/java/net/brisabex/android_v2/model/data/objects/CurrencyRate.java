package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.Index;

/**
 * No primary key, so rows for the same currency pair can repeat.
 */
public class CurrencyRate extends RealmObject {
    @Index
    public String from_code;
    @Index
    public String to_code;
    /**
     * Boxed Double, so it may be null rather than 0.
     */
    public Double coeff;
    public String date;

    public CurrencyRate() {
    }
}
