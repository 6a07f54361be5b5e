/*
 * Realm record that stores, under an integer id, an account uuid and a show_total_balance flag.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WidgetInfo extends RealmObject {

    /**
     * A boxed Integer, so the key can be null. Realm rejects a second record with the same id on a
     * plain insert.
     */
    @PrimaryKey
    public Integer id;

    public String account_uuid;
    public boolean show_total_balance;

    public WidgetInfo() {
    }

    public String realmGet$account_uuid() {
        return account_uuid;
    }

    public boolean realmGet$show_total_balance() {
        return show_total_balance;
    }

    public void realmSet$account_uuid(String account_uuid) {
        this.account_uuid = account_uuid;
    }

    public void realmSet$id(Integer id) {
        this.id = id;
    }

    public void realmSet$show_total_balance(boolean show_total_balance) {
        this.show_total_balance = show_total_balance;
    }
}
