/*
 * Declares the paired reads and writes of a stored plan. needToUpdate marks a plan for
 * SyncManager's next team post. A plan that is also is_deleted is sent only as its uuid in the
 * deletion list.
 */
package io.realm;

import net.brisabex.android_v2.model.data.objects.RealmString;

/**
 * Accessors for a plan. when is a RealmList of RealmString wrappers, not plain String values.
 */
public interface net_brisabex_android_v2_model_data_objects_PlanRealmProxyInterface {
    String realmGet$account_uuid();

    Double realmGet$amount();

    String realmGet$category_uuid();

    String realmGet$description();

    boolean realmGet$is_deleted();

    boolean realmGet$needToUpdate();

    boolean realmGet$need_confirm();

    String realmGet$type();

    String realmGet$uuid();

    /**
     * prepareToPostJsonTeamData turns this list into plain strings, one per element, and posts an
     * empty list when it is null. ServiceGenerator's RealmString adapter turns JSON strings back
     * into wrappers.
     */
    RealmList<RealmString> realmGet$when();

    void realmSet$account_uuid(String value);

    void realmSet$amount(Double value);

    void realmSet$category_uuid(String value);

    void realmSet$description(String value);

    void realmSet$is_deleted(boolean value);

    void realmSet$needToUpdate(boolean value);

    void realmSet$need_confirm(boolean value);

    void realmSet$type(String value);

    void realmSet$uuid(String value);

    void realmSet$when(RealmList<RealmString> value);
}
