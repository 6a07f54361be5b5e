/*
 * Realm object for a project, identified by uuid and carrying a name, plus deletion and update
 * flags that are marked with the SkipSerialisation annotation.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_ProjectRealmProxyInterface;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class Project extends RealmObject implements net_brisabex_android_v2_model_data_objects_ProjectRealmProxyInterface {
    /**
     * Primary key, so Realm requires each stored Project to have a distinct uuid.
     */
    @PrimaryKey
    public String uuid;
    public String name;
    @SkipSerialisation
    public boolean is_deleted;
    @SkipSerialisation
    public boolean needToUpdate;

    public Project() {
        // No defaults are set here. The two flags start false as Java primitives, and uuid and
        // name start null. A proxy only gets its object context injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
    public String realmGet$uuid() {
        return uuid;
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
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * These plain getters read the fields directly rather than through the realmGet$ accessors.
     */
    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
