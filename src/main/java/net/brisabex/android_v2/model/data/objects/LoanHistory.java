package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class LoanHistory extends RealmObject {
    /**
     * Values meant for type, though type is a plain String and nothing here restricts it.
     */
    public static final String DEBIT_TYPE   = "debit";
    public static final String CREDIT_TYPE  = "credit";

    @PrimaryKey
    public String uuid;
    public String type;
    /**
     * Unlike other fields, date carries SkipSerialisation and is a long, not a String.
     */
    @SkipSerialisation
    public long date;
    public String agent_uuid;
    /**
     * amount and account_amount are boxed Doubles, so either may be null as well as 0.
     */
    public Double amount;
    public String currency_code;
    public String description;
    public Double account_amount;
    public String account_currency_code;
    public String deal_uuid;
    public String account_uuid;
    public boolean is_deleted;
    public boolean needToUpdate;


    public LoanHistory() {
        is_deleted = false;
        needToUpdate = false;
    }
}
