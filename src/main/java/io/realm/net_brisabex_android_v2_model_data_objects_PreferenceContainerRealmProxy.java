/*
 * Maps the PreferenceContainer model onto a Realm table of 18 nullable string columns and provides
 * the managed proxy that reads and writes those columns directly. PreferenceContainerColumnInfo
 * looks up each column's key by name once. A proxy instance gets that column info, its Row and its
 * Realm from realm$injectObjectContext, which reads the object context that newProxyInstance fills
 * just before construction and clears right after. The static helpers bring data into the Realm in
 * several ways: from a JSONObject or a JsonReader, by copying an object (copyOrUpdate, copy), or
 * by writing rows through native table calls (insert, insertOrUpdate); createDetachedCopy brings
 * data back out into an unmanaged object. Each of these paths keys its per-call cache map by
 * source object, so an object met twice maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.model.data.objects.PreferenceContainer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of PreferenceContainer whose realmGet$ and realmSet$ accessors go to the bound
 * Row instead of Java fields. equals and hashCode follow the row's identity (Realm path, table
 * name, object key) and ignore field contents, so two proxies for the same row compare equal even
 * if they were read at different times, provided the version check in equals also matches.
 */
public class net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy extends PreferenceContainer
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface {

    /**
     * Holds one column key for each of the 18 properties, found by name in the Realm's schema.
     * Every Row read and write in the proxy is indexed by these keys, so they must come from the
     * same schema as the table the Row belongs to.
     */
    static final class PreferenceContainerColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field is a column key in the PreferenceContainer table. It is set by the
         * schema constructor or carried over by copy(src, dst), and it stays the default 0 until
         * one of them runs.
         */
        long LOGINColKey;
        long LANGUAGEColKey;
        long COUNTRYColKey;
        long MOBILE_ONColKey;
        long WIFI_ONColKey;
        long CURRENCYColKey;
        long APP_LOCK_PASSWORDColKey;
        long CURRENT_TEAMColKey;
        long LAST_UPDATEColKey;
        long NEED_RELOAD_GLOBALDATAColKey;
        long FIRST_RUN_HOME_PAGEColKey;
        long SECOND_RUN_HOME_PAGEColKey;
        long FIRST_RUN_ADD_TRANSACTIONColKey;
        long WITHOUT_REGISTER_PASSWORDColKey;
        long FIRST_RUN_ACCOUNT_LISTColKey;
        long FIRST_RUN_CATEGORY_LISTColKey;
        long FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey;
        long jsonContainerColKey;

        /**
         * Looks up the PreferenceContainer object schema and gets each property's key from
         * addColumnDetails. The 18 passed to super matches the number of addColumnDetails calls
         * below. The public and internal names are identical for every column.
         */
        PreferenceContainerColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            // This lookup needs the schema to contain a class named exactly PreferenceContainer,
            // the same name that getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PreferenceContainer");
            this.LOGINColKey = this.addColumnDetails("LOGIN", "LOGIN", objectSchemaInfo);
            this.LANGUAGEColKey = this.addColumnDetails("LANGUAGE", "LANGUAGE", objectSchemaInfo);
            this.COUNTRYColKey = this.addColumnDetails("COUNTRY", "COUNTRY", objectSchemaInfo);
            this.MOBILE_ONColKey = this.addColumnDetails("MOBILE_ON", "MOBILE_ON", objectSchemaInfo);
            this.WIFI_ONColKey = this.addColumnDetails("WIFI_ON", "WIFI_ON", objectSchemaInfo);
            this.CURRENCYColKey = this.addColumnDetails("CURRENCY", "CURRENCY", objectSchemaInfo);
            this.APP_LOCK_PASSWORDColKey = this.addColumnDetails("APP_LOCK_PASSWORD", "APP_LOCK_PASSWORD", objectSchemaInfo);
            this.CURRENT_TEAMColKey = this.addColumnDetails("CURRENT_TEAM", "CURRENT_TEAM", objectSchemaInfo);
            this.LAST_UPDATEColKey = this.addColumnDetails("LAST_UPDATE", "LAST_UPDATE", objectSchemaInfo);
            this.NEED_RELOAD_GLOBALDATAColKey = this.addColumnDetails("NEED_RELOAD_GLOBALDATA", "NEED_RELOAD_GLOBALDATA", objectSchemaInfo);
            this.FIRST_RUN_HOME_PAGEColKey = this.addColumnDetails("FIRST_RUN_HOME_PAGE", "FIRST_RUN_HOME_PAGE", objectSchemaInfo);
            this.SECOND_RUN_HOME_PAGEColKey = this.addColumnDetails("SECOND_RUN_HOME_PAGE", "SECOND_RUN_HOME_PAGE", objectSchemaInfo);
            this.FIRST_RUN_ADD_TRANSACTIONColKey = this.addColumnDetails("FIRST_RUN_ADD_TRANSACTION", "FIRST_RUN_ADD_TRANSACTION", objectSchemaInfo);
            this.WITHOUT_REGISTER_PASSWORDColKey = this.addColumnDetails("WITHOUT_REGISTER_PASSWORD", "WITHOUT_REGISTER_PASSWORD", objectSchemaInfo);
            this.FIRST_RUN_ACCOUNT_LISTColKey = this.addColumnDetails("FIRST_RUN_ACCOUNT_LIST", "FIRST_RUN_ACCOUNT_LIST", objectSchemaInfo);
            this.FIRST_RUN_CATEGORY_LISTColKey = this.addColumnDetails("FIRST_RUN_CATEGORY_LIST", "FIRST_RUN_CATEGORY_LIST", objectSchemaInfo);
            this.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey = this.addColumnDetails("FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION", "FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION", objectSchemaInfo);
            this.jsonContainerColKey = this.addColumnDetails("jsonContainer", "jsonContainer", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the requested mutability. The base constructor runs first,
         * then copy(src, this) fills in the 18 key fields, which the base class knows nothing
         * about.
         */
        PreferenceContainerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base ColumnInfo make a snapshot of this subtype without knowing its fields;
         * every key is carried into the new instance.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PreferenceContainerColumnInfo(this, mutable);
        }

        /**
         * Copies each key field from src to dst. Both arguments must be
         * PreferenceContainerColumnInfo or the casts throw ClassCastException. A key field
         * declared above but not assigned here would stay 0 in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PreferenceContainerColumnInfo src = (PreferenceContainerColumnInfo) rawSrc;
            final PreferenceContainerColumnInfo dst = (PreferenceContainerColumnInfo) rawDst;
            dst.LOGINColKey = src.LOGINColKey;
            dst.LANGUAGEColKey = src.LANGUAGEColKey;
            dst.COUNTRYColKey = src.COUNTRYColKey;
            dst.MOBILE_ONColKey = src.MOBILE_ONColKey;
            dst.WIFI_ONColKey = src.WIFI_ONColKey;
            dst.CURRENCYColKey = src.CURRENCYColKey;
            dst.APP_LOCK_PASSWORDColKey = src.APP_LOCK_PASSWORDColKey;
            dst.CURRENT_TEAMColKey = src.CURRENT_TEAMColKey;
            dst.LAST_UPDATEColKey = src.LAST_UPDATEColKey;
            dst.NEED_RELOAD_GLOBALDATAColKey = src.NEED_RELOAD_GLOBALDATAColKey;
            dst.FIRST_RUN_HOME_PAGEColKey = src.FIRST_RUN_HOME_PAGEColKey;
            dst.SECOND_RUN_HOME_PAGEColKey = src.SECOND_RUN_HOME_PAGEColKey;
            dst.FIRST_RUN_ADD_TRANSACTIONColKey = src.FIRST_RUN_ADD_TRANSACTIONColKey;
            dst.WITHOUT_REGISTER_PASSWORDColKey = src.WITHOUT_REGISTER_PASSWORDColKey;
            dst.FIRST_RUN_ACCOUNT_LISTColKey = src.FIRST_RUN_ACCOUNT_LISTColKey;
            dst.FIRST_RUN_CATEGORY_LISTColKey = src.FIRST_RUN_CATEGORY_LISTColKey;
            dst.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey = src.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey;
            dst.jsonContainerColKey = src.jsonContainerColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded and returned by getExpectedObjectSchemaInfo, so every
     * caller sees the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table. Only realm$injectObjectContext assigns this field, and
     * every accessor reads it.
     */
    private PreferenceContainerColumnInfo columnInfo;
    /**
     * Ties the proxy to its Realm and Row, and records whether construction has finished and
     * whether default values are accepted. It is null until realm$injectObjectContext runs.
     */
    private ProxyState<PreferenceContainer> proxyState;

    /**
     * This line dereferences proxyState, which only realm$injectObjectContext assigns, so that
     * method must already have run during the superclass constructor. From this point on, setters
     * leave the construction path and write straight to the Row.
     */
    net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, Row and column info staged in BaseRealm.objectContext, which
     * newProxyInstance fills before constructing. It also copies the accept-default-value flag and
     * the excluded field names into the new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once the proxy is bound, so a second call cannot rebind it to whatever the
        // context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context has to be populated at this point; newProxyInstance sets it immediately
        // before the constructor runs and clears it immediately after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PreferenceContainerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PreferenceContainer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is under construction write
        // to the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads LOGIN from the bound Row using its column key. checkIfValid runs first, so a Realm
     * that can no longer be used fails here instead of returning row data. A null column comes
     * back as null. The cast is a no-op because getString already returns String; the annotation
     * silences the warning about it.
     */
    @SuppressWarnings("cast")
    public String realmGet$LOGIN() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LOGINColKey);
    }

    /**
     * Writes LOGIN, taking one of two paths depending on proxyState. During construction, the
     * value is written only if default values are accepted, and it goes through the Table with the
     * default flag set. After construction, it goes straight to the Row once the Realm passes its
     * validity check. Example: newProxyInstance stages acceptDefaultValue false, so a LOGIN
     * assignment made in the model's constructor is dropped and the stored value survives.
     */
    public void realmSet$LOGIN(String value) {
        // True only between realm$injectObjectContext and the setConstructionFinished call in the
        // proxy constructor.
        if (proxyState.isUnderConstruction()) {
            // Dropping the write keeps field initializers in the model constructor from
            // overwriting data already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null argument becomes a null column, not an empty string; the expected schema
            // declares the column as not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.LOGINColKey, row.getObjectKey(), true);
                return;
            }
            // The trailing true marks this write as a default value. The Row write used after
            // construction has no such flag.
            row.getTable().setString(columnInfo.LOGINColKey, row.getObjectKey(), value, true);
            return;
        }

        // The validity check applies only after construction; the construction path writes through
        // the Table without it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LOGINColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LOGINColKey, value);
    }

    /**
     * Reads LANGUAGE exactly as stored, with no trimming and no fallback value, so callers must
     * handle a null result themselves.
     */
    @SuppressWarnings("cast")
    public String realmGet$LANGUAGE() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LANGUAGEColKey);
    }

    /**
     * Writes LANGUAGE with the same two paths as realmSet$LOGIN. After construction the change
     * lands on the shared row, so every proxy bound to the same object key reads the new value.
     */
    public void realmSet$LANGUAGE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Under construction, null is still written as a null column when defaults are
                // accepted. It is not skipped.
                row.getTable().setNull(columnInfo.LANGUAGEColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LANGUAGEColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LANGUAGEColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LANGUAGEColKey, value);
    }

    /**
     * Reads COUNTRY from the row; if the Realm check fails, no column read happens.
     */
    @SuppressWarnings("cast")
    public String realmGet$COUNTRY() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.COUNTRYColKey);
    }

    /**
     * Writes COUNTRY. A call made while the proxy is under construction with acceptDefaultValue
     * false is ignored whatever the value, null included.
     */
    public void realmSet$COUNTRY(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.COUNTRYColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.COUNTRYColKey, row.getObjectKey(), value, true);
            return;
        }

        // Validity is checked before the null test, so even clearing the column fails on an
        // unusable Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.COUNTRYColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.COUNTRYColKey, value);
    }

    /**
     * Reads MOBILE_ON, which the expected schema declares as a string column, so any value comes
     * back as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$MOBILE_ON() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MOBILE_ONColKey);
    }

    /**
     * Writes MOBILE_ON as text. No parsing or validation happens here; any string, including an
     * empty one, is stored as given.
     */
    public void realmSet$MOBILE_ON(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MOBILE_ONColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MOBILE_ONColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MOBILE_ONColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MOBILE_ONColKey, value);
    }

    /**
     * Reads WIFI_ON as a nullable string from the bound row.
     */
    @SuppressWarnings("cast")
    public String realmGet$WIFI_ON() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WIFI_ONColKey);
    }

    /**
     * Writes WIFI_ON. Example: realmSet$WIFI_ON(null) on a finished proxy calls Row.setNull, and
     * the next realmGet$WIFI_ON returns null.
     */
    public void realmSet$WIFI_ON(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WIFI_ONColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.WIFI_ONColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WIFI_ONColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WIFI_ONColKey, value);
    }

    /**
     * Reads CURRENCY from the row using CURRENCYColKey, which the column info resolved by name.
     */
    @SuppressWarnings("cast")
    public String realmGet$CURRENCY() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CURRENCYColKey);
    }

    /**
     * Writes CURRENCY. The construction branch and the normal branch differ only in the default
     * flag and in the validity check.
     */
    public void realmSet$CURRENCY(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CURRENCYColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CURRENCYColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CURRENCYColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CURRENCYColKey, value);
    }

    /**
     * Reads APP_LOCK_PASSWORD as stored in the column; this method applies no transformation.
     */
    @SuppressWarnings("cast")
    public String realmGet$APP_LOCK_PASSWORD() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.APP_LOCK_PASSWORDColKey);
    }

    /**
     * Writes APP_LOCK_PASSWORD to the column exactly as passed; this method applies no
     * transformation.
     */
    public void realmSet$APP_LOCK_PASSWORD(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.APP_LOCK_PASSWORDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.APP_LOCK_PASSWORDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.APP_LOCK_PASSWORDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.APP_LOCK_PASSWORDColKey, value);
    }

    /**
     * Reads CURRENT_TEAM as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$CURRENT_TEAM() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CURRENT_TEAMColKey);
    }

    /**
     * Writes CURRENT_TEAM. Under construction with defaults accepted, the write goes to the Table
     * using the row's object key instead of through the Row.
     */
    public void realmSet$CURRENT_TEAM(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CURRENT_TEAMColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CURRENT_TEAMColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CURRENT_TEAMColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CURRENT_TEAMColKey, value);
    }

    /**
     * Reads LAST_UPDATE as a string; the value is not parsed into any date or number type here.
     */
    @SuppressWarnings("cast")
    public String realmGet$LAST_UPDATE() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LAST_UPDATEColKey);
    }

    /**
     * Writes LAST_UPDATE as plain text; callers choose the format and the column keeps it
     * verbatim.
     */
    public void realmSet$LAST_UPDATE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LAST_UPDATEColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LAST_UPDATEColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LAST_UPDATEColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LAST_UPDATEColKey, value);
    }

    /**
     * Reads NEED_RELOAD_GLOBALDATA as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$NEED_RELOAD_GLOBALDATA() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NEED_RELOAD_GLOBALDATAColKey);
    }

    /**
     * Writes NEED_RELOAD_GLOBALDATA following the same construction rules as the other setters.
     */
    public void realmSet$NEED_RELOAD_GLOBALDATA(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NEED_RELOAD_GLOBALDATAColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.NEED_RELOAD_GLOBALDATAColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NEED_RELOAD_GLOBALDATAColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NEED_RELOAD_GLOBALDATAColKey, value);
    }

    /**
     * Reads FIRST_RUN_HOME_PAGE as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$FIRST_RUN_HOME_PAGE() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FIRST_RUN_HOME_PAGEColKey);
    }

    /**
     * Writes FIRST_RUN_HOME_PAGE. Example: with acceptDefaultValue true during construction, a
     * constructor assignment of "x" is stored with the default flag.
     */
    public void realmSet$FIRST_RUN_HOME_PAGE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FIRST_RUN_HOME_PAGEColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FIRST_RUN_HOME_PAGEColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FIRST_RUN_HOME_PAGEColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FIRST_RUN_HOME_PAGEColKey, value);
    }

    /**
     * Reads SECOND_RUN_HOME_PAGE as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$SECOND_RUN_HOME_PAGE() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SECOND_RUN_HOME_PAGEColKey);
    }

    /**
     * Writes SECOND_RUN_HOME_PAGE; null clears the column on both paths.
     */
    public void realmSet$SECOND_RUN_HOME_PAGE(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SECOND_RUN_HOME_PAGEColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SECOND_RUN_HOME_PAGEColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SECOND_RUN_HOME_PAGEColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SECOND_RUN_HOME_PAGEColKey, value);
    }

    /**
     * Reads FIRST_RUN_ADD_TRANSACTION as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$FIRST_RUN_ADD_TRANSACTION() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey);
    }

    /**
     * Writes FIRST_RUN_ADD_TRANSACTION; after construction the write is validity-checked first.
     */
    public void realmSet$FIRST_RUN_ADD_TRANSACTION(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey, value);
    }

    /**
     * Reads WITHOUT_REGISTER_PASSWORD as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$WITHOUT_REGISTER_PASSWORD() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WITHOUT_REGISTER_PASSWORDColKey);
    }

    /**
     * Writes WITHOUT_REGISTER_PASSWORD to its column with the same two-path logic.
     */
    public void realmSet$WITHOUT_REGISTER_PASSWORD(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WITHOUT_REGISTER_PASSWORDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.WITHOUT_REGISTER_PASSWORDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WITHOUT_REGISTER_PASSWORDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WITHOUT_REGISTER_PASSWORDColKey, value);
    }

    /**
     * Reads FIRST_RUN_ACCOUNT_LIST as one string. Whatever it holds is stored whole in a single
     * column, not as a Realm list.
     */
    @SuppressWarnings("cast")
    public String realmGet$FIRST_RUN_ACCOUNT_LIST() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FIRST_RUN_ACCOUNT_LISTColKey);
    }

    /**
     * Writes FIRST_RUN_ACCOUNT_LIST as one string value.
     */
    public void realmSet$FIRST_RUN_ACCOUNT_LIST(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FIRST_RUN_ACCOUNT_LISTColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FIRST_RUN_ACCOUNT_LISTColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FIRST_RUN_ACCOUNT_LISTColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FIRST_RUN_ACCOUNT_LISTColKey, value);
    }

    /**
     * Reads FIRST_RUN_CATEGORY_LIST as one nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$FIRST_RUN_CATEGORY_LIST() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FIRST_RUN_CATEGORY_LISTColKey);
    }

    /**
     * Writes FIRST_RUN_CATEGORY_LIST; there is no relation to any other table.
     */
    public void realmSet$FIRST_RUN_CATEGORY_LIST(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FIRST_RUN_CATEGORY_LISTColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FIRST_RUN_CATEGORY_LISTColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FIRST_RUN_CATEGORY_LISTColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FIRST_RUN_CATEGORY_LISTColKey, value);
    }

    /**
     * Reads FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION as a nullable string.
     */
    @SuppressWarnings("cast")
    public String realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey);
    }

    /**
     * Writes FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION following the construction rules described for
     * realmSet$LOGIN.
     */
    public void realmSet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey, value);
    }

    /**
     * Reads jsonContainer as raw text. Nothing here parses it, so any structure inside is opaque
     * to the Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$jsonContainer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.jsonContainerColKey);
    }

    /**
     * Writes jsonContainer verbatim. The string is not checked to be valid JSON before it is
     * stored.
     */
    public void realmSet$jsonContainer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jsonContainerColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.jsonContainerColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jsonContainerColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.jsonContainerColKey, value);
    }

    /**
     * Describes the table this model expects. There are 18 persisted string properties, in the
     * same order as the column info fields. The three false flags on each property leave it out of
     * the primary key, unindexed and not required, which is why every column accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The last two arguments size the builder for 18 persisted properties and 0 computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PreferenceContainer", false, 18, 0);
        builder.addPersistedProperty("", "LOGIN", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "LANGUAGE", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "COUNTRY", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "MOBILE_ON", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "WIFI_ON", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "CURRENCY", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "APP_LOCK_PASSWORD", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "CURRENT_TEAM", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "LAST_UPDATE", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "NEED_RELOAD_GLOBALDATA", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "FIRST_RUN_HOME_PAGE", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "SECOND_RUN_HOME_PAGE", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "FIRST_RUN_ADD_TRANSACTION", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "WITHOUT_REGISTER_PASSWORD", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "FIRST_RUN_ACCOUNT_LIST", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "FIRST_RUN_CATEGORY_LIST", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "jsonContainer", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class load; it is never rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema of the Realm actually opened, which may assign
     * different keys than another file would.
     */
    public static PreferenceContainerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PreferenceContainerColumnInfo(schemaInfo);
    }

    /**
     * Returns the name that matches the object schema name used in createExpectedObjectSchemaInfo
     * and in the column info lookup.
     */
    public static String getSimpleClassName() {
        return "PreferenceContainer";
    }

    /**
     * Creates a new managed PreferenceContainer row and fills it from json. The row is created
     * with acceptDefaultValue true, so values the model constructor assigns are stored first. Each
     * of the 18 keys that json contains then overwrites its column, and a JSON null writes a null
     * column. A key missing from json leaves the constructor's value in place. Example:
     * {"LOGIN":"a","LANGUAGE":null} sets LOGIN to "a" and LANGUAGE to null, and leaves the other
     * 16 columns as constructed.
     */
    @SuppressWarnings("cast")
    public static PreferenceContainer createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // No fields are excluded, so every default the constructor sets is kept in the new row.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument accepts default values; the setters below therefore run on a finished
        // proxy and write directly to the row.
        PreferenceContainer obj = realm.createObjectInternal(PreferenceContainer.class, true, excludeFields);

        // The created object is a proxy, so it implements the accessor interface, and the cast
        // gives access to the realmSet$ methods that write the row.
        final net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface) obj;
        // has() skips absent keys entirely. isNull() then separates an explicit JSON null from a
        // real value.
        if (json.has("LOGIN")) {
            if (json.isNull("LOGIN")) {
                objProxy.realmSet$LOGIN(null);
            } else {
                // Any JSONException raised here propagates to the caller; this method does not
                // undo columns already written above.
                objProxy.realmSet$LOGIN((String) json.getString("LOGIN"));
            }
        }
        // LANGUAGE follows the same rule: absent keeps the constructor value, null clears the
        // column, anything else is stored as a string.
        if (json.has("LANGUAGE")) {
            if (json.isNull("LANGUAGE")) {
                objProxy.realmSet$LANGUAGE(null);
            } else {
                objProxy.realmSet$LANGUAGE((String) json.getString("LANGUAGE"));
            }
        }
        if (json.has("COUNTRY")) {
            if (json.isNull("COUNTRY")) {
                objProxy.realmSet$COUNTRY(null);
            } else {
                objProxy.realmSet$COUNTRY((String) json.getString("COUNTRY"));
            }
        }
        if (json.has("MOBILE_ON")) {
            if (json.isNull("MOBILE_ON")) {
                objProxy.realmSet$MOBILE_ON(null);
            } else {
                objProxy.realmSet$MOBILE_ON((String) json.getString("MOBILE_ON"));
            }
        }
        if (json.has("WIFI_ON")) {
            if (json.isNull("WIFI_ON")) {
                objProxy.realmSet$WIFI_ON(null);
            } else {
                objProxy.realmSet$WIFI_ON((String) json.getString("WIFI_ON"));
            }
        }
        if (json.has("CURRENCY")) {
            if (json.isNull("CURRENCY")) {
                objProxy.realmSet$CURRENCY(null);
            } else {
                objProxy.realmSet$CURRENCY((String) json.getString("CURRENCY"));
            }
        }
        // APP_LOCK_PASSWORD is read from json and stored the same way as every other key.
        if (json.has("APP_LOCK_PASSWORD")) {
            if (json.isNull("APP_LOCK_PASSWORD")) {
                objProxy.realmSet$APP_LOCK_PASSWORD(null);
            } else {
                objProxy.realmSet$APP_LOCK_PASSWORD((String) json.getString("APP_LOCK_PASSWORD"));
            }
        }
        if (json.has("CURRENT_TEAM")) {
            if (json.isNull("CURRENT_TEAM")) {
                objProxy.realmSet$CURRENT_TEAM(null);
            } else {
                objProxy.realmSet$CURRENT_TEAM((String) json.getString("CURRENT_TEAM"));
            }
        }
        if (json.has("LAST_UPDATE")) {
            if (json.isNull("LAST_UPDATE")) {
                objProxy.realmSet$LAST_UPDATE(null);
            } else {
                objProxy.realmSet$LAST_UPDATE((String) json.getString("LAST_UPDATE"));
            }
        }
        if (json.has("NEED_RELOAD_GLOBALDATA")) {
            if (json.isNull("NEED_RELOAD_GLOBALDATA")) {
                objProxy.realmSet$NEED_RELOAD_GLOBALDATA(null);
            } else {
                objProxy.realmSet$NEED_RELOAD_GLOBALDATA((String) json.getString("NEED_RELOAD_GLOBALDATA"));
            }
        }
        if (json.has("FIRST_RUN_HOME_PAGE")) {
            if (json.isNull("FIRST_RUN_HOME_PAGE")) {
                objProxy.realmSet$FIRST_RUN_HOME_PAGE(null);
            } else {
                objProxy.realmSet$FIRST_RUN_HOME_PAGE((String) json.getString("FIRST_RUN_HOME_PAGE"));
            }
        }
        if (json.has("SECOND_RUN_HOME_PAGE")) {
            if (json.isNull("SECOND_RUN_HOME_PAGE")) {
                objProxy.realmSet$SECOND_RUN_HOME_PAGE(null);
            } else {
                objProxy.realmSet$SECOND_RUN_HOME_PAGE((String) json.getString("SECOND_RUN_HOME_PAGE"));
            }
        }
        if (json.has("FIRST_RUN_ADD_TRANSACTION")) {
            if (json.isNull("FIRST_RUN_ADD_TRANSACTION")) {
                objProxy.realmSet$FIRST_RUN_ADD_TRANSACTION(null);
            } else {
                objProxy.realmSet$FIRST_RUN_ADD_TRANSACTION((String) json.getString("FIRST_RUN_ADD_TRANSACTION"));
            }
        }
        if (json.has("WITHOUT_REGISTER_PASSWORD")) {
            if (json.isNull("WITHOUT_REGISTER_PASSWORD")) {
                objProxy.realmSet$WITHOUT_REGISTER_PASSWORD(null);
            } else {
                objProxy.realmSet$WITHOUT_REGISTER_PASSWORD((String) json.getString("WITHOUT_REGISTER_PASSWORD"));
            }
        }
        if (json.has("FIRST_RUN_ACCOUNT_LIST")) {
            if (json.isNull("FIRST_RUN_ACCOUNT_LIST")) {
                objProxy.realmSet$FIRST_RUN_ACCOUNT_LIST(null);
            } else {
                objProxy.realmSet$FIRST_RUN_ACCOUNT_LIST((String) json.getString("FIRST_RUN_ACCOUNT_LIST"));
            }
        }
        if (json.has("FIRST_RUN_CATEGORY_LIST")) {
            if (json.isNull("FIRST_RUN_CATEGORY_LIST")) {
                objProxy.realmSet$FIRST_RUN_CATEGORY_LIST(null);
            } else {
                objProxy.realmSet$FIRST_RUN_CATEGORY_LIST((String) json.getString("FIRST_RUN_CATEGORY_LIST"));
            }
        }
        if (json.has("FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION")) {
            if (json.isNull("FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION")) {
                objProxy.realmSet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION(null);
            } else {
                objProxy.realmSet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION((String) json.getString("FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION"));
            }
        }
        // jsonContainer is taken with getString like the other keys, so its content is stored as
        // text, not as a parsed object.
        if (json.has("jsonContainer")) {
            if (json.isNull("jsonContainer")) {
                objProxy.realmSet$jsonContainer(null);
            } else {
                objProxy.realmSet$jsonContainer((String) json.getString("jsonContainer"));
            }
        }
        // Returns the managed proxy, which stays bound to the newly created row.
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged PreferenceContainer, then copies it
     * into the Realm with copyToRealm and returns the managed result. Because the object starts
     * unmanaged, names absent from the stream keep whatever the model constructor set. Names are
     * matched case-sensitively and unknown names are skipped. Example: {"CURRENCY":"x","other":1}
     * sets CURRENCY, skips other, and then copies all 18 fields.
     */
    @SuppressWarnings("cast")
    public static PreferenceContainer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts as a plain model object. No row exists until copyToRealm at the end, so a parse
        // failure leaves the Realm untouched.
        final PreferenceContainer obj = new PreferenceContainer();
        final net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; otherwise beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            // A name that appears twice is handled twice, so the later value replaces the earlier
            // one.
            String name = reader.nextName();
            if (name.equals("LOGIN")) {
                // peek chooses the branch without consuming the value. nextString also accepts a
                // number token and returns it as text.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LOGIN((String) reader.nextString());
                } else {
                    // The null token still has to be consumed, or the next nextName call would
                    // land on it instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$LOGIN(null);
                }
            } else if (name.equals("LANGUAGE")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LANGUAGE((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LANGUAGE(null);
                }
            } else if (name.equals("COUNTRY")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$COUNTRY((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$COUNTRY(null);
                }
            } else if (name.equals("MOBILE_ON")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MOBILE_ON((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MOBILE_ON(null);
                }
            } else if (name.equals("WIFI_ON")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$WIFI_ON((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$WIFI_ON(null);
                }
            } else if (name.equals("CURRENCY")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CURRENCY((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CURRENCY(null);
                }
            } else if (name.equals("APP_LOCK_PASSWORD")) {
                // APP_LOCK_PASSWORD is read here with the same null handling as every other name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$APP_LOCK_PASSWORD((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$APP_LOCK_PASSWORD(null);
                }
            } else if (name.equals("CURRENT_TEAM")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CURRENT_TEAM((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CURRENT_TEAM(null);
                }
            } else if (name.equals("LAST_UPDATE")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LAST_UPDATE((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LAST_UPDATE(null);
                }
            } else if (name.equals("NEED_RELOAD_GLOBALDATA")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$NEED_RELOAD_GLOBALDATA((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$NEED_RELOAD_GLOBALDATA(null);
                }
            } else if (name.equals("FIRST_RUN_HOME_PAGE")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FIRST_RUN_HOME_PAGE((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FIRST_RUN_HOME_PAGE(null);
                }
            } else if (name.equals("SECOND_RUN_HOME_PAGE")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SECOND_RUN_HOME_PAGE((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SECOND_RUN_HOME_PAGE(null);
                }
            } else if (name.equals("FIRST_RUN_ADD_TRANSACTION")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FIRST_RUN_ADD_TRANSACTION((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FIRST_RUN_ADD_TRANSACTION(null);
                }
            } else if (name.equals("WITHOUT_REGISTER_PASSWORD")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$WITHOUT_REGISTER_PASSWORD((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$WITHOUT_REGISTER_PASSWORD(null);
                }
            } else if (name.equals("FIRST_RUN_ACCOUNT_LIST")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FIRST_RUN_ACCOUNT_LIST((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FIRST_RUN_ACCOUNT_LIST(null);
                }
            } else if (name.equals("FIRST_RUN_CATEGORY_LIST")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FIRST_RUN_CATEGORY_LIST((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FIRST_RUN_CATEGORY_LIST(null);
                }
            } else if (name.equals("FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION(null);
                }
            } else if (name.equals("jsonContainer")) {
                // jsonContainer must be a JSON string or number token. A nested object under this
                // name fails in nextString rather than being serialised.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$jsonContainer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$jsonContainer(null);
                }
            } else {
                // The value of an unrecognised name, including a nested object or array, is
                // skipped whole so the loop stays lined up on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned just after this object.
        reader.endObject();
        // Only here does data reach the Realm, and copyToRealm is subject to Realm's usual
        // write-transaction requirement.
        return realm.copyToRealm(obj);
    }

    /**
     * Stages the Realm, the row, the column info, acceptDefaultValue false and an empty
     * excluded-field list in the shared object context. It then constructs the proxy, which reads
     * that context through realm$injectObjectContext, and finally clears the context.
     */
    static net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false means setter calls from the model's constructor are dropped, so the
        // existing row values are not overwritten when the proxy is wrapped around them.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PreferenceContainer.class), false, Collections.<String>emptyList());
        net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy obj = new net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy();
        // Clearing right after construction keeps a later proxy from being bound to this row
        // through stale context.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed equivalent of object in realm. An unfrozen proxy already bound to a Realm
     * is rejected with IllegalArgumentException if that Realm is on another thread, and returned
     * unchanged if it has the same path. Otherwise the cache is checked and, on a miss, copy()
     * writes a new row. Frozen proxies skip the first check and are copied like unmanaged objects.
     */
    public static PreferenceContainer copyOrUpdate(Realm realm, PreferenceContainerColumnInfo columnInfo, PreferenceContainer object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose ProxyState has no Realm falls through to the copy path, like an
            // unmanaged object.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm; a different path on
                // the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache spans one copy operation, so a source object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PreferenceContainer) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes a new row holding all 18 values of newObject and returns a proxy for it, recording
     * the pair in cache. OsObjectBuilder collects the values, and createNewObject inserts them in
     * one step, applying the import flags. No existing row is searched for; every call that misses
     * the cache creates a new row.
     */
    public static PreferenceContainer copy(Realm realm, PreferenceContainerColumnInfo columnInfo, PreferenceContainer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PreferenceContainer) cachedRealmObject;
        }
        // newObject may be unmanaged or a proxy from elsewhere. Both implement the accessor
        // interface, so the values are read through realmGet$.
        final net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface) newObject;

        Table table = realm.getTable(PreferenceContainer.class);
        // The flags passed in govern how the builder writes the row; this method only forwards
        // them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // A null value is passed straight to the builder; the nullable column takes it as null.
        builder.addString(columnInfo.LOGINColKey, realmObjectSource.realmGet$LOGIN());
        builder.addString(columnInfo.LANGUAGEColKey, realmObjectSource.realmGet$LANGUAGE());
        builder.addString(columnInfo.COUNTRYColKey, realmObjectSource.realmGet$COUNTRY());
        builder.addString(columnInfo.MOBILE_ONColKey, realmObjectSource.realmGet$MOBILE_ON());
        builder.addString(columnInfo.WIFI_ONColKey, realmObjectSource.realmGet$WIFI_ON());
        builder.addString(columnInfo.CURRENCYColKey, realmObjectSource.realmGet$CURRENCY());
        builder.addString(columnInfo.APP_LOCK_PASSWORDColKey, realmObjectSource.realmGet$APP_LOCK_PASSWORD());
        builder.addString(columnInfo.CURRENT_TEAMColKey, realmObjectSource.realmGet$CURRENT_TEAM());
        builder.addString(columnInfo.LAST_UPDATEColKey, realmObjectSource.realmGet$LAST_UPDATE());
        builder.addString(columnInfo.NEED_RELOAD_GLOBALDATAColKey, realmObjectSource.realmGet$NEED_RELOAD_GLOBALDATA());
        builder.addString(columnInfo.FIRST_RUN_HOME_PAGEColKey, realmObjectSource.realmGet$FIRST_RUN_HOME_PAGE());
        builder.addString(columnInfo.SECOND_RUN_HOME_PAGEColKey, realmObjectSource.realmGet$SECOND_RUN_HOME_PAGE());
        builder.addString(columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey, realmObjectSource.realmGet$FIRST_RUN_ADD_TRANSACTION());
        builder.addString(columnInfo.WITHOUT_REGISTER_PASSWORDColKey, realmObjectSource.realmGet$WITHOUT_REGISTER_PASSWORD());
        builder.addString(columnInfo.FIRST_RUN_ACCOUNT_LISTColKey, realmObjectSource.realmGet$FIRST_RUN_ACCOUNT_LIST());
        builder.addString(columnInfo.FIRST_RUN_CATEGORY_LISTColKey, realmObjectSource.realmGet$FIRST_RUN_CATEGORY_LIST());
        builder.addString(columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey, realmObjectSource.realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION());
        builder.addString(columnInfo.jsonContainerColKey, realmObjectSource.realmGet$jsonContainer());

        // The row exists from this point on. It is wrapped by a proxy created with
        // acceptDefaultValue false, so the model constructor cannot overwrite the values just
        // written.
        Row row = builder.createNewObject();
        net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is recorded before returning so later references to the same source within this
        // operation reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row through native table calls without creating a proxy, and
     * returns the row's object key. An unfrozen proxy already in a Realm with the same path is not
     * copied; its existing key is returned and nothing is added to cache. Null fields are skipped,
     * so those columns keep the new row's initial value.
     */
    public static long insert(Realm realm, PreferenceContainer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Only the path is compared here; unlike copyOrUpdate, this method has no thread
            // check.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PreferenceContainer.class);
        // The native pointer and the column info are fetched once and reused for every column
        // write below.
        long tableNativePtr = table.getNativePtr();
        PreferenceContainerColumnInfo columnInfo = (PreferenceContainerColumnInfo) realm.getSchema().getColumnInfo(PreferenceContainer.class);
        // The row is created before any value is read, so an exception in a getter leaves a partly
        // filled row.
        long objKey = OsObject.createRow(table);
        // The cache maps the source object to its key before its columns are filled.
        cache.put(object, objKey);
        String realmGet$LOGIN = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LOGIN();
        // Only non-null values are written. The false flag marks each write as ordinary, not as a
        // default.
        if (realmGet$LOGIN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LOGINColKey, objKey, realmGet$LOGIN, false);
        }
        String realmGet$LANGUAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LANGUAGE();
        if (realmGet$LANGUAGE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LANGUAGEColKey, objKey, realmGet$LANGUAGE, false);
        }
        String realmGet$COUNTRY = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$COUNTRY();
        if (realmGet$COUNTRY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.COUNTRYColKey, objKey, realmGet$COUNTRY, false);
        }
        String realmGet$MOBILE_ON = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$MOBILE_ON();
        if (realmGet$MOBILE_ON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MOBILE_ONColKey, objKey, realmGet$MOBILE_ON, false);
        }
        String realmGet$WIFI_ON = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$WIFI_ON();
        if (realmGet$WIFI_ON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WIFI_ONColKey, objKey, realmGet$WIFI_ON, false);
        }
        String realmGet$CURRENCY = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$CURRENCY();
        if (realmGet$CURRENCY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CURRENCYColKey, objKey, realmGet$CURRENCY, false);
        }
        // APP_LOCK_PASSWORD is written as stored in the object, under the same non-null rule.
        String realmGet$APP_LOCK_PASSWORD = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$APP_LOCK_PASSWORD();
        if (realmGet$APP_LOCK_PASSWORD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.APP_LOCK_PASSWORDColKey, objKey, realmGet$APP_LOCK_PASSWORD, false);
        }
        String realmGet$CURRENT_TEAM = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$CURRENT_TEAM();
        if (realmGet$CURRENT_TEAM != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CURRENT_TEAMColKey, objKey, realmGet$CURRENT_TEAM, false);
        }
        String realmGet$LAST_UPDATE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LAST_UPDATE();
        if (realmGet$LAST_UPDATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LAST_UPDATEColKey, objKey, realmGet$LAST_UPDATE, false);
        }
        String realmGet$NEED_RELOAD_GLOBALDATA = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$NEED_RELOAD_GLOBALDATA();
        if (realmGet$NEED_RELOAD_GLOBALDATA != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NEED_RELOAD_GLOBALDATAColKey, objKey, realmGet$NEED_RELOAD_GLOBALDATA, false);
        }
        String realmGet$FIRST_RUN_HOME_PAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_HOME_PAGE();
        if (realmGet$FIRST_RUN_HOME_PAGE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_HOME_PAGEColKey, objKey, realmGet$FIRST_RUN_HOME_PAGE, false);
        }
        String realmGet$SECOND_RUN_HOME_PAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$SECOND_RUN_HOME_PAGE();
        if (realmGet$SECOND_RUN_HOME_PAGE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SECOND_RUN_HOME_PAGEColKey, objKey, realmGet$SECOND_RUN_HOME_PAGE, false);
        }
        String realmGet$FIRST_RUN_ADD_TRANSACTION = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_ADD_TRANSACTION();
        if (realmGet$FIRST_RUN_ADD_TRANSACTION != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey, objKey, realmGet$FIRST_RUN_ADD_TRANSACTION, false);
        }
        String realmGet$WITHOUT_REGISTER_PASSWORD = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$WITHOUT_REGISTER_PASSWORD();
        if (realmGet$WITHOUT_REGISTER_PASSWORD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WITHOUT_REGISTER_PASSWORDColKey, objKey, realmGet$WITHOUT_REGISTER_PASSWORD, false);
        }
        String realmGet$FIRST_RUN_ACCOUNT_LIST = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_ACCOUNT_LIST();
        if (realmGet$FIRST_RUN_ACCOUNT_LIST != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_ACCOUNT_LISTColKey, objKey, realmGet$FIRST_RUN_ACCOUNT_LIST, false);
        }
        String realmGet$FIRST_RUN_CATEGORY_LIST = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_CATEGORY_LIST();
        if (realmGet$FIRST_RUN_CATEGORY_LIST != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_CATEGORY_LISTColKey, objKey, realmGet$FIRST_RUN_CATEGORY_LIST, false);
        }
        String realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION();
        if (realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey, objKey, realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION, false);
        }
        String realmGet$jsonContainer = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$jsonContainer();
        if (realmGet$jsonContainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonContainerColKey, objKey, realmGet$jsonContainer, false);
        }
        // Returns the key of the new row; callers can map it back to the object through cache.
        return objKey;
    }

    /**
     * Bulk form of insert: the table pointer and column info are resolved once, then each object
     * not already in cache gets a row. An object that appears twice in the iterator, or that an
     * earlier call sharing the map already cached, is written once. A managed unfrozen object from
     * a Realm with the same path is recorded under its existing key and skipped. Example: the
     * sequence a, b, a with both unmanaged creates two rows.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PreferenceContainer.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceContainerColumnInfo columnInfo = (PreferenceContainerColumnInfo) realm.getSchema().getColumnInfo(PreferenceContainer.class);
        PreferenceContainer object = null;
        while (objects.hasNext()) {
            // Each element must be a PreferenceContainer; any other RealmModel fails with
            // ClassCastException.
            object = (PreferenceContainer) objects.next();
            // This cache test is what deduplicates repeated objects within one bulk call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recording the existing key lets later lookups in the same map find this
                        // object without a new row.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // continue skips the column writes because the object already has a row.
                        continue;
                    }
                }
                // Rows are created one at a time in iteration order, so the keys follow the order
                // of the objects.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$LOGIN = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LOGIN();
                // Null fields are skipped here as well, in contrast to insertOrUpdate.
                if (realmGet$LOGIN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LOGINColKey, objKey, realmGet$LOGIN, false);
                }
                String realmGet$LANGUAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LANGUAGE();
                if (realmGet$LANGUAGE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LANGUAGEColKey, objKey, realmGet$LANGUAGE, false);
                }
                String realmGet$COUNTRY = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$COUNTRY();
                if (realmGet$COUNTRY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.COUNTRYColKey, objKey, realmGet$COUNTRY, false);
                }
                String realmGet$MOBILE_ON = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$MOBILE_ON();
                if (realmGet$MOBILE_ON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MOBILE_ONColKey, objKey, realmGet$MOBILE_ON, false);
                }
                String realmGet$WIFI_ON = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$WIFI_ON();
                if (realmGet$WIFI_ON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WIFI_ONColKey, objKey, realmGet$WIFI_ON, false);
                }
                String realmGet$CURRENCY = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$CURRENCY();
                if (realmGet$CURRENCY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CURRENCYColKey, objKey, realmGet$CURRENCY, false);
                }
                String realmGet$APP_LOCK_PASSWORD = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$APP_LOCK_PASSWORD();
                if (realmGet$APP_LOCK_PASSWORD != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.APP_LOCK_PASSWORDColKey, objKey, realmGet$APP_LOCK_PASSWORD, false);
                }
                String realmGet$CURRENT_TEAM = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$CURRENT_TEAM();
                if (realmGet$CURRENT_TEAM != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CURRENT_TEAMColKey, objKey, realmGet$CURRENT_TEAM, false);
                }
                String realmGet$LAST_UPDATE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LAST_UPDATE();
                if (realmGet$LAST_UPDATE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LAST_UPDATEColKey, objKey, realmGet$LAST_UPDATE, false);
                }
                String realmGet$NEED_RELOAD_GLOBALDATA = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$NEED_RELOAD_GLOBALDATA();
                if (realmGet$NEED_RELOAD_GLOBALDATA != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NEED_RELOAD_GLOBALDATAColKey, objKey, realmGet$NEED_RELOAD_GLOBALDATA, false);
                }
                String realmGet$FIRST_RUN_HOME_PAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_HOME_PAGE();
                if (realmGet$FIRST_RUN_HOME_PAGE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_HOME_PAGEColKey, objKey, realmGet$FIRST_RUN_HOME_PAGE, false);
                }
                String realmGet$SECOND_RUN_HOME_PAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$SECOND_RUN_HOME_PAGE();
                if (realmGet$SECOND_RUN_HOME_PAGE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SECOND_RUN_HOME_PAGEColKey, objKey, realmGet$SECOND_RUN_HOME_PAGE, false);
                }
                String realmGet$FIRST_RUN_ADD_TRANSACTION = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_ADD_TRANSACTION();
                if (realmGet$FIRST_RUN_ADD_TRANSACTION != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey, objKey, realmGet$FIRST_RUN_ADD_TRANSACTION, false);
                }
                String realmGet$WITHOUT_REGISTER_PASSWORD = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$WITHOUT_REGISTER_PASSWORD();
                if (realmGet$WITHOUT_REGISTER_PASSWORD != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WITHOUT_REGISTER_PASSWORDColKey, objKey, realmGet$WITHOUT_REGISTER_PASSWORD, false);
                }
                String realmGet$FIRST_RUN_ACCOUNT_LIST = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_ACCOUNT_LIST();
                if (realmGet$FIRST_RUN_ACCOUNT_LIST != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_ACCOUNT_LISTColKey, objKey, realmGet$FIRST_RUN_ACCOUNT_LIST, false);
                }
                String realmGet$FIRST_RUN_CATEGORY_LIST = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_CATEGORY_LIST();
                if (realmGet$FIRST_RUN_CATEGORY_LIST != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_CATEGORY_LISTColKey, objKey, realmGet$FIRST_RUN_CATEGORY_LIST, false);
                }
                String realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION();
                if (realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey, objKey, realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION, false);
                }
                String realmGet$jsonContainer = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$jsonContainer();
                if (realmGet$jsonContainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonContainerColKey, objKey, realmGet$jsonContainer, false);
                }
            }
        }
    }

    /**
     * Like insert, it returns the existing key for an unfrozen proxy already in a Realm with the
     * same path, and otherwise creates a new row without looking for an existing one. The
     * difference is that null fields are written as explicit nulls instead of skipped.
     */
    public static long insertOrUpdate(Realm realm, PreferenceContainer object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PreferenceContainer.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceContainerColumnInfo columnInfo = (PreferenceContainerColumnInfo) realm.getSchema().getColumnInfo(PreferenceContainer.class);
        // A new row is created for every object that reaches this point; no existing row is
        // matched or updated.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$LOGIN = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LOGIN();
        // A non-null value is written as an ordinary string, the same as in insert.
        if (realmGet$LOGIN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LOGINColKey, objKey, realmGet$LOGIN, false);
        } else {
            // An explicit null means this call sets all 18 columns, whatever the new row started
            // with.
            Table.nativeSetNull(tableNativePtr, columnInfo.LOGINColKey, objKey, false);
        }
        String realmGet$LANGUAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LANGUAGE();
        if (realmGet$LANGUAGE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LANGUAGEColKey, objKey, realmGet$LANGUAGE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LANGUAGEColKey, objKey, false);
        }
        String realmGet$COUNTRY = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$COUNTRY();
        if (realmGet$COUNTRY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.COUNTRYColKey, objKey, realmGet$COUNTRY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.COUNTRYColKey, objKey, false);
        }
        String realmGet$MOBILE_ON = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$MOBILE_ON();
        if (realmGet$MOBILE_ON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MOBILE_ONColKey, objKey, realmGet$MOBILE_ON, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MOBILE_ONColKey, objKey, false);
        }
        String realmGet$WIFI_ON = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$WIFI_ON();
        if (realmGet$WIFI_ON != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WIFI_ONColKey, objKey, realmGet$WIFI_ON, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WIFI_ONColKey, objKey, false);
        }
        String realmGet$CURRENCY = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$CURRENCY();
        if (realmGet$CURRENCY != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CURRENCYColKey, objKey, realmGet$CURRENCY, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CURRENCYColKey, objKey, false);
        }
        String realmGet$APP_LOCK_PASSWORD = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$APP_LOCK_PASSWORD();
        if (realmGet$APP_LOCK_PASSWORD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.APP_LOCK_PASSWORDColKey, objKey, realmGet$APP_LOCK_PASSWORD, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.APP_LOCK_PASSWORDColKey, objKey, false);
        }
        String realmGet$CURRENT_TEAM = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$CURRENT_TEAM();
        if (realmGet$CURRENT_TEAM != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CURRENT_TEAMColKey, objKey, realmGet$CURRENT_TEAM, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CURRENT_TEAMColKey, objKey, false);
        }
        String realmGet$LAST_UPDATE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LAST_UPDATE();
        if (realmGet$LAST_UPDATE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LAST_UPDATEColKey, objKey, realmGet$LAST_UPDATE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LAST_UPDATEColKey, objKey, false);
        }
        String realmGet$NEED_RELOAD_GLOBALDATA = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$NEED_RELOAD_GLOBALDATA();
        if (realmGet$NEED_RELOAD_GLOBALDATA != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NEED_RELOAD_GLOBALDATAColKey, objKey, realmGet$NEED_RELOAD_GLOBALDATA, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NEED_RELOAD_GLOBALDATAColKey, objKey, false);
        }
        String realmGet$FIRST_RUN_HOME_PAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_HOME_PAGE();
        if (realmGet$FIRST_RUN_HOME_PAGE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_HOME_PAGEColKey, objKey, realmGet$FIRST_RUN_HOME_PAGE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FIRST_RUN_HOME_PAGEColKey, objKey, false);
        }
        String realmGet$SECOND_RUN_HOME_PAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$SECOND_RUN_HOME_PAGE();
        if (realmGet$SECOND_RUN_HOME_PAGE != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SECOND_RUN_HOME_PAGEColKey, objKey, realmGet$SECOND_RUN_HOME_PAGE, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SECOND_RUN_HOME_PAGEColKey, objKey, false);
        }
        String realmGet$FIRST_RUN_ADD_TRANSACTION = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_ADD_TRANSACTION();
        if (realmGet$FIRST_RUN_ADD_TRANSACTION != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey, objKey, realmGet$FIRST_RUN_ADD_TRANSACTION, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey, objKey, false);
        }
        String realmGet$WITHOUT_REGISTER_PASSWORD = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$WITHOUT_REGISTER_PASSWORD();
        if (realmGet$WITHOUT_REGISTER_PASSWORD != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WITHOUT_REGISTER_PASSWORDColKey, objKey, realmGet$WITHOUT_REGISTER_PASSWORD, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WITHOUT_REGISTER_PASSWORDColKey, objKey, false);
        }
        String realmGet$FIRST_RUN_ACCOUNT_LIST = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_ACCOUNT_LIST();
        if (realmGet$FIRST_RUN_ACCOUNT_LIST != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_ACCOUNT_LISTColKey, objKey, realmGet$FIRST_RUN_ACCOUNT_LIST, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FIRST_RUN_ACCOUNT_LISTColKey, objKey, false);
        }
        String realmGet$FIRST_RUN_CATEGORY_LIST = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_CATEGORY_LIST();
        if (realmGet$FIRST_RUN_CATEGORY_LIST != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_CATEGORY_LISTColKey, objKey, realmGet$FIRST_RUN_CATEGORY_LIST, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FIRST_RUN_CATEGORY_LISTColKey, objKey, false);
        }
        String realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION();
        if (realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey, objKey, realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey, objKey, false);
        }
        String realmGet$jsonContainer = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$jsonContainer();
        if (realmGet$jsonContainer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonContainerColKey, objKey, realmGet$jsonContainer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonContainerColKey, objKey, false);
        }
        // Returns the key of the newly created row.
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache deduplication and same-path skip as the
     * bulk insert, but writing explicit nulls for null fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PreferenceContainer.class);
        long tableNativePtr = table.getNativePtr();
        PreferenceContainerColumnInfo columnInfo = (PreferenceContainerColumnInfo) realm.getSchema().getColumnInfo(PreferenceContainer.class);
        PreferenceContainer object = null;
        while (objects.hasNext()) {
            object = (PreferenceContainer) objects.next();
            // Objects already in cache, from this iterator or an earlier call sharing the map, are
            // not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        // A managed object from the same Realm keeps its row untouched; only its
                        // key is cached.
                        continue;
                    }
                }
                // Each remaining object gets a new row, in iteration order.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$LOGIN = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LOGIN();
                if (realmGet$LOGIN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LOGINColKey, objKey, realmGet$LOGIN, false);
                } else {
                    // Null is written explicitly so each column of the new row is set by this
                    // loop.
                    Table.nativeSetNull(tableNativePtr, columnInfo.LOGINColKey, objKey, false);
                }
                String realmGet$LANGUAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LANGUAGE();
                if (realmGet$LANGUAGE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LANGUAGEColKey, objKey, realmGet$LANGUAGE, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LANGUAGEColKey, objKey, false);
                }
                String realmGet$COUNTRY = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$COUNTRY();
                if (realmGet$COUNTRY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.COUNTRYColKey, objKey, realmGet$COUNTRY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.COUNTRYColKey, objKey, false);
                }
                String realmGet$MOBILE_ON = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$MOBILE_ON();
                if (realmGet$MOBILE_ON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MOBILE_ONColKey, objKey, realmGet$MOBILE_ON, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MOBILE_ONColKey, objKey, false);
                }
                String realmGet$WIFI_ON = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$WIFI_ON();
                if (realmGet$WIFI_ON != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WIFI_ONColKey, objKey, realmGet$WIFI_ON, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WIFI_ONColKey, objKey, false);
                }
                String realmGet$CURRENCY = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$CURRENCY();
                if (realmGet$CURRENCY != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CURRENCYColKey, objKey, realmGet$CURRENCY, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CURRENCYColKey, objKey, false);
                }
                String realmGet$APP_LOCK_PASSWORD = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$APP_LOCK_PASSWORD();
                if (realmGet$APP_LOCK_PASSWORD != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.APP_LOCK_PASSWORDColKey, objKey, realmGet$APP_LOCK_PASSWORD, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.APP_LOCK_PASSWORDColKey, objKey, false);
                }
                String realmGet$CURRENT_TEAM = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$CURRENT_TEAM();
                if (realmGet$CURRENT_TEAM != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CURRENT_TEAMColKey, objKey, realmGet$CURRENT_TEAM, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CURRENT_TEAMColKey, objKey, false);
                }
                String realmGet$LAST_UPDATE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$LAST_UPDATE();
                if (realmGet$LAST_UPDATE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LAST_UPDATEColKey, objKey, realmGet$LAST_UPDATE, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LAST_UPDATEColKey, objKey, false);
                }
                String realmGet$NEED_RELOAD_GLOBALDATA = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$NEED_RELOAD_GLOBALDATA();
                if (realmGet$NEED_RELOAD_GLOBALDATA != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NEED_RELOAD_GLOBALDATAColKey, objKey, realmGet$NEED_RELOAD_GLOBALDATA, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NEED_RELOAD_GLOBALDATAColKey, objKey, false);
                }
                String realmGet$FIRST_RUN_HOME_PAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_HOME_PAGE();
                if (realmGet$FIRST_RUN_HOME_PAGE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_HOME_PAGEColKey, objKey, realmGet$FIRST_RUN_HOME_PAGE, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FIRST_RUN_HOME_PAGEColKey, objKey, false);
                }
                String realmGet$SECOND_RUN_HOME_PAGE = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$SECOND_RUN_HOME_PAGE();
                if (realmGet$SECOND_RUN_HOME_PAGE != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SECOND_RUN_HOME_PAGEColKey, objKey, realmGet$SECOND_RUN_HOME_PAGE, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SECOND_RUN_HOME_PAGEColKey, objKey, false);
                }
                String realmGet$FIRST_RUN_ADD_TRANSACTION = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_ADD_TRANSACTION();
                if (realmGet$FIRST_RUN_ADD_TRANSACTION != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey, objKey, realmGet$FIRST_RUN_ADD_TRANSACTION, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FIRST_RUN_ADD_TRANSACTIONColKey, objKey, false);
                }
                String realmGet$WITHOUT_REGISTER_PASSWORD = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$WITHOUT_REGISTER_PASSWORD();
                if (realmGet$WITHOUT_REGISTER_PASSWORD != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WITHOUT_REGISTER_PASSWORDColKey, objKey, realmGet$WITHOUT_REGISTER_PASSWORD, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WITHOUT_REGISTER_PASSWORDColKey, objKey, false);
                }
                String realmGet$FIRST_RUN_ACCOUNT_LIST = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_ACCOUNT_LIST();
                if (realmGet$FIRST_RUN_ACCOUNT_LIST != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_ACCOUNT_LISTColKey, objKey, realmGet$FIRST_RUN_ACCOUNT_LIST, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FIRST_RUN_ACCOUNT_LISTColKey, objKey, false);
                }
                String realmGet$FIRST_RUN_CATEGORY_LIST = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_RUN_CATEGORY_LIST();
                if (realmGet$FIRST_RUN_CATEGORY_LIST != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FIRST_RUN_CATEGORY_LISTColKey, objKey, realmGet$FIRST_RUN_CATEGORY_LIST, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FIRST_RUN_CATEGORY_LISTColKey, objKey, false);
                }
                String realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION();
                if (realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey, objKey, realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTIONColKey, objKey, false);
                }
                String realmGet$jsonContainer = ((net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface)object).realmGet$jsonContainer();
                if (realmGet$jsonContainer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonContainerColKey, objKey, realmGet$jsonContainer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.jsonContainerColKey, objKey, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged PreferenceContainer holding the current values of a managed one. cache
     * records each source with the shallowest depth it was reached at and its unmanaged copy, so
     * repeated calls within one detach operation return one instance per source.
     */
    public static PreferenceContainer createDetachedCopy(PreferenceContainer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, there is nothing to copy. Example: with maxDepth 0,
        // a call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PreferenceContainer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PreferenceContainer();
            // The new instance is registered with its depth before the fields are filled, so later
            // encounters can find it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PreferenceContainer)cachedObject.object;
            }
            // Example: an object cached at minDepth 1 and met again at depth 2 returns the cached
            // copy; met at depth 0, it falls through, minDepth drops to 0 and the same instance is
            // filled again.
            unmanagedObject = (PreferenceContainer)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The unmanaged instance is written through the accessor interface, just as the managed
        // source is read through it.
        net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Standard field(s)
        unmanagedCopy.realmSet$LOGIN(realmSource.realmGet$LOGIN());
        // Each getter on the source runs checkIfValid, so a source Realm that becomes unusable
        // fails partway through with some fields already copied.
        unmanagedCopy.realmSet$LANGUAGE(realmSource.realmGet$LANGUAGE());
        unmanagedCopy.realmSet$COUNTRY(realmSource.realmGet$COUNTRY());
        unmanagedCopy.realmSet$MOBILE_ON(realmSource.realmGet$MOBILE_ON());
        unmanagedCopy.realmSet$WIFI_ON(realmSource.realmGet$WIFI_ON());
        unmanagedCopy.realmSet$CURRENCY(realmSource.realmGet$CURRENCY());
        unmanagedCopy.realmSet$APP_LOCK_PASSWORD(realmSource.realmGet$APP_LOCK_PASSWORD());
        unmanagedCopy.realmSet$CURRENT_TEAM(realmSource.realmGet$CURRENT_TEAM());
        unmanagedCopy.realmSet$LAST_UPDATE(realmSource.realmGet$LAST_UPDATE());
        unmanagedCopy.realmSet$NEED_RELOAD_GLOBALDATA(realmSource.realmGet$NEED_RELOAD_GLOBALDATA());
        unmanagedCopy.realmSet$FIRST_RUN_HOME_PAGE(realmSource.realmGet$FIRST_RUN_HOME_PAGE());
        unmanagedCopy.realmSet$SECOND_RUN_HOME_PAGE(realmSource.realmGet$SECOND_RUN_HOME_PAGE());
        unmanagedCopy.realmSet$FIRST_RUN_ADD_TRANSACTION(realmSource.realmGet$FIRST_RUN_ADD_TRANSACTION());
        unmanagedCopy.realmSet$WITHOUT_REGISTER_PASSWORD(realmSource.realmGet$WITHOUT_REGISTER_PASSWORD());
        unmanagedCopy.realmSet$FIRST_RUN_ACCOUNT_LIST(realmSource.realmGet$FIRST_RUN_ACCOUNT_LIST());
        unmanagedCopy.realmSet$FIRST_RUN_CATEGORY_LIST(realmSource.realmGet$FIRST_RUN_CATEGORY_LIST());
        unmanagedCopy.realmSet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION(realmSource.realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION());
        unmanagedCopy.realmSet$jsonContainer(realmSource.realmGet$jsonContainer());

        // The same instance is returned on every later hit for this source in the same cache.
        return unmanagedObject;
    }

    /**
     * Renders the object as "PreferenceContainer = proxy[{LOGIN:v},{LANGUAGE:v},...]" with all 18
     * fields in schema order, separated by commas. APP_LOCK_PASSWORD is included in the text like
     * every other field.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter below would otherwise throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PreferenceContainer = proxy[");
        {
            stringBuilder.append("{LOGIN:");
            // Each getter is called twice, and a null column prints as the text null, which looks
            // the same as a stored string "null".
            stringBuilder.append(realmGet$LOGIN() != null ? realmGet$LOGIN() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{LANGUAGE:");
            stringBuilder.append(realmGet$LANGUAGE() != null ? realmGet$LANGUAGE() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{COUNTRY:");
            stringBuilder.append(realmGet$COUNTRY() != null ? realmGet$COUNTRY() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{MOBILE_ON:");
            stringBuilder.append(realmGet$MOBILE_ON() != null ? realmGet$MOBILE_ON() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{WIFI_ON:");
            stringBuilder.append(realmGet$WIFI_ON() != null ? realmGet$WIFI_ON() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{CURRENCY:");
            stringBuilder.append(realmGet$CURRENCY() != null ? realmGet$CURRENCY() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            // APP_LOCK_PASSWORD's stored value goes into the string unchanged.
            stringBuilder.append("{APP_LOCK_PASSWORD:");
            stringBuilder.append(realmGet$APP_LOCK_PASSWORD() != null ? realmGet$APP_LOCK_PASSWORD() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{CURRENT_TEAM:");
            stringBuilder.append(realmGet$CURRENT_TEAM() != null ? realmGet$CURRENT_TEAM() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{LAST_UPDATE:");
            stringBuilder.append(realmGet$LAST_UPDATE() != null ? realmGet$LAST_UPDATE() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{NEED_RELOAD_GLOBALDATA:");
            stringBuilder.append(realmGet$NEED_RELOAD_GLOBALDATA() != null ? realmGet$NEED_RELOAD_GLOBALDATA() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{FIRST_RUN_HOME_PAGE:");
            stringBuilder.append(realmGet$FIRST_RUN_HOME_PAGE() != null ? realmGet$FIRST_RUN_HOME_PAGE() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{SECOND_RUN_HOME_PAGE:");
            stringBuilder.append(realmGet$SECOND_RUN_HOME_PAGE() != null ? realmGet$SECOND_RUN_HOME_PAGE() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{FIRST_RUN_ADD_TRANSACTION:");
            stringBuilder.append(realmGet$FIRST_RUN_ADD_TRANSACTION() != null ? realmGet$FIRST_RUN_ADD_TRANSACTION() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{WITHOUT_REGISTER_PASSWORD:");
            stringBuilder.append(realmGet$WITHOUT_REGISTER_PASSWORD() != null ? realmGet$WITHOUT_REGISTER_PASSWORD() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{FIRST_RUN_ACCOUNT_LIST:");
            stringBuilder.append(realmGet$FIRST_RUN_ACCOUNT_LIST() != null ? realmGet$FIRST_RUN_ACCOUNT_LIST() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{FIRST_RUN_CATEGORY_LIST:");
            stringBuilder.append(realmGet$FIRST_RUN_CATEGORY_LIST() != null ? realmGet$FIRST_RUN_CATEGORY_LIST() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION:");
            stringBuilder.append(realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION() != null ? realmGet$FIRST_SHOW_MESSAGE_GIFT_SUBSCRIPTION() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{jsonContainer:");
            stringBuilder.append(realmGet$jsonContainer() != null ? realmGet$jsonContainer() : "null");
            stringBuilder.append("}");
        }
        // Closes the bracket opened after the class label; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding to the base Realm code and to the static helpers here, which read the
     * Realm and Row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key with the usual 17/31 scheme, so
     * equal proxies hash alike. Frozen state and version, which equals also compares, are left
     * out; that only makes some unequal proxies share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        // This is the row's object key, not its position in the table, so the hash does not change
        // when other rows are removed.
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starting from 17, each part is folded in as result = 31 * result + part.
        int result = 17;
        // A null path contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half. Example:
        // key 7 gives 7; key 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the Realm path, frozen state, Realm version, table
     * name and object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so only another proxy of exactly this class can
        // be equal; an unmanaged PreferenceContainer never is.
        if (o == null || getClass() != o.getClass()) return false;
        net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy aPreferenceContainer = (net_brisabex_android_v2_model_data_objects_PreferenceContainerRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPreferenceContainer.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths match, and one null path against a non-null
        // one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // A frozen and a live proxy for the same row are unequal.
        if (proxyState.getRealm$realm().isFrozen() != aPreferenceContainer.proxyState.getRealm$realm().isFrozen()) {
            return false;
        }
        // Proxies read at different Realm versions are unequal even when they point at the same
        // row.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aPreferenceContainer.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPreferenceContainer.proxyState.getRow$realm().getTable().getName();
        // Same null-safe comparison as for paths, applied to table names.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The last test is the object key: same Realm, same table and same key means the same row.
        if (proxyState.getRow$realm().getObjectKey() != aPreferenceContainer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Exposes the internal class name as a constant. It matches getSimpleClassName and the schema
     * name used in the lookups above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PreferenceContainer";
    }
}
