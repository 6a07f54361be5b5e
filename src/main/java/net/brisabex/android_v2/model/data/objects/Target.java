/*
 * Realm-stored record keyed by uuid that holds an amount with its currency, an accumulated amount,
 * a completed flag, two account uuids, finish and image data and a payment schedule, plus sync
 * flags that the constructor clears. The few realmGet$/realmSet$ methods just read or write their
 * field.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Target extends RealmObject {
    @PrimaryKey
    public String uuid;
    public String name;
    /**
     * Boxed Float, so amount and accumulated_amount may be null on a record where they were never
     * set.
     */
    public Float amount;
    public String currency_code;
    public Float accumulated_amount;

    public boolean completed;

    //account uuid to save
    public String from_account_uuid, to_account_uuid;
    public Date finish_date;
    public String finish_forecast;
    public String image;
    public String image_filename;
    public String image_content;
    public String image_blob;

    public String pay_interval;
    public Float pay_amount;
    public Date pay_since_date;
    public boolean use_reserve;

    public boolean needToUpdate;
    public boolean is_deleted;

    public Target(){
        is_deleted = false;
        needToUpdate = false;
    }

    public String realmGet$from_account_uuid() {
        return from_account_uuid;
    }

    public void realmSet$from_account_uuid(String from_account_uuid) {
        this.from_account_uuid = from_account_uuid;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void realmSet$to_account_uuid(String to_account_uuid) {
        this.to_account_uuid = to_account_uuid;
    }
}
