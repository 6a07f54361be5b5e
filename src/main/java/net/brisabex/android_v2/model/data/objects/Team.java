package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import net.brisabex.android_v2.model.api.SkipSerialisation;

public class Team extends RealmObject{
    @PrimaryKey
    public String uuid;
    public String title;
    public String default_currency_code;
    public Integer week_start;
    public Integer month_start;
    public String time_zone;
    public RealmList<String> colors;

    @SkipSerialisation
    public boolean needToUpdate;
    @SkipSerialisation
    public boolean is_deleted;

    public Team(){
        // Start with an empty list rather than null, so colors can be appended to before the
        // object is stored.
        colors = new RealmList<String>();
        needToUpdate = false;
        is_deleted = false;
    }
}
