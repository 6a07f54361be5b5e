/*
 * Maps the BankLoginInteractive model onto a Realm table that holds two nullable string columns,
 * expires_at and html, and one list of links to RealmString rows called fields. A managed instance
 * reads and writes its row through proxyState, which finds columns by the keys in columnInfo; both
 * are filled from the thread-local object context that newProxyInstance sets just before it
 * constructs the proxy. The static methods bring objects into a Realm from a JSONObject, from a
 * JsonReader stream, by copying an object graph, or by bulk insert, and createDetachedCopy turns
 * managed data back into plain objects. Every path that handles linked RealmString items passes a
 * shared cache map down to the RealmString proxy, so an item met twice maps to one row or one
 * copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.model.data.objects.BankLoginInteractive;
import net.brisabex.android_v2.model.data.objects.RealmString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy extends BankLoginInteractive
        implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface {

    /**
     * Holds the column keys for the three BankLoginInteractive properties, looked up by name in
     * the schema of the open Realm. The keys are table-specific, so every getter, setter and
     * insert path reads them from here rather than using fixed positions.
     */
    static final class BankLoginInteractiveColumnInfo extends ColumnInfo {
        long expires_atColKey;
        long fieldsColKey;
        long htmlColKey;

        /**
         * The 3 passed to super is the number of columns tracked; each addColumnDetails call
         * resolves one property name in the "BankLoginInteractive" object schema and returns its
         * key.
         */
        BankLoginInteractiveColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BankLoginInteractive");
            this.expires_atColKey = addColumnDetails("expires_at", "expires_at", objectSchemaInfo);
            this.fieldsColKey = addColumnDetails("fields", "fields", objectSchemaInfo);
            this.htmlColKey = addColumnDetails("html", "html", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column-info instance; super records whether the copy may
         * change, and copy(src, this) then moves the three keys across.
         */
        BankLoginInteractiveColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the ColumnInfo base class when it needs a mutable or immutable duplicate,
         * so it must return this concrete subclass in order to keep the three key fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BankLoginInteractiveColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be BankLoginInteractiveColumnInfo instances, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            BankLoginInteractiveColumnInfo src = (BankLoginInteractiveColumnInfo) rawSrc;
            BankLoginInteractiveColumnInfo dst = (BankLoginInteractiveColumnInfo) rawDst;
            dst.expires_atColKey = src.expires_atColKey;
            dst.fieldsColKey = src.fieldsColKey;
            dst.htmlColKey = src.htmlColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set only in realm$injectObjectContext; every accessor uses it to turn a property into a
     * column key.
     */
    private BankLoginInteractiveColumnInfo columnInfo;
    /**
     * Lazily created wrapper around the native fields list; realmGet$fields builds it on first use
     * and returns the same instance after that.
     */
    private RealmList<RealmString> fieldsRealmList;
    /**
     * Tracks the owning Realm, the backing row, and the construction-time flags for default values
     * and excluded fields; it stays null until realm$injectObjectContext runs.
     */
    private ProxyState<BankLoginInteractive> proxyState;

    /**
     * When this body runs, proxyState must already be set, or setConstructionFinished throws
     * NullPointerException; realm$injectObjectContext is the only method here that assigns it.
     * Marking construction finished switches the setters from the default-value branch to ordinary
     * row writes.
     */
    net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names out of the
     * thread-local context that newProxyInstance filled. Because of the early return, calling it
     * again has no effect and cannot rebind the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the context has already been injected, so nothing is read
        // twice.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BankLoginInteractiveColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning Realm before each read, then returns the stored string, which may be
     * null because the column is nullable.
     */
    @Override
    public String realmGet$expires_at() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.expires_atColKey);
    }

    /**
     * Writes expires_at in one of two modes: during construction it writes only when default
     * values are accepted, and afterwards it validates the Realm and writes straight to the row. A
     * null value becomes an explicit null in the column rather than an empty string.
     */
    @Override
    public void realmSet$expires_at(String value) {
        // During construction the row is reached through its table, and the final true marks the
        // write as a default value.
        if (this.proxyState.isUnderConstruction()) {
            // If default values are not accepted, a value set while the object is being built is
            // dropped without a write.
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.expires_atColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.expires_atColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.expires_atColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.expires_atColKey, value);
            }
        }
    }

    /**
     * The first call wraps the row's native link list in a RealmList typed to RealmString and
     * stores it; later calls return that same wrapper, so changes made through any handle go to
     * one list.
     */
    @Override
    public RealmList<RealmString> realmGet$fields() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Validity is still checked on every call, before the cached wrapper is returned.
        RealmList<RealmString> realmList = this.fieldsRealmList;
        if (realmList != null) {
            return realmList;
        }
        Class modelClass = RealmString.class;
        this.fieldsRealmList = new RealmList(modelClass, this.proxyState.getRow$realm().getModelList(this.columnInfo.fieldsColKey), this.proxyState.getRealm$realm());
        return this.fieldsRealmList;
    }

    /**
     * Replaces the contents of the stored fields link list with the given items, and null clears
     * it. During construction the call is skipped when default values are off or when "fields" is
     * in the exclude list, which createOrUpdateUsingJsonObject uses so that it can fill the list
     * itself.
     */
    @Override
    public void realmSet$fields(RealmList<RealmString> value) {
        int i = 0;
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                // An excluded field keeps whatever the caller writes later, so the default list
                // from the model is not applied here.
                if (this.proxyState.getExcludeFields$realm().contains("fields")) {
                    return;
                }
                // An unmanaged list cannot be linked directly, so its items are rebuilt into a new
                // list in which each unmanaged RealmString is first saved with copyToRealm.
                if (value != null && !value.isManaged()) {
                    Realm realm = (Realm) this.proxyState.getRealm$realm();
                    RealmList<RealmString> detachedList = new RealmList();
                    Iterator it = value.iterator();
                    while (it.hasNext()) {
                        RealmString item = (RealmString) it.next();
                        // Null items and items already managed are passed through unchanged, to be
                        // checked by checkValidObject further down.
                        if (item == null || RealmObject.isManaged(item)) {
                            detachedList.add(item);
                        } else {
                            detachedList.add(realm.copyToRealm(item));
                        }
                    }
                    value = detachedList;
                }
            } else {
                return;
            }
        }
        // Both the construction path and the normal path end up here, writing object keys into the
        // native list.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList modelList = this.proxyState.getRow$realm().getModelList(this.columnInfo.fieldsColKey);
        // If the sizes differ or value is null, the list is cleared and rebuilt with addRow. For
        // example, with 3 stored links and a new list of 2, all three are removed and two are
        // appended; with a null value the list is simply left empty.
        if (value == null || value.size() != modelList.size()) {
            modelList.removeAll();
            if (value != null) {
                int size = value.size();
                for (int i2 = 0; i2 < size; i2++) {
                    RealmString linkedObject = (RealmString) value.get(i2);
                    this.proxyState.checkValidObject(linkedObject);
                    modelList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                }
                return;
            }
            return;
        }
        // If the sizes match, each position is overwritten in place with setRow. For example, with
        // 3 stored links and 3 new items, positions 0, 1 and 2 are replaced and the list is never
        // cleared.
        int size2 = value.size();
        while (i < size2) {
            RealmString linkedObject2 = (RealmString) value.get(i);
            this.proxyState.checkValidObject(linkedObject2);
            modelList.setRow((long) i, ((RealmObjectProxy) linkedObject2).realmGet$proxyState().getRow$realm().getObjectKey());
            i++;
        }
    }

    /**
     * Same pattern as the expires_at getter, but it reads the html column key.
     */
    @Override
    public String realmGet$html() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.htmlColKey);
    }

    /**
     * Mirrors realmSet$expires_at for the html column, with the same construction-time default
     * handling and the same null handling.
     */
    @Override
    public void realmSet$html(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(this.columnInfo.htmlColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.htmlColKey, row.getObjectKey(), value, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.htmlColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.htmlColKey, value);
            }
        }
    }

    /**
     * Describes the table this proxy expects: the builder is created for 3 persisted properties
     * and 0 computed ones, two of the properties are string columns, and fields is a LIST link
     * that targets the "RealmString" class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "BankLoginInteractive", false, 3, 0);
        builder.addPersistedProperty(NO_ALIAS, "expires_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty(NO_ALIAS, "fields", RealmFieldType.LIST, "RealmString");
        builder.addPersistedProperty(NO_ALIAS, "html", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema built once at class load, not a fresh instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new column info, with keys looked up again from the given schema.
     */
    public static BankLoginInteractiveColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BankLoginInteractiveColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed object in the Realm, then sets only the properties present in the JSON, so
     * absent keys keep their default values. A JSON null clears a property; a fields array is
     * turned into RealmString rows one element at a time through the RealmString proxy, and the
     * update flag is passed on to that proxy.
     */
    public static BankLoginInteractive createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        List<String> excludeFields = new ArrayList(1);
        // Putting "fields" in the exclude list stops realmSet$fields from writing the model's
        // default during createObjectInternal, since the loop below writes the list contents
        // itself.
        if (json.has("fields")) {
            excludeFields.add("fields");
        }
        BankLoginInteractive obj = (BankLoginInteractive) realm.createObjectInternal(BankLoginInteractive.class, true, excludeFields);
        net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface) obj;
        if (json.has("expires_at")) {
            if (json.isNull("expires_at")) {
                objProxy.realmSet$expires_at(null);
            } else {
                objProxy.realmSet$expires_at(json.getString("expires_at"));
            }
        }
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                objProxy.realmSet$fields(null);
            } else {
                // The list is cleared first, so the result holds only the array's elements, in
                // array order.
                objProxy.realmGet$fields().clear();
                JSONArray array = json.getJSONArray("fields");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an array element is not an object, and
                    // that exception ends the whole import.
                    objProxy.realmGet$fields().add(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update));
                }
            }
        }
        if (json.has("html")) {
            if (json.isNull("html")) {
                objProxy.realmSet$html(null);
            } else {
                objProxy.realmSet$html(json.getString("html"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain BankLoginInteractive and then saves it
     * with copyToRealm, so nothing is written until the whole object has been parsed. Unknown
     * names are skipped, and a JSON null must be consumed with skipValue before the property is
     * set to null.
     */
    public static BankLoginInteractive createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        BankLoginInteractive obj = new BankLoginInteractive();
        net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("expires_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$expires_at(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$expires_at(null);
                }
            } else if (name.equals("fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fields(null);
                } else {
                    // A fresh RealmList is set before the array is read, so the items the
                    // RealmString proxy parses are appended to an empty list.
                    objProxy.realmSet$fields(new RealmList());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        objProxy.realmGet$fields().add(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.createUsingJsonStream(realm, reader));
                    }
                    reader.endArray();
                }
            } else if (!name.equals("html")) {
                reader.skipValue();
            } else if (reader.peek() != JsonToken.NULL) {
                objProxy.realmSet$html(reader.nextString());
            } else {
                reader.skipValue();
                objProxy.realmSet$html(null);
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object, fields included, into the managed copy that is
        // returned.
        return (BankLoginInteractive) realm.copyToRealm((RealmModel) obj);
    }

    /**
     * Builds a managed proxy bound to row by placing the Realm, row and column info into the
     * thread-local context, constructing the proxy, and then clearing the context.
     */
    static net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The false and the empty list mean no default values are accepted and no fields are
        // excluded, so the constructor writes nothing to the row.
        realmObjectContext.set(realm, row, realm.getSchema().getColumnInfo(BankLoginInteractive.class), false, Collections.emptyList());
        net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy obj = new net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy();
        // Clearing after construction keeps a later proxy from picking up this row from the
        // context.
        realmObjectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged if it is a live proxy that already belongs to a Realm with the
     * same path; otherwise it returns the cached copy or makes a new one through copy.
     */
    public static BankLoginInteractive copyOrUpdate(Realm realm, BankLoginInteractiveColumnInfo columnInfo, BankLoginInteractive object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> set) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A live proxy whose Realm has a different threadId is refused with
            // IllegalArgumentException; a proxy with no Realm at all passes this check.
            if (!(proxy.realmGet$proxyState().getRealm$realm() == null || proxy.realmGet$proxyState().getRealm$realm().threadId == realm.threadId)) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            } else if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // Returns the copy already made for this object during the current operation, so an object
        // reached twice is stored once.
        Object realmObject = (RealmObjectProxy) cache.get(object);
        if (realmObject != null) {
            return (BankLoginInteractive) realmObject;
        }
        return copy(realm, columnInfo, object, update, cache, set);
    }

    /**
     * Creates a new row holding the two strings through OsObjectBuilder, wraps it in a proxy, and
     * then copies fields item by item. Items already in the cache are linked directly, and the
     * rest go through RealmString's copyOrUpdate with the same cache and update flag.
     */
    public static BankLoginInteractive copy(Realm realm, BankLoginInteractiveColumnInfo columnInfo, BankLoginInteractive newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> set) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BankLoginInteractive) cachedRealmObject;
        }
        net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface newObjectProxy = (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface) newObject;
        // The set of ImportFlag values is handed to the builder, which applies it to the row it
        // creates.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(BankLoginInteractive.class), set);
        builder.addString(columnInfo.expires_atColKey, newObjectProxy.realmGet$expires_at());
        builder.addString(columnInfo.htmlColKey, newObjectProxy.realmGet$html());
        // Only the scalar columns are written before createNewObject; the link list needs an
        // existing row, so it is filled afterwards through the proxy.
        net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The copy is cached before the list is filled, so a nested path that leads back to this
        // object resolves to the copy instead of making another.
        cache.put(newObject, realmObjectCopy);
        // A null source list leaves the new row's fields list as the table creates it.
        RealmList<RealmString> fieldsList = newObjectProxy.realmGet$fields();
        if (fieldsList != null) {
            RealmList<RealmString> fieldsRealmList = realmObjectCopy.realmGet$fields();
            fieldsRealmList.clear();
            for (int i = 0; i < fieldsList.size(); i++) {
                RealmString fieldsItem = (RealmString) fieldsList.get(i);
                // The cache is keyed by the source object, so an item already copied is linked
                // again rather than duplicated.
                RealmString cacheField = (RealmString) cache.get(fieldsItem);
                if (cacheField != null) {
                    fieldsRealmList.add(cacheField);
                } else {
                    fieldsRealmList.add(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), fieldsItem, update, cache, set));
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Inserts one object through the native table calls without building a managed proxy, and
     * returns the new row's object key. A live proxy from a Realm with the same path is not
     * inserted again; its existing key is returned instead.
     */
    public static long insert(Realm realm, BankLoginInteractive object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen proxies fall through to the insert path even when their path matches.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BankLoginInteractive.class);
        long tableNativePtr = table.getNativePtr();
        BankLoginInteractiveColumnInfo columnInfo = (BankLoginInteractiveColumnInfo) realm.getSchema().getColumnInfo(BankLoginInteractive.class);
        // The row is created first, and its key is cached before the list is filled, so linked
        // items that lead back to this object find its key.
        long key = OsObject.createRow(table);
        // The cache maps objects to row keys, which is how later links to the same object reuse
        // this row.
        cache.put(object, Long.valueOf(key));
        net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface objectProxy = (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface) object;
        String realmGet$expires_at = objectProxy.realmGet$expires_at();
        // Null strings are not written, so the column keeps the value a new row starts with.
        if (realmGet$expires_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expires_atColKey, key, realmGet$expires_at, false);
        }
        RealmList<RealmString> realmGet$fields = objectProxy.realmGet$fields();
        if (realmGet$fields != null) {
            OsList osList = new OsList(table.getUncheckedRow(key), columnInfo.fieldsColKey);
            Iterator i = realmGet$fields.iterator();
            while (i.hasNext()) {
                RealmString realmString = (RealmString) i.next();
                // An item not yet in the cache is inserted through RealmString's insert, which
                // also caches it, and the key it returns is appended to the list.
                Long cacheItemIndexfields = (Long) cache.get(realmString);
                if (cacheItemIndexfields == null) {
                    cacheItemIndexfields = Long.valueOf(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insert(realm, realmString, cache));
                }
                osList.addRow(cacheItemIndexfields.longValue());
            }
        }
        String realmGet$html = objectProxy.realmGet$html();
        if (realmGet$html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlColKey, key, realmGet$html, false);
        }
        return key;
    }

    /**
     * Bulk version of insert that looks up the table, native pointer and column info once, then
     * walks the iterator. Objects already in the cache are skipped, and same-path live proxies are
     * only recorded under their existing key.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BankLoginInteractive.class);
        long tableNativePtr = table.getNativePtr();
        BankLoginInteractiveColumnInfo columnInfo = (BankLoginInteractiveColumnInfo) realm.getSchema().getColumnInfo(BankLoginInteractive.class);
        while (objects.hasNext()) {
            BankLoginInteractive object = (BankLoginInteractive) objects.next();
            // This check skips duplicates within one batch, as well as objects inserted earlier
            // through links.
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long key = OsObject.createRow(table);
                cache.put(object, Long.valueOf(key));
                net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface objectProxy = (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface) object;
                String realmGet$expires_at = objectProxy.realmGet$expires_at();
                if (realmGet$expires_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expires_atColKey, key, realmGet$expires_at, false);
                }
                RealmList<RealmString> realmGet$fields = objectProxy.realmGet$fields();
                if (realmGet$fields != null) {
                    OsList osList = new OsList(table.getUncheckedRow(key), columnInfo.fieldsColKey);
                    Iterator it = realmGet$fields.iterator();
                    while (it.hasNext()) {
                        RealmString realmString = (RealmString) it.next();
                        Long cacheItemIndexfields = (Long) cache.get(realmString);
                        if (cacheItemIndexfields == null) {
                            cacheItemIndexfields = Long.valueOf(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insert(realm, realmString, cache));
                        }
                        osList.addRow(cacheItemIndexfields.longValue());
                    }
                }
                String realmGet$html = objectProxy.realmGet$html();
                if (realmGet$html != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.htmlColKey, key, realmGet$html, false);
                }
            }
        }
    }

    /**
     * Like insert, except that null strings are written as explicit nulls, and the list is synced
     * with the same size rule as realmSet$fields, using RealmString's insertOrUpdate for uncached
     * items. A new row is created for the object here; no existing row is looked up first.
     */
    public static long insertOrUpdate(Realm realm, BankLoginInteractive object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BankLoginInteractive.class);
        long tableNativePtr = table.getNativePtr();
        BankLoginInteractiveColumnInfo columnInfo = (BankLoginInteractiveColumnInfo) realm.getSchema().getColumnInfo(BankLoginInteractive.class);
        long key = OsObject.createRow(table);
        cache.put(object, Long.valueOf(key));
        net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface objectProxy = (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface) object;
        // The null branch writes a null explicitly, so the column ends up null even if it held
        // some other value before.
        String realmGet$expires_at = objectProxy.realmGet$expires_at();
        if (realmGet$expires_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expires_atColKey, key, realmGet$expires_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expires_atColKey, key, false);
        }
        // The list is wrapped before the size check because its current length decides between the
        // clear-and-append branch and the overwrite branch.
        OsList osList = new OsList(table.getUncheckedRow(key), columnInfo.fieldsColKey);
        RealmList<RealmString> realmGet$fields = objectProxy.realmGet$fields();
        // Null or a different size clears the list and appends every item; for example, an empty
        // stored list and 2 items lead to two addRow calls.
        if (realmGet$fields == null || realmGet$fields.size() != osList.size()) {
            osList.removeAll();
            if (realmGet$fields != null) {
                Iterator i = realmGet$fields.iterator();
                while (i.hasNext()) {
                    RealmString realmString = (RealmString) i.next();
                    Long cacheItemIndexfields = (Long) cache.get(realmString);
                    if (cacheItemIndexfields == null) {
                        cacheItemIndexfields = Long.valueOf(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insertOrUpdate(realm, realmString, cache));
                    }
                    osList.addRow(cacheItemIndexfields.longValue());
                }
            }
        } else {
            // If the sizes are equal, each position is overwritten by index with setRow.
            int listCount = realmGet$fields.size();
            for (int i2 = 0; i2 < listCount; i2++) {
                RealmString realmString2 = (RealmString) realmGet$fields.get(i2);
                Long cacheItemIndexfields2 = (Long) cache.get(realmString2);
                if (cacheItemIndexfields2 == null) {
                    cacheItemIndexfields2 = Long.valueOf(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insertOrUpdate(realm, realmString2, cache));
                }
                osList.setRow((long) i2, cacheItemIndexfields2.longValue());
            }
        }
        String realmGet$html = objectProxy.realmGet$html();
        if (realmGet$html != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.htmlColKey, key, realmGet$html, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.htmlColKey, key, false);
        }
        return key;
    }

    /**
     * Bulk form of insertOrUpdate that shares the table, pointer and column info across the
     * iterator and applies the same per-object steps as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(BankLoginInteractive.class);
        long tableNativePtr = table.getNativePtr();
        BankLoginInteractiveColumnInfo columnInfo = (BankLoginInteractiveColumnInfo) realm.getSchema().getColumnInfo(BankLoginInteractive.class);
        while (objects.hasNext()) {
            BankLoginInteractive object = (BankLoginInteractive) objects.next();
            // Objects already in the cache, from earlier in this batch or through links, are not
            // processed again.
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long key = OsObject.createRow(table);
                cache.put(object, Long.valueOf(key));
                net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface objectProxy = (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface) object;
                String realmGet$expires_at = objectProxy.realmGet$expires_at();
                if (realmGet$expires_at != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expires_atColKey, key, realmGet$expires_at, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expires_atColKey, key, false);
                }
                OsList osList = new OsList(table.getUncheckedRow(key), columnInfo.fieldsColKey);
                RealmList<RealmString> realmGet$fields = objectProxy.realmGet$fields();
                if (realmGet$fields == null || realmGet$fields.size() != osList.size()) {
                    osList.removeAll();
                    if (realmGet$fields != null) {
                        Iterator it = realmGet$fields.iterator();
                        while (it.hasNext()) {
                            RealmString realmString = (RealmString) it.next();
                            Long cacheItemIndexfields = (Long) cache.get(realmString);
                            if (cacheItemIndexfields == null) {
                                cacheItemIndexfields = Long.valueOf(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insertOrUpdate(realm, realmString, cache));
                            }
                            osList.addRow(cacheItemIndexfields.longValue());
                        }
                    }
                } else {
                    int listCount = realmGet$fields.size();
                    for (int i = 0; i < listCount; i++) {
                        RealmString realmString2 = (RealmString) realmGet$fields.get(i);
                        Long cacheItemIndexfields2 = (Long) cache.get(realmString2);
                        if (cacheItemIndexfields2 == null) {
                            cacheItemIndexfields2 = Long.valueOf(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.insertOrUpdate(realm, realmString2, cache));
                        }
                        osList.setRow((long) i, cacheItemIndexfields2.longValue());
                    }
                }
                String realmGet$html = objectProxy.realmGet$html();
                if (realmGet$html != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.htmlColKey, key, realmGet$html, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.htmlColKey, key, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth, and returns null when
     * currentDepth is past maxDepth or realmObject is null. The cache stores each copy with the
     * shallowest depth at which it was reached, so an object is copied once but filled again if it
     * is later reached at a shallower depth.
     */
    public static BankLoginInteractive createDetachedCopy(BankLoginInteractive realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 a top-level call at depth 0 is allowed, but a nested call at
        // depth 1 returns null here.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        BankLoginInteractive unmanagedObject;
        // First visit: the cache records the new copy and the depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new BankLoginInteractive();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (BankLoginInteractive) cachedObject.object;
        } else {
            // Reached at a shallower depth than before, the same copy is reused, but its fields
            // are written again so that deeper items can now be included.
            unmanagedObject = (BankLoginInteractive) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxyInterface) realmObject;
        int nextDepth = currentDepth + 1;
        unmanagedCopy.realmSet$expires_at(realmSource.realmGet$expires_at());
        // At maxDepth, links are not followed and fields is set to null; for example, with
        // maxDepth 0 the result holds only expires_at and html.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$fields(null);
        } else {
            RealmList<RealmString> managedfieldsList = realmSource.realmGet$fields();
            // Setting the unmanaged list before filling it is possible because an unmanaged object
            // just stores the list reference, so items added afterwards end up in the copy.
            RealmList<RealmString> unmanagedfieldsList = new RealmList();
            unmanagedCopy.realmSet$fields(unmanagedfieldsList);
            int n = managedfieldsList.size();
            for (int i = 0; i < n; i++) {
                unmanagedfieldsList.add(net_brisabex_android_v2_model_data_objects_RealmStringRealmProxy.createDetachedCopy((RealmString) managedfieldsList.get(i), nextDepth, maxDepth, cache));
            }
        }
        unmanagedCopy.realmSet$html(realmSource.realmGet$html());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object; otherwise it lists the two strings
     * and only the size of fields, without the linked items.
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BankLoginInteractive = proxy[");
        stringBuilder.append("{expires_at:");
        // str holds the text "null" and is used for a missing expires_at, then assigned html when
        // html is not null, so the same variable supplies both placeholders.
        String str = "null";
        stringBuilder.append(realmGet$expires_at() != null ? realmGet$expires_at() : str);
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        stringBuilder.append("RealmList<RealmString>[");
        stringBuilder.append(realmGet$fields().size());
        stringBuilder.append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{html:");
        // Example: with html unset the output ends in "{html:null}]", and with html "x" it ends in
        // "{html:x}]".
        if (realmGet$html() != null) {
            str = realmGet$html();
        }
        stringBuilder.append(str);
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets Realm code reach the row and owning Realm of any proxy through the RealmObjectProxy
     * interface.
     */
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, the same identity that equals compares.
     * Example: a row key of 0x100000003 folds to (int)(0x100000003 ^ 0x1) = 3 before the last
     * multiply-and-add.
     */
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getObjectKey();
        int i = 0;
        int result = ((527 + (realmName != null ? realmName.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0);
        // A key of 0 gives 0 from either branch, since 0 ^ 0 is 0.
        if (rowIndex != 0) {
            i = (int) (rowIndex ^ (rowIndex >>> 32));
        }
        return (result * 31) + i;
    }

    /**
     * Two proxies are equal only if they share a Realm path, frozen state, Realm version, table
     * name and object key; the field values themselves are never compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy aBankLoginInteractive = (net_brisabex_android_v2_model_data_objects_BankLoginInteractiveRealmProxy) o;
        BaseRealm thisRealm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = aBankLoginInteractive.proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) {
            return false;
        }
        // A frozen proxy never equals a live proxy of the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Proxies from different versions of the same Realm are unequal, even when they point at
        // the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBankLoginInteractive.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // The object key is compared last, after the path, version and table checks.
        if (this.proxyState.getRow$realm().getObjectKey() != aBankLoginInteractive.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }
        return true;
    }

    /**
     * Returns the internal class name held in ClassNameHelper, which is the same
     * "BankLoginInteractive" string used for the schema and column lookups.
     */
    public static String getSimpleClassName() {
        return ClassNameHelper.INTERNAL_CLASS_NAME;
    }

    /**
     * Holds the internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BankLoginInteractive";
    }
}
