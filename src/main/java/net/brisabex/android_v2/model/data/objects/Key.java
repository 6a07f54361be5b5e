/*
 * Realm object holding a single id string, with no primary key.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;

public class Key extends RealmObject {
    public String id;
}
