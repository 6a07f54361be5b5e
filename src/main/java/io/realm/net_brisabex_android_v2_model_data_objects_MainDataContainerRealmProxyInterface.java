/*
 * Declares the paired reads and writes of the root stored object. Its slots hold the user's auth
 * token, the global, platform, preference and user containers, and the lists of teams and widgets.
 * SyncManager reaches the global slot through DataManager.getMainDataContainer().
 */
package io.realm;

import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;
import net.brisabex.android_v2.model.data.objects.PlatformDataContainer;
import net.brisabex.android_v2.model.data.objects.PreferenceContainer;
import net.brisabex.android_v2.model.data.objects.TeamDataContainer;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;
import net.brisabex.android_v2.model.data.objects.WidgetInfo;

/**
 * Accessors for the root container. Each slot links another container or a list of them.
 */
public interface net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface {
    AuthResponse realmGet$authResponse();

    GlobalDataContainer realmGet$globalDataContainer();

    PlatformDataContainer realmGet$platformDataContainer();

    PreferenceContainer realmGet$preferenceContainer();

    RealmList<TeamDataContainer> realmGet$teams();

    UserDataContainer realmGet$userDataContainer();

    RealmList<WidgetInfo> realmGet$widgets();

    void realmSet$authResponse(AuthResponse value);

    /**
     * SyncManager.loadGlobalData calls this inside a write transaction, right after
     * DataManager.deleteGlobal. It passes the result of copyToRealm, so the slot points at the
     * newly stored copy.
     */
    void realmSet$globalDataContainer(GlobalDataContainer value);

    void realmSet$platformDataContainer(PlatformDataContainer value);

    void realmSet$preferenceContainer(PreferenceContainer value);

    void realmSet$teams(RealmList<TeamDataContainer> value);

    void realmSet$userDataContainer(UserDataContainer value);

    void realmSet$widgets(RealmList<WidgetInfo> value);
}
