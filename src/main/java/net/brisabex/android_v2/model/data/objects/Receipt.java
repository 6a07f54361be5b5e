/*
 * Realm-stored receipt keyed by its uuid string, holding shop details, the sum, times kept as
 * strings, provider output and fetch bookkeeping. ReceiptPosition rows point back to a receipt
 * through their receipt_uuid value, not through a list field here. The two boolean flags are
 * marked SkipSerialisation. The accessor methods read or write fields directly, with no checks.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class Receipt extends RealmObject {
    /**
     * Primary key: Realm allows only one Receipt per uuid value.
     */
    @PrimaryKey
    public String uuid;
    public String shop_address;
    public String shop_name;
    public Double sum;
    /**
     * Kept as a raw string; nothing here parses or validates its format.
     */
    public String datetime;
    public String operation_type;
    public String created_at;
    public String provider_output;
    public String provider;

    public String fetch_state;
    public String source_qr;
    /**
     * Primitive int, so it defaults to 0 rather than null until assigned.
     */
    public int fetch_attempts;
    public String last_fetch_at;
    public String next_fetch_at;
    @SkipSerialisation
    public boolean is_deleted;
    @SkipSerialisation
    public boolean needToUpdate;

    public String realmGet$datetime() {
        return datetime;
    }

    public String realmGet$shop_name() {
        return shop_name;
    }

    public Double realmGet$sum() {
        return sum;
    }

    public void realmSet$datetime(String datetime) {
        this.datetime = datetime;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void realmSet$provider(String provider) {
        this.provider = provider;
    }

    public void realmSet$provider_output(String provider_output) {
        this.provider_output = provider_output;
    }

    public void realmSet$source_qr(String source_qr) {
        this.source_qr = source_qr;
    }

    public void realmSet$sum(Double sum) {
        this.sum = sum;
    }
}
