/*
 * Backs the AuthResponse model with a Realm table row, so that each field getter and setter reads
 * or writes one column of the row the proxy is bound to. Column keys come from a shared
 * AuthResponseColumnInfo. Static methods declare the expected six-column schema and create managed
 * objects from a JSONObject or a JsonReader. They also copy unmanaged objects in through an
 * OsObjectBuilder, insert objects by writing native table cells directly, and build detached
 * unmanaged copies. The constructor dereferences proxyState, which only realm$injectObjectContext
 * assigns, using the thread-local context that newProxyInstance fills just before construction.
 * equals and hashCode identify an object by realm path, table name and object key, not by field
 * values.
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
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.model.api.jsonObjects.auth.AuthResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy extends AuthResponse
    implements
        RealmObjectProxy,
        net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface {

    /**
     * Caches the column key of each of the six AuthResponse properties, resolved by name from the
     * live schema. The getters, setters and insert paths all address cells through these keys,
     * never through column names, so a key must be present here for every persisted property.
     */
    static final class AuthResponseColumnInfo extends ColumnInfo {
        long createdColKey;
        long access_tokenColKey;
        long expires_inColKey;
        long token_typeColKey;
        long scopeColKey;
        long refresh_tokenColKey;

        AuthResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 must match the number of properties registered below and in
            // createExpectedObjectSchemaInfo.
            super(6);
            // The table is found under the internal name "AuthResponse", the same string returned
            // by getSimpleClassName and held by ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AuthResponse");
            // The first argument is the Java field name and the second the column name. They are
            // identical for every property here, so renaming a field means changing both strings
            // and the schema declaration.
            this.createdColKey = this.addColumnDetails("created", "created", objectSchemaInfo);
            this.access_tokenColKey = this.addColumnDetails("access_token", "access_token", objectSchemaInfo);
            this.expires_inColKey = this.addColumnDetails("expires_in", "expires_in", objectSchemaInfo);
            this.token_typeColKey = this.addColumnDetails("token_type", "token_type", objectSchemaInfo);
            this.scopeColKey = this.addColumnDetails("scope", "scope", objectSchemaInfo);
            this.refresh_tokenColKey = this.addColumnDetails("refresh_token", "refresh_token", objectSchemaInfo);
        }

        /**
         * The base constructor handles the mutability flag, and copy(src, this) then carries over
         * the six keys, which the base class knows nothing about.
         */
        AuthResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives the base class a way to clone this info with a different mutability through the
         * copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AuthResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AuthResponseColumnInfo src = (AuthResponseColumnInfo) rawSrc;
            final AuthResponseColumnInfo dst = (AuthResponseColumnInfo) rawDst;
            dst.createdColKey = src.createdColKey;
            dst.access_tokenColKey = src.access_tokenColKey;
            dst.expires_inColKey = src.expires_inColKey;
            dst.token_typeColKey = src.token_typeColKey;
            dst.scopeColKey = src.scopeColKey;
            dst.refresh_tokenColKey = src.refresh_tokenColKey;
        }
    }

    /**
     * Passed wherever the schema builder takes an alias argument, both for the class and for each
     * property.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both of these stay null until realm$injectObjectContext runs, and every accessor below
     * dereferences them without a check.
     */
    private AuthResponseColumnInfo columnInfo;
    private ProxyState<AuthResponse> proxyState;

    /**
     * setConstructionFinished turns off the under-construction path in the setters, so any setter
     * call after this writes through the normal, validated path.
     */
    net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("generic")
    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen at most once, so a later call cannot rebind this
        // proxy to whatever the thread-local context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it only carries the realm, row and column info that
        // newProxyInstance set on this same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AuthResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AuthResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made while the object is still under construction
        // reach the row at all; newProxyInstance passes false, so such writes are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$created() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.createdColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.createdColKey);
    }

    /**
     * There are two write paths. While under construction, the value goes straight to the table
     * with the default flag set, and only if default values are accepted. Otherwise, the realm is
     * validated and the row is written normally.
     */
    public void realmSet$created(java.util.Date value) {
        // No validity check is done on this path because the object is still being set up against
        // a row supplied by the context.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createdColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Normal writes validate the realm first, the same as the getters.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createdColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createdColKey, value);
        }
    }

    /**
     * Null columns come back as null directly from getString, so no isNull test is needed, unlike
     * for the Date column.
     */
    public String realmGet$access_token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.access_tokenColKey);
    }

    public void realmSet$access_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.access_tokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.access_tokenColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.access_tokenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.access_tokenColKey, value);
        }
    }

    /**
     * The column holds a long, and the value is narrowed to int. Since the setter only ever stores
     * int values, the cast returns the same number for rows written through this class.
     */
    public int realmGet$expires_in() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.expires_inColKey);
    }

    /**
     * The field is a primitive int, so there is no null branch; the column is declared required in
     * the schema.
     */
    public void realmSet$expires_in(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.expires_inColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.expires_inColKey, value);
    }

    public String realmGet$token_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.token_typeColKey);
    }

    /**
     * It follows the same two-path pattern as the other String setters; null clears the column,
     * since the schema marks it optional.
     */
    public void realmSet$token_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.token_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.token_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.token_typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.token_typeColKey, value);
        }
    }

    public String realmGet$scope() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.scopeColKey);
    }

    /**
     * Same pattern as realmSet$token_type, applied to the scope column.
     */
    public void realmSet$scope(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scopeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.scopeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scopeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.scopeColKey, value);
        }
    }

    public String realmGet$refresh_token() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.refresh_tokenColKey);
    }

    /**
     * Same pattern as realmSet$token_type, applied to the refresh_token column.
     */
    public void realmSet$refresh_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.refresh_tokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.refresh_tokenColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.refresh_tokenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.refresh_tokenColKey, value);
        }
    }

    /**
     * It declares six persisted properties and no computed ones, in the same order as
     * AuthResponseColumnInfo registers them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "AuthResponse", false, 6, 0);
        builder.addPersistedProperty(NO_ALIAS, "created", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "access_token", RealmFieldType.STRING, false, false, false);
        // The last flag marks the property as required; expires_in is the only required property,
        // matching its primitive int field. No property is a primary key or indexed.
        builder.addPersistedProperty(NO_ALIAS, "expires_in", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NO_ALIAS, "token_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "scope", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NO_ALIAS, "refresh_token", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * It returns the schema that was built once at class load rather than building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * It resolves fresh column keys against the given schema each time it is called.
     */
    public static AuthResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AuthResponseColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "AuthResponse";
    }

    /**
     * Exposes the internal table name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AuthResponse";
    }

    /**
     * A managed object is created first and then each key present in the JSON is applied; keys
     * that are missing leave the value set at creation. The "created" key accepts either a date
     * string or a number of milliseconds, and an explicit null is rejected only for expires_in.
     */
    @SuppressWarnings("cast")
    public static AuthResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passing true accepts default values, and the empty list excludes no fields from
        // defaulting.
        AuthResponse obj = realm.createObjectInternal(AuthResponse.class, true, Collections.<String> emptyList());
        final net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface objProxy = (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface) obj;
        if (json.has("created")) {
            if (json.isNull("created")) {
                objProxy.realmSet$created(null);
            } else {
                Object timestamp = json.get("created");
                // A string is parsed by JsonUtils.stringToDate. Any other non-null value is read
                // with getLong and treated as epoch milliseconds, so 0 becomes the epoch itself.
                if (timestamp instanceof String) {
                    objProxy.realmSet$created(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$created(new java.util.Date(json.getLong("created")));
                }
            }
        }
        if (json.has("access_token")) {
            if (json.isNull("access_token")) {
                objProxy.realmSet$access_token(null);
            } else {
                objProxy.realmSet$access_token((String) json.getString("access_token"));
            }
        }
        // A key that is absent keeps the object's default, but a present key with a null value
        // throws, because the column is required.
        if (json.has("expires_in")) {
            if (json.isNull("expires_in")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expires_in' to null.");
            } else {
                // getInt also accepts numeric strings and truncates fractions, so 3600.9 is stored
                // as 3600.
                objProxy.realmSet$expires_in((int) json.getInt("expires_in"));
            }
        }
        if (json.has("token_type")) {
            if (json.isNull("token_type")) {
                objProxy.realmSet$token_type(null);
            } else {
                objProxy.realmSet$token_type((String) json.getString("token_type"));
            }
        }
        if (json.has("scope")) {
            if (json.isNull("scope")) {
                objProxy.realmSet$scope(null);
            } else {
                objProxy.realmSet$scope((String) json.getString("scope"));
            }
        }
        if (json.has("refresh_token")) {
            if (json.isNull("refresh_token")) {
                objProxy.realmSet$refresh_token(null);
            } else {
                objProxy.realmSet$refresh_token((String) json.getString("refresh_token"));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject path, an unmanaged AuthResponse is filled from the stream first and
     * only then copied into the realm, so the caller gets back the managed copy.
     */
    @SuppressWarnings("cast")
    public static AuthResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AuthResponse obj = new AuthResponse();
        final net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface objProxy = (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("created")) {
                // peek only inspects the next token, so skipValue must consume the null before the
                // loop reads the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$created(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // A numeric token is read as epoch milliseconds.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$created(new java.util.Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read as a string and parsed
                    // as a date.
                    objProxy.realmSet$created(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("access_token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$access_token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$access_token(null);
                }
            } else if (name.equals("expires_in")) {
                // The null is consumed before throwing, so the reader is not left on the offending
                // token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expires_in' to null.");
                } else {
                    objProxy.realmSet$expires_in((int) reader.nextInt());
                }
            } else if (name.equals("token_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$token_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$token_type(null);
                }
            } else if (name.equals("scope")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$scope((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$scope(null);
                }
            } else if (name.equals("refresh_token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$refresh_token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$refresh_token(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, so nested objects or
                // arrays do not throw the reader out of step.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the filled unmanaged object into the realm and returns the managed
        // result.
        return realm.copyToRealm(obj);
    }

    static net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // It fills the thread-local context that realm$injectObjectContext reads during the
        // constructor call just below.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AuthResponse.class), false, Collections.<String> emptyList());
        net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy obj = new net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy();
        // Clearing the context right after construction stops a later proxy on this thread from
        // picking up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * If the object is an unfrozen proxy on a different thread, the call throws. If it is an
     * unfrozen proxy already managed by a realm at the same path, it is returned unchanged.
     * Otherwise the cache is consulted, and only an object not yet in the cache is copied.
     */
    public static AuthResponse copyOrUpdate(Realm realm, AuthResponseColumnInfo columnInfo, AuthResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects are confined to their thread, so copying across threads is refused
                // rather than read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal paths are treated as the same realm, so nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made in this operation, which keeps one
        // source that appears twice from becoming two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AuthResponse) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads every field through the proxy interface, so the source may be an unmanaged or a
     * managed object. It then creates one row holding all values at once and wraps that row in a
     * new proxy.
     */
    public static AuthResponse copy(Realm realm, AuthResponseColumnInfo columnInfo, AuthResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AuthResponse) cachedRealmObject;
        }

        net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface) newObject;
        Table table = realm.getTable(AuthResponse.class);
        // The import flags are handed to the builder, which applies them when it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addDate(columnInfo.createdColKey, realmObjectSource.realmGet$created());
        builder.addString(columnInfo.access_tokenColKey, realmObjectSource.realmGet$access_token());
        builder.addInteger(columnInfo.expires_inColKey, realmObjectSource.realmGet$expires_in());
        builder.addString(columnInfo.token_typeColKey, realmObjectSource.realmGet$token_type());
        builder.addString(columnInfo.scopeColKey, realmObjectSource.realmGet$scope());
        builder.addString(columnInfo.refresh_tokenColKey, realmObjectSource.realmGet$refresh_token());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // It binds a proxy to the new row through the thread-local context, without accepting
        // default values.
        net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // The copy is cached under the source object so later references to the same source return
        // this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Objects already managed by this realm's path just return their existing key. Otherwise a new
     * row is created, and each non-null value is written straight into the native table with the
     * default flag off. Null fields are not written, so they keep the new row's initial value.
     */
    public static long insert(Realm realm, AuthResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AuthResponse.class);
        long tableNativePtr = table.getNativePtr();
        AuthResponseColumnInfo columnInfo = (AuthResponseColumnInfo) realm.getSchema().getColumnInfo(AuthResponse.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written, so the caller's cache maps this object
        // to its row as soon as the row exists.
        cache.put(object, objKey);
        net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface objProxy = (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface) object;
        java.util.Date realmGet$created = objProxy.realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, objKey, realmGet$created.getTime(), false);
        }
        String realmGet$access_token = objProxy.realmGet$access_token();
        if (realmGet$access_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_tokenColKey, objKey, realmGet$access_token, false);
        }
        // expires_in is written unconditionally because an int field has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.expires_inColKey, objKey, objProxy.realmGet$expires_in(), false);
        String realmGet$token_type = objProxy.realmGet$token_type();
        if (realmGet$token_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.token_typeColKey, objKey, realmGet$token_type, false);
        }
        String realmGet$scope = objProxy.realmGet$scope();
        if (realmGet$scope != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scopeColKey, objKey, realmGet$scope, false);
        }
        String realmGet$refresh_token = objProxy.realmGet$refresh_token();
        if (realmGet$refresh_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refresh_tokenColKey, objKey, realmGet$refresh_token, false);
        }
        return objKey;
    }

    /**
     * The table, native pointer and column info are looked up once for the whole batch. Objects
     * already in the cache are skipped, so an object repeated in the iterator yields a single row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AuthResponse.class);
        long tableNativePtr = table.getNativePtr();
        AuthResponseColumnInfo columnInfo = (AuthResponseColumnInfo) realm.getSchema().getColumnInfo(AuthResponse.class);
        AuthResponse object = null;
        while (objects.hasNext()) {
            object = (AuthResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from the same realm path gets its existing key recorded in the
            // cache instead of a new row.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets its own new row, and its fields are written just as in
            // the single-object insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface objProxy = (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface) object;
            java.util.Date realmGet$created = objProxy.realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, objKey, realmGet$created.getTime(), false);
            }
            String realmGet$access_token = objProxy.realmGet$access_token();
            if (realmGet$access_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.access_tokenColKey, objKey, realmGet$access_token, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.expires_inColKey, objKey, objProxy.realmGet$expires_in(), false);
            String realmGet$token_type = objProxy.realmGet$token_type();
            if (realmGet$token_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.token_typeColKey, objKey, realmGet$token_type, false);
            }
            String realmGet$scope = objProxy.realmGet$scope();
            if (realmGet$scope != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scopeColKey, objKey, realmGet$scope, false);
            }
            String realmGet$refresh_token = objProxy.realmGet$refresh_token();
            if (realmGet$refresh_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refresh_tokenColKey, objKey, realmGet$refresh_token, false);
            }
        }
    }

    /**
     * It follows the same steps as the single-object insert, except that null fields are written
     * explicitly as null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, AuthResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AuthResponse.class);
        long tableNativePtr = table.getNativePtr();
        AuthResponseColumnInfo columnInfo = (AuthResponseColumnInfo) realm.getSchema().getColumnInfo(AuthResponse.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface objProxy = (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface) object;
        java.util.Date realmGet$created = objProxy.realmGet$created();
        if (realmGet$created != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, objKey, realmGet$created.getTime(), false);
        } else {
            // Writing null explicitly makes the stored value follow the source field even when it
            // is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, objKey, false);
        }
        String realmGet$access_token = objProxy.realmGet$access_token();
        if (realmGet$access_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.access_tokenColKey, objKey, realmGet$access_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.access_tokenColKey, objKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.expires_inColKey, objKey, objProxy.realmGet$expires_in(), false);
        String realmGet$token_type = objProxy.realmGet$token_type();
        if (realmGet$token_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.token_typeColKey, objKey, realmGet$token_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.token_typeColKey, objKey, false);
        }
        String realmGet$scope = objProxy.realmGet$scope();
        if (realmGet$scope != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.scopeColKey, objKey, realmGet$scope, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.scopeColKey, objKey, false);
        }
        String realmGet$refresh_token = objProxy.realmGet$refresh_token();
        if (realmGet$refresh_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refresh_tokenColKey, objKey, realmGet$refresh_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refresh_tokenColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * It is the batch form of insertOrUpdate, with the same cache skipping and explicit null
     * writes as the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AuthResponse.class);
        long tableNativePtr = table.getNativePtr();
        AuthResponseColumnInfo columnInfo = (AuthResponseColumnInfo) realm.getSchema().getColumnInfo(AuthResponse.class);
        AuthResponse object = null;
        while (objects.hasNext()) {
            object = (AuthResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface objProxy = (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface) object;
            java.util.Date realmGet$created = objProxy.realmGet$created();
            if (realmGet$created != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.createdColKey, objKey, realmGet$created.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.createdColKey, objKey, false);
            }
            String realmGet$access_token = objProxy.realmGet$access_token();
            if (realmGet$access_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.access_tokenColKey, objKey, realmGet$access_token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.access_tokenColKey, objKey, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.expires_inColKey, objKey, objProxy.realmGet$expires_in(), false);
            String realmGet$token_type = objProxy.realmGet$token_type();
            if (realmGet$token_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.token_typeColKey, objKey, realmGet$token_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.token_typeColKey, objKey, false);
            }
            String realmGet$scope = objProxy.realmGet$scope();
            if (realmGet$scope != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.scopeColKey, objKey, realmGet$scope, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.scopeColKey, objKey, false);
            }
            String realmGet$refresh_token = objProxy.realmGet$refresh_token();
            if (realmGet$refresh_token != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.refresh_tokenColKey, objKey, realmGet$refresh_token, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.refresh_tokenColKey, objKey, false);
            }
        }
    }

    /**
     * Builds an unmanaged AuthResponse holding this object's field values. Past maxDepth or on a
     * null input it returns null; for example, with maxDepth 0, depth 0 is copied but depth 1
     * yields null. The cache records the shallowest depth at which each object was copied.
     */
    public static AuthResponse createDetachedCopy(AuthResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AuthResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AuthResponse();
            // The new copy is cached before its fields are filled, with the current depth as its
            // minimum depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AuthResponse)cachedObject.object;
            }
            unmanagedObject = (AuthResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface realmSource = (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxyInterface) realmObject;
        Realm throwawayRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of created
        unmanagedCopy.realmSet$created(realmSource.realmGet$created());
        // Deep copy of access_token
        unmanagedCopy.realmSet$access_token(realmSource.realmGet$access_token());
        // Deep copy of expires_in
        unmanagedCopy.realmSet$expires_in(realmSource.realmGet$expires_in());
        // Deep copy of token_type
        unmanagedCopy.realmSet$token_type(realmSource.realmGet$token_type());
        // Deep copy of scope
        unmanagedCopy.realmSet$scope(realmSource.realmGet$scope());
        // Deep copy of refresh_token
        unmanagedCopy.realmSet$refresh_token(realmSource.realmGet$refresh_token());

        // Every field is a plain value, so the copy has no managed references to the realm.
        return unmanagedObject;
    }

    /**
     * The validity check comes first because the getters below would throw on an invalid object.
     * The output looks like AuthResponse =
     * proxy[{created:null},{access_token:abc},{expires_in:3600},...], with the literal text null
     * shown for null fields.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AuthResponse = proxy[");
        stringBuilder.append("{created:");
        stringBuilder.append(realmGet$created() != null ? realmGet$created() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{access_token:");
        stringBuilder.append(realmGet$access_token() != null ? realmGet$access_token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expires_in:");
        stringBuilder.append(realmGet$expires_in());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token_type:");
        stringBuilder.append(realmGet$token_type() != null ? realmGet$token_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scope:");
        stringBuilder.append(realmGet$scope() != null ? realmGet$scope() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refresh_token:");
        stringBuilder.append(realmGet$refresh_token() != null ? realmGet$refresh_token() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * It exposes the realm and row binding that copyOrUpdate and the insert methods inspect on
     * other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines realm path, table name and object key with the usual 17/31 scheme. The
     * 64-bit key is folded into an int by XOR-ing its high half into its low half, so a key of 5
     * contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if all of the following match: class, realm path, frozen state,
     * realm version, table name and object key. The same row seen at different realm versions is
     * therefore not equal. Since version is not part of hashCode, equal objects still always hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy aAuthResponse = (net_brisabex_android_v2_model_api_jsonObjects_auth_AuthResponseRealmProxy)o;

        BaseRealm otherRealm = aAuthResponse.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        // A frozen and a live view of the same row are kept apart, as are two realms at different
        // versions, as checked just below.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAuthResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the table names match, the object key alone identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aAuthResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
