package io.realm;

import net.brisabex.android_v2.model.data.objects.RealmString;

/**
 * Declares a getter and setter pair for an interactive bank login step: an expiry string, an html
 * string and a list of fields.
 */
public interface net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface {
    String realmGet$expires_at();

    /**
     * The list holds RealmString objects, not String values directly, so each entry is a separate
     * stored object.
     */
    RealmList<RealmString> realmGet$fields();

    String realmGet$html();

    void realmSet$expires_at(String value);

    void realmSet$fields(RealmList<RealmString> value);

    void realmSet$html(String value);
}
