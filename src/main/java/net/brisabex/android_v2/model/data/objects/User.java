/*
 * Minimal Realm record pairing a uuid with a username, with no primary key declared.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;

public class User extends RealmObject {

    public String uuid;

    public String username;

    public String realmGet$username() {
        return username;
    }

    public String realmGet$uuid() {
        return uuid;
    }
}
