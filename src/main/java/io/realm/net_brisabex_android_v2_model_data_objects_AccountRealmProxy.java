/*
 * Binds the Account model to a Realm table through a subclass proxy: its getters and setters read
 * and write one stored row, and its static helpers build the expected schema, import JSON, copy,
 * insert, update and detach Account objects. A proxy gets its realm, row and column keys from
 * BaseRealm.objectContext, which each construction site in this class sets just before calling the
 * constructor and clears right after. AccountColumnInfo maps the 22 property names to column keys,
 * and every accessor and static helper addresses cells through those keys. The string primary key
 * uuid decides identity: the JSON importers, copyOrUpdate, insert and insertOrUpdate search the
 * uuid column first and then reuse the found row, create a new one, or reject a duplicate.
 * Caller-supplied maps record which source objects were already handled, so repeats in the copy,
 * bulk insert and detach paths reuse the earlier result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.model.data.objects.Account;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Account so a proxy can be handed out wherever an Account is expected, and overrides
 * every realmGet$/realmSet$ accessor to go through the bound row. The static helpers cast both
 * proxies and plain Account instances to the accessor interface (createUsingJsonStream does it to
 * a freshly built Account), so those casts assume Account implements that interface too.
 */
public class net_brisabex_android_v2_model_data_objects_AccountRealmProxy extends Account
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface {

    /**
     * Holds the column key of each Account property, looked up once by name, so accessors address
     * cells by key instead of by name. Adding a property means adding a field here, a line in the
     * schema constructor, a line in copy, and raising the count passed to super; a key left out of
     * copy keeps whatever the destination already held.
     */
    static final class AccountColumnInfo extends ColumnInfo {
        /**
         * Column keys, one per persisted property and in schema order; only the two constructors
         * and copy assign them.
         */
        long nameColKey;
        long country_codeColKey;
        long currency_codeColKey;
        long initial_amountColKey;
        long initial_dateColKey;
        long needToUpdateColKey;
        long is_deletedColKey;
        long is_lockedColKey;
        long last_sync_dateColKey;
        long daily_refreshColKey;
        long next_refresh_possible_atColKey;
        long is_sync_lostColKey;
        long sync_lost_reasonColKey;
        long sortColKey;
        long uuidColKey;
        long bank_uuidColKey;
        long auth_uuidColKey;
        long auth_login_uuidColKey;
        long is_hiddenColKey;
        long is_excludedColKey;
        long icon_nameColKey;
        long icon_uuidColKey;

        /**
         * Resolves each key against the object schema named "Account". The 22 given to super
         * equals the number of addColumnDetails calls below, and each call passes the same name
         * twice, so the Java-side name and the stored column name are identical for every
         * property.
         */
        AccountColumnInfo(OsSchemaInfo schemaInfo) {
            super(22);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Account");
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.country_codeColKey = addColumnDetails("country_code", "country_code", objectSchemaInfo);
            this.currency_codeColKey = addColumnDetails("currency_code", "currency_code", objectSchemaInfo);
            this.initial_amountColKey = addColumnDetails("initial_amount", "initial_amount", objectSchemaInfo);
            this.initial_dateColKey = addColumnDetails("initial_date", "initial_date", objectSchemaInfo);
            this.needToUpdateColKey = addColumnDetails("needToUpdate", "needToUpdate", objectSchemaInfo);
            this.is_deletedColKey = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.is_lockedColKey = addColumnDetails("is_locked", "is_locked", objectSchemaInfo);
            this.last_sync_dateColKey = addColumnDetails("last_sync_date", "last_sync_date", objectSchemaInfo);
            this.daily_refreshColKey = addColumnDetails("daily_refresh", "daily_refresh", objectSchemaInfo);
            this.next_refresh_possible_atColKey = addColumnDetails("next_refresh_possible_at", "next_refresh_possible_at", objectSchemaInfo);
            this.is_sync_lostColKey = addColumnDetails("is_sync_lost", "is_sync_lost", objectSchemaInfo);
            this.sync_lost_reasonColKey = addColumnDetails("sync_lost_reason", "sync_lost_reason", objectSchemaInfo);
            this.sortColKey = addColumnDetails("sort", "sort", objectSchemaInfo);
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.bank_uuidColKey = addColumnDetails("bank_uuid", "bank_uuid", objectSchemaInfo);
            this.auth_uuidColKey = addColumnDetails("auth_uuid", "auth_uuid", objectSchemaInfo);
            this.auth_login_uuidColKey = addColumnDetails("auth_login_uuid", "auth_login_uuid", objectSchemaInfo);
            this.is_hiddenColKey = addColumnDetails("is_hidden", "is_hidden", objectSchemaInfo);
            this.is_excludedColKey = addColumnDetails("is_excluded", "is_excluded", objectSchemaInfo);
            this.icon_nameColKey = addColumnDetails("icon_name", "icon_name", objectSchemaInfo);
            this.icon_uuidColKey = addColumnDetails("icon_uuid", "icon_uuid", objectSchemaInfo);
        }

        /**
         * Copy constructor: super takes care of the base state and the mutable flag, then
         * copy(src, this) duplicates all 22 keys, so src must itself be an AccountColumnInfo.
         */
        AccountColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this mapping with a chosen mutability; the clone carries the
         * same keys as this instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AccountColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to AccountColumnInfo, so any other ColumnInfo subtype causes a
         * ClassCastException here. Each of the 22 key fields is copied one by one.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AccountColumnInfo src = (AccountColumnInfo) rawSrc;
            final AccountColumnInfo dst = (AccountColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.country_codeColKey = src.country_codeColKey;
            dst.currency_codeColKey = src.currency_codeColKey;
            dst.initial_amountColKey = src.initial_amountColKey;
            dst.initial_dateColKey = src.initial_dateColKey;
            dst.needToUpdateColKey = src.needToUpdateColKey;
            dst.is_deletedColKey = src.is_deletedColKey;
            dst.is_lockedColKey = src.is_lockedColKey;
            dst.last_sync_dateColKey = src.last_sync_dateColKey;
            dst.daily_refreshColKey = src.daily_refreshColKey;
            dst.next_refresh_possible_atColKey = src.next_refresh_possible_atColKey;
            dst.is_sync_lostColKey = src.is_sync_lostColKey;
            dst.sync_lost_reasonColKey = src.sync_lost_reasonColKey;
            dst.sortColKey = src.sortColKey;
            dst.uuidColKey = src.uuidColKey;
            dst.bank_uuidColKey = src.bank_uuidColKey;
            dst.auth_uuidColKey = src.auth_uuidColKey;
            dst.auth_login_uuidColKey = src.auth_login_uuidColKey;
            dst.is_hiddenColKey = src.is_hiddenColKey;
            dst.is_excludedColKey = src.is_excludedColKey;
            dst.icon_nameColKey = src.icon_nameColKey;
            dst.icon_uuidColKey = src.icon_uuidColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo returns this same instance to
     * every caller.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the realm this proxy belongs to; stays null until realm$injectObjectContext
     * runs, and every accessor dereferences it.
     */
    private AccountColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields of this proxy. It is null until
     * injection, and realm$injectObjectContext uses that null as its test for whether the proxy is
     * already initialised.
     */
    private ProxyState<Account> proxyState;

    /**
     * By the time this body runs proxyState must already be filled by realm$injectObjectContext
     * from the object context that each construction site in this class sets just before new;
     * marking construction finished switches every setter from its construction path to its normal
     * path.
     */
    net_brisabex_android_v2_model_data_objects_AccountRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current object context into this proxy once; a later call returns at once because
     * proxyState is no longer null. The context has to be populated with set(...) beforehand, as
     * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do right before
     * constructing a proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context read here is the one the constructing code set immediately before new and
        // clears immediately after, so realm, row and column info all come from that single call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (AccountColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Account>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the proxy is still under construction
        // reach the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored as given; none of the accessors in this class read the excluded fields.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the owning realm first, then reads the cell through the cached key. There is no
     * isNull check here, unlike the Double and Date getters, because the result is already a
     * reference type.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Two paths: while under construction the value is dropped unless acceptDefaultValue is true,
     * and otherwise written through the Table by object key with a trailing true flag; after
     * construction the realm is checked and the value goes through the Row. name is a nullable
     * string column, so null becomes setNull on both paths.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // Every context set directly in this class passes false, so values assigned while
            // those proxies are still being built never overwrite the row they wrap.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is only used to reach its Table and object key; the write itself goes
            // through the Table during construction.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        // The realm is validated before any write on the normal path, the same check every getter
        // makes before reading.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
    }

    /**
     * Plain nullable string read through the cached key, validated like every other getter.
     */
    @SuppressWarnings("cast")
    public String realmGet$country_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.country_codeColKey);
    }

    /**
     * Same two-phase write as realmSet$name, for the nullable country_code string column; null
     * clears the cell on either path.
     */
    public void realmSet$country_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.country_codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.country_codeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.country_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.country_codeColKey, value);
    }

    /**
     * Nullable string read; no conversion or validation of the code's format is done here.
     */
    @SuppressWarnings("cast")
    public String realmGet$currency_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currency_codeColKey);
    }

    /**
     * Same construction-versus-normal split as the other string setters; null is written as an
     * explicit null cell.
     */
    public void realmSet$currency_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currency_codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.currency_codeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currency_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currency_codeColKey, value);
    }

    /**
     * Boxed Double: isNull is checked first so an empty cell yields null, and only otherwise is
     * getDouble called and its value boxed by the cast.
     */
    @SuppressWarnings("cast")
    public Double realmGet$initial_amount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.initial_amountColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.initial_amountColKey);
    }

    /**
     * Nullable double column: null clears the cell and any other value is unboxed into setDouble.
     * The JSON importers pass a primitive double here, which is autoboxed on the way in.
     */
    public void realmSet$initial_amount(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.initial_amountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.initial_amountColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.initial_amountColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.initial_amountColKey, value);
    }

    /**
     * Same null check as initial_amount, so an unset date comes back as null rather than a Date.
     */
    @SuppressWarnings("cast")
    public java.util.Date realmGet$initial_date() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.initial_dateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.initial_dateColKey);
    }

    /**
     * Nullable DATE column; the insert paths write the same column with Date.getTime()
     * milliseconds through nativeSetTimestamp.
     */
    public void realmSet$initial_date(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.initial_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.initial_dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.initial_dateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.initial_dateColKey, value);
    }

    /**
     * Required boolean column, so there is no null check and the primitive is returned as read.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$needToUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needToUpdateColKey);
    }

    /**
     * The primitive parameter means null can never reach this setter; both JSON importers reject a
     * JSON null for this field with IllegalArgumentException before calling it.
     */
    public void realmSet$needToUpdate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.needToUpdateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.needToUpdateColKey, value);
    }

    /**
     * Required boolean read, no null handling needed.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedColKey);
    }

    /**
     * Same construction split as the other boolean setters; there is no null branch because the
     * parameter is primitive.
     */
    public void realmSet$is_deleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_deletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_deletedColKey, value);
    }

    /**
     * Required boolean read, returned as the primitive stored.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$is_locked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_lockedColKey);
    }

    /**
     * Writes a required boolean; during construction it is dropped unless acceptDefaultValue is
     * true.
     */
    public void realmSet$is_locked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_lockedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_lockedColKey, value);
    }

    /**
     * Stored as a plain nullable string, not a DATE column, so nothing here parses or converts it
     * on read.
     */
    @SuppressWarnings("cast")
    public String realmGet$last_sync_date() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_sync_dateColKey);
    }

    /**
     * Nullable string write; the text is stored exactly as given, with null becoming an empty
     * cell.
     */
    public void realmSet$last_sync_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_sync_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.last_sync_dateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_sync_dateColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.last_sync_dateColKey, value);
    }

    /**
     * Required boolean read through the cached column key.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$daily_refresh() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.daily_refreshColKey);
    }

    /**
     * Required boolean write; the JSON importers throw on null for this field before calling here.
     */
    public void realmSet$daily_refresh(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.daily_refreshColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.daily_refreshColKey, value);
    }

    /**
     * Another nullable string column; any time format inside the text is not interpreted by this
     * class.
     */
    @SuppressWarnings("cast")
    public String realmGet$next_refresh_possible_at() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.next_refresh_possible_atColKey);
    }

    /**
     * Nullable string write with the usual construction-time guard on acceptDefaultValue.
     */
    public void realmSet$next_refresh_possible_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.next_refresh_possible_atColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.next_refresh_possible_atColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.next_refresh_possible_atColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.next_refresh_possible_atColKey, value);
    }

    /**
     * Required boolean read.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$is_sync_lost() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_sync_lostColKey);
    }

    /**
     * Required boolean write; on the normal path the realm is checked and then the Row is updated.
     */
    public void realmSet$is_sync_lost(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_sync_lostColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_sync_lostColKey, value);
    }

    /**
     * Nullable string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$sync_lost_reason() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sync_lost_reasonColKey);
    }

    /**
     * Nullable string write; null clears the cell on either path.
     */
    public void realmSet$sync_lost_reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sync_lost_reasonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sync_lost_reasonColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sync_lost_reasonColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sync_lost_reasonColKey, value);
    }

    /**
     * Required INTEGER column read as a Java long, so the full 64-bit range is available.
     */
    @SuppressWarnings("cast")
    public long realmGet$sort() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.sortColKey);
    }

    /**
     * Writes the required integer column with setLong; the JSON importers read it with getLong or
     * nextLong and throw on null.
     */
    public void realmSet$sort(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortColKey, value);
    }

    /**
     * Primary key read; copyOrUpdate, insert and insertOrUpdate use this value to search the uuid
     * column for an existing row, and a null value searches for the row with a null key.
     */
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * Primary-key guard. After construction any call, even one passing the current value, throws
     * RealmException once the realm check passes, so a different uuid means a new object. Plain
     * Account instances do not go through this override, which is why createUsingJsonStream and
     * createDetachedCopy can set uuid freely.
     */
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once set.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * Nullable string read through the cached key.
     */
    @SuppressWarnings("cast")
    public String realmGet$bank_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bank_uuidColKey);
    }

    /**
     * Nullable string write with the standard two-phase logic.
     */
    public void realmSet$bank_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bank_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bank_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bank_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bank_uuidColKey, value);
    }

    /**
     * Nullable string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$auth_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.auth_uuidColKey);
    }

    /**
     * Nullable string write; the construction path uses the Table, the normal path the Row.
     */
    public void realmSet$auth_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.auth_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.auth_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auth_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.auth_uuidColKey, value);
    }

    /**
     * Nullable string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$auth_login_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.auth_login_uuidColKey);
    }

    /**
     * Nullable string write; null is stored as null, never as an empty string.
     */
    public void realmSet$auth_login_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.auth_login_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.auth_login_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.auth_login_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.auth_login_uuidColKey, value);
    }

    /**
     * Required boolean read.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$is_hidden() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_hiddenColKey);
    }

    /**
     * Required boolean write, dropped during construction unless acceptDefaultValue is true.
     */
    public void realmSet$is_hidden(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_hiddenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_hiddenColKey, value);
    }

    /**
     * Required boolean read.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$is_excluded() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_excludedColKey);
    }

    /**
     * Required boolean write following the same two-phase rule as the other flags.
     */
    public void realmSet$is_excluded(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_excludedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_excludedColKey, value);
    }

    /**
     * Nullable string read.
     */
    @SuppressWarnings("cast")
    public String realmGet$icon_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.icon_nameColKey);
    }

    /**
     * Nullable string write; null clears the cell.
     */
    public void realmSet$icon_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.icon_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.icon_nameColKey, value);
    }

    /**
     * Nullable string read; the last property in schema order.
     */
    @SuppressWarnings("cast")
    public String realmGet$icon_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.icon_uuidColKey);
    }

    /**
     * Nullable string write with the same construction guard as every other non-key setter.
     */
    public void realmSet$icon_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.icon_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.icon_uuidColKey, value);
    }

    /**
     * Describes the table this code expects: class "Account" with 22 persisted properties and none
     * computed, in the same order as the key fields. In addPersistedProperty the fourth argument
     * is true only for uuid, matching its use as primary key everywhere else, and the last
     * argument is true exactly for the seven booleans and sort, the fields with primitive getters
     * whose JSON import rejects null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Account", false, 22, 0);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "country_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "currency_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "initial_amount", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "initial_date", RealmFieldType.DATE, false, false, false);
        // First of the eight properties whose last flag is true; all of them are primitives in the
        // accessors.
        builder.addPersistedProperty("", "needToUpdate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "is_deleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "is_locked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "last_sync_date", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "daily_refresh", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "next_refresh_possible_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "is_sync_lost", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "sync_lost_reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sort", RealmFieldType.INTEGER, false, false, true);
        // The only property with true in the fourth position; it is the column the lookups below
        // call pkColumnKey.
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "bank_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "auth_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "auth_login_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "is_hidden", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "is_excluded", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "icon_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "icon_uuid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than a fresh one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new key mapping from a live schema, which must contain an "Account" class with
     * every property named in AccountColumnInfo.
     */
    public static AccountColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccountColumnInfo(schemaInfo);
    }

    /**
     * Applies a JSONObject to a managed Account. With update true it first looks for a row whose
     * uuid matches and wraps it; otherwise, or when nothing matches, it creates an object keyed by
     * the JSON uuid. Every other field is written only if its key is present: absent keys leave
     * the value as it is, JSON null clears nullable fields, and null on a required field throws
     * IllegalArgumentException after the earlier fields have already been written.
     */
    public static Account createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Always empty, so no field is excluded from an object created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        net_brisabex_android_v2_model_data_objects_AccountRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Account.class);
            AccountColumnInfo columnInfo = (AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class);
            long pkColumnKey = columnInfo.uuidColKey;
            long objKey = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so with
            // update true and no uuid in the JSON this looks up the row whose primary key is null.
            if (json.isNull("uuid")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            // A found row is wrapped with acceptDefaultValue false, so values assigned while the
            // proxy is being built cannot overwrite the stored row.
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(Account.class), false, Collections.<String> emptyList());
                    obj = new io.realm.net_brisabex_android_v2_model_data_objects_AccountRealmProxy();
                } finally {
                    // Cleared in finally, so the context is reset even if constructing the proxy
                    // throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Example: update true, JSON {"name":"A"}
        // and no row with a null key: the lookup misses, obj stays null, and the has check below
        // throws.
        if (obj == null) {
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
                // An explicit JSON null creates an object whose primary key is null, and a string
                // creates one keyed by that string; the third argument here is true, unlike the
                // false used when wrapping a found row.
                if (json.isNull("uuid")) {
                    obj = (io.realm.net_brisabex_android_v2_model_data_objects_AccountRealmProxy) realm.createObjectInternal(Account.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.net_brisabex_android_v2_model_data_objects_AccountRealmProxy) realm.createObjectInternal(Account.class, json.getString("uuid"), true, excludeFields);
                }
        }

        // From here on both the found and the created object are written through the interface, so
        // these calls reach the proxy's setter overrides.
        final net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("country_code")) {
            if (json.isNull("country_code")) {
                objProxy.realmSet$country_code(null);
            } else {
                objProxy.realmSet$country_code((String) json.getString("country_code"));
            }
        }
        if (json.has("currency_code")) {
            if (json.isNull("currency_code")) {
                objProxy.realmSet$currency_code(null);
            } else {
                objProxy.realmSet$currency_code((String) json.getString("currency_code"));
            }
        }
        if (json.has("initial_amount")) {
            if (json.isNull("initial_amount")) {
                objProxy.realmSet$initial_amount(null);
            } else {
                // The primitive from getDouble is boxed to match the Double parameter of the
                // setter.
                objProxy.realmSet$initial_amount((double) json.getDouble("initial_amount"));
            }
        }
        if (json.has("initial_date")) {
            if (json.isNull("initial_date")) {
                objProxy.realmSet$initial_date(null);
            } else {
                // A string is parsed by JsonUtils.stringToDate; any other value is read with
                // getLong and treated as milliseconds since the epoch by new Date(long). Example:
                // 86400000 becomes one day after the epoch.
                Object timestamp = json.get("initial_date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$initial_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$initial_date(new Date(json.getLong("initial_date")));
                }
            }
        }
        // Required fields follow one pattern: a present null throws, while an absent key leaves
        // the stored value alone.
        if (json.has("needToUpdate")) {
            if (json.isNull("needToUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needToUpdate' to null.");
            } else {
                objProxy.realmSet$needToUpdate((boolean) json.getBoolean("needToUpdate"));
            }
        }
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                objProxy.realmSet$is_deleted((boolean) json.getBoolean("is_deleted"));
            }
        }
        if (json.has("is_locked")) {
            if (json.isNull("is_locked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_locked' to null.");
            } else {
                objProxy.realmSet$is_locked((boolean) json.getBoolean("is_locked"));
            }
        }
        // Taken as text with getString, matching its string column.
        if (json.has("last_sync_date")) {
            if (json.isNull("last_sync_date")) {
                objProxy.realmSet$last_sync_date(null);
            } else {
                objProxy.realmSet$last_sync_date((String) json.getString("last_sync_date"));
            }
        }
        if (json.has("daily_refresh")) {
            if (json.isNull("daily_refresh")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'daily_refresh' to null.");
            } else {
                objProxy.realmSet$daily_refresh((boolean) json.getBoolean("daily_refresh"));
            }
        }
        if (json.has("next_refresh_possible_at")) {
            if (json.isNull("next_refresh_possible_at")) {
                objProxy.realmSet$next_refresh_possible_at(null);
            } else {
                objProxy.realmSet$next_refresh_possible_at((String) json.getString("next_refresh_possible_at"));
            }
        }
        if (json.has("is_sync_lost")) {
            if (json.isNull("is_sync_lost")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_sync_lost' to null.");
            } else {
                objProxy.realmSet$is_sync_lost((boolean) json.getBoolean("is_sync_lost"));
            }
        }
        if (json.has("sync_lost_reason")) {
            if (json.isNull("sync_lost_reason")) {
                objProxy.realmSet$sync_lost_reason(null);
            } else {
                objProxy.realmSet$sync_lost_reason((String) json.getString("sync_lost_reason"));
            }
        }
        // Read with getLong; a null here throws like the boolean fields above.
        if (json.has("sort")) {
            if (json.isNull("sort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
            } else {
                objProxy.realmSet$sort((long) json.getLong("sort"));
            }
        }
        // The primary key 'uuid' was already used to create the object and is not set again.
        if (json.has("bank_uuid")) {
            // Nullable string fields resume here; each takes null or the string value.
            if (json.isNull("bank_uuid")) {
                objProxy.realmSet$bank_uuid(null);
            } else {
                objProxy.realmSet$bank_uuid((String) json.getString("bank_uuid"));
            }
        }
        if (json.has("auth_uuid")) {
            if (json.isNull("auth_uuid")) {
                objProxy.realmSet$auth_uuid(null);
            } else {
                objProxy.realmSet$auth_uuid((String) json.getString("auth_uuid"));
            }
        }
        if (json.has("auth_login_uuid")) {
            if (json.isNull("auth_login_uuid")) {
                objProxy.realmSet$auth_login_uuid(null);
            } else {
                objProxy.realmSet$auth_login_uuid((String) json.getString("auth_login_uuid"));
            }
        }
        // Required boolean; null throws before the setter would be reached.
        if (json.has("is_hidden")) {
            if (json.isNull("is_hidden")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_hidden' to null.");
            } else {
                objProxy.realmSet$is_hidden((boolean) json.getBoolean("is_hidden"));
            }
        }
        if (json.has("is_excluded")) {
            if (json.isNull("is_excluded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_excluded' to null.");
            } else {
                objProxy.realmSet$is_excluded((boolean) json.getBoolean("is_excluded"));
            }
        }
        if (json.has("icon_name")) {
            if (json.isNull("icon_name")) {
                objProxy.realmSet$icon_name(null);
            } else {
                objProxy.realmSet$icon_name((String) json.getString("icon_name"));
            }
        }
        if (json.has("icon_uuid")) {
            if (json.isNull("icon_uuid")) {
                objProxy.realmSet$icon_uuid(null);
            } else {
                objProxy.realmSet$icon_uuid((String) json.getString("icon_uuid"));
            }
        }
        // Returns the proxy, found or newly created, now holding every field that was present in
        // the JSON.
        return obj;
    }

    /**
     * Streams one JSON object into a new plain Account and then hands it to copyToRealmOrUpdate,
     * which keys on uuid. Unlike the JSONObject variant, nothing touches the realm until the whole
     * object has been read, and the uuid is set through Account's own accessor rather than the
     * proxy guard. A key that appears twice is applied twice in stream order, so its last value is
     * what remains.
     */
    @SuppressWarnings("cast")
    public static Account createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set as soon as the uuid key appears at all, even with a null value; checked only after
        // the closing brace is consumed.
        boolean jsonHasPrimaryKey = false;
        final Account obj = new Account();
        final net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // peek separates JSON null from a string; the null token still has to be consumed
                // with skipValue before the setter is called with null, or the reader would stay
                // on it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("country_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$country_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$country_code(null);
                }
            } else if (name.equals("currency_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$currency_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$currency_code(null);
                }
            } else if (name.equals("initial_amount")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble's primitive is boxed into the Double parameter.
                    objProxy.realmSet$initial_amount((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$initial_amount(null);
                }
            } else if (name.equals("initial_date")) {
                // Three cases: null clears the date, a NUMBER is read as epoch milliseconds, and
                // anything else is parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$initial_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are applied; a negative number is consumed but
                    // leaves initial_date as the new Account holds it. Example: -1 changes
                    // nothing, while 0 sets the epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$initial_date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$initial_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("needToUpdate")) {
                // The null is consumed before throwing, leaving the reader just past the value;
                // the exception propagates out and no copy into the realm happens.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needToUpdate' to null.");
                } else {
                    objProxy.realmSet$needToUpdate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                } else {
                    objProxy.realmSet$is_deleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_locked")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_locked' to null.");
                } else {
                    objProxy.realmSet$is_locked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("last_sync_date")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_sync_date((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$last_sync_date(null);
                }
            } else if (name.equals("daily_refresh")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'daily_refresh' to null.");
                } else {
                    objProxy.realmSet$daily_refresh((boolean) reader.nextBoolean());
                }
            } else if (name.equals("next_refresh_possible_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$next_refresh_possible_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$next_refresh_possible_at(null);
                }
            } else if (name.equals("is_sync_lost")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_sync_lost' to null.");
                } else {
                    objProxy.realmSet$is_sync_lost((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sync_lost_reason")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sync_lost_reason((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sync_lost_reason(null);
                }
            } else if (name.equals("sort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
                } else {
                    // nextLong reads the number for the required integer column; null is rejected
                    // above it like the booleans.
                    objProxy.realmSet$sort((long) reader.nextLong());
                }
            } else if (name.equals("uuid")) {
                // A null uuid is accepted here and leads to an object with a null primary key.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                // Marked after either branch, so {"uuid":null} satisfies the primary-key check
                // below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("bank_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$bank_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$bank_uuid(null);
                }
            } else if (name.equals("auth_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auth_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$auth_uuid(null);
                }
            } else if (name.equals("auth_login_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$auth_login_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$auth_login_uuid(null);
                }
            } else if (name.equals("is_hidden")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_hidden' to null.");
                } else {
                    objProxy.realmSet$is_hidden((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_excluded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_excluded' to null.");
                } else {
                    objProxy.realmSet$is_excluded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("icon_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon_name(null);
                }
            } else if (name.equals("icon_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon_uuid(null);
                }
            } else {
                // Keys that are not Account properties are skipped whole, including any nested
                // object or array they hold.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"name":"A"} is read completely but throws here, before anything is written to
        // the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context gets this realm's Account column info,
     * acceptDefaultValue false and no excluded fields, the constructor reads it, and the context
     * is cleared straight after so the next construction starts empty.
     */
    static net_brisabex_android_v2_model_data_objects_AccountRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are ignored
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Account.class), false, Collections.<String> emptyList());
        net_brisabex_android_v2_model_data_objects_AccountRealmProxy obj = new net_brisabex_android_v2_model_data_objects_AccountRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting an Account into this realm. An unfrozen managed object that belongs
     * to a realm on another thread is rejected, and one already in this realm file is returned
     * unchanged. Everything else goes through the cache and then, when update is true, a uuid
     * lookup chooses between update on the found row and copy into a new row.
     */
    public static Account copyOrUpdate(Realm realm, AccountColumnInfo columnInfo, Account object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        net_brisabex_android_v2_model_data_objects_AccountRealmProxy cachedRealmObject = null;
        // Frozen objects skip this block and are copied like unmanaged ones, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            // A proxy without a realm also falls through to the copy path.
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this realm, so it is returned as is;
                // a different path continues and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the earlier result when this source object was already handled during the same
        // operation, keeping one target per source.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (Account) realmObject;
        }

        if (update) {
            Table table = realm.getTable(Account.class);
            long pkColumnKey = columnInfo.uuidColKey;
            long objKey = Table.NO_MATCH;
            String value = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$uuid();
            // A null uuid matches the row whose primary key is null, if there is one.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    // Cached before update runs, so any later encounter of the same source in this
                    // operation returns this proxy.
                    cachedRealmObject = new net_brisabex_android_v2_model_data_objects_AccountRealmProxy();
                    cache.put(object, (RealmObjectProxy) cachedRealmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No matching row: fall back to copy, which creates a new row with this uuid.
                update = false;
            }
        }

        if (update) {
            // update writes every field into the found row and returns the proxy created above.
            return update(realm, columnInfo, cachedRealmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding every field of newObject, uuid included, through one
     * OsObjectBuilder, then wraps the row with newProxyInstance and caches it under the source
     * object. The flags are passed to the builder unchanged.
     */
    public static Account copy(Realm realm, AccountColumnInfo columnInfo, Account newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Guards against copying the same source twice when copy is called directly rather than
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Account) cachedRealmObject;
        }

        net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) newObject;

        Table table = realm.getTable(Account.class);
        // All 22 values are collected in the builder first and written in the single
        // createNewObject call below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.country_codeColKey, realmObjectSource.realmGet$country_code());
        builder.addString(columnInfo.currency_codeColKey, realmObjectSource.realmGet$currency_code());
        // The Double and Date getters may return null, and those nulls are handed to the builder
        // as they are.
        builder.addDouble(columnInfo.initial_amountColKey, realmObjectSource.realmGet$initial_amount());
        builder.addDate(columnInfo.initial_dateColKey, realmObjectSource.realmGet$initial_date());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.is_lockedColKey, realmObjectSource.realmGet$is_locked());
        builder.addString(columnInfo.last_sync_dateColKey, realmObjectSource.realmGet$last_sync_date());
        builder.addBoolean(columnInfo.daily_refreshColKey, realmObjectSource.realmGet$daily_refresh());
        builder.addString(columnInfo.next_refresh_possible_atColKey, realmObjectSource.realmGet$next_refresh_possible_at());
        builder.addBoolean(columnInfo.is_sync_lostColKey, realmObjectSource.realmGet$is_sync_lost());
        builder.addString(columnInfo.sync_lost_reasonColKey, realmObjectSource.realmGet$sync_lost_reason());
        builder.addInteger(columnInfo.sortColKey, realmObjectSource.realmGet$sort());
        // uuid goes into the builder like any other column, so the new row is keyed by it.
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.bank_uuidColKey, realmObjectSource.realmGet$bank_uuid());
        builder.addString(columnInfo.auth_uuidColKey, realmObjectSource.realmGet$auth_uuid());
        builder.addString(columnInfo.auth_login_uuidColKey, realmObjectSource.realmGet$auth_login_uuid());
        builder.addBoolean(columnInfo.is_hiddenColKey, realmObjectSource.realmGet$is_hidden());
        builder.addBoolean(columnInfo.is_excludedColKey, realmObjectSource.realmGet$is_excluded());
        builder.addString(columnInfo.icon_nameColKey, realmObjectSource.realmGet$icon_name());
        builder.addString(columnInfo.icon_uuidColKey, realmObjectSource.realmGet$icon_uuid());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built with acceptDefaultValue false, so it reflects only what the builder
        // wrote.
        net_brisabex_android_v2_model_data_objects_AccountRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after creation, so a repeat of the same source returns this proxy at the top of
        // copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one Account straight into the native table and returns its object key, with no proxy
     * created. An unfrozen managed object already in this realm file just returns its own key.
     * Otherwise a new row is created for the uuid, and null nullable fields are skipped on that
     * fresh row while booleans and sort are always written.
     */
    public static long insert(Realm realm, Account object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Account.class);
        // The raw native pointer lets the static native setters below write cells without going
        // through Row objects.
        long tableNativePtr = table.getNativePtr();
        AccountColumnInfo columnInfo = (AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$uuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its uuid, which is why uuid is not
            // among the setters that follow.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing uuid is handed to throwDuplicatePrimaryKeyException instead of being
            // reused; that is the difference from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the key of the new row for this source object before any field is written.
        cache.put(object, rowIndex);
        String realmGet$name = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$name();
        // Null strings are skipped because the row was just created, so its cell keeps the state
        // it was created with; insertOrUpdate writes null explicitly instead.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        String realmGet$country_code = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$country_code();
        if (realmGet$country_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_codeColKey, rowIndex, realmGet$country_code, false);
        }
        String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$currency_code();
        if (realmGet$currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
        }
        Double realmGet$initial_amount = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$initial_amount();
        if (realmGet$initial_amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.initial_amountColKey, rowIndex, realmGet$initial_amount, false);
        }
        java.util.Date realmGet$initial_date = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$initial_date();
        if (realmGet$initial_date != null) {
            // The date is stored as its getTime() milliseconds through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.initial_dateColKey, rowIndex, realmGet$initial_date.getTime(), false);
        }
        // Required booleans are written unconditionally; the final false is the same flag every
        // native setter in this class receives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$needToUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_locked(), false);
        String realmGet$last_sync_date = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$last_sync_date();
        if (realmGet$last_sync_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_sync_dateColKey, rowIndex, realmGet$last_sync_date, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.daily_refreshColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$daily_refresh(), false);
        String realmGet$next_refresh_possible_at = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$next_refresh_possible_at();
        if (realmGet$next_refresh_possible_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.next_refresh_possible_atColKey, rowIndex, realmGet$next_refresh_possible_at, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_sync_lostColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_sync_lost(), false);
        String realmGet$sync_lost_reason = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$sync_lost_reason();
        if (realmGet$sync_lost_reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sync_lost_reasonColKey, rowIndex, realmGet$sync_lost_reason, false);
        }
        // sort is required and always written, even when it is 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$sort(), false);
        String realmGet$bank_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$bank_uuid();
        if (realmGet$bank_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_uuidColKey, rowIndex, realmGet$bank_uuid, false);
        }
        String realmGet$auth_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$auth_uuid();
        if (realmGet$auth_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auth_uuidColKey, rowIndex, realmGet$auth_uuid, false);
        }
        String realmGet$auth_login_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$auth_login_uuid();
        if (realmGet$auth_login_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auth_login_uuidColKey, rowIndex, realmGet$auth_login_uuid, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_hiddenColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_hidden(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_excludedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_excluded(), false);
        String realmGet$icon_name = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$icon_name();
        if (realmGet$icon_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, rowIndex, realmGet$icon_name, false);
        }
        String realmGet$icon_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$icon_uuid();
        if (realmGet$icon_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_uuidColKey, rowIndex, realmGet$icon_uuid, false);
        }
        // The key returned is the row created above.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are resolved once, then each
     * element is handled like the single insert. Every element must be an Account, since each is
     * cast to one. Two distinct elements with the same uuid in one batch fail on the second,
     * because the first has already created the row the second finds.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Account.class);
        long tableNativePtr = table.getNativePtr();
        AccountColumnInfo columnInfo = (AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class);
        long pkColumnKey = columnInfo.uuidColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (Account) objects.next();
            // An element the map already holds is skipped, so it is not inserted a second time.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed, unfrozen object of this realm file is not rewritten; only its existing
            // key is recorded.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$uuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // Same rule as the single insert: only an unused uuid gets a new row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before the fields so the map already holds this element if it comes up
            // again.
            cache.put(object, rowIndex);
            String realmGet$name = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$name();
            // Null strings are left unwritten on the fresh row.
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            String realmGet$country_code = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$country_code();
            if (realmGet$country_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.country_codeColKey, rowIndex, realmGet$country_code, false);
            }
            String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$currency_code();
            if (realmGet$currency_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
            }
            Double realmGet$initial_amount = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$initial_amount();
            if (realmGet$initial_amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.initial_amountColKey, rowIndex, realmGet$initial_amount, false);
            }
            java.util.Date realmGet$initial_date = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$initial_date();
            if (realmGet$initial_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.initial_dateColKey, rowIndex, realmGet$initial_date.getTime(), false);
            }
            // Required booleans always written.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$needToUpdate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_deleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_locked(), false);
            String realmGet$last_sync_date = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$last_sync_date();
            if (realmGet$last_sync_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_sync_dateColKey, rowIndex, realmGet$last_sync_date, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.daily_refreshColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$daily_refresh(), false);
            String realmGet$next_refresh_possible_at = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$next_refresh_possible_at();
            if (realmGet$next_refresh_possible_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.next_refresh_possible_atColKey, rowIndex, realmGet$next_refresh_possible_at, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_sync_lostColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_sync_lost(), false);
            String realmGet$sync_lost_reason = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$sync_lost_reason();
            if (realmGet$sync_lost_reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sync_lost_reasonColKey, rowIndex, realmGet$sync_lost_reason, false);
            }
            // sort always written.
            Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$sort(), false);
            String realmGet$bank_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$bank_uuid();
            if (realmGet$bank_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bank_uuidColKey, rowIndex, realmGet$bank_uuid, false);
            }
            String realmGet$auth_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$auth_uuid();
            if (realmGet$auth_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auth_uuidColKey, rowIndex, realmGet$auth_uuid, false);
            }
            String realmGet$auth_login_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$auth_login_uuid();
            if (realmGet$auth_login_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auth_login_uuidColKey, rowIndex, realmGet$auth_login_uuid, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_hiddenColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_hidden(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_excludedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_excluded(), false);
            String realmGet$icon_name = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$icon_name();
            if (realmGet$icon_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, rowIndex, realmGet$icon_name, false);
            }
            String realmGet$icon_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$icon_uuid();
            if (realmGet$icon_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.icon_uuidColKey, rowIndex, realmGet$icon_uuid, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same uuid is reused and overwritten instead of
     * raising an error. Every column except uuid is written, with nulls set explicitly, so the row
     * ends up matching the object. Example: a stored row with name "A" and an object with the same
     * uuid and a null name ends with name null.
     */
    public static long insertOrUpdate(Realm realm, Account object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Account.class);
        long tableNativePtr = table.getNativePtr();
        AccountColumnInfo columnInfo = (AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$uuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only an unknown uuid creates a row; a found row is reused without complaint.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            // The explicit null keeps a value stored in a reused row from surviving when the
            // object holds null.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        String realmGet$country_code = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$country_code();
        if (realmGet$country_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.country_codeColKey, rowIndex, realmGet$country_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.country_codeColKey, rowIndex, false);
        }
        String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$currency_code();
        if (realmGet$currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, false);
        }
        Double realmGet$initial_amount = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$initial_amount();
        if (realmGet$initial_amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.initial_amountColKey, rowIndex, realmGet$initial_amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initial_amountColKey, rowIndex, false);
        }
        java.util.Date realmGet$initial_date = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$initial_date();
        if (realmGet$initial_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.initial_dateColKey, rowIndex, realmGet$initial_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initial_dateColKey, rowIndex, false);
        }
        // Booleans and sort are always written, so reused rows take the object's values for them.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$needToUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_locked(), false);
        String realmGet$last_sync_date = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$last_sync_date();
        if (realmGet$last_sync_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_sync_dateColKey, rowIndex, realmGet$last_sync_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_sync_dateColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.daily_refreshColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$daily_refresh(), false);
        String realmGet$next_refresh_possible_at = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$next_refresh_possible_at();
        if (realmGet$next_refresh_possible_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.next_refresh_possible_atColKey, rowIndex, realmGet$next_refresh_possible_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.next_refresh_possible_atColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_sync_lostColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_sync_lost(), false);
        String realmGet$sync_lost_reason = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$sync_lost_reason();
        if (realmGet$sync_lost_reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sync_lost_reasonColKey, rowIndex, realmGet$sync_lost_reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sync_lost_reasonColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$sort(), false);
        String realmGet$bank_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$bank_uuid();
        if (realmGet$bank_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bank_uuidColKey, rowIndex, realmGet$bank_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bank_uuidColKey, rowIndex, false);
        }
        String realmGet$auth_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$auth_uuid();
        if (realmGet$auth_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auth_uuidColKey, rowIndex, realmGet$auth_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auth_uuidColKey, rowIndex, false);
        }
        String realmGet$auth_login_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$auth_login_uuid();
        if (realmGet$auth_login_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.auth_login_uuidColKey, rowIndex, realmGet$auth_login_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.auth_login_uuidColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_hiddenColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_hidden(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_excludedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_excluded(), false);
        String realmGet$icon_name = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$icon_name();
        if (realmGet$icon_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, rowIndex, realmGet$icon_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_nameColKey, rowIndex, false);
        }
        String realmGet$icon_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$icon_uuid();
        if (realmGet$icon_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_uuidColKey, rowIndex, realmGet$icon_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_uuidColKey, rowIndex, false);
        }
        // Returns the key of the reused or newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with setup done once. Two elements with the same uuid both
     * target one row, and the later element's values win because every column is rewritten on each
     * pass.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Account.class);
        long tableNativePtr = table.getNativePtr();
        AccountColumnInfo columnInfo = (AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class);
        long pkColumnKey = columnInfo.uuidColKey;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (Account) objects.next();
            // An element already in the map is skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            // Managed objects of this realm file only record their existing key and are not
            // rewritten.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$uuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // A found row is reused and fully overwritten below.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$name = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                // Null is written explicitly so the row matches the element.
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            String realmGet$country_code = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$country_code();
            if (realmGet$country_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.country_codeColKey, rowIndex, realmGet$country_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.country_codeColKey, rowIndex, false);
            }
            String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$currency_code();
            if (realmGet$currency_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, false);
            }
            Double realmGet$initial_amount = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$initial_amount();
            if (realmGet$initial_amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.initial_amountColKey, rowIndex, realmGet$initial_amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.initial_amountColKey, rowIndex, false);
            }
            java.util.Date realmGet$initial_date = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$initial_date();
            if (realmGet$initial_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.initial_dateColKey, rowIndex, realmGet$initial_date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.initial_dateColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$needToUpdate(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_deleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_lockedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_locked(), false);
            String realmGet$last_sync_date = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$last_sync_date();
            if (realmGet$last_sync_date != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_sync_dateColKey, rowIndex, realmGet$last_sync_date, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.last_sync_dateColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.daily_refreshColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$daily_refresh(), false);
            String realmGet$next_refresh_possible_at = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$next_refresh_possible_at();
            if (realmGet$next_refresh_possible_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.next_refresh_possible_atColKey, rowIndex, realmGet$next_refresh_possible_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.next_refresh_possible_atColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_sync_lostColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_sync_lost(), false);
            String realmGet$sync_lost_reason = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$sync_lost_reason();
            if (realmGet$sync_lost_reason != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.sync_lost_reasonColKey, rowIndex, realmGet$sync_lost_reason, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sync_lost_reasonColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$sort(), false);
            String realmGet$bank_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$bank_uuid();
            if (realmGet$bank_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.bank_uuidColKey, rowIndex, realmGet$bank_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.bank_uuidColKey, rowIndex, false);
            }
            String realmGet$auth_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$auth_uuid();
            if (realmGet$auth_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auth_uuidColKey, rowIndex, realmGet$auth_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.auth_uuidColKey, rowIndex, false);
            }
            String realmGet$auth_login_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$auth_login_uuid();
            if (realmGet$auth_login_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.auth_login_uuidColKey, rowIndex, realmGet$auth_login_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.auth_login_uuidColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_hiddenColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_hidden(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_excludedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$is_excluded(), false);
            String realmGet$icon_name = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$icon_name();
            if (realmGet$icon_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, rowIndex, realmGet$icon_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.icon_nameColKey, rowIndex, false);
            }
            String realmGet$icon_uuid = ((net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) object).realmGet$icon_uuid();
            if (realmGet$icon_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.icon_uuidColKey, rowIndex, realmGet$icon_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.icon_uuidColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds a plain Account holding the current values of a managed one. It returns null for a
     * null input or when currentDepth exceeds maxDepth. The cache maps each managed object to its
     * copy and the shallowest depth it was copied at: a revisit at the same or a deeper level
     * returns the cached copy, while a shallower revisit refills that same instance and lowers
     * minDepth.
     */
    public static Account createDetachedCopy(Account realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the top object at depth 0 is copied, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Account unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Account();
            // Cached before the fields are filled, so the entry exists while the copy is being
            // built.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Account) cachedObject.object;
            }
            unmanagedObject = (Account) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read from the managed source, which validates its realm on every getter,
        // and set on the plain Account through the interface.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$country_code(realmSource.realmGet$country_code());
        unmanagedCopy.realmSet$currency_code(realmSource.realmGet$currency_code());
        unmanagedCopy.realmSet$initial_amount(realmSource.realmGet$initial_amount());
        unmanagedCopy.realmSet$initial_date(realmSource.realmGet$initial_date());
        unmanagedCopy.realmSet$needToUpdate(realmSource.realmGet$needToUpdate());
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());
        unmanagedCopy.realmSet$is_locked(realmSource.realmGet$is_locked());
        unmanagedCopy.realmSet$last_sync_date(realmSource.realmGet$last_sync_date());
        unmanagedCopy.realmSet$daily_refresh(realmSource.realmGet$daily_refresh());
        unmanagedCopy.realmSet$next_refresh_possible_at(realmSource.realmGet$next_refresh_possible_at());
        unmanagedCopy.realmSet$is_sync_lost(realmSource.realmGet$is_sync_lost());
        unmanagedCopy.realmSet$sync_lost_reason(realmSource.realmGet$sync_lost_reason());
        unmanagedCopy.realmSet$sort(realmSource.realmGet$sort());
        // uuid can be set here because unmanagedObject is a plain Account, so the primary-key
        // guard in this proxy's realmSet$uuid does not apply.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$bank_uuid(realmSource.realmGet$bank_uuid());
        unmanagedCopy.realmSet$auth_uuid(realmSource.realmGet$auth_uuid());
        unmanagedCopy.realmSet$auth_login_uuid(realmSource.realmGet$auth_login_uuid());
        unmanagedCopy.realmSet$is_hidden(realmSource.realmGet$is_hidden());
        unmanagedCopy.realmSet$is_excluded(realmSource.realmGet$is_excluded());
        unmanagedCopy.realmSet$icon_name(realmSource.realmGet$icon_name());
        unmanagedCopy.realmSet$icon_uuid(realmSource.realmGet$icon_uuid());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject in one builder
     * pass and returns realmObject. copyOrUpdate calls it only after finding a row whose uuid
     * equals newObject's, so the uuid added to the builder matches the one already stored.
     */
    static Account update(Realm realm, AccountColumnInfo columnInfo, Account realmObject, Account newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface realmObjectTarget = (net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) realmObject;
        net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_AccountRealmProxyInterface) newObject;
        Table table = realm.getTable(Account.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.country_codeColKey, realmObjectSource.realmGet$country_code());
        builder.addString(columnInfo.currency_codeColKey, realmObjectSource.realmGet$currency_code());
        builder.addDouble(columnInfo.initial_amountColKey, realmObjectSource.realmGet$initial_amount());
        builder.addDate(columnInfo.initial_dateColKey, realmObjectSource.realmGet$initial_date());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.is_lockedColKey, realmObjectSource.realmGet$is_locked());
        builder.addString(columnInfo.last_sync_dateColKey, realmObjectSource.realmGet$last_sync_date());
        builder.addBoolean(columnInfo.daily_refreshColKey, realmObjectSource.realmGet$daily_refresh());
        builder.addString(columnInfo.next_refresh_possible_atColKey, realmObjectSource.realmGet$next_refresh_possible_at());
        builder.addBoolean(columnInfo.is_sync_lostColKey, realmObjectSource.realmGet$is_sync_lost());
        builder.addString(columnInfo.sync_lost_reasonColKey, realmObjectSource.realmGet$sync_lost_reason());
        builder.addInteger(columnInfo.sortColKey, realmObjectSource.realmGet$sort());
        // uuid is added like every other column.
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.bank_uuidColKey, realmObjectSource.realmGet$bank_uuid());
        builder.addString(columnInfo.auth_uuidColKey, realmObjectSource.realmGet$auth_uuid());
        builder.addString(columnInfo.auth_login_uuidColKey, realmObjectSource.realmGet$auth_login_uuid());
        builder.addBoolean(columnInfo.is_hiddenColKey, realmObjectSource.realmGet$is_hidden());
        builder.addBoolean(columnInfo.is_excludedColKey, realmObjectSource.realmGet$is_excluded());
        builder.addString(columnInfo.icon_nameColKey, realmObjectSource.realmGet$icon_name());
        builder.addString(columnInfo.icon_uuidColKey, realmObjectSource.realmGet$icon_uuid());

        // Applies the collected values to an existing object instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Produces a one-line dump of all 22 fields in schema order, each wrapped in braces and
     * separated by commas, e.g. Account = proxy[{name:Main},{country_code:null},...] ending with
     * "}]". Nullable values print as "null", and each nullable getter is called twice, once for
     * the test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns at once, so no getter touches a row that can no longer be
        // read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Account = proxy[");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country_code:");
        stringBuilder.append(realmGet$country_code() != null ? realmGet$country_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_code:");
        stringBuilder.append(realmGet$currency_code() != null ? realmGet$currency_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initial_amount:");
        stringBuilder.append(realmGet$initial_amount() != null ? realmGet$initial_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{initial_date:");
        stringBuilder.append(realmGet$initial_date() != null ? realmGet$initial_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needToUpdate:");
        stringBuilder.append(realmGet$needToUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_locked:");
        stringBuilder.append(realmGet$is_locked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_sync_date:");
        stringBuilder.append(realmGet$last_sync_date() != null ? realmGet$last_sync_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{daily_refresh:");
        stringBuilder.append(realmGet$daily_refresh());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{next_refresh_possible_at:");
        stringBuilder.append(realmGet$next_refresh_possible_at() != null ? realmGet$next_refresh_possible_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_sync_lost:");
        stringBuilder.append(realmGet$is_sync_lost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sync_lost_reason:");
        stringBuilder.append(realmGet$sync_lost_reason() != null ? realmGet$sync_lost_reason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sort:");
        stringBuilder.append(realmGet$sort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bank_uuid:");
        stringBuilder.append(realmGet$bank_uuid() != null ? realmGet$bank_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auth_uuid:");
        stringBuilder.append(realmGet$auth_uuid() != null ? realmGet$auth_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{auth_login_uuid:");
        stringBuilder.append(realmGet$auth_login_uuid() != null ? realmGet$auth_login_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_hidden:");
        stringBuilder.append(realmGet$is_hidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_excluded:");
        stringBuilder.append(realmGet$is_excluded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_name:");
        stringBuilder.append(realmGet$icon_name() != null ? realmGet$icon_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_uuid:");
        stringBuilder.append(realmGet$icon_uuid() != null ? realmGet$icon_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this proxy's state to the static helpers, which read its realm and row to tell
     * whether an object already lives in a given realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and object key with the 17/31 scheme. equals compares the
     * same three plus frozen state and version, so any two proxies it calls equal also hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. Example: key 2^32 + 1 gives
        // (int)(0x100000001 ^ 0x1) = (int)0x100000000 = 0, while key 5 gives 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of the
     * same realm path, with the same frozen state and the same version. Example: a frozen snapshot
     * and a live proxy of one row are unequal, and so are two frozen proxies of that row taken at
     * different versions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain Account never equals a proxy, even with the same uuid.
        if (o == null || getClass() != o.getClass()) return false;

        net_brisabex_android_v2_model_data_objects_AccountRealmProxy aAccount = (net_brisabex_android_v2_model_data_objects_AccountRealmProxy)o;

        BaseRealm otherRealm = aAccount.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison in which two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check makes proxies from different snapshots of the same file unequal even
        // when they point at the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAccount.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after the cheaper realm and table checks.
        if (proxyState.getRow$realm().getObjectKey() != aAccount.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same class name used for the schema, the column-info lookup and toString.
     */
    public static String getSimpleClassName() {
        return "Account";
    }

    /**
     * Exposes the stored class name as a constant, which must stay equal to the name given in
     * createExpectedObjectSchemaInfo and AccountColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Account";
    }
}
