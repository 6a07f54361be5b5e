/*
 * Defines one budget entry stored by Realm, keyed by uuid, with name, type, icon, loop and start
 * and end date Strings. The dates and loop stay as text, and nothing here parses or checks them.
 * The constructor injects Realm's object context when needed. It then sets all four flags to false
 * through realmSet$, so a proxy receives the defaults too. The accessors return and assign the
 * same-named fields without checks.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxyInterface;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class BudgetEntry extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxyInterface {
    @SkipSerialisation
    public boolean needToUpdate;
    /**
     * Primary key; each stored entry needs a distinct uuid.
     */
    @PrimaryKey
    public String uuid;
    public String name;
    public String type;
    public String icon_uuid;
    public String icon_name;
    public String loop;
    public String start_date;
    public String end_date;
    /**
     * is_old and is_hidden are boxed Booleans, so unlike the primitive flags they can hold null;
     * they start false only because the constructor sets them, and realmSet$is_old(null) would
     * store null.
     */
    public Boolean is_old;
    public Boolean is_hidden;
    @SkipSerialisation
    public boolean is_deleted;

    public BudgetEntry() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The boxed defaults are set first, then the primitive flags; the order among these four
        // calls does not matter, since each touches only its own field.
        realmSet$is_old(false);
        realmSet$is_hidden(false);
        realmSet$is_deleted(false);
        realmSet$needToUpdate(false);
    }

    @Override
    public String realmGet$end_date() {
        return end_date;
    }

    @Override
    public String realmGet$icon_name() {
        return icon_name;
    }

    @Override
    public String realmGet$icon_uuid() {
        return icon_uuid;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public Boolean realmGet$is_hidden() {
        return is_hidden;
    }

    @Override
    public Boolean realmGet$is_old() {
        return is_old;
    }

    @Override
    public String realmGet$loop() {
        return loop;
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
    public String realmGet$start_date() {
        return start_date;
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
    public void realmSet$end_date(String end_date) {
        this.end_date = end_date;
    }

    @Override
    public void realmSet$icon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    @Override
    public void realmSet$icon_uuid(String icon_uuid) {
        this.icon_uuid = icon_uuid;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$is_hidden(Boolean is_hidden) {
        this.is_hidden = is_hidden;
    }

    @Override
    public void realmSet$is_old(Boolean is_old) {
        this.is_old = is_old;
    }

    @Override
    public void realmSet$loop(String loop) {
        this.loop = loop;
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
    public void realmSet$start_date(String start_date) {
        this.start_date = start_date;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
