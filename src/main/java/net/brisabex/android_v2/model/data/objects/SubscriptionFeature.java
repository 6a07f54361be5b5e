/*
 * Realm-stored feature entry: a name and whether it is active.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;

public class SubscriptionFeature extends RealmObject {

    public boolean active;
    public String name;

}
