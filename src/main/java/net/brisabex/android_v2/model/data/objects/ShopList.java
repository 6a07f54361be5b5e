/*
 * Realm-stored shopping list keyed by uuid; ShopItem entries refer to it through their
 * shop_list_uuid value. Both flags default to false.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class ShopList extends RealmObject {
    @PrimaryKey
    public String uuid;
    public String name;
    public String created_at;
    public Integer sort;

    @SkipSerialisation
    public boolean is_deleted = false;
    @SkipSerialisation
    public boolean needToUpdate = false;

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }
}
