/*
 * Realm-stored option of a provider form field: its value, names and selected flag.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;

public class ProviderFieldOption extends RealmObject {
        public String option_value;
        public String name;
        public String localized_name;
        public String english_name;
        public boolean selected;
}
