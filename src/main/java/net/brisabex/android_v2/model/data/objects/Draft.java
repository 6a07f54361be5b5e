package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm model keyed by uuid; a second object with the same uuid maps to the same row.
 */
public class Draft extends RealmObject {
    @PrimaryKey
    public String uuid;
    public String image;
    public String image_blob;
    public String created_at;
    public boolean is_deleted;
    public boolean is_passed;
    public boolean needToUpdate;

    public Draft() {
    }
}
