/*
 * Stores the extra data for a transfer as a Realm record keyed by uuid: the uuids of the outgoing
 * and incoming transactions, two deal uuids, and the amount on each side. The references are plain
 * strings, not Realm links, so resolving one takes a separate query by uuid. Every accessor only
 * reads or assigns its own field.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class TransferExtra extends RealmObject {

    @PrimaryKey
    public String uuid;

    public String from_tr_uuid;
    public String to_tr_uuid;
    public String deal_uuid;
    public String commission_deal_uuid;

    /**
     * Nullable boxed amounts, one per side, so the two sides can hold different figures. Null
     * means the amount is not set.
     */
    public Double from_amount;
    public Double to_amount;

    @SkipSerialisation
    public boolean is_deleted;
    @SkipSerialisation
    public boolean needToUpdate;

    public TransferExtra() {
        this.is_deleted = false;
        this.needToUpdate = false;
    }

    public String realmGet$commission_deal_uuid() {
        return commission_deal_uuid;
    }

    public String realmGet$from_tr_uuid() {
        return from_tr_uuid;
    }

    public String realmGet$to_tr_uuid() {
        return to_tr_uuid;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void setCommission_deal_uuid(String commission_deal_uuid) {
        this.commission_deal_uuid = commission_deal_uuid;
    }

    public void setDeal_uuid(String deal_uuid) {
        this.deal_uuid = deal_uuid;
    }

    public void setFrom_amount(Double from_amount) {
        this.from_amount = from_amount;
    }

    public void setFrom_tr_uuid(String from_tr_uuid) {
        this.from_tr_uuid = from_tr_uuid;
    }

    public void setNeedToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void setTo_amount(Double to_amount) {
        this.to_amount = to_amount;
    }

    public void setTo_tr_uuid(String to_tr_uuid) {
        this.to_tr_uuid = to_tr_uuid;
    }
}
