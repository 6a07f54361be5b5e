/*
 * Declares the accessors Realm calls for a stored team's settings, including title, currency, time
 * zone, week and month start, colors and flags, as realmGet$ and realmSet$ pairs.
 */
package io.realm;

public interface net_brisabex_android_v2_model_data_objects_TeamRealmProxyInterface {
    /**
     * colors is a RealmList of plain Strings rather than of Realm objects.
     */
    public RealmList<String> realmGet$colors();
    public String realmGet$default_currency_code();
    public boolean realmGet$is_deleted();
    /**
     * month_start and week_start are boxed Integer, so they may be null, unlike the primitive
     * boolean flags.
     */
    public Integer realmGet$month_start();
    public boolean realmGet$needToUpdate();
    public String realmGet$time_zone();
    public String realmGet$title();
    public String realmGet$uuid();
    public Integer realmGet$week_start();
    public void realmSet$colors(RealmList<String> value);
    public void realmSet$default_currency_code(String value);
    public void realmSet$is_deleted(boolean value);
    public void realmSet$month_start(Integer value);
    public void realmSet$needToUpdate(boolean value);
    public void realmSet$time_zone(String value);
    public void realmSet$title(String value);
    public void realmSet$uuid(String value);
    public void realmSet$week_start(Integer value);
}
