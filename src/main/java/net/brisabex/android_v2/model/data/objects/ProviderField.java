/*
 * Realm-stored description of one provider form field: its nature, names, position, optional flag
 * and selectable options.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ProviderField extends RealmObject {

    public String nature;
    public String name;
    public String localized_name;
    public String english_name;
    public int position;
    public boolean optional;
    public RealmList<ProviderFieldOption> options;

}
