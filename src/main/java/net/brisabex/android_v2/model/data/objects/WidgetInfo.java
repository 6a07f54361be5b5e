package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class WidgetInfo extends RealmObject {

    /**
     * Boxed Integer primary key, so each widget needs a unique id.
     */
    @PrimaryKey
    public Integer id;

    public String account_uuid;
    public boolean show_total_balance;

    /**
     * Realm needs this public no-arg constructor.
     */
    public WidgetInfo() {
    }
}
