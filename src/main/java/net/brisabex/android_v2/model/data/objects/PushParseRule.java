/*
 * Realm-stored parse rule keyed by a unique integer id, pairing a field and an operation with a
 * list of PushParsePattern entries.
 */
package net.brisabex.android_v2.model.data.objects;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PushParseRule extends RealmObject {

    /**
     * Gson maps the JSON key app_id onto this field.
     */
    @SerializedName("app_id")
    public String appId;
    public String country;
    public String extra;
    public String field;
    @PrimaryKey
    public Integer id;
    public String operation;
    /**
     * Starts as an empty list, so patterns is not null on a newly constructed rule.
     */
    public RealmList<PushParsePattern> patterns = new RealmList<>();
    public Integer sort;

    public String realmGet$operation() {
        return operation;
    }

    public RealmList<PushParsePattern> realmGet$patterns() {
        return patterns;
    }
}
