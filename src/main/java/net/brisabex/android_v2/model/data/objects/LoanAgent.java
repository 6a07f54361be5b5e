package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model keyed by uuid; both flags start false.
 */
public class LoanAgent extends RealmObject {
    @PrimaryKey
    public String uuid;
    public String name;
    public String icon_uuid;
    public boolean is_deleted;
    public boolean needToUpdate;


    public LoanAgent() {
        is_deleted = false;
        needToUpdate = false;
    }
}
