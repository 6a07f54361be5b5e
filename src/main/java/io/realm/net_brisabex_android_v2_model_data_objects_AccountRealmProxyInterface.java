package io.realm;

import java.util.Date;

/**
 * Declares a getter and setter pair for each of the twenty-two stored fields of an account object,
 * through which Realm reads and writes its columns. Setters on a managed object run inside a Realm
 * write transaction. The fields mix uuid strings that point at a bank, an auth, an auth login and
 * an icon, country and currency codes, an opening amount and date, several boolean state flags,
 * sync-status strings and a long sort key.
 */
public interface net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface {
    String realmGet$auth_login_uuid();

    String realmGet$auth_uuid();

    String realmGet$bank_uuid();

    String realmGet$country_code();

    String realmGet$currency_code();

    boolean realmGet$daily_refresh();

    String realmGet$icon_name();

    String realmGet$icon_uuid();

    /**
     * Boxed Double, so the initial amount can be null, unlike the primitive boolean and long
     * fields here.
     */
    Double realmGet$initial_amount();

    /**
     * The initial date is a real Date, while the last sync and next refresh times below are plain
     * strings that this layer neither parses nor checks.
     */
    Date realmGet$initial_date();

    boolean realmGet$is_deleted();

    boolean realmGet$is_excluded();

    boolean realmGet$is_hidden();

    boolean realmGet$is_locked();

    boolean realmGet$is_sync_lost();

    String realmGet$last_sync_date();

    String realmGet$name();

    boolean realmGet$needToUpdate();

    String realmGet$next_refresh_possible_at();

    /**
     * Declared long here, while the sort field of the mention and category interfaces is int.
     */
    long realmGet$sort();

    String realmGet$sync_lost_reason();

    String realmGet$uuid();

    void realmSet$auth_login_uuid(String value);

    void realmSet$auth_uuid(String value);

    void realmSet$bank_uuid(String value);

    void realmSet$country_code(String value);

    void realmSet$currency_code(String value);

    void realmSet$daily_refresh(boolean value);

    void realmSet$icon_name(String value);

    void realmSet$icon_uuid(String value);

    void realmSet$initial_amount(Double value);

    void realmSet$initial_date(Date value);

    void realmSet$is_deleted(boolean value);

    void realmSet$is_excluded(boolean value);

    void realmSet$is_hidden(boolean value);

    void realmSet$is_locked(boolean value);

    void realmSet$is_sync_lost(boolean value);

    void realmSet$last_sync_date(String value);

    void realmSet$name(String value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$next_refresh_possible_at(String value);

    void realmSet$sort(long value);

    void realmSet$sync_lost_reason(String value);

    void realmSet$uuid(String value);
}
