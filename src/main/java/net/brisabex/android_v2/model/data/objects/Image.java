/*
 * Holds metadata for one image as a Realm object keyed by uuid: url, purpose, size_type, width,
 * height, file_type, file_size, has_body, created_at and two flags. Only url and uuid have
 * getters. The realmSet$ methods assign every other field except url, uuid and is_deleted. The
 * empty constructor leaves numbers at 0, booleans false and strings null.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Image extends RealmObject {

    @PrimaryKey
    public String uuid;
    public String url;
    public String purpose;
    public String size_type;
    public int width;
    public int height;
    public String file_type;
    /**
     * Declared long rather than int, so a value above 2,147,483,647 still fits.
     */
    public long file_size;
    public boolean has_body;
    public String created_at;
    public boolean is_deleted;
    public boolean needToUpdate;

    public Image() {
    }

    public String realmGet$url() {
        return url;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    public void realmSet$file_size(long file_size) {
        this.file_size = file_size;
    }

    public void realmSet$file_type(String file_type) {
        this.file_type = file_type;
    }

    public void realmSet$has_body(boolean has_body) {
        this.has_body = has_body;
    }

    public void realmSet$height(int height) {
        this.height = height;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void realmSet$purpose(String purpose) {
        this.purpose = purpose;
    }

    public void realmSet$size_type(String size_type) {
        this.size_type = size_type;
    }

    public void realmSet$width(int width) {
        this.width = width;
    }
}
