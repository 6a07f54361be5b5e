package io.realm;

/**
 * Declares a getter and setter pair for each stored field of a currency object: code, prefix,
 * postfix, symbol and title, all strings.
 */
public interface net_brisabex_android_v2_model_data_objects_CurrencyRealmProxyInterface {
    String realmGet$code();

    String realmGet$postfix();

    String realmGet$prefix();

    String realmGet$symbol();

    String realmGet$title();

    void realmSet$code(String value);

    void realmSet$postfix(String value);

    void realmSet$prefix(String value);

    void realmSet$symbol(String value);

    void realmSet$title(String value);
}
