/*
 * Realm-stored named pattern keyed by a unique integer id, with accessor methods for its name and
 * its pattern text.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PushStandardPattern extends RealmObject {

    @PrimaryKey
    public Integer id;
    public String name;
    public String pattern;

    public String realmGet$name() {
        return name;
    }

    public String realmGet$pattern() {
        return pattern;
    }
}
