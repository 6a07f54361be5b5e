package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;

public class TeamParticipant extends RealmObject {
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
}
