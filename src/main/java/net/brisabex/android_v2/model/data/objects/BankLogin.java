/*
 * Records one login against a provider as a Realm object keyed by the String id. Besides status,
 * stage and last-failure text, it links to at most one BankLoginInteractive object through
 * interactive. The constructor only injects Realm's object context, so id, the Strings and
 * interactive start null and provider_id starts 0. The accessors read and write the fields
 * directly.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_BankLoginRealmProxyInterface;

public class BankLogin extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_BankLoginRealmProxyInterface {
    @PrimaryKey
    public String id;
    /**
     * Stored as a primitive int, so an instance where it was never set reads 0, the same as a
     * provider id of 0.
     */
    public int provider_id;
    public String status;
    public String last_attempt_fail;
    public String stage;
    /**
     * A Realm link to another object rather than an identifier String; null means no linked
     * object, and copying a BankLogin into Realm copies the linked object along with it.
     */
    public BankLoginInteractive interactive;

    public BankLogin() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public BankLoginInteractive realmGet$interactive() {
        return interactive;
    }

    @Override
    public String realmGet$last_attempt_fail() {
        return last_attempt_fail;
    }

    @Override
    public int realmGet$provider_id() {
        return provider_id;
    }

    @Override
    public String realmGet$stage() {
        return stage;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$interactive(BankLoginInteractive interactive) {
        this.interactive = interactive;
    }

    @Override
    public void realmSet$last_attempt_fail(String last_attempt_fail) {
        this.last_attempt_fail = last_attempt_fail;
    }

    @Override
    public void realmSet$provider_id(int provider_id) {
        this.provider_id = provider_id;
    }

    @Override
    public void realmSet$stage(String stage) {
        this.stage = stage;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }
}
