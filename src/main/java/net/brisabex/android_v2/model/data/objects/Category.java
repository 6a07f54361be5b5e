package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model; uuid is the primary key, so only one stored row can exist per uuid.
 */
public class Category extends RealmObject {
    @PrimaryKey
    public String uuid;
    public String name;
    public String parent_uuid;
    public String type;
    public String system_code;
    public String icon_uuid;
    public String icon_name;
    public String color_rgb;
    public boolean is_standard;
    public boolean is_deleted;
    public boolean is_helper;
    public boolean needToUpdate;
    public boolean is_favorite;
    public boolean is_hidden;
    public int sort;

    /**
     * Realm needs a public no-argument constructor; these assignments only restate Java defaults.
     */
    public Category() {
        color_rgb = null;
        is_standard = false;
        is_deleted = false;
        is_helper = false;
        needToUpdate = false;
        is_favorite = false;
        is_hidden = false;
    }
}
