/*
 * Wraps a single String in a Realm object, so plain strings can be stored where a RealmObject is
 * needed.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;

public class RealmString extends RealmObject {

    private String val;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public RealmString() {
    }

    public RealmString(String val) {
        this.val = val;
    }

    public String getString() {
        return val;
    }

    public void setString(String val) {
        this.val = val;
    }

}
