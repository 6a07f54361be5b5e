/*
 * Declares the accessors Realm calls for a stored team participant: role, deletion and update
 * flags, and the user reference, as realmGet$ and realmSet$ pairs.
 */
package io.realm;

import net.brisabex.android_v2.model.data.objects.User;

public interface net_brisabex_android_v2_model_data_objects_TeamParticipantRealmProxyInterface {
    public boolean realmGet$is_deleted();
    public boolean realmGet$needToUpdate();
    public String realmGet$role_name();
    /**
     * A participant holds both a User link and separate user_uuid and user_mail strings, each
     * written by its own setter.
     */
    public User realmGet$user();
    public String realmGet$user_mail();
    public String realmGet$user_uuid();
    public void realmSet$is_deleted(boolean value);
    public void realmSet$needToUpdate(boolean value);
    public void realmSet$role_name(String value);
    public void realmSet$user(User value);
    public void realmSet$user_mail(String value);
    public void realmSet$user_uuid(String value);
}
