/*
 * Holds a draft record as a Realm object keyed by uuid, with image, image_blob and created_at
 * strings and three boolean flags. The realmGet$ methods read four of the string fields, and the
 * realmSet$ methods assign created_at, image_blob and the three flags; image has a getter but no
 * setter. The empty constructor leaves every flag false and every string null.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Draft extends RealmObject {
    @PrimaryKey
    public String uuid;
    public String image;
    public String image_blob;
    public String created_at;
    public boolean is_deleted;
    public boolean is_passed;
    public boolean needToUpdate;

    public Draft() {
    }

    public String realmGet$created_at() {
        return created_at;
    }

    public String realmGet$image() {
        return image;
    }

    public String realmGet$image_blob() {
        return image_blob;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    public void realmSet$image_blob(String image_blob) {
        this.image_blob = image_blob;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$is_passed(boolean is_passed) {
        this.is_passed = is_passed;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }
}
