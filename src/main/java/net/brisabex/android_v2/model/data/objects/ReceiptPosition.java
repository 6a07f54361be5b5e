package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.Index;

import net.brisabex.android_v2.model.api.SkipSerialisation;

/**
 * No primary key; positions are found through receipt_uuid.
 */
public class ReceiptPosition extends RealmObject {
    public String transaction_uuid;
    /**
     * Indexed so filtering positions by receipt_uuid avoids a full scan.
     */
    @Index
    public String receipt_uuid;
    public String name;
    public Double cost;
    public Double quantity;
    public Double price;
    public Long index;
    public boolean is_hidden;
    public String created_at;

    @SkipSerialisation
    public boolean is_deleted;
    @SkipSerialisation
    public boolean needToUpdate;
}
