/*
 * Realm object for a plan: a type, a list of 'when' entries, account and category identifiers, an
 * amount, a description and a confirmation flag, keyed by uuid. Deletion and update state travel
 * as two booleans that start false. All access goes through the realmGet$/realmSet$ pairs of the
 * proxy interface.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_PlanRealmProxyInterface;

public class Plan extends RealmObject implements net_brisabex_android_v2_model_data_objects_PlanRealmProxyInterface {
    /**
     * Primary key, so Realm requires the value to be unique among stored Plan objects.
     */
    @PrimaryKey
    public String uuid;
    public String type;
    public RealmList<RealmString> when;
    public String account_uuid;
    public boolean need_confirm;
    /**
     * Boxed, so an amount can be absent (null) as distinct from zero.
     */
    public Double amount;
    public String description;
    public String category_uuid;
    public boolean is_deleted;
    public boolean needToUpdate;

    public Plan() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts as an empty list rather than null, so callers can add entries to a new Plan
        // straight away.
        realmSet$when(new RealmList<>());

        // Defaults are written through realmSet$ so that a proxy records them as well. Both flags
        // start false.
        realmSet$is_deleted(false);
        realmSet$needToUpdate(false);
    }

    @Override
    public String realmGet$account_uuid() {
        return account_uuid;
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
    public String realmGet$description() {
        return description;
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
    public boolean realmGet$need_confirm() {
        return need_confirm;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public RealmList<RealmString> realmGet$when() {
        return when;
    }

    @Override
    public void realmSet$account_uuid(String account_uuid) {
        this.account_uuid = account_uuid;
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
    public void realmSet$description(String description) {
        this.description = description;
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
    public void realmSet$need_confirm(boolean need_confirm) {
        this.need_confirm = need_confirm;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void realmSet$when(RealmList<RealmString> when) {
        this.when = when;
    }
}
