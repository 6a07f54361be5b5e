/*
 * Maps the PlatformDataContainer model onto a Realm table with one nullable string column,
 * revision, and two link-list columns that point at PushParseRule and PushStandardPattern rows. A
 * managed instance reads and writes through a ProxyState bound to one row, using column keys
 * resolved per schema by the nested ColumnInfo class, and caches a RealmList wrapper for each list
 * column. The static helpers cover the other ways data enters or leaves the table: building
 * objects from a JSONObject or a streaming JsonReader, copying unmanaged object graphs into a
 * Realm, inserting graphs through native table calls without creating proxies, and detaching
 * managed graphs into plain objects down to a chosen depth. Each graph-walking helper passes a
 * cache map into the matching helper of the two child proxies, so an object reached twice, or
 * through a cycle, maps to one row or one copy.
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

import net.brisabex.android_v2.model.data.objects.PlatformDataContainer;
import net.brisabex.android_v2.model.data.objects.PushParseRule;
import net.brisabex.android_v2.model.data.objects.PushStandardPattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy extends PlatformDataContainer
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface {

    /**
     * Holds the column keys of the three persisted fields, looked up by name in the object schema.
     * Every accessor and bulk helper reads its keys from here, so a key is resolved once per
     * schema rather than on each access.
     */
    static final class PlatformDataContainerColumnInfo extends ColumnInfo {
        long revisionColKey;
        long pushParseRuleColKey;
        long pushStandardPatternColKey;

        /**
         * super(3) sizes the base for exactly three columns. Each addColumnDetails call passes the
         * same string as the Java field name and the internal column name, and these strings must
         * match the names registered in createExpectedObjectSchemaInfo.
         */
        PlatformDataContainerColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PlatformDataContainer");
            this.revisionColKey = addColumnDetails("revision", "revision", objectSchemaInfo);
            this.pushParseRuleColKey = addColumnDetails("pushParseRule", "pushParseRule", objectSchemaInfo);
            this.pushStandardPatternColKey = addColumnDetails("pushStandardPattern", "pushStandardPattern", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutable flag, and
         * copy(src, this) then transfers the three keys.
         */
        PlatformDataContainerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PlatformDataContainerColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PlatformDataContainerColumnInfo src = (PlatformDataContainerColumnInfo) rawSrc;
            final PlatformDataContainerColumnInfo dst = (PlatformDataContainerColumnInfo) rawDst;
            dst.revisionColKey = src.revisionColKey;
            dst.pushParseRuleColKey = src.pushParseRuleColKey;
            dst.pushStandardPatternColKey = src.pushStandardPatternColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once, when the class is initialised, and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private PlatformDataContainerColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. Every getter, setter, hashCode and equals
     * dereferences it without a null check.
     */
    private ProxyState<PlatformDataContainer> proxyState;
    /**
     * Lazily built by the getter and then returned on every later call. The setter writes to the
     * row's list through a fresh OsList and leaves this field as it is.
     */
    private RealmList<PushParseRule> pushParseRuleRealmList;
    private RealmList<PushStandardPattern> pushStandardPatternRealmList;

    /**
     * Package-private, so in this file instances are built only by newProxyInstance. That method
     * fills the thread-local object context before calling this constructor. Once construction is
     * marked finished, setter calls skip the under-construction branch and write straight to the
     * row.
     */
    net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps the first binding. A second call cannot rebind this proxy to
        // another row or Realm, even if the thread-local context has changed in between.
        if (this.proxyState != null) {
            return;
        }

        // Copies the realm, row, column info, default-value policy and excluded fields out of the
        // thread-local context. newProxyInstance sets that context just before construction and
        // clears it just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlatformDataContainerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PlatformDataContainer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$revision() {
        // The Realm is checked before the row is touched. A null column comes back as a Java null,
        // because the schema declares revision as not required.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.revisionColKey);
    }

    @Override
    public void realmSet$revision(String value) {
        // A write that arrives while the proxy is still being built is treated as a field default.
        // It is dropped unless the context accepts defaults. Otherwise it goes through the
        // table-level setter, whose trailing true flags the write as a default value, and the
        // method then returns without the normal validity check.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The schema built below marks revision as not required, so null is stored as a real
            // column null rather than being rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.revisionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.revisionColKey, row.getObjectKey(), value, true);
            return;
        }

        // This is the normal path after construction. The Realm must be usable, and a null value
        // clears the column while a non-null value overwrites it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.revisionColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<PushParseRule> realmGet$pushParseRule() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pushParseRuleRealmList != null) {
            return pushParseRuleRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pushParseRuleColKey);
            pushParseRuleRealmList = new RealmList<PushParseRule>(PushParseRule.class, osList, proxyState.getRealm$realm());
            return pushParseRuleRealmList;
        }
    }

    @Override
    public void realmSet$pushParseRule(RealmList<PushParseRule> value) {
        // During construction, a default for this list is ignored if defaults are off, or if the
        // field name is in the excluded set. createOrUpdateUsingJsonObject adds a field to that
        // set when the JSON carries it. No return follows this block, so an accepted default goes
        // on to the row write below.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            String fieldName = "pushParseRule";
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains(fieldName)) {
                return;
            }
            // An unmanaged list is rebuilt before linking, because only managed items have row
            // keys. Null items and already-managed items are kept as they are, and each other item
            // is replaced by the result of copyToRealmOrUpdate, in the same order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PushParseRule> original = value;
                value = new RealmList<PushParseRule>();
                for (PushParseRule item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.pushParseRuleColKey);
        int objects = (value == null) ? 0 : value.size();
        // When the new list has as many items as the stored one, each position is overwritten with
        // setRow and nothing is removed. For example, 3 stored and 3 new items give three setRow
        // calls. In every other case the stored list is emptied and rebuilt by appending. A null
        // value leaves it empty, so 2 stored items and null give an empty list.
        if (value != null && objects == modelList.size()) {
            for (int i = 0; i < objects; i++) {
                PushParseRule linkedObject = value.get(i);
                // checkValidObject vets each item before the cast to RealmObjectProxy reads the
                // row key of its linked object.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs before the null check. Setting null therefore clears the column's
            // list rather than leaving the old links in place.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                PushParseRule linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<PushStandardPattern> realmGet$pushStandardPattern() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (pushStandardPatternRealmList != null) {
            return pushStandardPatternRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.pushStandardPatternColKey);
            pushStandardPatternRealmList = new RealmList<PushStandardPattern>(PushStandardPattern.class, osList, proxyState.getRealm$realm());
            return pushStandardPatternRealmList;
        }
    }

    @Override
    public void realmSet$pushStandardPattern(RealmList<PushStandardPattern> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used and set initially.
            String fieldName = "pushStandardPattern";
            // Same default-value rules as the pushParseRule setter. This list is skipped during
            // construction when defaults are off or when the field is excluded, for example
            // because the JSON being imported supplies it.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains(fieldName)) {
                return;
            }
            // Same rebuild as for pushParseRule: unmanaged PushStandardPattern items are copied
            // into the Realm with copyToRealmOrUpdate, while null and managed items pass through
            // unchanged and keep their order.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PushStandardPattern> original = value;
                value = new RealmList<PushStandardPattern>();
                for (PushStandardPattern item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.pushStandardPatternColKey);
        int objects = (value == null) ? 0 : value.size();
        // Same in-place versus rebuild choice as for pushParseRule. Equal sizes overwrite each
        // position, any other size clears the list and appends, and a null value ends with an
        // empty list.
        if (value != null && objects == modelList.size()) {
            for (int i = 0; i < objects; i++) {
                PushStandardPattern linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            modelList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0; i < objects; i++) {
                PushStandardPattern linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * The builder arguments read: no internal alias, the class name, not embedded, three persisted
     * properties and zero computed ones. revision is declared not primary key, not indexed and not
     * required. The two lists are links to the named classes, and all three names must match those
     * used in PlatformDataContainerColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(
            "",
            "PlatformDataContainer",
            false,
            3,
            0);
        builder.addPersistedProperty("",
            "revision",
            RealmFieldType.STRING,
            false,
            false,
            false);
        builder.addPersistedLinkProperty("",
            "pushParseRule",
            RealmFieldType.LIST,
            "PushParseRule");
        builder.addPersistedLinkProperty("",
            "pushStandardPattern",
            RealmFieldType.LIST,
            "PushStandardPattern");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with a concrete schema to resolve that schema's column keys into a fresh
     * PlatformDataContainerColumnInfo.
     */
    public static PlatformDataContainerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlatformDataContainerColumnInfo(schemaInfo);
    }

    /**
     * Each call creates one new managed row with createObjectInternal, with defaults accepted. The
     * list fields present in the JSON are excluded, so their defaults are not written and then
     * replaced. Only keys present in the JSON change the object, and absent keys keep whatever
     * construction set. The update flag is not used for this object itself; it is passed on to the
     * child proxies for list elements.
     */
    public static PlatformDataContainer createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // The capacity of 2 matches the two list fields that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("pushParseRule")) {
            excludeFields.add("pushParseRule");
        }
        if (json.has("pushStandardPattern")) {
            excludeFields.add("pushStandardPattern");
        }
        PlatformDataContainer obj = realm.createObjectInternal(PlatformDataContainer.class, true, excludeFields);

        final net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) obj;
        if (json.has("revision")) {
            // has() is true for an explicit JSON null, so isNull separates "set to null" from "set
            // to a value". A missing key skips the field entirely.
            if (json.isNull("revision")) {
                objProxy.realmSet$revision(null);
            } else {
                objProxy.realmSet$revision((String) json.getString("revision"));
            }
        }
        if (json.has("pushParseRule")) {
            if (json.isNull("pushParseRule")) {
                objProxy.realmSet$pushParseRule(null);
            } else {
                // The list is cleared before appending, so it ends up matching the JSON array
                // exactly. For example, an array of two objects yields a list of two items created
                // or updated by the child proxy, and an empty array yields an empty list.
                objProxy.realmGet$pushParseRule().clear();
                JSONArray array = json.getJSONArray("pushParseRule");
                for (int i = 0; i < array.length(); i++) {
                    PushParseRule item = net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$pushParseRule().add(item);
                }
            }
        }
        if (json.has("pushStandardPattern")) {
            if (json.isNull("pushStandardPattern")) {
                objProxy.realmSet$pushStandardPattern(null);
            } else {
                // Same handling for pushStandardPattern: each JSON object in the array is handed
                // to the child proxy with the same update flag, and its result is appended in
                // array order.
                objProxy.realmGet$pushStandardPattern().clear();
                JSONArray array = json.getJSONArray("pushStandardPattern");
                for (int i = 0; i < array.length(); i++) {
                    PushStandardPattern item = net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$pushStandardPattern().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static PlatformDataContainer createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final PlatformDataContainer obj = new PlatformDataContainer();
        final net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("revision")) {
                // A JSON null still has to be consumed with skipValue. Otherwise the reader would
                // still be on that token when the loop next calls nextName.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$revision((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$revision(null);
                }
            } else if (name.equals("pushParseRule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pushParseRule(null);
                } else {
                    // A fresh list is set before the array is read, so elements are appended to an
                    // empty list. If the key appears twice in the stream, the later array replaces
                    // the earlier one.
                    objProxy.realmSet$pushParseRule(new RealmList<PushParseRule>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PushParseRule item = net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$pushParseRule().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("pushStandardPattern")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pushStandardPattern(null);
                } else {
                    objProxy.realmSet$pushStandardPattern(new RealmList<PushStandardPattern>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PushStandardPattern item = net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$pushStandardPattern().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // or arrays, so extra JSON fields do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm copies this object together with the list items attached to it, and the
        // managed result is returned.
        return realm.copyToRealm(obj);
    }

    static net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before the constructor runs, because construction binds the new
        // proxy from this thread-local. Passing false for accepting defaults and an empty
        // exclusion list makes any default writes during construction get dropped. Clearing the
        // context afterwards keeps it from leaking into a later, unrelated construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PlatformDataContainer.class), false, Collections.<String> emptyList());
        net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy obj = new net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static PlatformDataContainer copyOrUpdate(Realm realm, PlatformDataContainerColumnInfo columnInfo, PlatformDataContainer object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this shortcut and are copied. A live proxy
        // from a Realm on another thread causes an IllegalArgumentException. A live proxy whose
        // Realm has the same file path as the target is returned unchanged, with no copy made.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in the same operation is returned from the cache, so
        // one source object yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PlatformDataContainer) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes revision through an OsObjectBuilder, wraps the new row in a proxy, and then fills
     * both link lists on that proxy. Link-list items are resolved through the cache or the child
     * proxies' copyOrUpdate, with the same update flag and import flags.
     */
    public static PlatformDataContainer copy(Realm realm, PlatformDataContainerColumnInfo columnInfo, PlatformDataContainer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PlatformDataContainer) cachedRealmObject;
        }

        net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) newObject;

        Table table = realm.getTable(PlatformDataContainer.class);
        // The import flags go to the builder, which applies them when it writes the row's plain
        // columns.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.revisionColKey, realmObjectSource.realmGet$revision());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is cached before any list is followed. If a child graph leads back to
        // newObject, it resolves to this row instead of recursing again.
        cache.put(newObject, realmObjectCopy);

        RealmList<PushParseRule> pushParseRuleList = realmObjectSource.realmGet$pushParseRule();
        // A null source list leaves the new row's list untouched.
        if (pushParseRuleList != null) {
            RealmList<PushParseRule> pushParseRuleRealmList = realmObjectCopy.realmGet$pushParseRule();
            // The managed list is cleared and then filled in source order.
            pushParseRuleRealmList.clear();
            for (int i = 0; i < pushParseRuleList.size(); i++) {
                PushParseRule pushParseRuleItem = pushParseRuleList.get(i);
                // A cache hit reuses a row already made in this operation. For example, if the
                // same rule object sits at positions 0 and 2, it is copied once and linked twice.
                PushParseRule cachepushParseRule = (PushParseRule) cache.get(pushParseRuleItem);
                if (cachepushParseRule != null) {
                    pushParseRuleRealmList.add(cachepushParseRule);
                } else {
                    pushParseRuleRealmList.add(net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.PushParseRuleColumnInfo) realm.getSchema().getColumnInfo(PushParseRule.class), pushParseRuleItem, update, cache, flags));
                }
            }
        }

        RealmList<PushStandardPattern> pushStandardPatternList = realmObjectSource.realmGet$pushStandardPattern();
        if (pushStandardPatternList != null) {
            RealmList<PushStandardPattern> pushStandardPatternRealmList = realmObjectCopy.realmGet$pushStandardPattern();
            pushStandardPatternRealmList.clear();
            for (int i = 0; i < pushStandardPatternList.size(); i++) {
                PushStandardPattern pushStandardPatternItem = pushStandardPatternList.get(i);
                PushStandardPattern cachepushStandardPattern = (PushStandardPattern) cache.get(pushStandardPatternItem);
                if (cachepushStandardPattern != null) {
                    pushStandardPatternRealmList.add(cachepushStandardPattern);
                } else {
                    pushStandardPatternRealmList.add(net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.PushStandardPatternColumnInfo) realm.getSchema().getColumnInfo(PushStandardPattern.class), pushStandardPatternItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts without creating proxies and returns the object key of the row. An unfrozen proxy
     * from a Realm with the same file path returns its own key and writes nothing.
     */
    public static long insert(Realm realm, PlatformDataContainer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PlatformDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        PlatformDataContainerColumnInfo columnInfo = (PlatformDataContainerColumnInfo) realm.getSchema().getColumnInfo(PlatformDataContainer.class);
        // The value named rowIndex is the new object's key. It is cached before the lists are
        // written, so repeated or cyclic references back to this object resolve to it.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$revision = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$revision();
        // A null revision is simply not written here, so the new row keeps the column's initial
        // value.
        if (realmGet$revision != null) {
            // The final false marks this as an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, rowIndex, realmGet$revision, false);
        }

        RealmList<PushParseRule> pushParseRuleList = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$pushParseRule();
        if (pushParseRuleList != null) {
            // An OsList over the new row's list column. Each element is appended by key, taken
            // from the cache or from inserting the child through its proxy's insert, which also
            // records it in the same cache.
            OsList pushParseRuleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pushParseRuleColKey);
            for (PushParseRule pushParseRuleItem : pushParseRuleList) {
                Long cachepushParseRule = cache.get(pushParseRuleItem);
                if (cachepushParseRule == null) {
                    cachepushParseRule = net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insert(realm, pushParseRuleItem, cache);
                }
                pushParseRuleOsList.addRow(cachepushParseRule);
            }
        }

        RealmList<PushStandardPattern> pushStandardPatternList = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$pushStandardPattern();
        if (pushStandardPatternList != null) {
            OsList pushStandardPatternOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pushStandardPatternColKey);
            // Same pattern for pushStandardPattern, appended in source order.
            for (PushStandardPattern pushStandardPatternItem : pushStandardPatternList) {
                Long cachepushStandardPattern = cache.get(pushStandardPatternItem);
                if (cachepushStandardPattern == null) {
                    cachepushStandardPattern = net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insert(realm, pushStandardPatternItem, cache);
                }
                pushStandardPatternOsList.addRow(cachepushStandardPattern);
            }
        }
        return rowIndex;
    }

    /**
     * Table, native pointer and column info are fetched once and reused for every object in the
     * iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PlatformDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        PlatformDataContainerColumnInfo columnInfo = (PlatformDataContainerColumnInfo) realm.getSchema().getColumnInfo(PlatformDataContainer.class);
        PlatformDataContainer object = null;
        while (objects.hasNext()) {
            object = (PlatformDataContainer) objects.next();
            // Objects already in the cache are skipped, so duplicates insert once. For example, an
            // iterator yielding A, B, A creates two rows and skips the second A.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // A live proxy from a Realm with the same path only records its existing key
                    // and creates no row. The continue moves straight on to the next object.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$revision = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$revision();
                if (realmGet$revision != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, rowIndex, realmGet$revision, false);
                }

                RealmList<PushParseRule> pushParseRuleList = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$pushParseRule();
                if (pushParseRuleList != null) {
                    OsList pushParseRuleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pushParseRuleColKey);
                    for (PushParseRule pushParseRuleItem : pushParseRuleList) {
                        Long cachepushParseRule = cache.get(pushParseRuleItem);
                        if (cachepushParseRule == null) {
                            cachepushParseRule = net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insert(realm, pushParseRuleItem, cache);
                        }
                        pushParseRuleOsList.addRow(cachepushParseRule);
                    }
                }

                RealmList<PushStandardPattern> pushStandardPatternList = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$pushStandardPattern();
                if (pushStandardPatternList != null) {
                    OsList pushStandardPatternOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pushStandardPatternColKey);
                    for (PushStandardPattern pushStandardPatternItem : pushStandardPatternList) {
                        Long cachepushStandardPattern = cache.get(pushStandardPatternItem);
                        if (cachepushStandardPattern == null) {
                            cachepushStandardPattern = net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insert(realm, pushStandardPatternItem, cache);
                        }
                        pushStandardPatternOsList.addRow(cachepushStandardPattern);
                    }
                }
            }
        }
    }

    /**
     * Same shortcut and row creation as insert. The differences are that a null revision is
     * written as an explicit column null, and that each list is reconciled by size instead of only
     * appended to. Child elements go through their proxy's insertOrUpdate rather than insert.
     */
    public static long insertOrUpdate(Realm realm, PlatformDataContainer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PlatformDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        PlatformDataContainerColumnInfo columnInfo = (PlatformDataContainerColumnInfo) realm.getSchema().getColumnInfo(PlatformDataContainer.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$revision = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$revision();
        if (realmGet$revision != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, rowIndex, realmGet$revision, false);
        } else {
            // The final false again marks this as a normal write rather than a default.
            Table.nativeSetNull(tableNativePtr, columnInfo.revisionColKey, rowIndex, false);
        }

        OsList pushParseRuleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pushParseRuleColKey);
        RealmList<PushParseRule> pushParseRuleList = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$pushParseRule();
        // If the source list is non-null and its size equals the stored list's size, positions are
        // overwritten with setRow. Otherwise the stored list is cleared and, for a non-null
        // source, rebuilt by appending. A null source therefore leaves the list empty.
        if (pushParseRuleList != null && pushParseRuleList.size() == pushParseRuleOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = pushParseRuleList.size();
            for (int i = 0; i < objects; i++) {
                PushParseRule pushParseRuleItem = pushParseRuleList.get(i);
                Long cachepushParseRule = cache.get(pushParseRuleItem);
                if (cachepushParseRule == null) {
                    cachepushParseRule = net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insertOrUpdate(realm, pushParseRuleItem, cache);
                }
                pushParseRuleOsList.setRow(i, cachepushParseRule);
            }
        } else {
            pushParseRuleOsList.removeAll();
            if (pushParseRuleList != null) {
                for (PushParseRule pushParseRuleItem : pushParseRuleList) {
                    Long cachepushParseRule = cache.get(pushParseRuleItem);
                    if (cachepushParseRule == null) {
                        cachepushParseRule = net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insertOrUpdate(realm, pushParseRuleItem, cache);
                    }
                    pushParseRuleOsList.addRow(cachepushParseRule);
                }
            }
        }

        OsList pushStandardPatternOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pushStandardPatternColKey);
        RealmList<PushStandardPattern> pushStandardPatternList = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$pushStandardPattern();
        // Same reconciliation for pushStandardPattern, with elements resolved through the cache
        // first and then through the child proxy's insertOrUpdate.
        if (pushStandardPatternList != null && pushStandardPatternList.size() == pushStandardPatternOsList.size()) {
            // For lists of equal lengths, set each element directly.
            int objects = pushStandardPatternList.size();
            for (int i = 0; i < objects; i++) {
                PushStandardPattern pushStandardPatternItem = pushStandardPatternList.get(i);
                Long cachepushStandardPattern = cache.get(pushStandardPatternItem);
                if (cachepushStandardPattern == null) {
                    cachepushStandardPattern = net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insertOrUpdate(realm, pushStandardPatternItem, cache);
                }
                pushStandardPatternOsList.setRow(i, cachepushStandardPattern);
            }
        } else {
            pushStandardPatternOsList.removeAll();
            if (pushStandardPatternList != null) {
                for (PushStandardPattern pushStandardPatternItem : pushStandardPatternList) {
                    Long cachepushStandardPattern = cache.get(pushStandardPatternItem);
                    if (cachepushStandardPattern == null) {
                        cachepushStandardPattern = net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insertOrUpdate(realm, pushStandardPatternItem, cache);
                    }
                    pushStandardPatternOsList.addRow(cachepushStandardPattern);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate. Objects already in the cache are skipped, and live same-path
     * proxies only record their key. Every other object gets a new row, with an explicit null for
     * a missing revision and size-based reconciliation of both lists.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PlatformDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        PlatformDataContainerColumnInfo columnInfo = (PlatformDataContainerColumnInfo) realm.getSchema().getColumnInfo(PlatformDataContainer.class);
        PlatformDataContainer object = null;
        while (objects.hasNext()) {
            object = (PlatformDataContainer) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$revision = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$revision();
                if (realmGet$revision != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, rowIndex, realmGet$revision, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.revisionColKey, rowIndex, false);
                }

                OsList pushParseRuleOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pushParseRuleColKey);
                RealmList<PushParseRule> pushParseRuleList = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$pushParseRule();
                if (pushParseRuleList != null && pushParseRuleList.size() == pushParseRuleOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectsCount = pushParseRuleList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        PushParseRule pushParseRuleItem = pushParseRuleList.get(i);
                        Long cachepushParseRule = cache.get(pushParseRuleItem);
                        if (cachepushParseRule == null) {
                            cachepushParseRule = net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insertOrUpdate(realm, pushParseRuleItem, cache);
                        }
                        pushParseRuleOsList.setRow(i, cachepushParseRule);
                    }
                } else {
                    pushParseRuleOsList.removeAll();
                    if (pushParseRuleList != null) {
                        for (PushParseRule pushParseRuleItem : pushParseRuleList) {
                            Long cachepushParseRule = cache.get(pushParseRuleItem);
                            if (cachepushParseRule == null) {
                                cachepushParseRule = net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.insertOrUpdate(realm, pushParseRuleItem, cache);
                            }
                            pushParseRuleOsList.addRow(cachepushParseRule);
                        }
                    }
                }

                OsList pushStandardPatternOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.pushStandardPatternColKey);
                RealmList<PushStandardPattern> pushStandardPatternList = ((net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) object).realmGet$pushStandardPattern();
                if (pushStandardPatternList != null && pushStandardPatternList.size() == pushStandardPatternOsList.size()) {
                    // For lists of equal lengths, set each element directly.
                    int objectsCount = pushStandardPatternList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        PushStandardPattern pushStandardPatternItem = pushStandardPatternList.get(i);
                        Long cachepushStandardPattern = cache.get(pushStandardPatternItem);
                        if (cachepushStandardPattern == null) {
                            cachepushStandardPattern = net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insertOrUpdate(realm, pushStandardPatternItem, cache);
                        }
                        pushStandardPatternOsList.setRow(i, cachepushStandardPattern);
                    }
                } else {
                    pushStandardPatternOsList.removeAll();
                    if (pushStandardPatternList != null) {
                        for (PushStandardPattern pushStandardPatternItem : pushStandardPatternList) {
                            Long cachepushStandardPattern = cache.get(pushStandardPatternItem);
                            if (cachepushStandardPattern == null) {
                                cachepushStandardPattern = net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.insertOrUpdate(realm, pushStandardPatternItem, cache);
                            }
                            pushStandardPatternOsList.addRow(cachepushStandardPattern);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null input or when currentDepth exceeds maxDepth. The cache is keyed by
     * the managed object and records the shallowest depth at which each copy was filled. The Realm
     * instance obtained below is not used in this method.
     */
    public static PlatformDataContainer createDetachedCopy(PlatformDataContainer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PlatformDataContainer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PlatformDataContainer();
            // A first visit caches the new plain object before its lists are followed. Cyclic
            // references therefore return this same instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PlatformDataContainer) cachedObject.object;
            }
            unmanagedObject = (PlatformDataContainer) cachedObject.object;
            // Example: an object first reached at depth 3 with maxDepth 3 gets null lists. When it
            // is later reached at depth 1, its recorded depth drops to 1 and its lists are
            // rebuilt, with children copied down to depth 3.
            cachedObject.minDepth = currentDepth;
        }
        net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$revision(realmSource.realmGet$revision());

        // Deep copy of pushParseRule
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pushParseRule(null);
        } else {
            RealmList<PushParseRule> managedpushParseRuleList = realmSource.realmGet$pushParseRule();
            RealmList<PushParseRule> unmanagedpushParseRuleList = new RealmList<PushParseRule>();
            unmanagedCopy.realmSet$pushParseRule(unmanagedpushParseRuleList);
            // Children are copied one level deeper with the shared cache. nextDepth never exceeds
            // maxDepth here, so a child call returns null only for a null list entry.
            int nextDepth = currentDepth + 1;
            int size = managedpushParseRuleList.size();
            for (int i = 0 ; i < size ; i++) {
                PushParseRule item = net_brisabex_android_v2_model_data_objects_PushParseRuleRealmProxy.createDetachedCopy(managedpushParseRuleList.get(i), nextDepth, maxDepth, cache);
                unmanagedpushParseRuleList.add(item);
            }
        }

        // Deep copy of pushStandardPattern
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$pushStandardPattern(null);
        } else {
            RealmList<PushStandardPattern> managedpushStandardPatternList = realmSource.realmGet$pushStandardPattern();
            RealmList<PushStandardPattern> unmanagedpushStandardPatternList = new RealmList<PushStandardPattern>();
            unmanagedCopy.realmSet$pushStandardPattern(unmanagedpushStandardPatternList);
            int nextDepth = currentDepth + 1;
            int size = managedpushStandardPatternList.size();
            for (int i = 0 ; i < size ; i++) {
                PushStandardPattern item = net_brisabex_android_v2_model_data_objects_PushStandardPatternRealmProxy.createDetachedCopy(managedpushStandardPatternList.get(i), nextDepth, maxDepth, cache);
                unmanagedpushStandardPatternList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example a deleted row, gives a fixed string. Otherwise revision
        // is printed and the lists appear only as sizes, such as "PlatformDataContainer =
        // proxy[{revision:null},{pushParseRule:RealmList<PushParseRule>[2]},{pushStandardPattern:RealmList<PushStandardPattern>[0]}]".
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlatformDataContainer = proxy[");
        stringBuilder.append("{revision:");
        stringBuilder.append(realmGet$revision() != null ? realmGet$revision() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushParseRule:");
        stringBuilder.append("RealmList<PushParseRule>[").append(realmGet$pushParseRule().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushStandardPattern:");
        stringBuilder.append("RealmList<PushStandardPattern>[").append(realmGet$pushStandardPattern().size()).append("]");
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
        // The hash combines the Realm path, the table name and the object key, the same identity
        // that equals compares. Frozen state and version are left out, so objects that equals
        // separates on those alone can share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its high half into its low half before
        // the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only instances of this exact proxy class can be equal. An unmanaged
        // PlatformDataContainer is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy aPlatformDataContainer = (net_brisabex_android_v2_model_data_objects_PlatformDataContainerRealmProxy)o;

        BaseRealm otherRealm = aPlatformDataContainer.proxyState.getRealm$realm();
        BaseRealm realm =  proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path on both sides counts as a match, and a null on one side only counts as a
        // mismatch. The same pattern is used for the table names.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Snapshot versions must match as well. The same row seen through Realms at different
        // versions compares as unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPlatformDataContainer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the object keys must be equal, so two proxies are equal only if they share the
        // path, frozen state, version, table and row.
        if (proxyState.getRow$realm().getObjectKey() != aPlatformDataContainer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        return "PlatformDataContainer";
    }

    /**
     * Exposes the table's internal class name as a compile-time constant. It is the same string
     * returned by getSimpleClassName and used when building the schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PlatformDataContainer";
    }
}
