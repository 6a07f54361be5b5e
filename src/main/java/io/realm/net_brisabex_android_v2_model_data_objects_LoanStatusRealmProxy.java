/*
 * Maps the LoanStatus model onto a Realm table. A proxy subclass of LoanStatus reads and writes
 * each field directly on a database row, using column keys that LoanStatusColumnInfo resolves from
 * the schema by property name. Static helpers cover the other paths data takes: JSON objects and
 * streams become managed rows, copy and copyOrUpdate bring unmanaged or foreign objects into a
 * Realm, the insert methods write rows without creating proxies, and createDetachedCopy pulls a
 * row back out into a plain object. A proxy becomes usable only after realm$injectObjectContext
 * copies the realm, row and default-value flag from the per-thread context that newProxyInstance
 * fills and clears around the constructor. Seven fields are nullable (six strings and one Double),
 * while the two booleans are required and reject null input.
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

import net.brisabex.android_v2.model.data.objects.LoanStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one LoanStatus row. Every accessor override goes to the row held in proxyState
 * instead of the superclass fields. Identity in equals and hashCode comes from where the row
 * lives, not from the values it holds.
 */
@SuppressWarnings("all")
public class net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy extends LoanStatus
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface {

    /**
     * Holds one column key for each of the nine persisted properties. The accessors and the static
     * writers all address the row through these keys. A property added to the schema therefore
     * needs a key here, a line in both copy methods and a matching entry in
     * createExpectedObjectSchemaInfo.
     */
    static final class LoanStatusColumnInfo extends ColumnInfo {
        long agent_uuidColKey;
        long currency_codeColKey;
        long deadlineColKey;
        long commentColKey;
        long notice_before_daysColKey;
        long notice_toColKey;
        long notice_to_nameColKey;
        long is_deletedColKey;
        long needToUpdateColKey;

        /**
         * Looks up each column by property name in the "LoanStatus" object schema. Both name
         * arguments are identical for every column, so no property is stored under a different
         * name than the one used in code.
         */
        LoanStatusColumnInfo(OsSchemaInfo schemaInfo) {
            // Sizes the base class for nine columns; it must stay equal to the number of
            // addColumnDetails calls below.
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LoanStatus");
            this.agent_uuidColKey = addColumnDetails("agent_uuid", "agent_uuid", objectSchemaInfo);
            this.currency_codeColKey = addColumnDetails("currency_code", "currency_code", objectSchemaInfo);
            this.deadlineColKey = addColumnDetails("deadline", "deadline", objectSchemaInfo);
            this.commentColKey = addColumnDetails("comment", "comment", objectSchemaInfo);
            this.notice_before_daysColKey = addColumnDetails("notice_before_days", "notice_before_days", objectSchemaInfo);
            this.notice_toColKey = addColumnDetails("notice_to", "notice_to", objectSchemaInfo);
            this.notice_to_nameColKey = addColumnDetails("notice_to_name", "notice_to_name", objectSchemaInfo);
            this.is_deletedColKey = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.needToUpdateColKey = addColumnDetails("needToUpdate", "needToUpdate", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The base constructor receives the mutability flag, and copy(src,
         * this) then transfers the nine keys.
         */
        LoanStatusColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LoanStatusColumnInfo(this, mutable);
        }

        /**
         * Casts both arguments to LoanStatusColumnInfo, so it only works between instances of this
         * class. Any key not listed here would keep whatever value the destination already held.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LoanStatusColumnInfo src = (LoanStatusColumnInfo) rawSrc;
            final LoanStatusColumnInfo dst = (LoanStatusColumnInfo) rawDst;
            dst.agent_uuidColKey = src.agent_uuidColKey;
            dst.currency_codeColKey = src.currency_codeColKey;
            dst.deadlineColKey = src.deadlineColKey;
            dst.commentColKey = src.commentColKey;
            dst.notice_before_daysColKey = src.notice_before_daysColKey;
            dst.notice_toColKey = src.notice_toColKey;
            dst.notice_to_nameColKey = src.notice_to_nameColKey;
            dst.is_deletedColKey = src.is_deletedColKey;
            dst.needToUpdateColKey = src.needToUpdateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is loaded, so getExpectedObjectSchemaInfo hands out the same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only in realm$injectObjectContext from the per-thread context; every accessor reads its
     * column keys from here.
     */
    private LoanStatusColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That method uses the null check to run only
     * once, and every accessor dereferences this field, so no accessor can work before injection.
     */
    private ProxyState<LoanStatus> proxyState;

    /**
     * proxyState must already have been set by realm$injectObjectContext when this line runs;
     * newProxyInstance, the caller shown here, fills the per-thread context that injection reads.
     * Marking construction as finished switches every setter from the default-value path to the
     * ordinary checked write.
     */
    net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info, default-value flag and excluded fields out of
     * BaseRealm.objectContext. newProxyInstance sets that per-thread slot just before constructing
     * the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here and leaves the existing ProxyState, and the row it points at,
        // untouched.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on the context having been filled with LoanStatus column info, which
        // newProxyInstance supplies through getColumnInfo(LoanStatus.class).
        this.columnInfo = (LoanStatusColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LoanStatus>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the proxy is still under construction
        // are stored or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read so a closed realm or a call from the wrong thread fails at
     * once. The string comes straight from the row and is null when the column holds null.
     */
    @Override
    public String realmGet$agent_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.agent_uuidColKey);
    }

    /**
     * Has two paths. While the proxy is under construction, the write is either dropped or stored
     * as a default value. After construction it is an ordinary checked write to the row. Every
     * setter below repeats this pattern.
     */
    @Override
    public void realmSet$agent_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // When acceptDefaultValue is false, as newProxyInstance sets it, the call is ignored,
            // so a proxy built over an existing row never overwrites that row's stored value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table with the trailing flag set to true, marking this as a
                // default-value write; the row-level setters further down take no such flag.
                row.getTable().setNull(columnInfo.agent_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.agent_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction, the validity check throws on a closed realm or the wrong thread
        // before anything touches the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.agent_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.agent_uuidColKey, value);
    }

    @Override
    public String realmGet$currency_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currency_codeColKey);
    }

    @Override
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
     * Stored as a plain string column, so no date parsing or validation happens here; any text is
     * kept exactly as given.
     */
    @Override
    public String realmGet$deadline() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deadlineColKey);
    }

    @Override
    public void realmSet$deadline(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deadlineColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.deadlineColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deadlineColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deadlineColKey, value);
    }

    @Override
    public String realmGet$comment() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.commentColKey);
    }

    @Override
    public void realmSet$comment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.commentColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commentColKey, value);
    }

    /**
     * Nullable Double. getDouble returns a primitive, so the null check has to come first to tell
     * a stored null apart from 0.0. For example, a null column yields null and a stored 3.0 yields
     * a boxed 3.0.
     */
    @Override
    public Double realmGet$notice_before_days() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.notice_before_daysColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.notice_before_daysColKey);
    }

    @Override
    public void realmSet$notice_before_days(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notice_before_daysColKey, row.getObjectKey(), true);
                return;
            }
            // The Double is unboxed here; the null branch just above is what prevents a
            // NullPointerException on that unboxing.
            row.getTable().setDouble(columnInfo.notice_before_daysColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notice_before_daysColKey);
            return;
        }
        // Also unboxes the value, again guarded by the null branch before it.
        proxyState.getRow$realm().setDouble(columnInfo.notice_before_daysColKey, value);
    }

    @Override
    public String realmGet$notice_to() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notice_toColKey);
    }

    @Override
    public void realmSet$notice_to(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notice_toColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notice_toColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notice_toColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notice_toColKey, value);
    }

    @Override
    public String realmGet$notice_to_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.notice_to_nameColKey);
    }

    @Override
    public void realmSet$notice_to_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.notice_to_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notice_to_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.notice_to_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.notice_to_nameColKey, value);
    }

    /**
     * The column is required, so there is no null check and the primitive value is returned
     * directly.
     */
    @Override
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedColKey);
    }

    /**
     * Unlike the nullable setters, there is no null branch, because a primitive boolean cannot be
     * null. The JSON importers reject a null for this field before they ever reach this setter.
     */
    @Override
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

    @Override
    public boolean realmGet$needToUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needToUpdateColKey);
    }

    /**
     * Follows the same required-boolean path as is_deleted. During construction with defaults
     * accepted, the value is stored as a default; otherwise it is a checked row write.
     */
    @Override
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
     * Describes the table this class expects: nine persisted properties in the same order as the
     * ColumnInfo keys. No property is a primary key or indexed, and the insert methods below
     * likewise never look up an existing row.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 9 matches the properties added below, and the 0 means there are no computed
        // properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "LoanStatus", false, 9, 0);
        builder.addPersistedProperty("", "agent_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "currency_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "deadline", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "comment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notice_before_days", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "notice_to", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notice_to_name", RealmFieldType.STRING, false, false, false);
        // The final flag is true only here and for needToUpdate, making these two columns
        // required; that matches the primitive accessors and the null rejection in the JSON
        // readers.
        builder.addPersistedProperty("", "is_deleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "needToUpdate", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the expected Realm schema for this Realm object model.
     *
     * @return Expected Realm schema for this class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a concrete schema; each call builds a new LoanStatusColumnInfo.
     */
    public static LoanStatusColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LoanStatusColumnInfo(schemaInfo);
    }

    /**
     * Returns the simple (non qualified) class name of the model this proxy
     * is representing.
     *
     * @return the simple (non qualified) class name of the model this proxy is
     * representing.
     */
    public static String getSimpleClassName() {
        return "LoanStatus";
    }

    /**
     * Exposes the table name as a compile-time constant, the same string that getSimpleClassName
     * and the schema builder use.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LoanStatus";
    }

    /**
     * Creates a managed LoanStatus in realm and copies each key present in json onto it through
     * the proxy setters. A missing key leaves the column at its default, a JSON null clears a
     * nullable column, and a null for either boolean throws IllegalArgumentException. Example:
     * {"comment":null,"is_deleted":true} sets comment to null and is_deleted to true and touches
     * nothing else.
     */
    public static LoanStatus createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true lets setters called during construction store default values; the empty list
        // excludes no fields.
        LoanStatus obj = realm.createObjectInternal(LoanStatus.class, true, excludeFields);
        final net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) obj;
        // has() tests whether the key is present and isNull() tests for a JSON null; both are
        // needed because an absent key and a null lead to different results.
        if (json.has("agent_uuid")) {
            if (json.isNull("agent_uuid")) {
                objProxy.realmSet$agent_uuid(null);
            } else {
                // getString coerces values that are not strings, so a JSON number 123 is stored as
                // the text "123".
                objProxy.realmSet$agent_uuid((String) json.getString("agent_uuid"));
            }
        }
        if (json.has("currency_code")) {
            if (json.isNull("currency_code")) {
                objProxy.realmSet$currency_code(null);
            } else {
                objProxy.realmSet$currency_code((String) json.getString("currency_code"));
            }
        }
        if (json.has("deadline")) {
            if (json.isNull("deadline")) {
                objProxy.realmSet$deadline(null);
            } else {
                objProxy.realmSet$deadline((String) json.getString("deadline"));
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                objProxy.realmSet$comment(null);
            } else {
                objProxy.realmSet$comment((String) json.getString("comment"));
            }
        }
        if (json.has("notice_before_days")) {
            if (json.isNull("notice_before_days")) {
                objProxy.realmSet$notice_before_days(null);
            } else {
                // getDouble also coerces a numeric string, so "7" becomes 7.0; a string that is
                // not a number raises JSONException.
                objProxy.realmSet$notice_before_days((double) json.getDouble("notice_before_days"));
            }
        }
        if (json.has("notice_to")) {
            if (json.isNull("notice_to")) {
                objProxy.realmSet$notice_to(null);
            } else {
                objProxy.realmSet$notice_to((String) json.getString("notice_to"));
            }
        }
        if (json.has("notice_to_name")) {
            if (json.isNull("notice_to_name")) {
                objProxy.realmSet$notice_to_name(null);
            } else {
                objProxy.realmSet$notice_to_name((String) json.getString("notice_to_name"));
            }
        }
        // Rejects a null with a message naming the field, since the column is required. A present
        // value goes through getBoolean, which also accepts the strings "true" and "false".
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                objProxy.realmSet$is_deleted((boolean) json.getBoolean("is_deleted"));
            }
        }
        if (json.has("needToUpdate")) {
            if (json.isNull("needToUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needToUpdate' to null.");
            } else {
                objProxy.realmSet$needToUpdate((boolean) json.getBoolean("needToUpdate"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged LoanStatus, then copies it into
     * realm in one step at the end, so a parse error partway through writes nothing. Fields may
     * appear in any order, unknown names are skipped, and a repeated name overwrites its earlier
     * value.
     */
    public static LoanStatus createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is not yet managed, so the values gathered in the loop stay in memory until
        // copyToRealm.
        LoanStatus obj = new LoanStatus();
        final net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object; a top-level array or scalar
        // makes beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("agent_uuid")) {
                // The token must be peeked before reading, because nextString fails on a JSON
                // null. skipValue then consumes the null so the reader moves past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$agent_uuid(null);
                } else {
                    objProxy.realmSet$agent_uuid((String) reader.nextString());
                }
            } else if (name.equals("currency_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currency_code(null);
                } else {
                    objProxy.realmSet$currency_code((String) reader.nextString());
                }
            } else if (name.equals("deadline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deadline(null);
                } else {
                    objProxy.realmSet$deadline((String) reader.nextString());
                }
            } else if (name.equals("comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$comment(null);
                } else {
                    objProxy.realmSet$comment((String) reader.nextString());
                }
            } else if (name.equals("notice_before_days")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notice_before_days(null);
                } else {
                    // nextDouble also parses a quoted number such as "2.5", because JsonReader's
                    // numeric readers accept string tokens.
                    objProxy.realmSet$notice_before_days((double) reader.nextDouble());
                }
            } else if (name.equals("notice_to")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notice_to(null);
                } else {
                    objProxy.realmSet$notice_to((String) reader.nextString());
                }
            } else if (name.equals("notice_to_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$notice_to_name(null);
                } else {
                    objProxy.realmSet$notice_to_name((String) reader.nextString());
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // skipValue runs before the throw, so the exception leaves the reader
                    // positioned just after the null value.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                } else {
                    objProxy.realmSet$is_deleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("needToUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needToUpdate' to null.");
                } else {
                    objProxy.realmSet$needToUpdate((boolean) reader.nextBoolean());
                }
            } else {
                // Ignores names this model does not declare; nested objects or arrays under such a
                // name are consumed whole.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Inserts the parsed values as a new row and returns the managed proxy, not the unmanaged
        // obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy over an existing row. It sets the per-thread context, runs the constructor,
     * whose injection reads that context, and clears the context again so the next object
     * constructed on this thread does not pick up this row.
     */
    static net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for proxies built over an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // getColumnInfo(LoanStatus.class) supplies the keys the proxy will use, and the empty list
        // excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LoanStatus.class), false, Collections.<String>emptyList());
        net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy obj = new net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns object itself when it is already live in a Realm at the same path. Otherwise it
     * returns a copy made earlier in this operation, or makes a new one with copy; the update flag
     * is passed through unchanged.
     */
    public static LoanStatus copyOrUpdate(Realm realm, LoanStatusColumnInfo columnInfo,
            LoanStatus object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip this branch and are always copied. A live proxy owned by another
        // thread is refused, because its row cannot be read from this one.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                // The same path means the same Realm file, so the object is already managed here
                // and needs no copy. A managed object from a different file falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so an object
        // reached twice yields one row rather than two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LoanStatus) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Reads every field through the proxy interface, which works for both unmanaged objects and
     * proxies from another Realm. It stages the values in an OsObjectBuilder, creates the row in
     * one step and wraps it with newProxyInstance.
     */
    public static LoanStatus copy(Realm realm, LoanStatusColumnInfo columnInfo,
            LoanStatus newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Repeats the cache check because copy can also be called directly, not only through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LoanStatus) cachedRealmObject;
        }

        final net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) newObject;

        Table table = realm.getTable(LoanStatus.class);
        // The import flags go to the builder, which applies them when it writes the staged values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.agent_uuidColKey, realmObjectSource.realmGet$agent_uuid());
        builder.addString(columnInfo.currency_codeColKey, realmObjectSource.realmGet$currency_code());
        builder.addString(columnInfo.deadlineColKey, realmObjectSource.realmGet$deadline());
        builder.addString(columnInfo.commentColKey, realmObjectSource.realmGet$comment());
        builder.addDouble(columnInfo.notice_before_daysColKey, realmObjectSource.realmGet$notice_before_days());
        builder.addString(columnInfo.notice_toColKey, realmObjectSource.realmGet$notice_to());
        builder.addString(columnInfo.notice_to_nameColKey, realmObjectSource.realmGet$notice_to_name());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so later references to the same source in this operation
        // reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through native table calls, without creating a proxy, and
     * returns the new object key. An object already managed by a Realm at the same path is not
     * written again; its existing key is returned instead. Null strings and a null Double are
     * skipped, so those columns keep whatever the new row already holds.
     */
    public static long insert(Realm realm, LoanStatus object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Only the file path is compared, so a managed object from another Realm file is
            // written like an unmanaged one.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LoanStatus.class);
        long tableNativePtr = table.getNativePtr();
        LoanStatusColumnInfo columnInfo = (LoanStatusColumnInfo) realm.getSchema().getColumnInfo(LoanStatus.class);
        // createRow adds an empty row and returns its key; every write that follows targets that
        // key.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$agent_uuid = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$agent_uuid();
        if (realmGet$agent_uuid != null) {
            // The trailing false marks these as ordinary writes, in contrast to the default-value
            // writes the setters make during construction.
            Table.nativeSetString(tableNativePtr, columnInfo.agent_uuidColKey, objKey, realmGet$agent_uuid, false);
        }
        String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$currency_code();
        if (realmGet$currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, objKey, realmGet$currency_code, false);
        }
        String realmGet$deadline = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$deadline();
        if (realmGet$deadline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deadlineColKey, objKey, realmGet$deadline, false);
        }
        String realmGet$comment = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, objKey, realmGet$comment, false);
        }
        Double realmGet$notice_before_days = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_before_days();
        if (realmGet$notice_before_days != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.notice_before_daysColKey, objKey, realmGet$notice_before_days, false);
        }
        String realmGet$notice_to = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_to();
        if (realmGet$notice_to != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notice_toColKey, objKey, realmGet$notice_to, false);
        }
        String realmGet$notice_to_name = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_to_name();
        if (realmGet$notice_to_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notice_to_nameColKey, objKey, realmGet$notice_to_name, false);
        }
        // Both booleans are written unconditionally, because their getters return primitives and
        // the columns are required.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, objKey, ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, objKey, ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$needToUpdate(), false);
        return objKey;
    }

    /**
     * Bulk form of insert. The table pointer and column keys are fetched once and reused for every
     * object the iterator yields. Objects already in cache, whether from earlier in this loop or
     * from the caller, are skipped, so passing the same instance twice writes one row. Managed
     * objects at the same Realm path are recorded with their existing key and not written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LoanStatus.class);
        long tableNativePtr = table.getNativePtr();
        LoanStatusColumnInfo columnInfo = (LoanStatusColumnInfo) realm.getSchema().getColumnInfo(LoanStatus.class);
        LoanStatus object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only LoanStatus instances; any other model type
            // throws ClassCastException.
            object = (LoanStatus) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Reached only for objects not yet seen in this operation, so each one gets exactly
            // one new row.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$agent_uuid = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$agent_uuid();
            if (realmGet$agent_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.agent_uuidColKey, objKey, realmGet$agent_uuid, false);
            }
            String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$currency_code();
            if (realmGet$currency_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, objKey, realmGet$currency_code, false);
            }
            String realmGet$deadline = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$deadline();
            if (realmGet$deadline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deadlineColKey, objKey, realmGet$deadline, false);
            }
            String realmGet$comment = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$comment();
            if (realmGet$comment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, objKey, realmGet$comment, false);
            }
            Double realmGet$notice_before_days = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_before_days();
            if (realmGet$notice_before_days != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.notice_before_daysColKey, objKey, realmGet$notice_before_days, false);
            }
            String realmGet$notice_to = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_to();
            if (realmGet$notice_to != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notice_toColKey, objKey, realmGet$notice_to, false);
            }
            String realmGet$notice_to_name = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_to_name();
            if (realmGet$notice_to_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notice_to_nameColKey, objKey, realmGet$notice_to_name, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, objKey, ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$is_deleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, objKey, ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$needToUpdate(), false);
        }
    }

    /**
     * Follows the same flow as the single insert, except that null fields are written as explicit
     * nulls instead of being skipped. Nothing is looked up first, so every unmanaged object passed
     * here also gets a new row.
     */
    public static long insertOrUpdate(Realm realm, LoanStatus object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LoanStatus.class);
        long tableNativePtr = table.getNativePtr();
        LoanStatusColumnInfo columnInfo = (LoanStatusColumnInfo) realm.getSchema().getColumnInfo(LoanStatus.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$agent_uuid = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$agent_uuid();
        if (realmGet$agent_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.agent_uuidColKey, objKey, realmGet$agent_uuid, false);
        } else {
            // Writing an explicit null means every nullable column is set on each call, whereas
            // insert leaves a null field untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.agent_uuidColKey, objKey, false);
        }
        String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$currency_code();
        if (realmGet$currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, objKey, realmGet$currency_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currency_codeColKey, objKey, false);
        }
        String realmGet$deadline = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$deadline();
        if (realmGet$deadline != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deadlineColKey, objKey, realmGet$deadline, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deadlineColKey, objKey, false);
        }
        String realmGet$comment = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$comment();
        if (realmGet$comment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, objKey, realmGet$comment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentColKey, objKey, false);
        }
        Double realmGet$notice_before_days = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_before_days();
        if (realmGet$notice_before_days != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.notice_before_daysColKey, objKey, realmGet$notice_before_days, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notice_before_daysColKey, objKey, false);
        }
        String realmGet$notice_to = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_to();
        if (realmGet$notice_to != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notice_toColKey, objKey, realmGet$notice_to, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notice_toColKey, objKey, false);
        }
        String realmGet$notice_to_name = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_to_name();
        if (realmGet$notice_to_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.notice_to_nameColKey, objKey, realmGet$notice_to_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.notice_to_nameColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, objKey, ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, objKey, ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$needToUpdate(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same caching and skip rules as the bulk insert. Each
     * remaining object becomes a new row, with every nullable column written as either its value
     * or null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LoanStatus.class);
        long tableNativePtr = table.getNativePtr();
        LoanStatusColumnInfo columnInfo = (LoanStatusColumnInfo) realm.getSchema().getColumnInfo(LoanStatus.class);
        LoanStatus object = null;
        while (objects.hasNext()) {
            object = (LoanStatus) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$agent_uuid = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$agent_uuid();
            if (realmGet$agent_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.agent_uuidColKey, objKey, realmGet$agent_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.agent_uuidColKey, objKey, false);
            }
            String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$currency_code();
            if (realmGet$currency_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, objKey, realmGet$currency_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currency_codeColKey, objKey, false);
            }
            String realmGet$deadline = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$deadline();
            if (realmGet$deadline != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deadlineColKey, objKey, realmGet$deadline, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.deadlineColKey, objKey, false);
            }
            String realmGet$comment = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$comment();
            if (realmGet$comment != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commentColKey, objKey, realmGet$comment, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.commentColKey, objKey, false);
            }
            Double realmGet$notice_before_days = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_before_days();
            if (realmGet$notice_before_days != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.notice_before_daysColKey, objKey, realmGet$notice_before_days, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notice_before_daysColKey, objKey, false);
            }
            String realmGet$notice_to = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_to();
            if (realmGet$notice_to != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notice_toColKey, objKey, realmGet$notice_to, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notice_toColKey, objKey, false);
            }
            String realmGet$notice_to_name = ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$notice_to_name();
            if (realmGet$notice_to_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.notice_to_nameColKey, objKey, realmGet$notice_to_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.notice_to_nameColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, objKey, ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$is_deleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, objKey, ((net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) object).realmGet$needToUpdate(), false);
        }
    }

    /**
     * Copies a managed LoanStatus into a new unmanaged instance, honouring the depth limit used
     * when detaching object graphs. Returns null when realmObject is null or currentDepth exceeds
     * maxDepth, for example currentDepth 3 with maxDepth 2.
     */
    public static LoanStatus createDetachedCopy(LoanStatus realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LoanStatus unmanagedObject;
        // On a first visit, the new object is recorded with the depth it was reached at, so a
        // later visit can decide whether to reuse it.
        if (cachedObject == null) {
            unmanagedObject = new LoanStatus();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 2 and met again at depth 2 or 3 is
                // returned as is. Met at depth 1, it falls through, minDepth becomes 1, and its
                // fields are copied again onto the same instance.
                return (LoanStatus) cachedObject.object;
            }
            unmanagedObject = (LoanStatus) cachedObject.object;
            // Lowering minDepth records the shallowest depth seen so far, so any deeper revisit
            // afterwards is answered from the cache.
            cachedObject.minDepth = currentDepth;
        }
        // Getters on the managed source read the row, and setters on the unmanaged copy fill the
        // plain object. All nine fields are scalars, so copying them needs no further depth
        // handling.
        net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxyInterface) realmObject;
        Realm objectContextRealm =  (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of agent_uuid
        unmanagedCopy.realmSet$agent_uuid(realmSource.realmGet$agent_uuid());

        // Deep copy of currency_code
        unmanagedCopy.realmSet$currency_code(realmSource.realmGet$currency_code());

        // Deep copy of deadline
        unmanagedCopy.realmSet$deadline(realmSource.realmGet$deadline());

        // Deep copy of comment
        unmanagedCopy.realmSet$comment(realmSource.realmGet$comment());

        // Deep copy of notice_before_days
        unmanagedCopy.realmSet$notice_before_days(realmSource.realmGet$notice_before_days());

        // Deep copy of notice_to
        unmanagedCopy.realmSet$notice_to(realmSource.realmGet$notice_to());

        // Deep copy of notice_to_name
        unmanagedCopy.realmSet$notice_to_name(realmSource.realmGet$notice_to_name());

        // Deep copy of is_deleted
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());

        // Deep copy of needToUpdate
        unmanagedCopy.realmSet$needToUpdate(realmSource.realmGet$needToUpdate());

        // Returns the same instance that was placed in the cache, so anyone holding the cached
        // reference sees the filled fields.
        return unmanagedObject;
    }

    /**
     * Renders every field inside "LoanStatus = proxy[...]", each as {name:value} separated by
     * commas, for example {comment:null},{is_deleted:false}. Null values print as the text null,
     * and each nullable getter is called twice, once for the check and once for the value.
     */
    @Override
    public String toString() {
        // A deleted row or closed realm yields this fixed text instead of letting the getters
        // below throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LoanStatus = proxy[");
        stringBuilder.append("{agent_uuid:");
        stringBuilder.append(realmGet$agent_uuid() != null ? realmGet$agent_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_code:");
        stringBuilder.append(realmGet$currency_code() != null ? realmGet$currency_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deadline:");
        stringBuilder.append(realmGet$deadline() != null ? realmGet$deadline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? realmGet$comment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notice_before_days:");
        stringBuilder.append(realmGet$notice_before_days() != null ? realmGet$notice_before_days() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notice_to:");
        stringBuilder.append(realmGet$notice_to() != null ? realmGet$notice_to() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notice_to_name:");
        stringBuilder.append(realmGet$notice_to_name() != null ? realmGet$notice_to_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needToUpdate:");
        stringBuilder.append(realmGet$needToUpdate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the internal ProxyState so the static helpers can check which realm and row a proxy
     * belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derives the hash from where the row lives, not from its field values: realm path, table name
     * and object key, combined with the usual 17 and 31 multipliers. Changing a field therefore
     * never changes the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for key 5 the high
        // half is 0, so this step adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same row of the same table, in the same
     * Realm file, with the same frozen state and at the same version. Field values are never
     * compared, so two rows holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy aLoanStatus = (net_brisabex_android_v2_model_data_objects_LoanStatusRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLoanStatus.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, while one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions, such as a frozen snapshot and a later one, are
        // unequal even when they sit over the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLoanStatus.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Final identity check: the same object key within the table already matched above.
        if (proxyState.getRow$realm().getObjectKey() != aLoanStatus.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
