/*
 * Holds one loan history entry as a Realm object keyed by uuid. An entry has a type, an
 * agent_uuid, an amount with currency_code, an account_amount with account_currency_code, a
 * description, deal_uuid, account_uuid, a long date and two flags. The realmGet$ and realmSet$
 * methods read and assign the fields directly, and is_deleted and needToUpdate have setters only.
 * Only date carries the SkipSerialisation marker.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class LoanHistory extends RealmObject {
    /**
     * These are the two string values for type, but realmSet$type does not compare against them,
     * so any string, including null, can be stored.
     */
    public static final String DEBIT_TYPE   = "debit";
    public static final String CREDIT_TYPE  = "credit";

    @PrimaryKey
    public String uuid;
    public String type;
    @SkipSerialisation
    public long date;
    public String agent_uuid;
    /**
     * Both amounts are boxed Double, so either reads null on a new entry until its realmSet$
     * method assigns a value.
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


    /**
     * Setting the flags false repeats Java's default; every other field stays null, and date stays
     * 0.
     */
    public LoanHistory() {
        is_deleted = false;
        needToUpdate = false;
    }

    public Double realmGet$account_amount() {
        return account_amount;
    }

    public String realmGet$account_currency_code() {
        return account_currency_code;
    }

    public String realmGet$account_uuid() {
        return account_uuid;
    }

    public String realmGet$agent_uuid() {
        return agent_uuid;
    }

    public Double realmGet$amount() {
        return amount;
    }

    public String realmGet$currency_code() {
        return currency_code;
    }

    public long realmGet$date() {
        return date;
    }

    public String realmGet$deal_uuid() {
        return deal_uuid;
    }

    public String realmGet$description() {
        return description;
    }

    public String realmGet$type() {
        return type;
    }

    public String realmGet$uuid() {
        return uuid;
    }

    public void realmSet$account_amount(Double account_amount) {
        this.account_amount = account_amount;
    }

    public void realmSet$account_currency_code(String account_currency_code) {
        this.account_currency_code = account_currency_code;
    }

    public void realmSet$account_uuid(String account_uuid) {
        this.account_uuid = account_uuid;
    }

    public void realmSet$agent_uuid(String agent_uuid) {
        this.agent_uuid = agent_uuid;
    }

    public void realmSet$amount(Double amount) {
        this.amount = amount;
    }

    public void realmSet$currency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void realmSet$date(long date) {
        this.date = date;
    }

    public void realmSet$deal_uuid(String deal_uuid) {
        this.deal_uuid = deal_uuid;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void realmSet$type(String type) {
        this.type = type;
    }
}
