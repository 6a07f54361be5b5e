package io.realm;

/**
 * Declares a getter and setter pair for each of the fifteen stored fields of a category object. It
 * holds name, type, colour, icon and system code strings, an int sort key, six boolean flags and
 * uuid strings for itself and a parent.
 */
public interface net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface {
    String realmGet$color_rgb();

    String realmGet$icon_name();

    String realmGet$icon_uuid();

    boolean realmGet$is_deleted();

    boolean realmGet$is_favorite();

    boolean realmGet$is_helper();

    boolean realmGet$is_hidden();

    boolean realmGet$is_standard();

    String realmGet$name();

    boolean realmGet$needToUpdate();

    /**
     * The parent is held as a plain uuid string, not as an object link, so nothing here ensures
     * the uuid matches a stored record.
     */
    String realmGet$parent_uuid();

    /**
     * An int sort key, while the account sort key is long.
     */
    int realmGet$sort();

    String realmGet$system_code();

    String realmGet$type();

    String realmGet$uuid();

    void realmSet$color_rgb(String value);

    void realmSet$icon_name(String value);

    void realmSet$icon_uuid(String value);

    void realmSet$is_deleted(boolean value);

    void realmSet$is_favorite(boolean value);

    void realmSet$is_helper(boolean value);

    void realmSet$is_hidden(boolean value);

    void realmSet$is_standard(boolean value);

    void realmSet$name(String value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$parent_uuid(String value);

    void realmSet$sort(int value);

    void realmSet$system_code(String value);

    void realmSet$type(String value);

    void realmSet$uuid(String value);
}
