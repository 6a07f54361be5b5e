/*
 * Maps the UserDataContainer model onto a Realm table with a nullable string `revision`, a single
 * link `me` to Me, and a list `teams` of links to MyParticipation. A managed instance is a proxy.
 * newProxyInstance puts a realm, row and column info into the thread-local object context,
 * realm$injectObjectContext copies them into proxyState and columnInfo, and every getter and
 * setter then reads or writes that row by the column keys in columnInfo. Static helpers put
 * objects into a Realm from JSON objects, from JSON streams and from unmanaged instances (copy,
 * insert, insertOrUpdate), and build unmanaged detached copies back out. Linked Me and
 * MyParticipation objects are handed to their own proxies. A cache keyed by source object is
 * passed down through the calls so each source object is written or copied once.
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

import net.brisabex.android_v2.model.data.objects.Me;
import net.brisabex.android_v2.model.data.objects.MyParticipation;
import net.brisabex.android_v2.model.data.objects.UserDataContainer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy extends UserDataContainer
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface {

    /**
     * Holds the native column keys for the three persisted fields. They are resolved from the
     * schema once and copied when ColumnInfo asks for a mutable or immutable snapshot.
     */
    static final class UserDataContainerColumnInfo extends ColumnInfo {
        long revisionColKey;
        long meColKey;
        long teamsColKey;

        UserDataContainerColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below; a new persisted
            // field needs both a larger capacity and its own lookup.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserDataContainer");
            // Looks up the column by its Java field name and its internal name, which are the same
            // here, and returns the key that all row reads and writes in this class use.
            this.revisionColKey = addColumnDetails("revision", "revision", objectSchemaInfo);
            this.meColKey = addColumnDetails("me", "me", objectSchemaInfo);
            this.teamsColKey = addColumnDetails("teams", "teams", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean); the ColumnInfo base constructor takes the source's shared state
         * and copy(src, this) fills in the three key fields.
         */
        UserDataContainerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserDataContainerColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserDataContainerColumnInfo src = (UserDataContainerColumnInfo) rawSrc;
            final UserDataContainerColumnInfo dst = (UserDataContainerColumnInfo) rawDst;
            dst.revisionColKey = src.revisionColKey;
            dst.meColKey = src.meColKey;
            dst.teamsColKey = src.teamsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands back this same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; it supplies the column keys used by every accessor.
     */
    private UserDataContainerColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs, so every accessor depends on injection
     * having happened first.
     */
    private ProxyState<UserDataContainer> proxyState;
    /**
     * Lazily created wrapper over the native `teams` list, reused by later calls to realmGet$teams
     * on this proxy.
     */
    private RealmList<MyParticipation> teamsRealmList;

    /**
     * Marks construction finished, so from here on the setters write through to the row instead of
     * going through the default-value path. proxyState must already be populated here, which
     * newProxyInstance arranges by filling the thread-local context before calling this
     * constructor.
     */
    net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the state from the first one instead of rereading the thread-local
        // context, which may have been cleared by then.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that newProxyInstance (or object creation in the Realm)
        // filled just before construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (UserDataContainerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserDataContainer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings only matter while the proxy is under construction; they decide
        // whether setters write default values and which link fields they skip.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$revision() {
        // checkIfValid throws when the Realm can no longer be used from here, for example after it
        // was closed, so a stale proxy fails before touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.revisionColKey);
    }

    public void realmSet$revision(String value) {
        // While under construction, a write is a field default. It is ignored unless defaults are
        // accepted, and when accepted it goes through the Table with the trailing true flag
        // marking it as a default value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.revisionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.revisionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction every write first checks the Realm and then sets the column on the
        // row directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.revisionColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public Me realmGet$me() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link maps to a Java null instead of a proxy for an empty row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.meColKey)) {
            return null;
        }
        // Wraps the linked object key in a Me proxy; false means no default values are applied,
        // and the empty list means no field is excluded.
        return (Me) proxyState.getRealm$realm().get(Me.class, proxyState.getRow$realm().getLink(columnInfo.meColKey), false, Collections.<String>emptyList());
    }

    public void realmSet$me(Me value) {
        // Cast to Realm because only that type offers copyToRealm, which is needed when an
        // unmanaged Me is assigned during construction.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in excludeFields is left alone during construction.
            // createOrUpdateUsingJsonObject uses this for `me` when the JSON carries it, so a
            // default value cannot create a linked object that the JSON value then replaces.
            if (proxyState.getExcludeFields$realm().contains("me")) {
                return;
            }
            // A link needs a row key, so an unmanaged Me is first copied into this Realm and the
            // managed copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.meColKey);
            } else {
                // checkValidObject rejects a value that is not a valid managed object of this
                // Realm before its row key is read.
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.meColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.meColKey);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.meColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<MyParticipation> realmGet$teams() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the cached wrapper. A managed RealmList reads the native list on each access, so
        // reusing it still shows the current contents.
        if (teamsRealmList != null) {
            return teamsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.teamsColKey);
            teamsRealmList = new RealmList<MyParticipation>(MyParticipation.class, osList, proxyState.getRealm$realm());
            return teamsRealmList;
        }
    }

    public void realmSet$teams(RealmList<MyParticipation> value) {
        // Unlike the other setters, the construction branch has no return after its copying step,
        // so the prepared list falls through to the normal write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("teams")) {
                return;
            }
            // Builds a new list in which unmanaged elements are swapped for managed copies, while
            // managed elements and nulls are kept as they are. For example, [a unmanaged, b
            // managed, null] becomes [copy of a, b, null].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MyParticipation> original = value;
                value = new RealmList<MyParticipation>();
                for (MyParticipation item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.teamsColKey);
        // When the sizes match, each position is overwritten in place. For example, 3 stored links
        // and a 3-element value give setRow(0..2), and nothing is cleared.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // When the sizes differ or the value is null, the stored list is emptied first. For
            // example, 2 stored links and 5 given give removeAll followed by 5 addRow calls; a
            // null value leaves the list empty.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments: no alias, the internal class name, not embedded, room for 3 persisted
        // properties and 0 computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "UserDataContainer", false, 3, 0);
        // The flags read: not a primary key, not indexed, not required, so `revision` may hold
        // null.
        builder.addPersistedProperty(NO_ALIAS, "revision", RealmFieldType.STRING, false, false, false);
        // A single-object link column whose target class is Me.
        builder.addPersistedLinkProperty(NO_ALIAS, "me", RealmFieldType.OBJECT, "Me");
        // A list column of links whose target class is MyParticipation.
        builder.addPersistedLinkProperty(NO_ALIAS, "teams", RealmFieldType.LIST, "MyParticipation");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema; the result is what copyOrUpdate and the
     * insert helpers receive or look up through realm.getSchema().
     */
    public static UserDataContainerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserDataContainerColumnInfo(schemaInfo);
    }

    @SuppressWarnings("cast")
    public static UserDataContainer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields present in the JSON are excluded from default values at creation, so their
        // values come only from the JSON below; a capacity of 2 covers both link fields.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("me")) {
            excludeFields.add("me");
        }
        if (json.has("teams")) {
            excludeFields.add("teams");
        }
        // Creates a new row every call, with default values accepted apart from the excluded
        // fields; `update` is only passed on to the nested proxies.
        UserDataContainer obj = realm.createObjectInternal(UserDataContainer.class, true, excludeFields);

        final net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) obj;
        // A missing key leaves the field at its creation value, while an explicit JSON null stores
        // null.
        if (json.has("revision")) {
            if (json.isNull("revision")) {
                objProxy.realmSet$revision(null);
            } else {
                objProxy.realmSet$revision((String) json.getString("revision"));
            }
        }
        if (json.has("me")) {
            if (json.isNull("me")) {
                objProxy.realmSet$me(null);
            } else {
                // The Me proxy builds or updates the nested object from the JSON with the same
                // update flag, and the result is linked here.
                Me meObj = net_brisabex_android_v2_model_data_objects_MeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("me"), update);
                objProxy.realmSet$me(meObj);
            }
        }
        if (json.has("teams")) {
            if (json.isNull("teams")) {
                objProxy.realmSet$teams(null);
            } else {
                // The list is cleared and then filled in array order. For example,
                // "teams":[{…},{…}] leaves two elements, each built by the MyParticipation proxy.
                // An element that is not an object makes getJSONObject throw JSONException.
                objProxy.realmGet$teams().clear();
                JSONArray array = json.getJSONArray("teams");
                for (int i = 0; i < array.length(); i++) {
                    MyParticipation item = net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$teams().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static UserDataContainer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged object while streaming and copies it into the Realm only after the
        // whole JSON object has been read.
        UserDataContainer obj = new UserDataContainer();
        final net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("revision")) {
                // JSON nulls are consumed with skipValue so the reader moves past them before the
                // field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$revision((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$revision(null);
                }
            } else if (name.equals("me")) {
                // A non-null value is an object that the Me proxy reads from the same stream,
                // leaving the reader at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$me(null);
                } else {
                    Me meObj = net_brisabex_android_v2_model_data_objects_MeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$me(meObj);
                }
            } else if (name.equals("teams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$teams(null);
                } else {
                    // Starts from a fresh unmanaged list, so the elements end up in stream order.
                    // For example, an empty array gives an empty list rather than null.
                    objProxy.realmSet$teams(new RealmList<MyParticipation>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MyParticipation item = net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$teams().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // and arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm copies the whole object graph, including the nested Me and MyParticipation
        // objects built above.
        return realm.copyToRealm(obj);
    }

    static net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context has to be filled before the constructor runs so that
        // realm$injectObjectContext can read it; clearing it right after stops later constructions
        // on this thread from picking up this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserDataContainer.class), false, Collections.<String>emptyList());
        net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy obj = new net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static UserDataContainer copyOrUpdate(Realm realm, UserDataContainerColumnInfo columnInfo, UserDataContainer object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An unfrozen managed object from another thread's Realm is rejected. One already in a
        // Realm at the same path is returned as it is. Frozen objects and objects from another
        // file fall through to a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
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
        // A source object already copied in this pass maps to its earlier copy, which keeps shared
        // and cyclic references to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserDataContainer) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static UserDataContainer copy(Realm realm, UserDataContainerColumnInfo columnInfo, UserDataContainer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked again here because copy can also be called directly rather than
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserDataContainer) cachedRealmObject;
        }

        final net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) newObject;

        Table table = realm.getTable(UserDataContainer.class);
        // The builder collects the scalar values and creates the row with them in one step; flags
        // is passed to it unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.revisionColKey, realmObjectSource.realmGet$revision());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wrapping the new row in a proxy lets the link fields below be set through the normal
        // managed setters.
        net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Me meObj = realmObjectSource.realmGet$me();
        // A null source link becomes a null link on the copy.
        if (meObj == null) {
            realmObjectCopy.realmSet$me(null);
        } else {
            Me cachemeObj = (Me) cache.get(meObj);
            if (cachemeObj != null) {
                realmObjectCopy.realmSet$me(cachemeObj);
            } else {
                // Recurses through the Me proxy with its column info from the schema and the same
                // cache, so a Me already reached elsewhere in the graph is not copied twice.
                realmObjectCopy.realmSet$me(net_brisabex_android_v2_model_data_objects_MeRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_MeRealmProxy.MeColumnInfo) realm.getSchema().getColumnInfo(Me.class), meObj, update, cache, flags));
            }
        }

        RealmList<MyParticipation> teamsList = realmObjectSource.realmGet$teams();
        // A null source list leaves the copy's list as it was created; otherwise it is cleared and
        // refilled in source order.
        if (teamsList != null) {
            RealmList<MyParticipation> teamsRealmList = realmObjectCopy.realmGet$teams();
            teamsRealmList.clear();
            for (int i = 0; i < teamsList.size(); i++) {
                MyParticipation teamsItem = teamsList.get(i);
                // Each element reuses its cached copy when it has one, so the same MyParticipation
                // listed twice links to a single row.
                MyParticipation cacheteamsItem = (MyParticipation) cache.get(teamsItem);
                if (cacheteamsItem != null) {
                    teamsRealmList.add(cacheteamsItem);
                } else {
                    teamsRealmList.add(net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.MyParticipationColumnInfo) realm.getSchema().getColumnInfo(MyParticipation.class), teamsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object graph by row key without building proxies for the result. An unfrozen
     * object already managed by a Realm at the same path returns its existing key and nothing is
     * written.
     */
    public static long insert(Realm realm, UserDataContainer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        UserDataContainerColumnInfo columnInfo = (UserDataContainerColumnInfo) realm.getSchema().getColumnInfo(UserDataContainer.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before any link is followed, so a nested object that links back to
        // this one reuses this objKey instead of inserting again.
        cache.put(object, objKey);
        String realmGet$revision = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$revision();
        // A null revision is not written, so the column keeps the new row's initial value.
        if (realmGet$revision != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, objKey, realmGet$revision, false);
        }

        Me meObj = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$me();
        if (meObj != null) {
            // A Me already in the cache reuses its key; otherwise it is inserted now and its key
            // is linked.
            Long cachemeObj = cache.get(meObj);
            if (cachemeObj == null) {
                cachemeObj = net_brisabex_android_v2_model_data_objects_MeRealmProxy.insert(realm, meObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.meColKey, objKey, cachemeObj, false);
        }

        RealmList<MyParticipation> teamsList = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$teams();
        if (teamsList != null) {
            // Items are appended to the new row's list in source order, and each is inserted only
            // if it is not yet cached.
            OsList teamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.teamsColKey);
            for (MyParticipation teamsItem : teamsList) {
                Long cacheItemIndexteams = cache.get(teamsItem);
                if (cacheItemIndexteams == null) {
                    cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insert(realm, teamsItem, cache);
                }
                teamsOsList.addRow(cacheItemIndexteams);
            }
        }
        return objKey;
    }

    /**
     * Batch form of insert. Objects already in the cache are skipped, and managed objects from the
     * same Realm path are only recorded with their existing key. The column info and native table
     * pointer are looked up once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        UserDataContainerColumnInfo columnInfo = (UserDataContainerColumnInfo) realm.getSchema().getColumnInfo(UserDataContainer.class);
        UserDataContainer object = null;
        while (objects.hasNext()) {
            object = (UserDataContainer) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$revision = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$revision();
                if (realmGet$revision != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, objKey, realmGet$revision, false);
                }

                Me meObj = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$me();
                if (meObj != null) {
                    Long cachemeObj = cache.get(meObj);
                    if (cachemeObj == null) {
                        cachemeObj = net_brisabex_android_v2_model_data_objects_MeRealmProxy.insert(realm, meObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.meColKey, objKey, cachemeObj, false);
                }

                RealmList<MyParticipation> teamsList = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$teams();
                if (teamsList != null) {
                    OsList teamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.teamsColKey);
                    for (MyParticipation teamsItem : teamsList) {
                        Long cacheItemIndexteams = cache.get(teamsItem);
                        if (cacheItemIndexteams == null) {
                            cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insert(realm, teamsItem, cache);
                        }
                        teamsOsList.addRow(cacheItemIndexteams);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but every field is written explicitly: a null revision stores null, a null `me`
     * clears the link, and the list is reconciled. Nested objects go through insertOrUpdate of
     * their own proxies.
     */
    public static long insertOrUpdate(Realm realm, UserDataContainer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        UserDataContainerColumnInfo columnInfo = (UserDataContainerColumnInfo) realm.getSchema().getColumnInfo(UserDataContainer.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$revision = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$revision();
        if (realmGet$revision != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, objKey, realmGet$revision, false);
        } else {
            // The null is written explicitly, so the column is set even when the source holds no
            // revision.
            Table.nativeSetNull(tableNativePtr, columnInfo.revisionColKey, objKey, false);
        }

        Me meObj = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$me();
        if (meObj != null) {
            Long cachemeObj = cache.get(meObj);
            if (cachemeObj == null) {
                cachemeObj = net_brisabex_android_v2_model_data_objects_MeRealmProxy.insertOrUpdate(realm, meObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.meColKey, objKey, cachemeObj, false);
        } else {
            // Clears the link instead of leaving it untouched when the source has no Me.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.meColKey, objKey);
        }

        // The row was just created by createRow, so its list starts empty. The in-place branch
        // therefore runs only when teamsList is also empty; any non-empty source goes to removeAll
        // followed by addRow in order.
        OsList teamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.teamsColKey);
        RealmList<MyParticipation> teamsList = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$teams();
        if (teamsList != null && teamsList.size() == teamsOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiving
            // list can be wrong if the input and target lists are the same.
            int objects = teamsList.size();
            for (int i = 0; i < objects; i++) {
                MyParticipation teamsItem = teamsList.get(i);
                Long cacheItemIndexteams = cache.get(teamsItem);
                if (cacheItemIndexteams == null) {
                    cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insertOrUpdate(realm, teamsItem, cache);
                }
                teamsOsList.setRow(i, cacheItemIndexteams);
            }
        } else {
            teamsOsList.removeAll();
            if (teamsList != null) {
                for (MyParticipation teamsItem : teamsList) {
                    Long cacheItemIndexteams = cache.get(teamsItem);
                    if (cacheItemIndexteams == null) {
                        cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insertOrUpdate(realm, teamsItem, cache);
                    }
                    teamsOsList.addRow(cacheItemIndexteams);
                }
            }
        }

        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. The skip rules are the same as in the batch insert, and for
     * each new row the fields are written as in the single-object insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(UserDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        UserDataContainerColumnInfo columnInfo = (UserDataContainerColumnInfo) realm.getSchema().getColumnInfo(UserDataContainer.class);
        UserDataContainer object = null;
        while (objects.hasNext()) {
            object = (UserDataContainer) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                String realmGet$revision = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$revision();
                if (realmGet$revision != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, objKey, realmGet$revision, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.revisionColKey, objKey, false);
                }

                Me meObj = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$me();
                if (meObj != null) {
                    Long cachemeObj = cache.get(meObj);
                    if (cachemeObj == null) {
                        cachemeObj = net_brisabex_android_v2_model_data_objects_MeRealmProxy.insertOrUpdate(realm, meObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.meColKey, objKey, cachemeObj, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.meColKey, objKey);
                }

                OsList teamsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.teamsColKey);
                RealmList<MyParticipation> teamsList = ((net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) object).realmGet$teams();
                if (teamsList != null && teamsList.size() == teamsOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiving
                    // list can be wrong if the input and target lists are the same.
                    int objectCount = teamsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MyParticipation teamsItem = teamsList.get(i);
                        Long cacheItemIndexteams = cache.get(teamsItem);
                        if (cacheItemIndexteams == null) {
                            cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insertOrUpdate(realm, teamsItem, cache);
                        }
                        teamsOsList.setRow(i, cacheItemIndexteams);
                    }
                } else {
                    teamsOsList.removeAll();
                    if (teamsList != null) {
                        for (MyParticipation teamsItem : teamsList) {
                            Long cacheItemIndexteams = cache.get(teamsItem);
                            if (cacheItemIndexteams == null) {
                                cacheItemIndexteams = net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.insertOrUpdate(realm, teamsItem, cache);
                            }
                            teamsOsList.addRow(cacheItemIndexteams);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth; a null object, or one past maxDepth, yields null.
     */
    public static UserDataContainer createDetachedCopy(UserDataContainer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserDataContainer unmanagedObject;
        // The first visit records the copy together with the depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new UserDataContainer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at this depth or shallower is returned as it is. One
                // now reached at a shallower depth is filled again, so its links are copied
                // further: for example, first reached at depth 3 and now at depth 1 with maxDepth
                // 3.
                return (UserDataContainer) cachedObject.object;
            }
            unmanagedObject = (UserDataContainer) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar fields are copied at every depth, including maxDepth itself.
        unmanagedCopy.realmSet$revision(realmSource.realmGet$revision());

        // Deep copy of me
        unmanagedCopy.realmSet$me(net_brisabex_android_v2_model_data_objects_MeRealmProxy.createDetachedCopy(realmSource.realmGet$me(), currentDepth + 1, maxDepth, cache));

        // Deep copy of teams
        if (currentDepth == maxDepth) {
            // At maxDepth the list is set to null rather than an empty list. With maxDepth 0, a
            // top-level copy has a revision but null teams; with maxDepth 1, each element is
            // copied at depth 1.
            unmanagedCopy.realmSet$teams(null);
        } else {
            RealmList<MyParticipation> managedteamsList = realmSource.realmGet$teams();
            RealmList<MyParticipation> unmanagedteamsList = new RealmList<MyParticipation>();
            // The list is attached to the copy before it is filled, so the copy already holds it
            // while the recursive element copies run.
            unmanagedCopy.realmSet$teams(unmanagedteamsList);
            int nextDepth = currentDepth + 1;
            int size = managedteamsList.size();
            for (int i = 0; i < size; i++) {
                MyParticipation item = net_brisabex_android_v2_model_data_objects_MyParticipationRealmProxy.createDetachedCopy(managedteamsList.get(i), nextDepth, maxDepth, cache);
                unmanagedteamsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, for example one whose row was deleted or whose Realm was closed,
        // prints a fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserDataContainer = proxy[");
        stringBuilder.append("{revision:");
        stringBuilder.append(realmGet$revision() != null ? realmGet$revision() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{me:");
        // Links are summarised rather than expanded: `me` prints as Me or null and `teams` only as
        // its size. For example: UserDataContainer =
        // proxy[{revision:r1},{me:Me},{teams:RealmList<MyParticipation>[2]}].
        stringBuilder.append(realmGet$me() != null ? "Me" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teams:");
        stringBuilder.append("RealmList<MyParticipation>[").append(realmGet$teams().size()).append("]");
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
        // Combines the Realm path, table name and object key, the same identity that equals
        // compares, so equal proxies hash alike. The 64-bit key is folded into an int by XORing
        // its upper 32 bits into its lower 32.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy aUserDataContainer = (net_brisabex_android_v2_model_data_objects_UserDataContainerRealmProxy)o;

        final BaseRealm otherRealm = aUserDataContainer.proxyState.getRealm$realm();
        final BaseRealm thisRealm = proxyState.getRealm$realm();
        final String path = thisRealm.getPath();
        final String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs means proxies of the same row from two different frozen versions
        // are also unequal.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserDataContainer.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aUserDataContainer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the class name as stored in the schema, matching the name used in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "UserDataContainer";
    }

    public static final class ClassNameHelper {
        /**
         * Internal schema name of the class; it must match the name given to the schema builder
         * and the lookups in UserDataContainerColumnInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "UserDataContainer";
    }
}
