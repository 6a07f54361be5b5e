package io.realm;

/**
 * Declares a getter and setter pair for each stored field of a country object: code, default
 * currency code, flag and title, all strings.
 */
public interface net_brisabex_android_v2_model_data_objects_CountryRealmProxyInterface {
    String realmGet$code();

    String realmGet$default_currency_code();

    String realmGet$flag();

    String realmGet$title();

    void realmSet$code(String value);

    void realmSet$default_currency_code(String value);

    void realmSet$flag(String value);

    void realmSet$title(String value);
}
