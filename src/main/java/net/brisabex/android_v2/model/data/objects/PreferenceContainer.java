/*
 * Keeps the application settings as one Realm object in which every value, flags included, is a
 * String. Most settings start as the NULL_VALUE sentinel, the first-run flags start as YES_VALUE,
 * and the free-form jsonContainer starts as an empty JSON object. Readers therefore compare
 * strings against these constants rather than checking for Java null. Values are read and written
 * only through the realmGet$/realmSet$ pairs of the proxy interface.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface;

public class PreferenceContainer extends RealmObject
        implements net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface {
    /**
     * Sentinel text for an unset setting. It is the four-letter String "NULL", not Java null, so
     * compare it with equals.
     */
    public static final String NULL_VALUE = "NULL";
    /**
     * YES_VALUE and NO_VALUE are the two flag texts. As plain Strings, a "yes" in a different case
     * equals neither of them under String.equals.
     */
    public static final String YES_VALUE = "YES";
    public static final String NO_VALUE = "NO";

    /**
     * Despite their upper-case names, these are ordinary instance fields, not constants, and each
     * can be reassigned through its realmSet$ method.
     */
    public String LOGIN;
    public String LANGUAGE;
    public String COUNTRY;
    public String MOBILE_ON;
    public String WIFI_ON;
    public String CURRENCY;
    public String APP_LOCK_PASSWORD;
    public String CURRENT_TEAM;
    public String LAST_UPDATE;
    public String NEED_RELOAD_GLOBALDATA;
    public String FIRST_RUN_HOME_PAGE;
    public String SECOND_RUN_HOME_PAGE;
    public String FIRST_RUN_ADD_TRANSACTION;
    public String WITHOUT_REGISTER_PASSWORD;
    public String FIRST_RUN_CATEGORY_LIST;
    public String FIRST_RUN_ACCOUNT_LIST;
    public String FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION;
    /**
     * Holds a JSON document as text. Starting it at "{}" hands a parser an empty object rather
     * than a null or empty string.
     */
    public String jsonContainer;

    public PreferenceContainer() {
        // For a proxy, inject the context first so all eighteen defaults below are written through
        // realmSet$ to the stored object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The ten settings from LOGIN through NEED_RELOAD_GLOBALDATA start as NULL_VALUE.
        realmSet$LOGIN(NULL_VALUE);
        realmSet$LANGUAGE(NULL_VALUE);
        realmSet$COUNTRY(NULL_VALUE);
        realmSet$MOBILE_ON(NULL_VALUE);
        realmSet$WIFI_ON(NULL_VALUE);
        realmSet$CURRENCY(NULL_VALUE);
        realmSet$APP_LOCK_PASSWORD(NULL_VALUE);
        realmSet$CURRENT_TEAM(NULL_VALUE);
        realmSet$LAST_UPDATE(NULL_VALUE);
        realmSet$NEED_RELOAD_GLOBALDATA(NULL_VALUE);
        // Six first-run and first-show flags start as YES_VALUE, so each of them reads "YES" on a
        // fresh container.
        realmSet$FIRST_RUN_HOME_PAGE(YES_VALUE);
        realmSet$SECOND_RUN_HOME_PAGE(YES_VALUE);
        realmSet$FIRST_RUN_ADD_TRANSACTION(YES_VALUE);
        // The only setting that starts as an empty string, so it matches neither NULL_VALUE nor
        // YES_VALUE.
        realmSet$WITHOUT_REGISTER_PASSWORD("");
        realmSet$FIRST_RUN_ACCOUNT_LIST(YES_VALUE);
        realmSet$FIRST_RUN_CATEGORY_LIST(YES_VALUE);
        realmSet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION(YES_VALUE);
        realmSet$jsonContainer("{}");
    }

    @Override
    public String realmGet$APP_LOCK_PASSWORD() {
        return APP_LOCK_PASSWORD;
    }

    @Override
    public String realmGet$COUNTRY() {
        return COUNTRY;
    }

    @Override
    public String realmGet$CURRENCY() {
        return CURRENCY;
    }

    @Override
    public String realmGet$CURRENT_TEAM() {
        return CURRENT_TEAM;
    }

    @Override
    public String realmGet$FIRST_RUN_ACCOUNT_LIST() {
        return FIRST_RUN_ACCOUNT_LIST;
    }

    @Override
    public String realmGet$FIRST_RUN_ADD_TRANSACTION() {
        return FIRST_RUN_ADD_TRANSACTION;
    }

    @Override
    public String realmGet$FIRST_RUN_CATEGORY_LIST() {
        return FIRST_RUN_CATEGORY_LIST;
    }

    @Override
    public String realmGet$FIRST_RUN_HOME_PAGE() {
        return FIRST_RUN_HOME_PAGE;
    }

    @Override
    public String realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION() {
        return FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION;
    }

    @Override
    public String realmGet$LANGUAGE() {
        return LANGUAGE;
    }

    @Override
    public String realmGet$LAST_UPDATE() {
        return LAST_UPDATE;
    }

    @Override
    public String realmGet$LOGIN() {
        return LOGIN;
    }

    @Override
    public String realmGet$MOBILE_ON() {
        return MOBILE_ON;
    }

    @Override
    public String realmGet$NEED_RELOAD_GLOBALDATA() {
        return NEED_RELOAD_GLOBALDATA;
    }

    @Override
    public String realmGet$SECOND_RUN_HOME_PAGE() {
        return SECOND_RUN_HOME_PAGE;
    }

    @Override
    public String realmGet$WIFI_ON() {
        return WIFI_ON;
    }

    @Override
    public String realmGet$WITHOUT_REGISTER_PASSWORD() {
        return WITHOUT_REGISTER_PASSWORD;
    }

    @Override
    public String realmGet$jsonContainer() {
        return jsonContainer;
    }

    /**
     * Stores whatever String it is given, null included. No check against the sentinel constants
     * happens in any setter here.
     */
    @Override
    public void realmSet$APP_LOCK_PASSWORD(String APP_LOCK_PASSWORD) {
        this.APP_LOCK_PASSWORD = APP_LOCK_PASSWORD;
    }

    @Override
    public void realmSet$COUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    @Override
    public void realmSet$CURRENCY(String CURRENCY) {
        this.CURRENCY = CURRENCY;
    }

    @Override
    public void realmSet$CURRENT_TEAM(String CURRENT_TEAM) {
        this.CURRENT_TEAM = CURRENT_TEAM;
    }

    @Override
    public void realmSet$FIRST_RUN_ACCOUNT_LIST(String FIRST_RUN_ACCOUNT_LIST) {
        this.FIRST_RUN_ACCOUNT_LIST = FIRST_RUN_ACCOUNT_LIST;
    }

    @Override
    public void realmSet$FIRST_RUN_ADD_TRANSACTION(String FIRST_RUN_ADD_TRANSACTION) {
        this.FIRST_RUN_ADD_TRANSACTION = FIRST_RUN_ADD_TRANSACTION;
    }

    @Override
    public void realmSet$FIRST_RUN_CATEGORY_LIST(String FIRST_RUN_CATEGORY_LIST) {
        this.FIRST_RUN_CATEGORY_LIST = FIRST_RUN_CATEGORY_LIST;
    }

    @Override
    public void realmSet$FIRST_RUN_HOME_PAGE(String FIRST_RUN_HOME_PAGE) {
        this.FIRST_RUN_HOME_PAGE = FIRST_RUN_HOME_PAGE;
    }

    @Override
    public void realmSet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION(String FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION) {
        this.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION = FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION;
    }

    @Override
    public void realmSet$LANGUAGE(String LANGUAGE) {
        this.LANGUAGE = LANGUAGE;
    }

    @Override
    public void realmSet$LAST_UPDATE(String LAST_UPDATE) {
        this.LAST_UPDATE = LAST_UPDATE;
    }

    @Override
    public void realmSet$LOGIN(String LOGIN) {
        this.LOGIN = LOGIN;
    }

    @Override
    public void realmSet$MOBILE_ON(String MOBILE_ON) {
        this.MOBILE_ON = MOBILE_ON;
    }

    @Override
    public void realmSet$NEED_RELOAD_GLOBALDATA(String NEED_RELOAD_GLOBALDATA) {
        this.NEED_RELOAD_GLOBALDATA = NEED_RELOAD_GLOBALDATA;
    }

    @Override
    public void realmSet$SECOND_RUN_HOME_PAGE(String SECOND_RUN_HOME_PAGE) {
        this.SECOND_RUN_HOME_PAGE = SECOND_RUN_HOME_PAGE;
    }

    @Override
    public void realmSet$WIFI_ON(String WIFI_ON) {
        this.WIFI_ON = WIFI_ON;
    }

    @Override
    public void realmSet$WITHOUT_REGISTER_PASSWORD(String WITHOUT_REGISTER_PASSWORD) {
        this.WITHOUT_REGISTER_PASSWORD = WITHOUT_REGISTER_PASSWORD;
    }

    @Override
    public void realmSet$jsonContainer(String jsonContainer) {
        this.jsonContainer = jsonContainer;
    }
}
