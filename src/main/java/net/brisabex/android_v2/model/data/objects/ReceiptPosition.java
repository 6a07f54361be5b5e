/*
 * Realm-stored line of a receipt (name, cost, quantity, price and position index), linked to its
 * receipt only by the receipt_uuid string. No primary key is declared, so Realm does not reject
 * two identical rows. The setters assign values as given, with no range or null checks. The
 * is_deleted and needToUpdate flags are marked SkipSerialisation, like those on Receipt.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.Index;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class ReceiptPosition extends RealmObject {
    public String transaction_uuid;
    /**
     * Indexed, so queries that select positions by receipt_uuid equality can use the index instead
     * of scanning every row.
     */
    @Index
    public String receipt_uuid;
    public String name;
    public Double cost;
    public Double quantity;
    public Double price;
    /**
     * Boxed Long, so an unset index stays null instead of 0.
     */
    public Long index;
    /**
     * Primitive boolean, defaults to false until set.
     */
    public boolean is_hidden;
    public String created_at;

    @SkipSerialisation
    public boolean is_deleted;
    @SkipSerialisation
    public boolean needToUpdate;

    public Double realmGet$cost() {
        return cost;
    }

    public String realmGet$name() {
        return name;
    }

    public Double realmGet$price() {
        return price;
    }

    public Double realmGet$quantity() {
        return quantity;
    }

    public String realmGet$receipt_uuid() {
        return receipt_uuid;
    }

    public void realmSet$cost(Double cost) {
        this.cost = cost;
    }

    public void realmSet$created_at(String created_at) {
        this.created_at = created_at;
    }

    public void realmSet$index(Long index) {
        this.index = index;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$is_hidden(boolean is_hidden) {
        this.is_hidden = is_hidden;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void realmSet$price(Double price) {
        this.price = price;
    }

    public void realmSet$quantity(Double quantity) {
        this.quantity = quantity;
    }

    public void realmSet$receipt_uuid(String receipt_uuid) {
        this.receipt_uuid = receipt_uuid;
    }

    public void realmSet$transaction_uuid(String transaction_uuid) {
        this.transaction_uuid = transaction_uuid;
    }
}
