/*
 * Stores one access entry tying an account uuid to a user uuid, user mail and access name as a
 * Realm object. There is no primary key, so Realm does not stop two rows with the same
 * account_uuid and user_uuid. Both flags are annotated @SkipSerialisation, unlike the data fields,
 * and start false in the constructor. The realmGet$/realmSet$ accessors read or write the
 * same-named fields as given.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxyInterface;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class AccountAccess extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_AccountAccessRealmProxyInterface {
    @SkipSerialisation
    public boolean needToUpdate;
    public String account_uuid;
    public String user_uuid;
    public String user_mail;
    public String access_name;
    @SkipSerialisation
    public boolean is_deleted;

    /**
     * Context is injected before the defaults so that, on a proxy, the two realmSet$ calls act
     * with Realm's object context in place; the String fields stay null.
     */
    public AccountAccess() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$needToUpdate(false);
        realmSet$is_deleted(false);
    }

    @Override
    public String realmGet$access_name() {
        return access_name;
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
    public boolean realmGet$needToUpdate() {
        return needToUpdate;
    }

    @Override
    public String realmGet$user_mail() {
        return user_mail;
    }

    @Override
    public String realmGet$user_uuid() {
        return user_uuid;
    }

    @Override
    public void realmSet$access_name(String access_name) {
        this.access_name = access_name;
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
    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    @Override
    public void realmSet$user_mail(String user_mail) {
        this.user_mail = user_mail;
    }

    @Override
    public void realmSet$user_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }
}
