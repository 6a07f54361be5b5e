package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;

/**
 * Realm needs a no-argument constructor, and a new budget starts marked as in sync.
 */
public class Budget extends RealmObject {
    public Float amount;
    public String category_uuid;
    public String month;

    /** True if  budget was created or changed locally but not sync with server */
    public boolean needToUpdate;

    public Budget() {
        needToUpdate = false;
    }
}
