/*
 * Holds one bank record for Realm: a uuid key plus logo, name, handler name and country code, all
 * Strings. The constructor only injects Realm's object context when the instance is a proxy and
 * sets no defaults, so every field starts null. The realmGet$/realmSet$ pairs pass values through
 * unchanged, and the three getters at the end give read access to country code, name and uuid.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_BankRealmProxyInterface;

public class Bank extends RealmObject implements net_brisabex_android_v2_model_data_objects_BankRealmProxyInterface {
    /**
     * Primary key; each stored Bank needs a distinct uuid, and no plain setter exists for it.
     */
    @PrimaryKey
    public String uuid;
    public String logo;
    public String name;
    public String handler_name;
    public String country_code;

    public Bank() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$country_code() {
        return country_code;
    }

    @Override
    public String realmGet$handler_name() {
        return handler_name;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    @Override
    public void realmSet$country_code(String country_code) {
        this.country_code = country_code;
    }

    @Override
    public void realmSet$handler_name(String handler_name) {
        this.handler_name = handler_name;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }
}
