/*
 * Maps the MyParticipation model onto a native Realm table row with two nullable string columns,
 * team_uuid and role_name. MyParticipationColumnInfo resolves the column keys once from the
 * schema, and every accessor reads or writes the row held in ProxyState through those keys.
 * newProxyInstance fills a thread-local object context, constructs the proxy and clears the
 * context again; realm$injectObjectContext is what turns that context into columnInfo and
 * proxyState. The static helpers bring data in from unmanaged objects (copyOrUpdate, copy, insert,
 * insertOrUpdate) or from JSON, and createDetachedCopy copies it back out. Every helper that
 * writes rows shares a caller-supplied cache, so a source object that is reached twice maps to one
 * row.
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

import net.brisabex.android_v2.model.data.objects.MyParticipation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class, so a managed row can be handed out wherever a MyParticipation is
 * expected. Field access then goes through the realmGet$ and realmSet$ methods.
 */
@SuppressWarnings("all")
public class net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy extends MyParticipation
        implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface {

    /**
     * Holds the native column keys for the two persisted fields, found by name in the
     * "MyParticipation" object schema.
     */
    static final class MyParticipationColumnInfo extends ColumnInfo {
        long team_uuidColKey;
        long role_nameColKey;

        MyParticipationColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity two matches the two addColumnDetails calls below. Adding a persisted field
            // means raising this number and adding a key field.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MyParticipation");
            this.team_uuidColKey = addColumnDetails("team_uuid", "team_uuid", objectSchemaInfo);
            this.role_nameColKey = addColumnDetails("role_name", "role_name", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the base class receives the mutable flag, then
         * the key values are copied over.
         */
        MyParticipationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MyParticipationColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be MyParticipationColumnInfo, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            MyParticipationColumnInfo src = (MyParticipationColumnInfo) rawSrc;
            MyParticipationColumnInfo dst = (MyParticipationColumnInfo) rawDst;
            dst.team_uuidColKey = src.team_uuidColKey;
            dst.role_nameColKey = src.role_nameColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, so no accessor works before
     * then.
     */
    private MyParticipationColumnInfo columnInfo;
    private ProxyState<MyParticipation> proxyState;

    net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy() {
        // After this call, setters take the checked write path instead of the under-construction
        // branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing state alone, so the row bound at construction is never
        // replaced.
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that newProxyInstance sets just before it constructs the
        // proxy and clears just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MyParticipationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MyParticipation>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$team_uuid() {
        // Checks that the Realm instance is still usable before the row is read.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.team_uuidColKey);
    }

    @Override
    public void realmSet$team_uuid(String value) {
        // While the proxy is being built, writes go straight to the table with the default flag
        // set. newProxyInstance passes false for acceptDefaultValue, so values assigned during
        // construction are dropped and the row keeps its stored contents.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null becomes an explicit setNull; the column accepts null, as
            // createExpectedObjectSchemaInfo declares.
            if (value == null) {
                row.getTable().setNull(columnInfo.team_uuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.team_uuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Normal path after construction: validate the Realm, then write through the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.team_uuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.team_uuidColKey, value);
        }
    }

    @Override
    public String realmGet$role_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.role_nameColKey);
    }

    @Override
    public void realmSet$role_name(String value) {
        // Same two-phase logic as realmSet$team_uuid, applied to the role_name column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.role_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.role_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.role_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.role_nameColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The builder is sized for two persisted properties and no computed ones. No primary key
        // is declared, which is why the update paths below never look up an existing row.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MyParticipation", false, 2, 0);

        // Plain STRING column with all flags false; the setters' null handling matches a nullable
        // column.
        builder.addPersistedProperty("", "team_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "role_name", RealmFieldType.STRING, false, false, false);

        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called once per schema; the result is what realm$injectObjectContext later casts back to
     * MyParticipationColumnInfo.
     */
    public static MyParticipationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MyParticipationColumnInfo(schemaInfo);
    }


    /**
     * Always creates a new managed object and sets only the keys present in the JSON; absent keys
     * leave the fields as created. For example, {"team_uuid":"t1","role_name":null} stores "t1"
     * and null, while {"team_uuid":"t1"} leaves role_name untouched.
     */
    public static MyParticipation createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {

        // Empty list, so no field is excluded from the created object.
        final List<String> excludeFields = Collections.emptyList();

        MyParticipation obj = realm.createObjectInternal(MyParticipation.class, true, excludeFields);

        if (json.has("team_uuid")) {
            if (json.isNull("team_uuid")) {
                ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) obj).realmSet$team_uuid(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) obj).realmSet$team_uuid((String) json.getString("team_uuid"));
            }
        }
        if (json.has("role_name")) {
            if (json.isNull("role_name")) {
                ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) obj).realmSet$role_name(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) obj).realmSet$role_name((String) json.getString("role_name"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged MyParticipation field by field, then copies it into the Realm in one
     * step. Unknown keys are ignored, and a key that is absent leaves the field at the model's own
     * initial value.
     */
    public static MyParticipation createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final MyParticipation obj = new MyParticipation();
        // beginObject and the closing endObject bracket the loop. The stream must be positioned at
        // an object start, or the reader throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("team_uuid")) {
                // A JSON null token still has to be consumed with skipValue; otherwise the next
                // nextName call would find a value where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) obj).realmSet$team_uuid(null);
                } else {
                    ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) obj).realmSet$team_uuid((String) reader.nextString());
                }
            } else if (name.equals("role_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) obj).realmSet$role_name(null);
                } else {
                    ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) obj).realmSet$role_name((String) reader.nextString());
                }
            } else {
                // skipValue consumes the whole value, including nested arrays or objects, so
                // unknown fields of any shape are passed over.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy created here is what callers get back, not the unmanaged obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Sets the thread-local context, builds the proxy and then clears the context. Clearing it
     * keeps a later construction on this thread from picking up this row and column info.
     */
    static net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false and an empty exclude list: setters called during construction
        // do not touch the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MyParticipation.class), false, Collections.emptyList());
        net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy obj = new net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A non-frozen managed object is returned unchanged if it already lives in a Realm at the same
     * path. It throws IllegalArgumentException if it belongs to a Realm on another thread. Frozen
     * or unmanaged objects fall through to the cache lookup and copy.
     */
    public static MyParticipation copyOrUpdate(Realm realm, MyParticipationColumnInfo columnInfo, MyParticipation object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from another thread
                // is rejected even when the path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this object was already copied in this operation, so the existing managed
        // copy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MyParticipation) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * The cache is checked again here because copy can be entered without copyOrUpdate. Otherwise
     * it builds a new row from the source's two strings and wraps it in a fresh proxy.
     */
    public static MyParticipation copy(Realm realm, MyParticipationColumnInfo columnInfo, MyParticipation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MyParticipation) cachedRealmObject;
        }

        net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) newObject;

        Table table = realm.getTable(MyParticipation.class);
        // OsObjectBuilder collects the values and creates the row in one step through
        // createNewObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.team_uuidColKey, realmObjectSource.realmGet$team_uuid());
        builder.addString(columnInfo.role_nameColKey, realmObjectSource.realmGet$role_name());

        net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recording the source-to-copy pair lets later references to the same source object
        // resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the row key instead of a proxy. A managed, non-frozen object already at the same
     * path gets its existing key and no new row is created.
     */
    public static long insert(Realm realm, MyParticipation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MyParticipation.class);
        long tableNativePtr = table.getNativePtr();
        MyParticipationColumnInfo columnInfo = (MyParticipationColumnInfo) realm.getSchema().getColumnInfo(MyParticipation.class);
        long objKey = OsObject.createRow(table);
        // The key is cached as soon as the row exists, before its fields are written.
        cache.put(object, objKey);
        String realmGet$team_uuid = ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) object).realmGet$team_uuid();
        // Null values are skipped, so such a column keeps whatever the new row holds by default;
        // insertOrUpdate writes the null explicitly instead.
        if (realmGet$team_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_uuidColKey, objKey, realmGet$team_uuid, false);
        }
        String realmGet$role_name = ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) object).realmGet$role_name();
        if (realmGet$role_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.role_nameColKey, objKey, realmGet$role_name, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert. It looks up the table pointer and column keys once, then handles each
     * object in turn.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MyParticipation.class);
        long tableNativePtr = table.getNativePtr();
        MyParticipationColumnInfo columnInfo = (MyParticipationColumnInfo) realm.getSchema().getColumnInfo(MyParticipation.class);
        MyParticipation object = null;
        while (objects.hasNext()) {
            object = (MyParticipation) objects.next();
            // Duplicates are handled once. If the same instance appears twice in the iterator, its
            // second occurrence is skipped because its key is already cached.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects from this Realm are only recorded with their existing key;
                    // they are not copied.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$team_uuid = ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) object).realmGet$team_uuid();
            if (realmGet$team_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.team_uuidColKey, objKey, realmGet$team_uuid, false);
            }
            String realmGet$role_name = ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) object).realmGet$role_name();
            if (realmGet$role_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.role_nameColKey, objKey, realmGet$role_name, false);
            }
        }
    }

    /**
     * With no primary key there is nothing to match against, so this creates a new row just like
     * insert. The difference is that null fields are written as explicit nulls.
     */
    public static long insertOrUpdate(Realm realm, MyParticipation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MyParticipation.class);
        long tableNativePtr = table.getNativePtr();
        MyParticipationColumnInfo columnInfo = (MyParticipationColumnInfo) realm.getSchema().getColumnInfo(MyParticipation.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$team_uuid = ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) object).realmGet$team_uuid();
        if (realmGet$team_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.team_uuidColKey, objKey, realmGet$team_uuid, false);
        } else {
            // The last argument false marks this as a normal write rather than a default value,
            // the same as for the string writes.
            Table.nativeSetNull(tableNativePtr, columnInfo.team_uuidColKey, objKey, false);
        }
        String realmGet$role_name = ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) object).realmGet$role_name();
        if (realmGet$role_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.role_nameColKey, objKey, realmGet$role_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.role_nameColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and same-path short-cut as the
     * bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MyParticipation.class);
        long tableNativePtr = table.getNativePtr();
        MyParticipationColumnInfo columnInfo = (MyParticipationColumnInfo) realm.getSchema().getColumnInfo(MyParticipation.class);
        MyParticipation object = null;
        while (objects.hasNext()) {
            object = (MyParticipation) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$team_uuid = ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) object).realmGet$team_uuid();
            if (realmGet$team_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.team_uuidColKey, objKey, realmGet$team_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.team_uuidColKey, objKey, false);
            }
            String realmGet$role_name = ((net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) object).realmGet$role_name();
            if (realmGet$role_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.role_nameColKey, objKey, realmGet$role_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.role_nameColKey, objKey, false);
            }
        }
    }

    /**
     * Returns null for a null input or when currentDepth exceeds maxDepth. The cache maps each
     * managed source to one unmanaged copy together with the smallest depth at which it was
     * filled.
     */
    public static MyParticipation createDetachedCopy(MyParticipation realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MyParticipation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MyParticipation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reaching a source again at the same or a greater depth reuses the copy as it is. A
            // shallower visit refills it and lowers minDepth. For example, a copy first made at
            // depth 2 and met again at depth 1 is rewritten, and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (MyParticipation) cachedObject.object;
            }
            unmanagedObject = (MyParticipation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Both values are read through the managed getters, so the source's Realm must still be
        // valid here.
        unmanagedCopy.realmSet$team_uuid(realmSource.realmGet$team_uuid());
        unmanagedCopy.realmSet$role_name(realmSource.realmGet$role_name());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints "Invalid object" instead of throwing from the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, "MyParticipation = proxy[{team_uuid:t1},{role_name:null}]".
        StringBuilder stringBuilder = new StringBuilder("MyParticipation = proxy[");
        stringBuilder.append("{team_uuid:");
        stringBuilder.append(realmGet$team_uuid() != null ? realmGet$team_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{role_name:");
        stringBuilder.append(realmGet$role_name() != null ? realmGet$role_name() : "null");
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
        // The hash depends only on the row's identity (Realm path, table name and object key), not
        // on field values, so editing a field does not change it.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves. A key of 1
        // contributes 1, and a key of 2^32 also contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; an unmanaged MyParticipation never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy aMyParticipation = (net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy) o;

        BaseRealm currentRealm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aMyParticipation.proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        // Equality requires the same Realm path, frozen state, version, table name and object key.
        // Two proxies of one row read at different versions are not equal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compared after the frozen check, so a frozen and a live view of one row are unequal even
        // at the same version.
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMyParticipation.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMyParticipation.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Same string as ClassNameHelper.INTERNAL_CLASS_NAME and the schema name used in the column
     * info and schema builder.
     */
    public static String getSimpleClassName() {
        return "MyParticipation";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MyParticipation";
    }
}
