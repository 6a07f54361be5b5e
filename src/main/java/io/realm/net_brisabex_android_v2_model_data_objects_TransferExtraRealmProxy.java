/*
 * Backs the TransferExtra model with a row in a Realm table, so each getter reads a column of the
 * bound row and each setter writes one, instead of using a Java field. TransferExtraColumnInfo
 * maps the nine persisted fields to column keys. realm$injectObjectContext binds a new proxy to
 * its Realm, row and column info, taking them from the shared object context that callers fill
 * just before construction and clear right after. Static methods move data into the table by
 * several routes, each keyed on uuid: from a JSONObject or a JsonReader stream, by copying or
 * updating a plain object through an OsObjectBuilder, or by direct native inserts that return
 * object keys. createDetachedCopy goes the other way and fills a plain TransferExtra from a
 * managed one. equals and hashCode identify a proxy by Realm path, table and object key rather
 * than by its field values.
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
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.model.data.objects.TransferExtra;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for exactly one managed row. columnInfo and proxyState stay null until
 * realm$injectObjectContext runs, so no accessor, nor equals, hashCode or toString, may be called
 * on an instance that has not been bound.
 */
@SuppressWarnings("all")
public class net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy extends TransferExtra
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface {

    /**
     * Holds the column key of each persisted field, resolved by name against the live schema. The
     * accessors then index the row by a plain long instead of looking a column up by name on every
     * call.
     */
    static final class TransferExtraColumnInfo extends ColumnInfo {
        long uuidColKey;
        long deal_uuidColKey;
        long commission_deal_uuidColKey;
        long from_tr_uuidColKey;
        long from_amountColKey;
        long to_tr_uuidColKey;
        long to_amountColKey;
        long is_deletedColKey;
        long needToUpdateColKey;

        TransferExtraColumnInfo(OsSchemaInfo schemaInfo) {
            // The 9 given to the base class is the number of columns this info holds. It has to
            // match the count of addColumnDetails calls below, so adding or removing a field means
            // changing both places as well as the copy method.
            super(9);
            // The lookup uses the internal name "TransferExtra", the same one used by the expected
            // schema and ClassNameHelper. The names have to agree, or there is no object schema to
            // resolve the columns against.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TransferExtra");
            // Each call registers the column under its Java field name and its stored name, which
            // are identical here, and returns the key that the matching accessors use.
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.deal_uuidColKey = addColumnDetails("deal_uuid", "deal_uuid", objectSchemaInfo);
            this.commission_deal_uuidColKey = addColumnDetails("commission_deal_uuid", "commission_deal_uuid", objectSchemaInfo);
            this.from_tr_uuidColKey = addColumnDetails("from_tr_uuid", "from_tr_uuid", objectSchemaInfo);
            this.from_amountColKey = addColumnDetails("from_amount", "from_amount", objectSchemaInfo);
            this.to_tr_uuidColKey = addColumnDetails("to_tr_uuid", "to_tr_uuid", objectSchemaInfo);
            this.to_amountColKey = addColumnDetails("to_amount", "to_amount", objectSchemaInfo);
            this.is_deletedColKey = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.needToUpdateColKey = addColumnDetails("needToUpdate", "needToUpdate", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base class takes the source and the
         * mutability flag, and the two-argument copy then fills every key field from src.
         */
        TransferExtraColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TransferExtraColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TransferExtraColumnInfo src = (TransferExtraColumnInfo) rawSrc;
            final TransferExtraColumnInfo dst = (TransferExtraColumnInfo) rawDst;
            dst.uuidColKey = src.uuidColKey;
            dst.deal_uuidColKey = src.deal_uuidColKey;
            dst.commission_deal_uuidColKey = src.commission_deal_uuidColKey;
            dst.from_tr_uuidColKey = src.from_tr_uuidColKey;
            dst.from_amountColKey = src.from_amountColKey;
            dst.to_tr_uuidColKey = src.to_tr_uuidColKey;
            dst.to_amountColKey = src.to_amountColKey;
            dst.is_deletedColKey = src.is_deletedColKey;
            dst.needToUpdateColKey = src.needToUpdateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the bound table. They are assigned once, in realm$injectObjectContext, from
     * the object context.
     */
    private TransferExtraColumnInfo columnInfo;
    /**
     * Per-instance binding state: the Realm, the row, whether construction is still running,
     * whether default values may be written, and the excluded field names.
     */
    private ProxyState<TransferExtra> proxyState;

    /**
     * The body dereferences proxyState, so the context must already have been injected before it
     * runs. Marking construction finished moves every setter off the default-value path and onto
     * the normal write, which first checks validity.
     */
    net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen only once. A second call keeps the original
        // binding instead of rebinding to whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is only read here. Clearing it is left to the code that set it, as
        // newProxyInstance and the try/finally blocks below do after calling new.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TransferExtraColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TransferExtra>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether writes made during construction reach the row.
        // Proxies wrapping an existing row get false, so their stored values survive construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        // checkIfValid runs before any row access, so a read on a closed or otherwise unusable
        // Realm fails at once instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // May return null, because the schema below does not mark uuid as required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    @Override
    public void realmSet$uuid(String value) {
        // Realm doesn't support changing primary keys
        if (!proxyState.isUnderConstruction()) {
            // The validity check comes first, so on an unusable Realm the caller gets that error
            // rather than the primary key message.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$deal_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.deal_uuidColKey);
    }

    @Override
    public void realmSet$deal_uuid(String value) {
        // Under construction, a write follows the default-value rule. With acceptDefaultValue
        // false the value is dropped. With true it goes straight to the table, and the trailing
        // true marks it as a default write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This path writes through the table by object key rather than through the row's own
            // setters, and it skips checkIfValid.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deal_uuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deal_uuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction the normal path applies: validate the Realm, then write to the row,
        // turning null into setNull because deal_uuid is a nullable column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deal_uuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.deal_uuidColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$commission_deal_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.commission_deal_uuidColKey);
    }

    @Override
    public void realmSet$commission_deal_uuid(String value) {
        // Same two-phase rule as deal_uuid: during construction the write depends on
        // acceptDefaultValue, and afterwards it is a checked write to the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commission_deal_uuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.commission_deal_uuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // A null value clears the column instead of storing an empty string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commission_deal_uuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.commission_deal_uuidColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$from_tr_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.from_tr_uuidColKey);
    }

    @Override
    public void realmSet$from_tr_uuid(String value) {
        // Same construction-time default handling as the other nullable string columns.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.from_tr_uuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.from_tr_uuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.from_tr_uuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.from_tr_uuidColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$from_amount() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check has to come first, because getDouble returns a primitive and cannot
        // report a missing value. A null column yields null rather than 0.0.
        if (proxyState.getRow$realm().isNull(columnInfo.from_amountColKey)) {
            return null;
        }
        // The primitive double is boxed into the Double return value only when the column actually
        // holds a number.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.from_amountColKey);
    }

    @Override
    public void realmSet$from_amount(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null Double is routed to setNull. Passing it to setDouble would unbox it and throw
            // NullPointerException.
            if (value == null) {
                row.getTable().setNull(columnInfo.from_amountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.from_amountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The same null split applies after construction, for the same unboxing reason.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.from_amountColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.from_amountColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$to_tr_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.to_tr_uuidColKey);
    }

    @Override
    public void realmSet$to_tr_uuid(String value) {
        // to_tr_uuid follows the same default-value and validity rules as the other nullable
        // strings.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.to_tr_uuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.to_tr_uuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.to_tr_uuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.to_tr_uuidColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Double realmGet$to_amount() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes before getDouble for the same reason as for from_amount.
        if (proxyState.getRow$realm().isNull(columnInfo.to_amountColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.to_amountColKey);
    }

    @Override
    public void realmSet$to_amount(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null amount becomes setNull, and a value is written as a double with the default
            // flag set.
            if (value == null) {
                row.getTable().setNull(columnInfo.to_amountColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.to_amountColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.to_amountColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.to_amountColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        // is_deleted is a required column, so getBoolean always has a value and there is no null
        // branch.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedColKey);
    }

    @Override
    public void realmSet$is_deleted(boolean value) {
        // Booleans have no null case. During construction the primitive goes straight to
        // setBoolean with the default flag, subject to acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_deletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_deletedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$needToUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        // needToUpdate is also required, so the getter returns the stored primitive directly.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needToUpdateColKey);
    }

    @Override
    public void realmSet$needToUpdate(boolean value) {
        // Same construction-time rule as is_deleted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.needToUpdateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.needToUpdateColKey, value);
    }

    /**
     * Describes the table this proxy expects: 9 persisted and 0 computed properties, added in the
     * same order as the column info fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "TransferExtra", false, 9, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "uuid", RealmFieldType.STRING, true, false, false);
        // Like every property except uuid, deal_uuid is not a primary key. None of the nine
        // columns is indexed.
        builder.addPersistedProperty(NO_ALIAS, "deal_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "commission_deal_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS,
                "from_tr_uuid",
                RealmFieldType.STRING,
                false,
                false,
                false);
        // from_amount is a nullable double column, which is why its accessors carry null as a
        // Double.
        builder.addPersistedProperty(NO_ALIAS,
                "from_amount",
                RealmFieldType.DOUBLE,
                false,
                false,
                false);
        builder.addPersistedProperty(NO_ALIAS,
                "to_tr_uuid",
                RealmFieldType.STRING,
                false,
                false,
                false);
        builder.addPersistedProperty(NO_ALIAS,
                "to_amount",
                RealmFieldType.DOUBLE,
                false,
                false,
                false);
        // is_deleted and needToUpdate are the only required columns. For that reason the JSON
        // readers throw on null for them, and their accessors use primitive booleans.
        builder.addPersistedProperty(NO_ALIAS,
                "is_deleted",
                RealmFieldType.BOOLEAN,
                false,
                false,
                true);
        builder.addPersistedProperty(NO_ALIAS,
                "needToUpdate",
                RealmFieldType.BOOLEAN,
                false,
                false,
                true);
        // Built once, when the static field at class load calls this method.
        return builder.build();
    }

    /**
     * Returns the single instance created at class load, so callers share the same schema object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema. The resulting keys apply only to tables
     * of that schema.
     */
    public static TransferExtraColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TransferExtraColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name that the schema and the column info use for lookups.
     */
    public static String getSimpleClassName() {
        return "TransferExtra";
    }

    /**
     * Exposes the internal table name as a compile-time constant. It must stay equal to the name
     * used in the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TransferExtra";
    }

    /**
     * Writes one JSON object into the Realm. With update it first tries to reuse the row whose
     * uuid matches; otherwise it creates a new row. It then applies only the keys present in the
     * JSON and returns the managed proxy.
     */
    @SuppressWarnings("cast")
    public static TransferExtra createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // An empty exclusion list means no field is left out of object creation.
        final List<String> excludeFields = Collections.<String> emptyList();
        net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy obj = null;
        if (update) {
            // Table and column info come from the live schema, so the lookup uses this Realm's
            // actual column keys.
            Table table = realm.getTable(TransferExtra.class);
            TransferExtraColumnInfo columnInfo = (TransferExtraColumnInfo) realm.getSchema().getColumnInfo(TransferExtra.class);
            long pkColumnKey = columnInfo.uuidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. So an
            // update request without "uuid" looks for the row whose key is null. For example,
            // {"deal_uuid":"d"} with update set and no null-key row falls through and throws
            // below.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // The key must be found exactly as a string. getString also turns a JSON number
                // into its text, so {"uuid":5} searches for "5".
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds a proxy to the found row with acceptDefaultValue false, so
                    // constructing it leaves the stored values untouched. The finally clears the
                    // context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TransferExtra.class), false, Collections.<String> emptyList());
                    obj = new net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update was false or no row matched, so a new row is created from
        // the JSON's uuid.
        if (obj == null) {
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    // A JSON null key creates the row with a null primary key. Passing true lets
                    // construction-time defaults be written to the new row before the JSON values
                    // below override them.
                    obj = (io.realm.net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy) realm.createObjectInternal(TransferExtra.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy) realm.createObjectInternal(TransferExtra.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                // Without a "uuid" key no row can be created, because the key is fixed at
                // creation.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        // Each field below is applied only when its key is present, so an update leaves absent
        // fields untouched. For example, {"uuid":"u","to_amount":2.5} on an existing row changes
        // to_amount and keeps the other seven columns.
        net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) obj;
        if (json.has("deal_uuid")) {
            if (json.isNull("deal_uuid")) {
                // An explicit JSON null clears a nullable column, which differs from leaving the
                // key out.
                objProxy.realmSet$deal_uuid(null);
            } else {
                objProxy.realmSet$deal_uuid((String) json.getString("deal_uuid"));
            }
        }
        if (json.has("commission_deal_uuid")) {
            if (json.isNull("commission_deal_uuid")) {
                objProxy.realmSet$commission_deal_uuid(null);
            } else {
                objProxy.realmSet$commission_deal_uuid((String) json.getString("commission_deal_uuid"));
            }
        }
        if (json.has("from_tr_uuid")) {
            if (json.isNull("from_tr_uuid")) {
                objProxy.realmSet$from_tr_uuid(null);
            } else {
                objProxy.realmSet$from_tr_uuid((String) json.getString("from_tr_uuid"));
            }
        }
        if (json.has("from_amount")) {
            if (json.isNull("from_amount")) {
                objProxy.realmSet$from_amount(null);
            } else {
                // getDouble converts the JSON value to a primitive, and the setter receives it
                // boxed again.
                objProxy.realmSet$from_amount((double) json.getDouble("from_amount"));
            }
        }
        if (json.has("to_tr_uuid")) {
            if (json.isNull("to_tr_uuid")) {
                objProxy.realmSet$to_tr_uuid(null);
            } else {
                objProxy.realmSet$to_tr_uuid((String) json.getString("to_tr_uuid"));
            }
        }
        if (json.has("to_amount")) {
            if (json.isNull("to_amount")) {
                objProxy.realmSet$to_amount(null);
            } else {
                objProxy.realmSet$to_amount((double) json.getDouble("to_amount"));
            }
        }
        // is_deleted is required, so an explicit null throws instead of writing. By that point the
        // fields handled above have already been written to the row.
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                objProxy.realmSet$is_deleted((boolean) json.getBoolean("is_deleted"));
            }
        }
        // The same rule applies to needToUpdate, the last required column.
        if (json.has("needToUpdate")) {
            if (json.isNull("needToUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needToUpdate' to null.");
            } else {
                objProxy.realmSet$needToUpdate((boolean) json.getBoolean("needToUpdate"));
            }
        }
        // The returned object is the managed proxy, not a detached copy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain TransferExtra, then hands it to
     * copyToRealmOrUpdate. Any existing row with the same uuid is overwritten, and otherwise a new
     * row is inserted.
     */
    @SuppressWarnings("cast")
    public static TransferExtra createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether "uuid" appeared at all, because it can only be checked once the whole
        // object has been read.
        boolean jsonHasPrimaryKey = false;
        // obj is a plain TransferExtra, not a proxy. The Realm is written only by
        // copyToRealmOrUpdate at the end.
        TransferExtra obj = new TransferExtra();
        final net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may arrive in any order. Each branch consumes exactly one value so the reader stays
        // in step with the stream.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // peek shows whether the value is a null token. On null, skipValue consumes that
                // token before the setter is called with null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                // Set even when the value was null, so {"uuid":null} counts as having a key and
                // goes on to target the null-key row.
                jsonHasPrimaryKey = true;
            } else if (name.equals("deal_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$deal_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$deal_uuid(null);
                }
            } else if (name.equals("commission_deal_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$commission_deal_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$commission_deal_uuid(null);
                }
            } else if (name.equals("from_tr_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$from_tr_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$from_tr_uuid(null);
                }
            } else if (name.equals("from_amount")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble accepts any JSON number here. A null token takes the branch below
                    // instead, because nextDouble cannot represent null.
                    objProxy.realmSet$from_amount((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$from_amount(null);
                }
            } else if (name.equals("to_tr_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$to_tr_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$to_tr_uuid(null);
                }
            } else if (name.equals("to_amount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$to_amount((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$to_amount(null);
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_deleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the object is left
                    // unfinished and nothing has been written to the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                }
            } else if (name.equals("needToUpdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$needToUpdate((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needToUpdate' to null.");
                }
            } else {
                // Unrecognised keys are skipped together with their whole value, nested objects
                // and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // A missing uuid is reported only after every other field has been parsed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // Because every column is written on update, a stream carrying an existing uuid replaces
        // all of that row's columns. Columns absent from the JSON take the plain object's values
        // rather than keeping the stored ones.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy without changing it.
     */
    static net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for acceptDefaultValue keeps construction from overwriting the row, and
        // the column info comes from the Realm's schema.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TransferExtra.class), false, Collections.<String> emptyList());
        io.realm.net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy obj = new io.realm.net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy();
        // Clearing the context stops a later proxy built on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TransferExtra for the given object. It returns the object unchanged when
     * it already belongs to this Realm, uses the cache for objects already handled in this pass,
     * updates an existing row when update finds the same uuid, and otherwise inserts a copy.
     */
    public static TransferExtra copyOrUpdate(Realm realm, TransferExtraColumnInfo columnInfo,
            TransferExtra object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // Frozen objects skip this check and are copied like plain ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState<?> otherProxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (otherProxyState.getRealm$realm() != null) {
                final BaseRealm otherRealm = otherProxyState.getRealm$realm();
                // A live object from another thread's Realm is rejected before anything is read
                // from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                                        + " threads cannot be copied into this Realm instance.");
                }
                // The same path means the object is already managed by this Realm, so it is
                // returned without copying. A managed object from a different file falls through
                // and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result within one call graph, so
        // repeated references resolve to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TransferExtra) cachedRealmObject;
        }

        TransferExtra realmObject = null;
        boolean canUpdate = update;
        // With update, the existing row is found by uuid, and a null uuid matches the row whose
        // key is null.
        if (canUpdate) {
            Table table = realm.getTable(TransferExtra.class);
            long pkColumnKey = columnInfo.uuidColKey;
            String value = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$uuid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No match clears canUpdate, so the object is copied into a new row even though
                // update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy();
                    // The proxy is cached before update runs, so any repeat of the same source
                    // during this pass gets this proxy back.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, update true with uuid "u" already stored runs update and overwrites that
        // row, while update false always runs copy.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static TransferExtra copy(Realm realm, TransferExtraColumnInfo columnInfo,
            TransferExtra newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        // A source already copied in this pass returns its earlier copy instead of creating a
        // second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TransferExtra) cachedRealmObject;
        }

        net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) newObject;

        Table table = realm.getTable(TransferExtra.class);
        // The builder gathers every column value and writes them together, and flags are handed
        // through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // uuid goes into the builder with the other values, so the new row is created with its key
        // already set.
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.deal_uuidColKey, realmObjectSource.realmGet$deal_uuid());
        builder.addString(columnInfo.commission_deal_uuidColKey, realmObjectSource.realmGet$commission_deal_uuid());
        builder.addString(columnInfo.from_tr_uuidColKey, realmObjectSource.realmGet$from_tr_uuid());
        builder.addDouble(columnInfo.from_amountColKey, realmObjectSource.realmGet$from_amount());
        builder.addString(columnInfo.to_tr_uuidColKey, realmObjectSource.realmGet$to_tr_uuid());
        builder.addDouble(columnInfo.to_amountColKey, realmObjectSource.realmGet$to_amount());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());

        // createNewObject inserts the gathered values as a new row, which newProxyInstance then
        // wraps without applying defaults.
        Row row = builder.createNewObject();
        net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object so later references in the same pass reuse this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object through native calls without building a proxy, and returns the object key
     * of its row.
     */
    public static long insert(Realm realm, TransferExtra object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState<?> otherProxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            // An object already managed by this Realm file is not inserted again. Its existing key
            // is returned and nothing is written.
            if (otherProxyState.getRealm$realm() != null && otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return otherProxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TransferExtra.class);
        long tableNativePtr = table.getNativePtr();
        TransferExtraColumnInfo columnInfo = (TransferExtraColumnInfo) realm.getSchema().getColumnInfo(TransferExtra.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$uuid();
        // A null uuid is looked up with findFirstNull, because a nullable string primary key can
        // hold null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing key makes insert fail with a duplicate primary key exception rather than
            // overwrite. For example, inserting uuid "u" twice throws on the second call.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the field writes, so the map records this object even if a
        // later write throws.
        cache.put(object, rowIndex);
        String realmGet$deal_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$deal_uuid();
        // Null values are skipped instead of written. A freshly created row keeps its initial
        // value in those columns. The trailing false marks the write as a normal, non-default one.
        if (realmGet$deal_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deal_uuidColKey, rowIndex, realmGet$deal_uuid, false);
        }
        String realmGet$commission_deal_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$commission_deal_uuid();
        if (realmGet$commission_deal_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commission_deal_uuidColKey, rowIndex, realmGet$commission_deal_uuid, false);
        }
        String realmGet$from_tr_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$from_tr_uuid();
        if (realmGet$from_tr_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.from_tr_uuidColKey, rowIndex, realmGet$from_tr_uuid, false);
        }
        Double realmGet$from_amount = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$from_amount();
        if (realmGet$from_amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.from_amountColKey, rowIndex, realmGet$from_amount, false);
        }
        String realmGet$to_tr_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$to_tr_uuid();
        if (realmGet$to_tr_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.to_tr_uuidColKey, rowIndex, realmGet$to_tr_uuid, false);
        }
        Double realmGet$to_amount = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$to_amount();
        if (realmGet$to_amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.to_amountColKey, rowIndex, realmGet$to_amount, false);
        }
        // Both booleans are written unconditionally, because they have no null state.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$needToUpdate(), false);
        // Despite its name, rowIndex holds the object key returned by the lookup or by
        // createRowWithPrimaryKey.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are looked up once for the
     * whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TransferExtra.class);
        long tableNativePtr = table.getNativePtr();
        TransferExtraColumnInfo columnInfo = (TransferExtraColumnInfo) realm.getSchema().getColumnInfo(TransferExtra.class);
        long pkColumnKey = columnInfo.uuidColKey;
        TransferExtra object = null;
        while (objects.hasNext()) {
            object = (TransferExtra) objects.next();
            // Objects already in the cache are skipped. The same reference appearing twice is
            // written once, while two distinct objects with the same uuid hit the duplicate check
            // below.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final ProxyState<?> otherProxyState = ((RealmObjectProxy) object).realmGet$proxyState();
                if (otherProxyState.getRealm$realm() != null && otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm file is recorded with its existing key and
                    // not written again.
                    cache.put(object, otherProxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$uuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // As in the single insert, a uuid already present in the table throws and stops
                // the batch. Objects handled earlier in the batch stay written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$deal_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$deal_uuid();
            if (realmGet$deal_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deal_uuidColKey, rowIndex, realmGet$deal_uuid, false);
            }
            String realmGet$commission_deal_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$commission_deal_uuid();
            if (realmGet$commission_deal_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commission_deal_uuidColKey, rowIndex, realmGet$commission_deal_uuid, false);
            }
            String realmGet$from_tr_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$from_tr_uuid();
            if (realmGet$from_tr_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.from_tr_uuidColKey, rowIndex, realmGet$from_tr_uuid, false);
            }
            Double realmGet$from_amount = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$from_amount();
            if (realmGet$from_amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.from_amountColKey, rowIndex, realmGet$from_amount, false);
            }
            String realmGet$to_tr_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$to_tr_uuid();
            if (realmGet$to_tr_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.to_tr_uuidColKey, rowIndex, realmGet$to_tr_uuid, false);
            }
            Double realmGet$to_amount = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$to_amount();
            if (realmGet$to_amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.to_amountColKey, rowIndex, realmGet$to_amount, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$is_deleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$needToUpdate(), false);
        }
    }

    /**
     * Like insert, but an existing row with the same uuid is reused and overwritten instead of
     * causing an error.
     */
    public static long insertOrUpdate(Realm realm, TransferExtra object,
            Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final ProxyState<?> otherProxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            if (otherProxyState.getRealm$realm() != null && otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object from this Realm file returns its existing key without any
                // write.
                return otherProxyState.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TransferExtra.class);
        long tableNativePtr = table.getNativePtr();
        TransferExtraColumnInfo columnInfo = (TransferExtraColumnInfo) realm.getSchema().getColumnInfo(TransferExtra.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$uuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A new row is created only when the uuid is absent. A matching row is reused as the write
        // target.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$deal_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$deal_uuid();
        if (realmGet$deal_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deal_uuidColKey, rowIndex, realmGet$deal_uuid, false);
        } else {
            // Unlike insert, a null is written explicitly, because a reused row must lose its old
            // value. For example, a stored deal_uuid of "d1" with a null on the object becomes
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.deal_uuidColKey, rowIndex, false);
        }
        String realmGet$commission_deal_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$commission_deal_uuid();
        if (realmGet$commission_deal_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commission_deal_uuidColKey, rowIndex, realmGet$commission_deal_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commission_deal_uuidColKey, rowIndex, false);
        }
        String realmGet$from_tr_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$from_tr_uuid();
        if (realmGet$from_tr_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.from_tr_uuidColKey, rowIndex, realmGet$from_tr_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.from_tr_uuidColKey, rowIndex, false);
        }
        Double realmGet$from_amount = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$from_amount();
        if (realmGet$from_amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.from_amountColKey, rowIndex, realmGet$from_amount, false);
        } else {
            // Null amounts also clear a reused row, so the stored value always mirrors the object
            // after the call.
            Table.nativeSetNull(tableNativePtr, columnInfo.from_amountColKey, rowIndex, false);
        }
        String realmGet$to_tr_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$to_tr_uuid();
        if (realmGet$to_tr_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.to_tr_uuidColKey, rowIndex, realmGet$to_tr_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.to_tr_uuidColKey, rowIndex, false);
        }
        Double realmGet$to_amount = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$to_amount();
        if (realmGet$to_amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.to_amountColKey, rowIndex, realmGet$to_amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.to_amountColKey, rowIndex, false);
        }
        // The booleans are overwritten on every call, whether the row is new or reused.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$needToUpdate(), false);
        // Returns the key of the created or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It shares the one table and column info lookup across all
     * objects.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TransferExtra.class);
        long tableNativePtr = table.getNativePtr();
        TransferExtraColumnInfo columnInfo = (TransferExtraColumnInfo) realm.getSchema().getColumnInfo(TransferExtra.class);
        long pkColumnKey = columnInfo.uuidColKey;
        TransferExtra object = null;
        while (objects.hasNext()) {
            object = (TransferExtra) objects.next();
            // A reference already in the cache is written once, even if the iterator yields it
            // again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final ProxyState<?> otherProxyState = ((RealmObjectProxy) object).realmGet$proxyState();
                if (otherProxyState.getRealm$realm() != null && otherProxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, otherProxyState.getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$uuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // Objects whose uuid matches an existing row overwrite that row. If two objects in
                // one batch share a uuid, the later one's values are what remain.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$deal_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$deal_uuid();
            if (realmGet$deal_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.deal_uuidColKey, rowIndex, realmGet$deal_uuid, false);
            } else {
                // The explicit null clears stale values on reused rows, as in the single-object
                // form.
                Table.nativeSetNull(tableNativePtr, columnInfo.deal_uuidColKey, rowIndex, false);
            }
            String realmGet$commission_deal_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$commission_deal_uuid();
            if (realmGet$commission_deal_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commission_deal_uuidColKey, rowIndex, realmGet$commission_deal_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.commission_deal_uuidColKey, rowIndex, false);
            }
            String realmGet$from_tr_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$from_tr_uuid();
            if (realmGet$from_tr_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.from_tr_uuidColKey, rowIndex, realmGet$from_tr_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.from_tr_uuidColKey, rowIndex, false);
            }
            Double realmGet$from_amount = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$from_amount();
            if (realmGet$from_amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.from_amountColKey, rowIndex, realmGet$from_amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.from_amountColKey, rowIndex, false);
            }
            String realmGet$to_tr_uuid = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$to_tr_uuid();
            if (realmGet$to_tr_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.to_tr_uuidColKey, rowIndex, realmGet$to_tr_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.to_tr_uuidColKey, rowIndex, false);
            }
            Double realmGet$to_amount = ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$to_amount();
            if (realmGet$to_amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.to_amountColKey, rowIndex, realmGet$to_amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.to_amountColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$is_deleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) object).realmGet$needToUpdate(), false);
        }
    }

    /**
     * Builds a plain TransferExtra holding the current column values of a managed one. The cache
     * stores each result with the smallest depth at which it was reached, so an object reached
     * again is copied once per pass.
     */
    public static TransferExtra createDetachedCopy(TransferExtra realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth beyond maxDepth, or a null source, yields null instead of a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TransferExtra unmanagedObject;
        // First visit: create the plain object and cache it together with the depth at which it
        // was reached.
        if (cachedObject == null) {
            unmanagedObject = new TransferExtra();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object cached at depth 1 and reached again at depth 2 is
                // returned as is.
                return (TransferExtra)cachedObject.object;
            }
            unmanagedObject = (TransferExtra) cachedObject.object;
            // Reached earlier only at a greater depth: the same instance is reused, its minDepth
            // lowered to the current depth, and its fields refilled below.
            cachedObject.minDepth = currentDepth;
        }
        net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter runs checkIfValid on the source, so the source's Realm must still be usable
        // while this copy is made.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$deal_uuid(realmSource.realmGet$deal_uuid());
        unmanagedCopy.realmSet$commission_deal_uuid(realmSource.realmGet$commission_deal_uuid());
        unmanagedCopy.realmSet$from_tr_uuid(realmSource.realmGet$from_tr_uuid());
        unmanagedCopy.realmSet$from_amount(realmSource.realmGet$from_amount());
        unmanagedCopy.realmSet$to_tr_uuid(realmSource.realmGet$to_tr_uuid());
        unmanagedCopy.realmSet$to_amount(realmSource.realmGet$to_amount());
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());
        unmanagedCopy.realmSet$needToUpdate(realmSource.realmGet$needToUpdate());

        // The returned object is detached: later changes to the row do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites the managed row behind realmObject with every field of newObject, then returns
     * the managed object.
     */
    static TransferExtra update(Realm realm, TransferExtraColumnInfo columnInfo,
            TransferExtra realmObject, TransferExtra newObject,
            Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface realmObjectTarget = (net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) realmObject;
        net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxyInterface) newObject;
        Table table = realm.getTable(TransferExtra.class);
        // All nine values, nulls included, go into the builder. So a source with to_amount null
        // clears the stored to_amount instead of keeping it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // uuid is gathered with the rest so the builder can address the existing row by its
        // primary key.
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.deal_uuidColKey, realmObjectSource.realmGet$deal_uuid());
        builder.addString(columnInfo.commission_deal_uuidColKey, realmObjectSource.realmGet$commission_deal_uuid());
        builder.addString(columnInfo.from_tr_uuidColKey, realmObjectSource.realmGet$from_tr_uuid());
        builder.addDouble(columnInfo.from_amountColKey, realmObjectSource.realmGet$from_amount());
        builder.addString(columnInfo.to_tr_uuidColKey, realmObjectSource.realmGet$to_tr_uuid());
        builder.addDouble(columnInfo.to_amountColKey, realmObjectSource.realmGet$to_amount());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());
        // Writes the gathered values to the existing row with the same uuid rather than creating a
        // new one.
        builder.updateExistingTopLevelObject();
        // Returns the managed target, not newObject, so callers always receive a live proxy.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported as "Invalid object" without reading the row, because the
        // getters would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For example, the output looks like TransferExtra =
        // proxy[{uuid:u},{deal_uuid:null},...,{needToUpdate:false}], with each field in schema
        // order.
        StringBuilder stringBuilder = new StringBuilder("TransferExtra = proxy[");
        stringBuilder.append("{uuid:");
        // Each nullable field is read twice, once for the null test and once for the value, and a
        // null prints as the text "null".
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deal_uuid:");
        stringBuilder.append(realmGet$deal_uuid() != null ? realmGet$deal_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commission_deal_uuid:");
        stringBuilder.append(realmGet$commission_deal_uuid() != null ? realmGet$commission_deal_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from_tr_uuid:");
        stringBuilder.append(realmGet$from_tr_uuid() != null ? realmGet$from_tr_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from_amount:");
        stringBuilder.append(realmGet$from_amount() != null ? realmGet$from_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to_tr_uuid:");
        stringBuilder.append(realmGet$to_tr_uuid() != null ? realmGet$to_tr_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to_amount:");
        stringBuilder.append(realmGet$to_amount() != null ? realmGet$to_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        // Booleans are appended directly, since required columns cannot be null.
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needToUpdate:");
        stringBuilder.append(realmGet$needToUpdate());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null if injection has not happened yet.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity is built from Realm path, table name and object key, not from field values. Two
        // proxies for the same row hash alike even after its columns change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 5 gives 5, and key 2^32 gives (2^32 ^
        // 1) cast to int, which is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact runtime class, so a plain TransferExtra never equals a proxy even if
        // its fields match.
        if (o == null || getClass() != o.getClass()) return false;

        net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy aTransferExtra = (net_brisabex_android_v2_model_data_objects_TransferExtraRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aTransferExtra.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, so proxies from different Realm files are never equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies must also see the same version. Two frozen snapshots of one row taken at
        // different versions are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTransferExtra.proxyState.getRow$realm().getTable().getName();
        // The table names must match before the object keys are compared, since keys are only
        // meaningful within one table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test. Same file, state, version, table and key means the
        // proxies denote the same row.
        if (proxyState.getRow$realm().getObjectKey() != aTransferExtra.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
