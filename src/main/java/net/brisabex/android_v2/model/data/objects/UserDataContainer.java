/*
 * Realm record bundling a revision string, a Me object and a list of MyParticipation entries.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;

public class UserDataContainer extends RealmObject {

    public String revision;
    public Me me;
    public RealmList<MyParticipation> teams;

    /**
     * Creates an empty list, so teams is never null on a fresh object and callers can add to it at
     * once.
     */
    public UserDataContainer() {
        this.teams = new RealmList<>();
    }

    public Me realmGet$me() {
        return me;
    }

    public RealmList<MyParticipation> realmGet$teams() {
        return teams;
    }

    public void realmSet$revision(String revision) {
        this.revision = revision;
    }

    public Me getMe() {
        return me;
    }

    public void setMe(Me me) {
        this.me = me;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    /**
     * Returns the list itself, so adding or removing entries changes this container.
     */
    public RealmList<MyParticipation> getTeams() {
        return teams;
    }
}
