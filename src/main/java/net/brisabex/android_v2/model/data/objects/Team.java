/*
 * Realm-stored team settings keyed by uuid: title, default currency, week and month start, time
 * zone and a list of color strings, with needToUpdate and is_deleted flags that the constructor
 * sets false. The realmGet$/realmSet$ pairs and getUuid only return or assign their field.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class Team extends RealmObject{
    @PrimaryKey
    public String uuid;
    public String title;
    public String default_currency_code;
    /**
     * Integer rather than int, so week_start and month_start stay null until assigned instead of
     * defaulting to zero.
     */
    public Integer week_start;
    public Integer month_start;
    public String time_zone;
    public RealmList<String> colors;

    @SkipSerialisation
    public boolean needToUpdate;
    @SkipSerialisation
    public boolean is_deleted;

    public Team(){
        // Starting with an empty list means colors is not null on a freshly built Team, so callers
        // can add to it at once.
        colors = new RealmList<String>();
        needToUpdate = false;
        is_deleted = false;
    }

    public RealmList<String> realmGet$colors() {
        return colors;
    }

    public String realmGet$default_currency_code() {
        return default_currency_code;
    }

    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    public Integer realmGet$month_start() {
        return month_start;
    }

    public boolean realmGet$needToUpdate() {
        return needToUpdate;
    }

    public String realmGet$title() {
        return title;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$default_currency_code(String default_currency_code) {
        this.default_currency_code = default_currency_code;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$month_start(Integer month_start) {
        this.month_start = month_start;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public String getUuid() {
        return uuid;
    }
}
