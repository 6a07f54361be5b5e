package io.realm;

/**
 * Declares a getter and setter pair for each stored field of a draft object. It holds a uuid, a
 * creation time string, two image strings and passed, deleted and update flags.
 */
public interface net_brisabex_android_v2_model_data_objects_DraftRealmProxyInterface {
    String realmGet$created_at();

    String realmGet$image();

    /**
     * The image blob is kept as a String column, so any binary content must be encoded as text
     * before it is set.
     */
    String realmGet$image_blob();

    boolean realmGet$is_deleted();

    boolean realmGet$is_passed();

    boolean realmGet$needToUpdate();

    String realmGet$uuid();

    void realmSet$created_at(String value);

    void realmSet$image(String value);

    void realmSet$image_blob(String value);

    void realmSet$is_deleted(boolean value);

    void realmSet$is_passed(boolean value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$uuid(String value);
}
