package io.realm;

/**
 * Declares a getter and setter pair for each stored field of a bank object: country code, handler
 * name, logo, name and uuid, all strings.
 */
public interface net_brisabex_android_v2_model_data_objects_BankRealmProxyInterface {
    String realmGet$country_code();

    String realmGet$handler_name();

    String realmGet$logo();

    String realmGet$name();

    String realmGet$uuid();

    void realmSet$country_code(String value);

    void realmSet$handler_name(String value);

    void realmSet$logo(String value);

    void realmSet$name(String value);

    void realmSet$uuid(String value);
}
