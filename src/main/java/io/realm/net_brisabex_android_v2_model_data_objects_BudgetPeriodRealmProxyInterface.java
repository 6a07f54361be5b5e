package io.realm;

/**
 * Declares a getter and setter pair for each stored field of a budget period object: its uuid, an
 * entry uuid, a start date string and deleted and update flags.
 */
public interface net_brisabex_android_v2_model_data_objects_BudgetPeriodRealmProxyInterface {
    String realmGet$entry_uuid();

    boolean realmGet$is_deleted();

    boolean realmGet$needToUpdate();

    String realmGet$start_date();

    String realmGet$uuid();

    void realmSet$entry_uuid(String value);

    void realmSet$is_deleted(boolean value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$start_date(String value);

    void realmSet$uuid(String value);
}
