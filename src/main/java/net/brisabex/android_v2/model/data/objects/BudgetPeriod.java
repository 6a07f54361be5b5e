/*
 * Stores one budget period as a Realm object keyed by uuid, with a start date String and an
 * entry_uuid String. The entry is referenced by a plain identifier rather than a Realm link, so
 * Realm keeps no check that it matches any stored object. The constructor sets both
 * @SkipSerialisation flags to false after context injection, and the accessors pass values through
 * unchanged.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxyInterface;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class BudgetPeriod extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxyInterface {
    /**
     * Primary key; each stored period needs a distinct uuid, and it is null until set.
     */
    @PrimaryKey
    public String uuid;
    public String start_date;
    public String entry_uuid;
    @SkipSerialisation
    public boolean is_deleted;
    @SkipSerialisation
    public boolean needToUpdate;

    /**
     * Injection comes before the realmSet$ defaults so that a proxy receives them with its object
     * context set; start_date and entry_uuid stay null.
     */
    public BudgetPeriod() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$is_deleted(false);
        realmSet$needToUpdate(false);
    }

    @Override
    public String realmGet$entry_uuid() {
        return entry_uuid;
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
    public String realmGet$start_date() {
        return start_date;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$entry_uuid(String entry_uuid) {
        this.entry_uuid = entry_uuid;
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
    public void realmSet$start_date(String start_date) {
        this.start_date = start_date;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
