package io.realm;

/**
 * Accessors for a project. The boolean flags are primitives, so they hold only true or false.
 */
public interface net_brisabex_android_v2_model_data_objects_ProjectRealmProxyInterface {
    boolean realmGet$is_deleted();

    String realmGet$name();

    boolean realmGet$needToUpdate();

    String realmGet$uuid();

    void realmSet$is_deleted(boolean value);

    void realmSet$name(String value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$uuid(String value);
}
