/*
 * Accessor pairs through which proxy code reads and writes the team_uuid and role_name string
 * fields.
 */
package io.realm;

public interface net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface {
    public String realmGet$team_uuid();
    public void realmSet$team_uuid(String value);
    public String realmGet$role_name();
    public void realmSet$role_name(String value);
}
