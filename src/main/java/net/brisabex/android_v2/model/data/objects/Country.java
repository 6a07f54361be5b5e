/*
 * Holds a country as a Realm object keyed by code. getCode and realmGet$code return the same
 * field, as do getTitle and realmGet$title, and flag and default_currency_code have no accessors.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Country extends RealmObject {
    @PrimaryKey
    public String code;
    public String title;
    public String flag;
    public String default_currency_code;

    public Country() {
    }

    public String realmGet$code() {
        return code;
    }

    public String realmGet$title() {
        return title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
