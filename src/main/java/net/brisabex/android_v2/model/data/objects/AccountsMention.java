/*
 * Realm-stored named entry tied to an account uuid and keyed by its own uuid, with an int sort
 * value. The two bookkeeping flags carry @SkipSerialisation and are set false by the constructor
 * after Realm's context injection; the remaining fields keep Java defaults (null, 0). The
 * realmGet$/realmSet$ accessors read or write the same-named fields without any checks.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxyInterface;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class AccountsMention extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_AccountsMentionRealmProxyInterface {
    @SkipSerialisation
    public boolean needToUpdate;
    /**
     * Primary key, so each stored mention needs a distinct uuid; unlike Account.sort, the sort
     * column here is an int.
     */
    @PrimaryKey
    public String uuid;
    public String account_uuid;
    public String name;
    public int sort;
    @SkipSerialisation
    public boolean is_deleted;

    /**
     * Defaults are applied through realmSet$ after injection so a proxy receives them; a bare new
     * AccountsMention() has is_deleted and needToUpdate false, sort 0 and every String null.
     */
    public AccountsMention() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$is_deleted(false);
        realmSet$needToUpdate(false);
    }

    @Override
    public String realmGet$account_uuid() {
        return account_uuid;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$needToUpdate() {
        return needToUpdate;
    }

    @Override
    public int realmGet$sort() {
        return sort;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$account_uuid(String account_uuid) {
        this.account_uuid = account_uuid;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    @Override
    public void realmSet$sort(int sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
