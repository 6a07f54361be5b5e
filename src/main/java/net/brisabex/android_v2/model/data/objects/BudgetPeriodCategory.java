/*
 * Holds an amount for a pair of category and period identifiers as a Realm object, with both
 * identifiers kept as plain Strings rather than links. There is no primary key, so Realm allows
 * several rows with the same category_uuid and period_uuid.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class BudgetPeriodCategory extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface {
    public String category_uuid;
    public String period_uuid;
    /**
     * Boxed Double with no default, so a new instance has amount null, unlike
     * Account.initial_amount, which its constructor sets to 0.0. Code reading it must handle null
     * before unboxing.
     */
    public Double amount;
    @SkipSerialisation
    public boolean is_deleted;
    @SkipSerialisation
    public boolean needToUpdate;

    public BudgetPeriodCategory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$is_deleted(false);
        realmSet$needToUpdate(false);
    }

    @Override
    public Double realmGet$amount() {
        return amount;
    }

    @Override
    public String realmGet$category_uuid() {
        return category_uuid;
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
    public String realmGet$period_uuid() {
        return period_uuid;
    }

    @Override
    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    @Override
    public void realmSet$category_uuid(String category_uuid) {
        this.category_uuid = category_uuid;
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
    public void realmSet$period_uuid(String period_uuid) {
        this.period_uuid = period_uuid;
    }
}
