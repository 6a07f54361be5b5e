/*
 * Holds a loan agent as a Realm object keyed by uuid, with name and icon_uuid strings and two
 * flags that the constructor sets false. Getters cover uuid, name and icon_uuid, setters cover
 * every field but uuid, and all of them read or assign the fields directly.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoanAgent extends RealmObject {
    @PrimaryKey
    public String uuid;
    public String name;
    public String icon_uuid;
    public boolean is_deleted;
    public boolean needToUpdate;


    public LoanAgent() {
        is_deleted = false;
        needToUpdate = false;
    }

    public String realmGet$icon_uuid() {
        return icon_uuid;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$icon_uuid(String icon_uuid) {
        this.icon_uuid = icon_uuid;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }
}
