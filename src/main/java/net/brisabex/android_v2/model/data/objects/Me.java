/*
 * Realm object for a user profile: identifier, country code, notification language, mail,
 * username, password, family name and name, all as Strings. Unlike several sibling objects, the
 * constructor sets no defaults, so every field stays null until it is filled. Two access paths
 * exist side by side. One is the realmGet$/realmSet$ pairs the proxy interface requires. The other
 * is ordinary bean getters and setters, which read and write the fields directly.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_MeRealmProxyInterface;

public class Me extends RealmObject implements net_brisabex_android_v2_model_data_objects_MeRealmProxyInterface {
    public String uuid;
    public String country_code;
    public String notify_language;
    public String mail;
    public String username;
    public String password;
    public String family;
    public String name;

    public Me() {
        // Only a Realm proxy needs its object context injected. A plain instance skips this step
        // and keeps all its fields null.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$country_code() {
        return country_code;
    }

    @Override
    public String realmGet$family() {
        return family;
    }

    @Override
    public String realmGet$mail() {
        return mail;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$notify_language() {
        return notify_language;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$username() {
        return username;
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
    public void realmSet$family(String family) {
        this.family = family;
    }

    @Override
    public void realmSet$mail(String mail) {
        this.mail = mail;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$notify_language(String notify_language) {
        this.notify_language = notify_language;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Bean-style accessors from here on work on the Java fields themselves, not through the
     * realmGet$/realmSet$ methods above.
     */
    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Sets only the field. Since uuid carries no PrimaryKey annotation here, Realm does not
     * enforce that it is unique across stored Me objects.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
