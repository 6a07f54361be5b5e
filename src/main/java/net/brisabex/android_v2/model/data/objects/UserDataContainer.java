package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;

public class UserDataContainer extends RealmObject {

    public String revision;
    public Me me;
    public RealmList<MyParticipation> teams;

    /**
     * Starts as an empty list rather than null, so teams can be appended to directly.
     */
    public UserDataContainer() {
        this.teams = new RealmList<>();
    }
}
