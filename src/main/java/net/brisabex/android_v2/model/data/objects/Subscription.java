/*
 * Realm-stored subscription with a type, gift details, date strings and a list of
 * SubscriptionFeature entries; no primary key is declared.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;

public class Subscription extends RealmObject {

    public String deadline;
    /**
     * Initialised empty, so features is not null on a new instance.
     */
    public RealmList<SubscriptionFeature> features = new RealmList<>();
    public String gift_reason;
    public boolean is_gift;
    public String since;
    public String type;
    public String until;

    public RealmList<SubscriptionFeature> realmGet$features() {
        return features;
    }

    public boolean realmGet$is_gift() {
        return is_gift;
    }

    public String realmGet$type() {
        return type;
    }

    public String realmGet$until() {
        return until;
    }
}
