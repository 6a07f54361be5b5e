/*
 * Realm-stored record holding one text pattern with its id, language, sort value and extra string.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;

public class PushParsePattern extends RealmObject {

    public String extra;
    public Integer id;
    public String language;
    public String pattern;
    public Integer sort;

    public String realmGet$pattern() {
        return pattern;
    }
}
