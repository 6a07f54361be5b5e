/*
 * Holds the interactive part of a bank login, stored by Realm without a primary key: an expiry
 * String, an html String and a RealmList of RealmString items.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface;

public class BankLoginInteractive extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface {
    public String expires_at;
    public String html;
    public RealmList<RealmString> fields;

    public BankLoginInteractive() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$expires_at() {
        return expires_at;
    }

    /**
     * Raw RealmList in both the getter and the setter, so the element type is not checked at
     * compile time here; fields stays null on a new instance until it is set.
     */
    @Override
    public RealmList realmGet$fields() {
        return fields;
    }

    @Override
    public String realmGet$html() {
        return html;
    }

    @Override
    public void realmSet$expires_at(String expires_at) {
        this.expires_at = expires_at;
    }

    @Override
    public void realmSet$fields(RealmList fields) {
        this.fields = fields;
    }

    @Override
    public void realmSet$html(String html) {
        this.html = html;
    }
}
