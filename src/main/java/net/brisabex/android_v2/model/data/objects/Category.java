/*
 * Holds one category as a Realm object keyed by a string uuid, with text fields such as name,
 * type, parent_uuid, icon_uuid, icon_name and color_rgb, an int sort and a set of boolean flags.
 * The constructor starts every flag false. The realmGet$ and realmSet$ methods read or assign the
 * public fields directly, without checks. No accessor is declared for system_code, and is_deleted
 * and needToUpdate have setters only.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Category extends RealmObject {
    /**
     * Realm keeps this value unique among stored Category objects; realmSet$uuid below assigns it
     * with no null or format check.
     */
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
    /**
     * The constructor does not set sort, so a new Category has sort 0 until realmSet$sort is
     * called.
     */
    public int sort;

    /**
     * Each assignment here repeats Java's default for the field: null for color_rgb and false for
     * the booleans. A new Category therefore has every flag false, sort 0 and every string null.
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

    public String realmGet$color_rgb() {
        return color_rgb;
    }

    public String realmGet$icon_name() {
        return icon_name;
    }

    public String realmGet$icon_uuid() {
        return icon_uuid;
    }

    public boolean realmGet$is_favorite() {
        return is_favorite;
    }

    public boolean realmGet$is_helper() {
        return is_helper;
    }

    public boolean realmGet$is_hidden() {
        return is_hidden;
    }

    public boolean realmGet$is_standard() {
        return is_standard;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$parent_uuid() {
        return parent_uuid;
    }

    public int realmGet$sort() {
        return sort;
    }

    public String realmGet$type() {
        return type;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    /**
     * Accepts null or any string, since no format is checked before the field is assigned.
     */
    public void realmSet$color_rgb(String color_rgb) {
        this.color_rgb = color_rgb;
    }

    public void realmSet$icon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public void realmSet$icon_uuid(String icon_uuid) {
        this.icon_uuid = icon_uuid;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$is_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void realmSet$is_helper(boolean is_helper) {
        this.is_helper = is_helper;
    }

    public void realmSet$is_hidden(boolean is_hidden) {
        this.is_hidden = is_hidden;
    }

    public void realmSet$is_standard(boolean is_standard) {
        this.is_standard = is_standard;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void realmSet$parent_uuid(String parent_uuid) {
        this.parent_uuid = parent_uuid;
    }

    public void realmSet$sort(int sort) {
        this.sort = sort;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }

    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }
}
