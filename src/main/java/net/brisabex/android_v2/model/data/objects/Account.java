/*
 * Describes one account record stored by Realm: the public fields are the stored columns, keyed by
 * uuid. Every column has a realmGet$/realmSet$ pair from the Realm proxy interface. On a plain
 * instance these just read and write the fields, and a RealmObjectProxy subclass can route them to
 * the database instead. The constructor fills defaults through those setters, so a new instance
 * starts with initial_amount 0.0 and needToUpdate and is_deleted false, while other columns keep
 * Java defaults (null, false, 0). The get/set methods at the end cover only some fields and touch
 * the fields directly.
 */
package net.brisabex.android_v2.model.data.objects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface;

import java.util.Date;

public class Account extends RealmObject implements net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface {
    /**
     * Set false by the constructor; other code can change it through setNeedToUpdate,
     * realmSet$needToUpdate or the public field.
     */
    public boolean needToUpdate;
    public boolean is_excluded;
    public boolean is_locked;
    /**
     * Realm primary key, so each stored Account needs a distinct uuid; there is no plain setter
     * for it, so assign it through realmSet$uuid or the public field.
     */
    @PrimaryKey
    public String uuid;
    /**
     * Kept as a long here, while AccountsMention stores its sort as an int.
     */
    public long sort;
    public String name;
    public String icon_uuid;
    public String icon_name;
    public boolean is_sync_lost;
    public String sync_lost_reason;
    public boolean is_hidden;
    public String bank_uuid;
    public String auth_uuid;
    public String auth_login_uuid;
    /**
     * Boxed Double so it can hold null; the constructor sets 0.0, but setInitial_amount(null) or
     * realmSet$initial_amount(null) would store null again.
     */
    public Double initial_amount;
    /**
     * The only date column held as java.util.Date; last_sync_date and next_refresh_possible_at are
     * plain Strings that this class never parses.
     */
    public Date initial_date;
    public boolean is_deleted;
    public String country_code;
    public String currency_code;
    public String last_sync_date;
    public boolean daily_refresh;
    public String next_refresh_possible_at;

    /**
     * Context injection runs before the defaults so that, on a proxy, the realmSet$ calls below
     * act with Realm's object context in place; on a plain instance the instanceof check is false
     * and the setters just write fields.
     */
    public Account() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults go through realmSet$ rather than direct field writes so a proxy that overrides
        // the setters receives them too; for example new Account() gives initial_amount 0.0, not
        // null.
        realmSet$initial_amount(0.0);
        realmSet$needToUpdate(false);
        realmSet$is_deleted(false);
    }

    /**
     * Realm accessor pairs from here on: each getter returns exactly its same-named field with no
     * checks, so null, empty or duplicate values come back unchanged.
     */
    @Override
    public String realmGet$auth_login_uuid() {
        return auth_login_uuid;
    }

    @Override
    public String realmGet$auth_uuid() {
        return auth_uuid;
    }

    @Override
    public String realmGet$bank_uuid() {
        return bank_uuid;
    }

    @Override
    public String realmGet$country_code() {
        return country_code;
    }

    @Override
    public String realmGet$currency_code() {
        return currency_code;
    }

    @Override
    public boolean realmGet$daily_refresh() {
        return daily_refresh;
    }

    @Override
    public String realmGet$icon_name() {
        return icon_name;
    }

    @Override
    public String realmGet$icon_uuid() {
        return icon_uuid;
    }

    @Override
    public Double realmGet$initial_amount() {
        return initial_amount;
    }

    @Override
    public Date realmGet$initial_date() {
        return initial_date;
    }

    @Override
    public boolean realmGet$is_deleted() {
        return is_deleted;
    }

    @Override
    public boolean realmGet$is_excluded() {
        return is_excluded;
    }

    @Override
    public boolean realmGet$is_hidden() {
        return is_hidden;
    }

    @Override
    public boolean realmGet$is_locked() {
        return is_locked;
    }

    @Override
    public boolean realmGet$is_sync_lost() {
        return is_sync_lost;
    }

    @Override
    public String realmGet$last_sync_date() {
        return last_sync_date;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public boolean realmGet$needToUpdate() {
        return needToUpdate;
    }

    @Override
    public String realmGet$next_refresh_possible_at() {
        return next_refresh_possible_at;
    }

    @Override
    public long realmGet$sort() {
        return sort;
    }

    @Override
    public String realmGet$sync_lost_reason() {
        return sync_lost_reason;
    }

    @Override
    public String realmGet$uuid() {
        return uuid;
    }

    /**
     * Setters likewise store the argument as given; none validates, trims or copies it.
     */
    @Override
    public void realmSet$auth_login_uuid(String auth_login_uuid) {
        this.auth_login_uuid = auth_login_uuid;
    }

    @Override
    public void realmSet$auth_uuid(String auth_uuid) {
        this.auth_uuid = auth_uuid;
    }

    @Override
    public void realmSet$bank_uuid(String bank_uuid) {
        this.bank_uuid = bank_uuid;
    }

    @Override
    public void realmSet$country_code(String country_code) {
        this.country_code = country_code;
    }

    @Override
    public void realmSet$currency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    @Override
    public void realmSet$daily_refresh(boolean daily_refresh) {
        this.daily_refresh = daily_refresh;
    }

    @Override
    public void realmSet$icon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    @Override
    public void realmSet$icon_uuid(String icon_uuid) {
        this.icon_uuid = icon_uuid;
    }

    @Override
    public void realmSet$initial_amount(Double initial_amount) {
        this.initial_amount = initial_amount;
    }

    @Override
    public void realmSet$initial_date(Date initial_date) {
        this.initial_date = initial_date;
    }

    @Override
    public void realmSet$is_deleted(boolean is_deleted) {
        this.is_deleted = is_deleted;
    }

    @Override
    public void realmSet$is_excluded(boolean is_excluded) {
        this.is_excluded = is_excluded;
    }

    @Override
    public void realmSet$is_hidden(boolean is_hidden) {
        this.is_hidden = is_hidden;
    }

    @Override
    public void realmSet$is_locked(boolean is_locked) {
        this.is_locked = is_locked;
    }

    @Override
    public void realmSet$is_sync_lost(boolean is_sync_lost) {
        this.is_sync_lost = is_sync_lost;
    }

    @Override
    public void realmSet$last_sync_date(String last_sync_date) {
        this.last_sync_date = last_sync_date;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$needToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    @Override
    public void realmSet$next_refresh_possible_at(String next_refresh_possible_at) {
        this.next_refresh_possible_at = next_refresh_possible_at;
    }

    @Override
    public void realmSet$sort(long sort) {
        this.sort = sort;
    }

    @Override
    public void realmSet$sync_lost_reason(String sync_lost_reason) {
        this.sync_lost_reason = sync_lost_reason;
    }

    @Override
    public void realmSet$uuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * JavaBean-style accessors for a subset of columns; they read and write the fields directly
     * instead of going through the realmGet$/realmSet$ pair.
     */
    public void setAuth_login_uuid(String auth_login_uuid) {
        this.auth_login_uuid = auth_login_uuid;
    }

    public String getAuth_uuid() {
        return auth_uuid;
    }

    public void setAuth_uuid(String auth_uuid) {
        this.auth_uuid = auth_uuid;
    }

    public void setBank_uuid(String bank_uuid) {
        this.bank_uuid = bank_uuid;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getIcon_name() {
        return icon_name;
    }

    public void setIcon_name(String icon_name) {
        this.icon_name = icon_name;
    }

    public String getIcon_uuid() {
        return icon_uuid;
    }

    public void setIcon_uuid(String icon_uuid) {
        this.icon_uuid = icon_uuid;
    }

    public void setInitial_amount(Double initial_amount) {
        this.initial_amount = initial_amount;
    }

    public void setInitial_date(Date initial_date) {
        this.initial_date = initial_date;
    }

    public void setIs_excluded(boolean is_excluded) {
        this.is_excluded = is_excluded;
    }

    public void setIs_hidden(boolean is_hidden) {
        this.is_hidden = is_hidden;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedToUpdate(boolean needToUpdate) {
        this.needToUpdate = needToUpdate;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    /**
     * The key can be read here, but no matching setUuid exists.
     */
    public String getUuid() {
        return uuid;
    }
}
