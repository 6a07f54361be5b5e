/*
 * Declares the accessors Realm calls for a stored transfer extra: amounts, flags and uuid
 * references to transactions and deals, as realmGet$ and realmSet$ pairs.
 */
package io.realm;

public interface net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface {
    public String realmGet$commission_deal_uuid();
    public String realmGet$deal_uuid();
    /**
     * from_amount and to_amount are nullable Doubles; the related transactions and deals are
     * referenced only by uuid strings, not Realm links.
     */
    public Double realmGet$from_amount();
    public String realmGet$from_tr_uuid();
    public boolean realmGet$is_deleted();
    public boolean realmGet$needToUpdate();
    public Double realmGet$to_amount();
    public String realmGet$to_tr_uuid();
    public String realmGet$uuid();
    public void realmSet$commission_deal_uuid(String value);
    public void realmSet$deal_uuid(String value);
    public void realmSet$from_amount(Double value);
    public void realmSet$from_tr_uuid(String value);
    public void realmSet$is_deleted(boolean value);
    public void realmSet$needToUpdate(boolean value);
    public void realmSet$to_amount(Double value);
    public void realmSet$to_tr_uuid(String value);
    public void realmSet$uuid(String value);
}
