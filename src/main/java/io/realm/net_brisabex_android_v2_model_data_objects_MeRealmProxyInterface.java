/*
 * Declares the paired reads and writes of the user's own profile. SyncManager.changeLoginPassword
 * writes name, family, mail and password in one transaction. createUserDataJson copies the other
 * fields but not password or notify_language.
 */
package io.realm;

/**
 * Accessors for the profile record. Every field is a plain String.
 */
public interface net_brisabex_android_v2_model_data_objects_MeRealmProxyInterface {
    String realmGet$country_code();

    String realmGet$family();

    String realmGet$mail();

    String realmGet$name();

    String realmGet$notify_language();

    String realmGet$password();

    String realmGet$username();

    String realmGet$uuid();

    void realmSet$country_code(String value);

    void realmSet$family(String value);

    void realmSet$mail(String value);

    void realmSet$name(String value);

    void realmSet$notify_language(String value);

    void realmSet$password(String value);

    void realmSet$username(String value);

    void realmSet$uuid(String value);
}
