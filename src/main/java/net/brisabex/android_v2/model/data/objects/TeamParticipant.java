/*
 * Realm-stored team membership that links a User object with the user's uuid, mail and role name,
 * plus needToUpdate and is_deleted flags that the constructor sets false. Its realmGet$/realmSet$
 * methods only read or write their field.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;

public class TeamParticipant extends RealmObject {
    /**
     * No primary key is declared, so two participants with the same user_uuid can both be stored.
     */
    public User user;
    public String user_uuid;
    public String user_mail;
    public String role_name;

    public boolean needToUpdate;
    public boolean is_deleted;

    public TeamParticipant(){
        needToUpdate = false;
        is_deleted = false;
    }

    public String realmGet$role_name() {
        return role_name;
    }

    public User realmGet$user() {
        return user;
    }

    public String realmGet$user_mail() {
        return user_mail;
    }

    public String realmGet$user_uuid() {
        return user_uuid;
    }

    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void realmSet$role_name(String role_name) {
        this.role_name = role_name;
    }

    public void realmSet$user_mail(String user_mail) {
        this.user_mail = user_mail;
    }
}
