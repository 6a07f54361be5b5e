/*
 * Groups provider form fields into Realm lists of required and interactive fields.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ProviderFieldset extends RealmObject {
    public RealmList<ProviderField> required;
    public RealmList<ProviderField> interactive;
}
