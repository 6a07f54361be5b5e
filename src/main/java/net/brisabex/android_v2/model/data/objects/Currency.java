package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model keyed by code, so there is one row per currency code.
 */
public class Currency extends RealmObject {
    @PrimaryKey
    public String code;
    public String title;
    public String symbol;
    public String prefix;
    public String postfix;

    public Currency() {
    }
}
