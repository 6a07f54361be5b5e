/*
 * Maps the BudgetPeriodCategory model onto a Realm table with five columns: two nullable strings,
 * a nullable double and two required booleans. newProxyInstance fills the thread's object context
 * so that realm$injectObjectContext can pick up the row, column keys and default-value policy;
 * after that each getter and setter works on the row through the keys in
 * BudgetPeriodCategoryColumnInfo. The static methods bring objects in from JSON or from unmanaged
 * instances, and make unmanaged copies back out. Each of them uses a per-call cache keyed by
 * source object, so an object met twice maps to one row.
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

import net.brisabex.android_v2.model.data.objects.BudgetPeriodCategory;

import org.json.JSONException;
import org.json.JSONObject;

/** Proxy class to allow interfacing with {@code BudgetPeriodCategory}. */
@SuppressWarnings("all")
public class net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy extends BudgetPeriodCategory
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface {

    /**
     * Holds the native column key for each of the five persisted properties, resolved once per
     * schema so the accessors below never look columns up by name.
     */
    static final class BudgetPeriodCategoryColumnInfo extends ColumnInfo {
        long period_uuidColKey;
        long category_uuidColKey;
        long amountColKey;
        long is_deletedColKey;
        long needToUpdateColKey;

        BudgetPeriodCategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed here is the number of columns registered below; it has to grow with
            // them if a property is added.
            super(5);
            // Looks the table up by the name "BudgetPeriodCategory", the same string that
            // getSimpleClassName and ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BudgetPeriodCategory");
            this.period_uuidColKey = this.addColumnDetails("period_uuid", "period_uuid", objectSchemaInfo);
            this.category_uuidColKey = this.addColumnDetails("category_uuid", "category_uuid", objectSchemaInfo);
            this.amountColKey = this.addColumnDetails("amount", "amount", objectSchemaInfo);
            this.is_deletedColKey = this.addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.needToUpdateColKey = this.addColumnDetails("needToUpdate", "needToUpdate", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column map with the requested mutability, then fills the
         * five keys through copy(src, this), because the superclass constructor copies only its
         * own state.
         */
        BudgetPeriodCategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BudgetPeriodCategoryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BudgetPeriodCategoryColumnInfo src = (BudgetPeriodCategoryColumnInfo) rawSrc;
            final BudgetPeriodCategoryColumnInfo dst = (BudgetPeriodCategoryColumnInfo) rawDst;
            dst.period_uuidColKey = src.period_uuidColKey;
            dst.category_uuidColKey = src.category_uuidColKey;
            dst.amountColKey = src.amountColKey;
            dst.is_deletedColKey = src.is_deletedColKey;
            dst.needToUpdateColKey = src.needToUpdateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext, and read by every accessor to find the column of each
     * property.
     */
    private BudgetPeriodCategoryColumnInfo columnInfo;
    /**
     * Holds the Realm, row, construction flag and default-value policy of this proxy. It has no
     * initializer, so a value assigned before this class's constructor body runs is not reset.
     */
    private ProxyState<BudgetPeriodCategory> proxyState;

    net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy() {
        // proxyState must already be non-null here; realm$injectObjectContext is the only code in
        // this class that assigns it. Marking construction finished switches the setters from the
        // default-value path to direct row writes.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection run at most once, so a second call cannot replace the
        // row or column map of a live proxy.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance sets just before it constructs the
        // proxy and clears right after; called at any other time, the context does not describe
        // this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BudgetPeriodCategoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BudgetPeriodCategory>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$period_uuid() {
        // checkIfValid runs before every row read so that an access through an invalid Realm fails
        // instead of touching the native row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.period_uuidColKey);
    }

    @Override
    public void realmSet$period_uuid(String value) {
        // While the object is still being built, writes from the model's own constructor land
        // here. With acceptDefaultValue false, as newProxyInstance always sets, they are dropped
        // so that defaults cannot overwrite data already stored in the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The null check comes first because setString on the table takes a non-null
                // String; a null value is stored as a column null instead.
                row.getTable().setNull(columnInfo.period_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.period_uuidColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction the write goes straight to the row, after the same validity check the
        // getters use.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.period_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.period_uuidColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$category_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.category_uuidColKey);
    }

    @Override
    public void realmSet$category_uuid(String value) {
        // Follows the same construction-time rules as realmSet$period_uuid: defaults are dropped
        // unless accepted, and null is written as a column null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.category_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.category_uuidColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.category_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.category_uuidColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Double realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        // getDouble returns a primitive, so without this isNull check a stored null would come
        // back as a number. For example, a row imported with "amount": null returns null here, not
        // 0.0.
        if (proxyState.getRow$realm().isNull(columnInfo.amountColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.amountColKey);
    }

    @Override
    public void realmSet$amount(Double value) {
        // Mirrors the string setters: a null Double becomes a column null, and any other value is
        // unboxed for setDouble.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.amountColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amountColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.amountColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is required, so no null check is needed and the primitive is returned as is.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedColKey);
    }

    @Override
    public void realmSet$is_deleted(boolean value) {
        // Booleans cannot be null, so during construction the only choice is whether the default
        // value is accepted at all.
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

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$needToUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needToUpdateColKey);
    }

    @Override
    public void realmSet$needToUpdate(boolean value) {
        // Same rule as realmSet$is_deleted: while under construction, a value is written only when
        // default values are accepted.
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares the table shape this class expects: 5 persisted properties, matching the five
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BudgetPeriodCategory", false, 5, 0);
        builder.addPersistedProperty(
            NO_ALIAS,
            "period_uuid",
            RealmFieldType.STRING,
            false,
            false,
            false
        );
        builder.addPersistedProperty(
            NO_ALIAS,
            "category_uuid",
            RealmFieldType.STRING,
            false,
            false,
            false
        );
        builder.addPersistedProperty(
            NO_ALIAS,
            "amount",
            RealmFieldType.DOUBLE,
            false,
            false,
            false
        );
        // The last flag is true only for the two boolean properties, in line with their primitive
        // getters and with the JSON importers rejecting null for them.
        builder.addPersistedProperty(
            NO_ALIAS,
            "is_deleted",
            RealmFieldType.BOOLEAN,
            false,
            false,
            true
        );
        builder.addPersistedProperty(
            NO_ALIAS,
            "needToUpdate",
            RealmFieldType.BOOLEAN,
            false,
            false,
            true
        );
        return builder.build();
    }

    /**
     * Returns the schema built once when the class is loaded, so repeated calls share one
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the schema actually opened, which is why keys come from here
     * and not from the expected schema above.
     */
    public static BudgetPeriodCategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BudgetPeriodCategoryColumnInfo(schemaInfo);
    }

    /**
     * The object is created in the Realm first, with default values accepted, and only the keys
     * present in the JSON are applied afterwards. A missing key keeps whatever construction left
     * in the column. A JSON null on either boolean throws IllegalArgumentException after the row
     * already exists in the Realm.
     */
    public static BudgetPeriodCategory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        BudgetPeriodCategory obj = realm.createObjectInternal(BudgetPeriodCategory.class, true, excludeFields);
        final net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface) obj;
        if (json.has("period_uuid")) {
            if (json.isNull("period_uuid")) {
                // A present key with a JSON null clears the column, which differs from a missing
                // key, since that leaves the column untouched.
                objProxy.realmSet$period_uuid(null);
            } else {
                objProxy.realmSet$period_uuid((String) json.getString("period_uuid"));
            }
        }
        if (json.has("category_uuid")) {
            if (json.isNull("category_uuid")) {
                objProxy.realmSet$category_uuid(null);
            } else {
                objProxy.realmSet$category_uuid((String) json.getString("category_uuid"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                objProxy.realmSet$amount(null);
            } else {
                // getDouble from org.json also accepts a numeric string, so "amount": "12.5"
                // stores 12.5.
                objProxy.realmSet$amount((double) json.getDouble("amount"));
            }
        }
        // Rejected here because the column is required, so the stored value cannot be null.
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

    @SuppressWarnings("cast")
    public static BudgetPeriodCategory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final BudgetPeriodCategory obj = new BudgetPeriodCategory();
        final net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("period_uuid")) {
                // Peeking before reading is needed because nextString fails on a JSON null. The
                // null token is consumed with skipValue so the reader stays in step with the
                // stream.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$period_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$period_uuid(null);
                }
            } else if (name.equals("category_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$category_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$category_uuid(null);
                }
            } else if (name.equals("amount")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$amount((Double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$amount(null);
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_deleted((boolean) reader.nextBoolean());
                } else {
                    // The null token is consumed before throwing so the reader is left positioned
                    // after the value.
                    reader.skipValue();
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
                // Unknown keys are skipped, value and all, so extra fields in the input do not
                // break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * The context must be set before the constructor runs and cleared right after. Otherwise the
     * proxy would inject nothing, or a later construction on this thread would pick up this row.
     */
    static net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for proxies built on an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BudgetPeriodCategory.class), false, Collections.<String>emptyList());
        net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy obj = new net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    @SuppressWarnings("cast")
    public static BudgetPeriodCategory copyOrUpdate(Realm realm, BudgetPeriodCategoryColumnInfo columnInfo, BudgetPeriodCategory object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Objects from a Realm at a different path fall through to a full copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already created in this call, so a source
        // passed twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BudgetPeriodCategory) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all five values from the source through its accessors into one OsObjectBuilder, so the
     * new row is created with every column in a single step.
     */
    public static BudgetPeriodCategory copy(Realm realm, BudgetPeriodCategoryColumnInfo columnInfo, BudgetPeriodCategory newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BudgetPeriodCategory) cachedRealmObject;
        }

        net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface) newObject;

        Table table = realm.getTable(BudgetPeriodCategory.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.period_uuidColKey, realmObjectSource.realmGet$period_uuid());
        builder.addString(columnInfo.category_uuidColKey, realmObjectSource.realmGet$category_uuid());
        builder.addDouble(columnInfo.amountColKey, realmObjectSource.realmGet$amount());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());

        // Create the underlying object and cache its proxy
        net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache is keyed by the source object, which is what lets copyOrUpdate and this method
        // return the same proxy on a repeat.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the object key of the row written. An object already managed by a Realm at the same
     * path is not written again; its existing key is returned.
     */
    public static long insert(Realm realm, BudgetPeriodCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BudgetPeriodCategory.class);
        long tableNativePtr = table.getNativePtr();
        BudgetPeriodCategoryColumnInfo columnInfo = (BudgetPeriodCategoryColumnInfo) realm.getSchema().getColumnInfo(BudgetPeriodCategory.class);
        // The new row's key is cached before the fields are written, so the mapping is recorded
        // for this object as soon as its row exists.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface) object;
        String realmGet$period_uuid = objProxy.realmGet$period_uuid();
        // A null string or amount is skipped, leaving that column as the new row was created,
        // whereas insertOrUpdate writes an explicit null.
        if (realmGet$period_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.period_uuidColKey, objKey, realmGet$period_uuid, false);
        }
        String realmGet$category_uuid = objProxy.realmGet$category_uuid();
        if (realmGet$category_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_uuidColKey, objKey, realmGet$category_uuid, false);
        }
        Double realmGet$amount = objProxy.realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, objKey, realmGet$amount, false);
        }
        // The booleans are always written, since their getters return primitives that cannot be
        // null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, objKey, objProxy.realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, objKey, objProxy.realmGet$needToUpdate(), false);
        return objKey;
    }

    /**
     * Looks up the table, native pointer and column map once for the whole batch, then repeats the
     * single-object logic for each element.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BudgetPeriodCategory.class);
        long tableNativePtr = table.getNativePtr();
        BudgetPeriodCategoryColumnInfo columnInfo = (BudgetPeriodCategoryColumnInfo) realm.getSchema().getColumnInfo(BudgetPeriodCategory.class);
        BudgetPeriodCategory object = null;
        while (objects.hasNext()) {
            object = (BudgetPeriodCategory) objects.next();
            // An object already in the cache, whether repeated in the iterator or written earlier
            // in this call, is skipped, so it still maps to one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by a Realm at the same path gets its existing key
                    // recorded and no new row.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface) object;
            String realmGet$period_uuid = objProxy.realmGet$period_uuid();
            if (realmGet$period_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.period_uuidColKey, objKey, realmGet$period_uuid, false);
            }
            String realmGet$category_uuid = objProxy.realmGet$category_uuid();
            if (realmGet$category_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.category_uuidColKey, objKey, realmGet$category_uuid, false);
            }
            Double realmGet$amount = objProxy.realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, objKey, realmGet$amount, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, objKey, objProxy.realmGet$is_deleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, objKey, objProxy.realmGet$needToUpdate(), false);
        }
    }

    /**
     * There is no primary-key lookup in this method, so it always creates a new row for an
     * unmanaged object, just as insert does. It differs only in writing explicit nulls for absent
     * values.
     */
    public static long insertOrUpdate(Realm realm, BudgetPeriodCategory object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BudgetPeriodCategory.class);
        long tableNativePtr = table.getNativePtr();
        BudgetPeriodCategoryColumnInfo columnInfo = (BudgetPeriodCategoryColumnInfo) realm.getSchema().getColumnInfo(BudgetPeriodCategory.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface) object;
        String realmGet$period_uuid = objProxy.realmGet$period_uuid();
        if (realmGet$period_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.period_uuidColKey, objKey, realmGet$period_uuid, false);
        } else {
            // Writing the null explicitly means every column of the row is set by this method, not
            // left as it was when the row was created.
            Table.nativeSetNull(tableNativePtr, columnInfo.period_uuidColKey, objKey, false);
        }
        String realmGet$category_uuid = objProxy.realmGet$category_uuid();
        if (realmGet$category_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_uuidColKey, objKey, realmGet$category_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_uuidColKey, objKey, false);
        }
        Double realmGet$amount = objProxy.realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, objKey, realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, objKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, objKey, objProxy.realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, objKey, objProxy.realmGet$needToUpdate(), false);
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-Realm skips as the batch insert
     * above.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BudgetPeriodCategory.class);
        long tableNativePtr = table.getNativePtr();
        BudgetPeriodCategoryColumnInfo columnInfo = (BudgetPeriodCategoryColumnInfo) realm.getSchema().getColumnInfo(BudgetPeriodCategory.class);
        BudgetPeriodCategory object = null;
        while (objects.hasNext()) {
            object = (BudgetPeriodCategory) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface) object;
            String realmGet$period_uuid = objProxy.realmGet$period_uuid();
            if (realmGet$period_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.period_uuidColKey, objKey, realmGet$period_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.period_uuidColKey, objKey, false);
            }
            String realmGet$category_uuid = objProxy.realmGet$category_uuid();
            if (realmGet$category_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.category_uuidColKey, objKey, realmGet$category_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.category_uuidColKey, objKey, false);
            }
            Double realmGet$amount = objProxy.realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, objKey, realmGet$amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, objKey, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, objKey, objProxy.realmGet$is_deleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, objKey, objProxy.realmGet$needToUpdate(), false);
        }
    }

    /**
     * Returns null beyond maxDepth. For example, with maxDepth 0, the top object at depth 0 is
     * copied, while anything reached at depth 1 would come back null. A null source also yields
     * null.
     */
    public static BudgetPeriodCategory createDetachedCopy(BudgetPeriodCategory realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BudgetPeriodCategory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BudgetPeriodCategory();
            // Cache the new copy before copying its fields
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object unless it is now reached at a lower depth
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy is reused when this visit is no shallower than an earlier one.
                // For example, an object cached at depth 1 and reached again at depth 2 is
                // returned unchanged, while one reached again at depth 0 is filled in again.
                return (BudgetPeriodCategory) cachedObject.object;
            }
            unmanagedObject = (BudgetPeriodCategory) cachedObject.object;
            // Reset min depth to the current one
            cachedObject.minDepth = currentDepth;
        }
        // Copies primitive fields
        net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxyInterface) realmObject;
        Realm realmSourceRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the managed getters, so the source must be valid at this
        // point; the copy then holds plain values with no link to the Realm.
        unmanagedCopy.realmSet$period_uuid(realmSource.realmGet$period_uuid());
        unmanagedCopy.realmSet$category_uuid(realmSource.realmGet$category_uuid());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());
        unmanagedCopy.realmSet$needToUpdate(realmSource.realmGet$needToUpdate());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checks validity first, so an invalid object prints "Invalid object" instead of failing
        // in the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, BudgetPeriodCategory =
        // proxy[{period_uuid:p1},{category_uuid:null},{amount:12.5},{is_deleted:false},{needToUpdate:true}].
        StringBuilder stringBuilder = new StringBuilder("BudgetPeriodCategory = proxy[");
        stringBuilder.append("{period_uuid:");
        stringBuilder.append(realmGet$period_uuid() != null ? realmGet$period_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_uuid:");
        stringBuilder.append(realmGet$category_uuid() != null ? realmGet$category_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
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

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, table name and object key with the usual 17/31 scheme. Version
        // and frozen state are left out, so objects that equals treats as equal still hash the
        // same.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. A key of 5 gives 5, and a key of 4294967297 (high and
        // low halves both 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; an unmanaged BudgetPeriodCategory never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy aBudgetPeriodCategory = (net_brisabex_android_v2_model_data_objects_BudgetPeriodCategoryRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBudgetPeriodCategory.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row, or two snapshots at different versions, count
        // as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBudgetPeriodCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // After path, state, version and table all match, identity comes down to the object key
        // alone.
        if (proxyState.getRow$realm().getObjectKey() != aBudgetPeriodCategory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same name the schema and column lookups use for this table.
     */
    public static String getSimpleClassName() {
        return "BudgetPeriodCategory";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BudgetPeriodCategory";
    }
}
