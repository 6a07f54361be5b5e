/*
 * Realm object that pairs a team identifier with the role name held in that team. It offers both
 * the proxy interface's realmGet$/realmSet$ pairs and plain getters and setters.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface;

public class MyParticipation extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface {

    public String team_uuid;
    public String role_name;

    /**
     * No defaults are set, so both strings stay null until assigned. A proxy first gets its object
     * context injected.
     */
    public MyParticipation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$role_name() {
        return role_name;
    }

    @Override
    public String realmGet$team_uuid() {
        return team_uuid;
    }

    @Override
    public void realmSet$role_name(String role_name) {
        this.role_name = role_name;
    }

    @Override
    public void realmSet$team_uuid(String team_uuid) {
        this.team_uuid = team_uuid;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getTeam_uuid() {
        return team_uuid;
    }

    public void setTeam_uuid(String team_uuid) {
        this.team_uuid = team_uuid;
    }
}
