/*
 * Declares the paired reads and writes of the app settings: one String per setting, plus
 * jsonContainer. Nothing here gives the on/off or first-run settings a type, so the code that uses
 * them decides how their values are written and read.
 */
package io.realm;

/**
 * Accessors for the application settings. Every setting is stored as a String.
 */
public interface net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface {
    String realmGet$APP_LOCK_PASSWORD();

    String realmGet$COUNTRY();

    String realmGet$CURRENCY();

    String realmGet$CURRENT_TEAM();

    String realmGet$FIRST_RUN_ACCOUNT_LIST();

    String realmGet$FIRST_RUN_ADD_TRANSACTION();

    String realmGet$FIRST_RUN_CATEGORY_LIST();

    String realmGet$FIRST_RUN_HOME_PAGE();

    String realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION();

    String realmGet$LANGUAGE();

    String realmGet$LAST_UPDATE();

    String realmGet$LOGIN();

    String realmGet$MOBILE_ON();

    String realmGet$NEED_RELOAD_GLOBALDATA();

    String realmGet$SECOND_RUN_HOME_PAGE();

    String realmGet$WIFI_ON();

    String realmGet$WITHOUT_REGISTER_PASSWORD();

    String realmGet$jsonContainer();

    /**
     * Each setter replaces one setting. On a managed Realm object, like any other change, it must
     * run inside a write transaction.
     */
    void realmSet$APP_LOCK_PASSWORD(String value);

    void realmSet$COUNTRY(String value);

    void realmSet$CURRENCY(String value);

    void realmSet$CURRENT_TEAM(String value);

    void realmSet$FIRST_RUN_ACCOUNT_LIST(String value);

    void realmSet$FIRST_RUN_ADD_TRANSACTION(String value);

    void realmSet$FIRST_RUN_CATEGORY_LIST(String value);

    void realmSet$FIRST_RUN_HOME_PAGE(String value);

    void realmSet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION(String value);

    void realmSet$LANGUAGE(String value);

    void realmSet$LAST_UPDATE(String value);

    void realmSet$LOGIN(String value);

    void realmSet$MOBILE_ON(String value);

    void realmSet$NEED_RELOAD_GLOBALDATA(String value);

    void realmSet$SECOND_RUN_HOME_PAGE(String value);

    void realmSet$WIFI_ON(String value);

    void realmSet$WITHOUT_REGISTER_PASSWORD(String value);

    /**
     * jsonContainer is one more String beside the named settings, and this interface does not read
     * or check its content.
     */
    void realmSet$jsonContainer(String value);
}
