package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class TransferExtra extends RealmObject {

    /**
     * Primary key: each transfer record needs a unique uuid.
     */
    @PrimaryKey
    public String uuid;

    public String from_tr_uuid;
    public String to_tr_uuid;
    public String deal_uuid;
    public String commission_deal_uuid;

    /**
     * Boxed, so either amount may be null.
     */
    public Double from_amount;
    public Double to_amount;

    @SkipSerialisation
    public boolean is_deleted;
    @SkipSerialisation
    public boolean needToUpdate;

    /**
     * Realm needs a no-arg constructor. New records start not deleted and not pending update.
     */
    public TransferExtra() {
        this.is_deleted = false;
        this.needToUpdate = false;
    }
}
