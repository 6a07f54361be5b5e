/*
 * Root Realm object that gathers the app's stored state into one graph: a list of team containers,
 * the user, global, platform and preference containers, the auth response and a widget list. The
 * constructor gives every reference except the auth response a fresh empty object, so readers can
 * walk into teams, user data or preferences right after creation without null checks. Access goes
 * either through the realmGet$/realmSet$ pairs of the proxy interface or through the plain getters
 * and setters at the end, which touch the Java fields directly.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface;

import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;

public class MainDataContainer extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_MainDataContainerRealmProxyInterface {
    // Containers
    public RealmList<TeamDataContainer> teams;
    public UserDataContainer userDataContainer;
    public GlobalDataContainer globalDataContainer;
    public PlatformDataContainer platformDataContainer;
    public AuthResponse authResponse;
    public PreferenceContainer preferenceContainer; // Application Settings
    public RealmList<WidgetInfo> widgets;

    public MainDataContainer()
    {
        // Inject the Realm context first when this is a proxy, so the defaults below are written
        // through it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Set empty objects as default values
        realmSet$teams(new RealmList<>());
        realmSet$userDataContainer(new UserDataContainer());
        realmSet$globalDataContainer(new GlobalDataContainer());
        realmSet$platformDataContainer(new PlatformDataContainer());
        // The auth response is the only reference left null. It gets a value only through
        // realmSet$authResponse or setAuthResponse, so callers must check it for null before use.
        realmSet$authResponse(null);
        realmSet$preferenceContainer(new PreferenceContainer());
        realmSet$widgets(new RealmList<>());
    }

    @Override
    public AuthResponse realmGet$authResponse() {
        return authResponse;
    }

    @Override
    public GlobalDataContainer realmGet$globalDataContainer() {
        return globalDataContainer;
    }

    @Override
    public PlatformDataContainer realmGet$platformDataContainer() {
        return platformDataContainer;
    }

    @Override
    public PreferenceContainer realmGet$preferenceContainer() {
        return preferenceContainer;
    }

    @Override
    public RealmList<TeamDataContainer> realmGet$teams() {
        return teams;
    }

    @Override
    public UserDataContainer realmGet$userDataContainer() {
        return userDataContainer;
    }

    @Override
    public RealmList<WidgetInfo> realmGet$widgets() {
        return widgets;
    }

    @Override
    public void realmSet$authResponse(AuthResponse authResponse) {
        this.authResponse = authResponse;
    }

    @Override
    public void realmSet$globalDataContainer(GlobalDataContainer globalDataContainer) {
        this.globalDataContainer = globalDataContainer;
    }

    @Override
    public void realmSet$platformDataContainer(PlatformDataContainer platformDataContainer) {
        this.platformDataContainer = platformDataContainer;
    }

    @Override
    public void realmSet$preferenceContainer(PreferenceContainer preferenceContainer) {
        this.preferenceContainer = preferenceContainer;
    }

    @Override
    public void realmSet$teams(RealmList<TeamDataContainer> teams) {
        this.teams = teams;
    }

    @Override
    public void realmSet$userDataContainer(UserDataContainer userDataContainer) {
        this.userDataContainer = userDataContainer;
    }

    @Override
    public void realmSet$widgets(RealmList<WidgetInfo> widgets) {
        this.widgets = widgets;
    }

    /**
     * Assigns the field directly instead of going through realmSet$authResponse, unlike the
     * constructor's default.
     */
    public void setAuthResponse(AuthResponse authResponse) {
        this.authResponse = authResponse;
    }

    /**
     * Plain getters from here on return the Java fields as they stand, without calling the
     * realmGet$ accessors.
     */
    public GlobalDataContainer getGlobalDataContainer() {
        return globalDataContainer;
    }

    public PlatformDataContainer getPlatformDataContainer() {
        return platformDataContainer;
    }

    public RealmList<TeamDataContainer> getTeams() {
        return teams;
    }

    public UserDataContainer getUserDataContainer() {
        return userDataContainer;
    }

    /**
     * Replaces the whole user container by field assignment and leaves the previous container
     * object untouched.
     */
    public void setUserDataContainer(UserDataContainer userDataContainer) {
        this.userDataContainer = userDataContainer;
    }
}
