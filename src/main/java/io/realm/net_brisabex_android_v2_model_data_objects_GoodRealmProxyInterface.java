package io.realm;

/**
 * Declares a getter and setter pair for each stored field of a good object. It holds a uuid, name,
 * colour, a list of image strings and favourite, hidden, deleted and update flags.
 */
public interface net_brisabex_android_v2_model_data_objects_GoodRealmProxyInterface {
    String realmGet$color();

    /**
     * A RealmList of plain String values, not wrapped objects as in the interactive bank login
     * fields.
     */
    RealmList<String> realmGet$images();

    boolean realmGet$is_deleted();

    boolean realmGet$is_favorite();

    boolean realmGet$is_hidden();

    String realmGet$name();

    boolean realmGet$needToUpdate();

    String realmGet$uuid();

    void realmSet$color(String value);

    void realmSet$images(RealmList<String> value);

    void realmSet$is_deleted(boolean value);

    void realmSet$is_favorite(boolean value);

    void realmSet$is_hidden(boolean value);

    void realmSet$name(String value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$uuid(String value);
}
