package io.realm;

/**
 * Declares a getter and setter pair for each stored field of a budget entry object. The fields are
 * its name, type, loop and icon strings, start and end dates kept as strings, a uuid and four
 * flags.
 */
public interface net_brisabex_android_v2_model_data_objects_BudgetEntryRealmProxyInterface {
    String realmGet$end_date();

    String realmGet$icon_name();

    String realmGet$icon_uuid();

    boolean realmGet$is_deleted();

    /**
     * Boxed Boolean, so is_hidden and the is_old value below can be null. Callers have to handle
     * the null case before unboxing, unlike the primitive is_deleted and needToUpdate.
     */
    Boolean realmGet$is_hidden();

    Boolean realmGet$is_old();

    String realmGet$loop();

    String realmGet$name();

    boolean realmGet$needToUpdate();

    /**
     * Start and end dates are plain strings, so this layer does no date parsing or range check.
     */
    String realmGet$start_date();

    String realmGet$type();

    String realmGet$uuid();

    void realmSet$end_date(String value);

    void realmSet$icon_name(String value);

    void realmSet$icon_uuid(String value);

    void realmSet$is_deleted(boolean value);

    void realmSet$is_hidden(Boolean value);

    void realmSet$is_old(Boolean value);

    void realmSet$loop(String value);

    void realmSet$name(String value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$start_date(String value);

    void realmSet$type(String value);

    void realmSet$uuid(String value);
}
