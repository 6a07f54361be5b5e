/*
 * Declares the accessors for an object holding a single Me link, a revision String and a RealmList
 * of MyParticipation entries, each reached through a realmGet$ and realmSet$ pair.
 */
package io.realm;

import net.brisabex.android_v2.model.data.objects.Me;
import net.brisabex.android_v2.model.data.objects.MyParticipation;

public interface net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface {
    public Me realmGet$me();
    public String realmGet$revision();
    public RealmList<MyParticipation> realmGet$teams();
    public void realmSet$me(Me value);
    public void realmSet$revision(String value);
    public void realmSet$teams(RealmList<MyParticipation> value);
}
