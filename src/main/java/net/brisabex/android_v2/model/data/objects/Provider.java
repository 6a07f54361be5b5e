package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;

/**
 * Realm model; every field, including the nested fieldset, is stored with the provider.
 */
public class Provider extends RealmObject {

    public int id;
    public String code;
    public String name;
    public String mode;
    public boolean automatic_fetch;
    public String home_url;
    public String instruction;


/** Fields for creating enter form for provider account */
    public ProviderFieldset fields;

}
