/*
 * Maps a Category model object onto a Realm table row: each proxy instance wraps one row and reads
 * or writes its fifteen columns through column keys held in CategoryColumnInfo. A proxy gets its
 * realm, row, column info and default-value flag from the thread-local BaseRealm.objectContext,
 * which realm$injectObjectContext copies into proxyState during construction; the static factories
 * set that context, construct the proxy and then clear it. The static methods move data into and
 * out of the table: JSON objects and streams, copies of unmanaged objects through copyOrUpdate,
 * copy and update, bulk writes through insert and insertOrUpdate, and detached unmanaged copies
 * through createDetachedCopy. Rows are matched by the uuid primary key, and a null uuid is matched
 * with a null search on that column.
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

import net.brisabex.android_v2.model.data.objects.Category;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one Category row. Every realmGet$ and realmSet$ override here reads or writes
 * the row held in proxyState rather than state held by Category, so a value set on the proxy is
 * visible to every other proxy on the same row.
 */
public class net_brisabex_android_v2_model_data_objects_CategoryRealmProxy extends Category
        implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface {

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo; createExpectedObjectSchemaInfo reads no other static field, so
     * the declaration order of the static fields does not affect it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column keys for the wrapped row, taken from the object context at injection. Every accessor
     * indexes the row with one of these keys, so they must come from the schema of the same realm
     * as the row.
     */
    private CategoryColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it is never reassigned in this class,
     * because injection returns early once it is set.
     */
    private ProxyState<Category> proxyState;

    /**
     * Callers set BaseRealm.objectContext before invoking this constructor. The body dereferences
     * proxyState, so realm$injectObjectContext must already have run during superclass
     * construction; if it had not, this line would throw NullPointerException. Once construction
     * is marked finished, every setter leaves its under-construction branch and performs normal,
     * validity-checked writes.
     */
    net_brisabex_android_v2_model_data_objects_CategoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The guard makes injection idempotent: a second call keeps the first state instead of
        // rebinding the proxy to whatever row the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it must be set on the constructing thread.
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject set it just before
        // construction and clear it just after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (CategoryColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Category>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag decides whether setter calls made before construction finishes
        // are written to the row or silently dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter runs checkIfValid on the realm before reading, so a read against a realm that
     * fails that check throws instead of touching the row. A null column value is returned as a
     * Java null.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * Setters have two branches. While the proxy is still under construction (before the
     * constructor body marks it finished), a write happens only if the object context accepted
     * default values. After construction, the realm is validity-checked and the value goes through
     * the row.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context refused default values, any setter call made during construction is
            // ignored, so the row keeps what the factory stored. newProxyInstance and the update
            // lookups in copyOrUpdate and createOrUpdateUsingJsonObject set the flag to false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction-time write goes through the table using the row's object key, and
            // it skips the checkIfValid call made in the normal branch.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // The name column is nullable in the schema, so null is stored as a real null via
            // setNull rather than being rejected.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameColKey, value);
            }
        }
    }

    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Same two-branch pattern as realmSet$name, applied to the nullable type column.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
            }
        }
    }

    @Override
    public String realmGet$color_rgb() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.color_rgbColKey);
    }

    /**
     * Same two-branch pattern for the nullable color_rgb column. The string is stored exactly as
     * passed; no format is checked here.
     */
    @Override
    public void realmSet$color_rgb(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.color_rgbColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.color_rgbColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.color_rgbColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.color_rgbColKey, value);
            }
        }
    }

    @Override
    public boolean realmGet$is_standard() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_standardColKey);
    }

    /**
     * Boolean setters have no null branch because the parameter is primitive. The matching schema
     * column is marked required, and the JSON readers reject a null value before it reaches this
     * method.
     */
    @Override
    public void realmSet$is_standard(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_standardColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.is_standardColKey, value);
        }
    }

    @Override
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_deletedColKey);
    }

    /**
     * Same construction and normal branches as realmSet$is_standard, applied to the is_deleted
     * column.
     */
    @Override
    public void realmSet$is_deleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_deletedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.is_deletedColKey, value);
        }
    }

    @Override
    public boolean realmGet$is_helper() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_helperColKey);
    }

    /**
     * Same pattern for the is_helper boolean column.
     */
    @Override
    public void realmSet$is_helper(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_helperColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.is_helperColKey, value);
        }
    }

    @Override
    public boolean realmGet$needToUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.needToUpdateColKey);
    }

    /**
     * Same pattern for the needToUpdate boolean column.
     */
    @Override
    public void realmSet$needToUpdate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.needToUpdateColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.needToUpdateColKey, value);
        }
    }

    @Override
    public boolean realmGet$is_favorite() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_favoriteColKey);
    }

    /**
     * Same pattern for the is_favorite boolean column.
     */
    @Override
    public void realmSet$is_favorite(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_favoriteColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.is_favoriteColKey, value);
        }
    }

    @Override
    public String realmGet$icon_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.icon_nameColKey);
    }

    /**
     * Same pattern as the other nullable strings, applied to icon_name.
     */
    @Override
    public void realmSet$icon_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.icon_nameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.icon_nameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.icon_nameColKey, value);
            }
        }
    }

    @Override
    public boolean realmGet$is_hidden() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_hiddenColKey);
    }

    /**
     * Same pattern for the is_hidden boolean column.
     */
    @Override
    public void realmSet$is_hidden(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_hiddenColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.is_hiddenColKey, value);
        }
    }

    /**
     * The column is stored as a 64-bit integer and narrowed to int on read. A stored value of
     * 4294967303 (2^32 + 7) would come back as 7, while every value written through realmSet$sort
     * fits in an int and reads back unchanged.
     */
    @Override
    public int realmGet$sort() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortColKey);
    }

    /**
     * The int argument is widened to long for storage, so negative values keep their sign; for
     * example, -3 is stored as -3L.
     */
    @Override
    public void realmSet$sort(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.sortColKey, value);
        }
    }

    @Override
    public String realmGet$system_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.system_codeColKey);
    }

    /**
     * Same nullable-string pattern, applied to system_code.
     */
    @Override
    public void realmSet$system_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.system_codeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.system_codeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.system_codeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.system_codeColKey, value);
            }
        }
    }

    @Override
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * Unlike every other setter, the uuid primary key cannot be written through a proxy. During
     * construction every call is ignored, whatever the default-value flag says. After construction
     * every call throws, even when the new value equals the current one. The key is set only when
     * the row is created, through createObjectInternal, OsObject.createRowWithPrimaryKey or the
     * OsObjectBuilder in copy.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid runs first, so on an invalid realm the caller sees that failure instead of
        // the primary-key message.
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$parent_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.parent_uuidColKey);
    }

    /**
     * Same nullable-string pattern, applied to parent_uuid. The value is stored as plain text, and
     * this class does not check that any row has that uuid.
     */
    @Override
    public void realmSet$parent_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.parent_uuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.parent_uuidColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.parent_uuidColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.parent_uuidColKey, value);
            }
        }
    }

    @Override
    public String realmGet$icon_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.icon_uuidColKey);
    }

    /**
     * Same nullable-string pattern, applied to icon_uuid.
     */
    @Override
    public void realmSet$icon_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_uuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.icon_uuidColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.icon_uuidColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.icon_uuidColKey, value);
            }
        }
    }

    /**
     * Describes the expected Category table: 15 persisted properties and no computed ones. The
     * string columns are marked nullable, while the boolean and integer columns are marked
     * required, which matches the JSON readers rejecting null for them. uuid is the only column
     * flagged as the primary key. The order of properties here has no effect on column lookup,
     * because CategoryColumnInfo resolves each key by name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Category", false, 15, 0);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "color_rgb", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "is_standard", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "is_deleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "is_helper", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "needToUpdate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "is_favorite", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "icon_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "is_hidden", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "sort", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "system_code", RealmFieldType.STRING, false, false, false);
        // The first boolean flags uuid as the primary key. Every lookup in copyOrUpdate, insert
        // and insertOrUpdate searches this column.
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "parent_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "icon_uuid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the actual column keys from the schema of an opened realm. The result is what
     * realm.getSchema().getColumnInfo(Category.class) hands back to the other static methods.
     */
    public static CategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CategoryColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a managed Category from an org.json object. With update true, the uuid is
     * first looked up in the table; a match gives a proxy on the existing row, and no match falls
     * through to creating a new row keyed by the JSON uuid. Then every field key present in the
     * JSON is written through the proxy setters. Keys absent from the JSON leave the column
     * untouched, while an explicit null clears a string column and throws for a required boolean
     * or integer column.
     */
    public static Category createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        Category obj = null;
        if (update) {
            Table table = realm.getTable(Category.class);
            final long pkColumnKey = ((CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class)).uuidColKey;
            long rowKey = Table.NO_MATCH;
            // A JSON null uuid is searched with findFirstNull, so it matches an existing row whose
            // uuid is null. A missing uuid key also lands here, because isNull reports true for
            // absent keys in org.json.
            if (json.isNull("uuid")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            // A found row is wrapped with default values refused, so setter calls during
            // construction cannot overwrite the stored columns.
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(Category.class), false, Collections.<String>emptyList());
                    obj = new io.realm.net_brisabex_android_v2_model_data_objects_CategoryRealmProxy();
                } finally {
                    // The context is cleared in finally, so a failure while constructing the proxy
                    // does not leave this row bound for the next proxy built on the thread.
                    objectContext.clear();
                }
            }
        }
        // Creation needs the uuid key itself. A JSON object without it throws
        // IllegalArgumentException even in update mode when nothing matched; an explicit null uuid
        // is allowed and creates a row with a null key.
        if (obj == null) {
            if (!json.has("uuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
            if (json.isNull("uuid")) {
                // The third argument passes true for accepting default values, so assignments
                // Category makes during construction are kept on the new row until the JSON fields
                // below overwrite them.
                obj = (io.realm.net_brisabex_android_v2_model_data_objects_CategoryRealmProxy) realm.createObjectInternal(Category.class, null, true, excludeFields);
            } else {
                obj = (io.realm.net_brisabex_android_v2_model_data_objects_CategoryRealmProxy) realm.createObjectInternal(Category.class, json.getString("uuid"), true, excludeFields);
            }
        }

        // The row already exists at this point. If a later field throws, for example a null
        // is_standard, the row stays with the fields written so far, unless the caller's
        // surrounding transaction is rolled back.
        final net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("color_rgb")) {
            if (json.isNull("color_rgb")) {
                objProxy.realmSet$color_rgb(null);
            } else {
                objProxy.realmSet$color_rgb((String) json.getString("color_rgb"));
            }
        }
        // Required boolean columns reject an explicit JSON null with IllegalArgumentException. A
        // JSON value that is not a boolean makes getBoolean throw JSONException instead.
        if (json.has("is_standard")) {
            if (json.isNull("is_standard")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_standard' to null.");
            } else {
                objProxy.realmSet$is_standard((boolean) json.getBoolean("is_standard"));
            }
        }
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                objProxy.realmSet$is_deleted((boolean) json.getBoolean("is_deleted"));
            }
        }
        if (json.has("is_helper")) {
            if (json.isNull("is_helper")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_helper' to null.");
            } else {
                objProxy.realmSet$is_helper((boolean) json.getBoolean("is_helper"));
            }
        }
        if (json.has("needToUpdate")) {
            if (json.isNull("needToUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needToUpdate' to null.");
            } else {
                objProxy.realmSet$needToUpdate((boolean) json.getBoolean("needToUpdate"));
            }
        }
        if (json.has("is_favorite")) {
            if (json.isNull("is_favorite")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_favorite' to null.");
            } else {
                objProxy.realmSet$is_favorite((boolean) json.getBoolean("is_favorite"));
            }
        }
        if (json.has("icon_name")) {
            if (json.isNull("icon_name")) {
                objProxy.realmSet$icon_name(null);
            } else {
                objProxy.realmSet$icon_name((String) json.getString("icon_name"));
            }
        }
        if (json.has("is_hidden")) {
            if (json.isNull("is_hidden")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_hidden' to null.");
            } else {
                objProxy.realmSet$is_hidden((boolean) json.getBoolean("is_hidden"));
            }
        }
        // sort goes through JSONObject.getInt, so a numeric value is converted to int before
        // realmSet$sort widens it back to long.
        if (json.has("sort")) {
            if (json.isNull("sort")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
            } else {
                objProxy.realmSet$sort((int) json.getInt("sort"));
            }
        }
        if (json.has("system_code")) {
            if (json.isNull("system_code")) {
                objProxy.realmSet$system_code(null);
            } else {
                objProxy.realmSet$system_code((String) json.getString("system_code"));
            }
        }
        if (json.has("parent_uuid")) {
            if (json.isNull("parent_uuid")) {
                objProxy.realmSet$parent_uuid(null);
            } else {
                objProxy.realmSet$parent_uuid((String) json.getString("parent_uuid"));
            }
        }
        if (json.has("icon_uuid")) {
            if (json.isNull("icon_uuid")) {
                objProxy.realmSet$icon_uuid(null);
            } else {
                objProxy.realmSet$icon_uuid((String) json.getString("icon_uuid"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged Category, then stores it with
     * copyToRealmOrUpdate. Because the object is unmanaged, the realmSet$ calls go to Category's
     * own setters, not the proxy setters, and that is why setting uuid works here. Stored data
     * changes only at the last step, so a failure while parsing writes nothing.
     */
    @SuppressWarnings("cast")
    public static Category createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Category obj = new Category();
        final net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether a uuid name appeared at all. An explicit null counts as present, and the
        // null then becomes the primary key value.
        boolean hasUuid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched one at a time in stream order. If a name repeats, the later value
            // overwrites the earlier one. For nullable strings, a JSON null token is consumed with
            // skipValue before null is stored, so the reader stays positioned on the next name.
            if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("color_rgb")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$color_rgb((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$color_rgb(null);
                }
            } else if (name.equals("is_standard")) {
                // For required booleans, the null token is consumed before throwing. The reader is
                // then left inside the object, and the whole call fails with nothing stored.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_standard((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_standard' to null.");
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_deleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
                }
            } else if (name.equals("is_helper")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_helper((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_helper' to null.");
                }
            } else if (name.equals("needToUpdate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$needToUpdate((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'needToUpdate' to null.");
                }
            } else if (name.equals("is_favorite")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_favorite((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_favorite' to null.");
                }
            } else if (name.equals("icon_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon_name(null);
                }
            } else if (name.equals("is_hidden")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_hidden((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_hidden' to null.");
                }
            } else if (name.equals("sort")) {
                // nextInt fails on values that do not fit an int, so a sort value such as
                // 3000000000 throws instead of being truncated.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sort((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sort' to null.");
                }
            } else if (name.equals("system_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$system_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$system_code(null);
                }
            } else if (name.equals("uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                hasUuid = true;
            } else if (name.equals("parent_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$parent_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$parent_uuid(null);
                }
            } else if (name.equals("icon_uuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$icon_uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$icon_uuid(null);
                }
            } else {
                // Names that match no column are skipped along with their whole value, including
                // nested objects or arrays, so extra fields in the JSON do no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The uuid check happens only after the whole object has been consumed, so a missing key
        // is reported after parsing rather than at the first field.
        if (!hasUuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // Always uses the update form: an existing row with the same uuid has all of its columns
        // replaced by the parsed values. Fields missing from the JSON are written with whatever
        // the unmanaged Category held for them.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy. Default values are refused, so no setter call during
     * construction can change the row. The context is cleared right after construction so the next
     * proxy built on this thread does not pick up this row.
     */
    static net_brisabex_android_v2_model_data_objects_CategoryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Category.class), false, Collections.<String>emptyList());
        net_brisabex_android_v2_model_data_objects_CategoryRealmProxy obj = new net_brisabex_android_v2_model_data_objects_CategoryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Category for the given object. If the object is already managed by a realm
     * with the same path on this thread, it is returned as is. A cache hit returns the proxy
     * already made for this source during the current operation. Otherwise, with update true, an
     * existing row with the same uuid is overwritten through update, and in every remaining case a
     * new row is created through copy.
     */
    public static Category copyOrUpdate(Realm realm, CategoryColumnInfo columnInfo, Category object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut, so even a frozen object from this same realm is
        // copied or updated by value below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A live object from another thread's realm is rejected outright, before the cache
                // or the table is consulted.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path and same thread means the object already lives in this realm, so no
                // copy is made and the cache is not touched. A managed object from a different
                // realm file falls through and is copied by value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy created for it during one copy operation,
        // so a source reached twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        Category realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Category.class);
            final long pkColumnKey = columnInfo.uuidColKey;
            long rowKey = Table.NO_MATCH;
            String value = ((net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface) object).realmGet$uuid();
            // A null uuid on the source is matched against a row whose uuid is null, the same way
            // createOrUpdateUsingJsonObject handles a JSON null.
            if (value == null) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, value);
            }
            if (rowKey != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.net_brisabex_android_v2_model_data_objects_CategoryRealmProxy();
                    // The proxy is cached before update runs, so the source maps to the existing
                    // row's proxy even if it is reached again later in the operation.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // When no row matches, update mode quietly falls back to creating a new row. The
                // original update flag is still passed on to copy.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding every column value of newObject and returns a proxy for it. All
     * fifteen values, uuid included, are collected into an OsObjectBuilder and written in one
     * createNewObject call. The source is read through its realmGet$ methods, so it can be an
     * unmanaged Category or a proxy from another realm.
     */
    public static Category copy(Realm realm, CategoryColumnInfo columnInfo, Category newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checking the cache first means a source already copied in this operation is not inserted
        // again; a second insert with the same uuid would clash with the first.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface) newObject;
        Table table = realm.getTable(Category.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.color_rgbColKey, realmObjectSource.realmGet$color_rgb());
        builder.addBoolean(columnInfo.is_standardColKey, realmObjectSource.realmGet$is_standard());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.is_helperColKey, realmObjectSource.realmGet$is_helper());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());
        builder.addBoolean(columnInfo.is_favoriteColKey, realmObjectSource.realmGet$is_favorite());
        builder.addString(columnInfo.icon_nameColKey, realmObjectSource.realmGet$icon_name());
        builder.addBoolean(columnInfo.is_hiddenColKey, realmObjectSource.realmGet$is_hidden());
        builder.addInteger(columnInfo.sortColKey, realmObjectSource.realmGet$sort());
        builder.addString(columnInfo.system_codeColKey, realmObjectSource.realmGet$system_code());
        // The primary key goes in with the other values because it can only be set when the row is
        // created; realmSet$uuid on the resulting proxy would throw.
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.parent_uuidColKey, realmObjectSource.realmGet$parent_uuid());
        builder.addString(columnInfo.icon_uuidColKey, realmObjectSource.realmGet$icon_uuid());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built over the new row with default values refused, so the values just
        // written stay untouched. Caching it under the source object lets later references to the
        // same source reuse this row.
        net_brisabex_android_v2_model_data_objects_CategoryRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one Category as a new row through the native table calls and returns its object key,
     * without creating a proxy. An object already managed by a realm with the same path is not
     * written again; only its existing key is returned. The uuid is searched first, and a match is
     * passed to throwDuplicatePrimaryKeyException instead of being reused. This is where insert
     * differs from insertOrUpdate.
     */
    public static long insert(Realm realm, Category object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Category.class);
        // The native pointer and column info are fetched once and reused for every column write
        // below.
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowKey = Table.NO_MATCH;
        net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface objectObjectProxy = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface)object;
        String primaryKeyValue = objectObjectProxy.realmGet$uuid();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            // createRowWithPrimaryKey sets uuid while creating the row, so the loop below writes
            // only the other columns.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the columns are filled, so the cache already holds the row if a
        // later column write fails.
        cache.put(object, rowKey);
        // Null strings are skipped instead of written as null, because the row was just created
        // and has no earlier value to clear.
        String realmGet$name = objectObjectProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
        }
        String realmGet$type = objectObjectProxy.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
        }
        String realmGet$color_rgb = objectObjectProxy.realmGet$color_rgb();
        if (realmGet$color_rgb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.color_rgbColKey, rowKey, realmGet$color_rgb, false);
        }
        // Booleans and sort are always written, since a primitive has no absent state; an
        // unmanaged Category that never set them supplies its field values, which for primitives
        // start at false or 0.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_standardColKey, rowKey, objectObjectProxy.realmGet$is_standard(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowKey, objectObjectProxy.realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_helperColKey, rowKey, objectObjectProxy.realmGet$is_helper(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowKey, objectObjectProxy.realmGet$needToUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, rowKey, objectObjectProxy.realmGet$is_favorite(), false);
        String realmGet$icon_name = objectObjectProxy.realmGet$icon_name();
        if (realmGet$icon_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, rowKey, realmGet$icon_name, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_hiddenColKey, rowKey, objectObjectProxy.realmGet$is_hidden(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowKey, objectObjectProxy.realmGet$sort(), false);
        String realmGet$system_code = objectObjectProxy.realmGet$system_code();
        if (realmGet$system_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_codeColKey, rowKey, realmGet$system_code, false);
        }
        String realmGet$parent_uuid = objectObjectProxy.realmGet$parent_uuid();
        if (realmGet$parent_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_uuidColKey, rowKey, realmGet$parent_uuid, false);
        }
        String realmGet$icon_uuid = objectObjectProxy.realmGet$icon_uuid();
        if (realmGet$icon_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_uuidColKey, rowKey, realmGet$icon_uuid, false);
        }
        return rowKey;
    }

    /**
     * Bulk form of insert. The table pointer, column info and primary key column are looked up
     * once for the whole iterator. Every element is cast to Category, so the iterator must yield
     * only Category instances. The cache is shared with the caller, so an object that appears
     * twice, or was already handled, is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.uuidColKey;
        Category object = null;
        while (objects.hasNext()) {
            object = (Category) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    // A managed object from this realm is recorded under its existing key and
                    // skipped, so it is neither duplicated nor checked against the primary key.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface objectObjectProxy = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface) object;
                String primaryKeyValue = objectObjectProxy.realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A uuid that already exists in the table, including one inserted earlier in
                    // this same loop, goes to throwDuplicatePrimaryKeyException. Rows created
                    // before that point in the loop remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$name = objectObjectProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
                }
                String realmGet$type = objectObjectProxy.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
                }
                String realmGet$color_rgb = objectObjectProxy.realmGet$color_rgb();
                if (realmGet$color_rgb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.color_rgbColKey, rowKey, realmGet$color_rgb, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_standardColKey, rowKey, objectObjectProxy.realmGet$is_standard(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowKey, objectObjectProxy.realmGet$is_deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_helperColKey, rowKey, objectObjectProxy.realmGet$is_helper(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowKey, objectObjectProxy.realmGet$needToUpdate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, rowKey, objectObjectProxy.realmGet$is_favorite(), false);
                String realmGet$icon_name = objectObjectProxy.realmGet$icon_name();
                if (realmGet$icon_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, rowKey, realmGet$icon_name, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_hiddenColKey, rowKey, objectObjectProxy.realmGet$is_hidden(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowKey, objectObjectProxy.realmGet$sort(), false);
                String realmGet$system_code = objectObjectProxy.realmGet$system_code();
                if (realmGet$system_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.system_codeColKey, rowKey, realmGet$system_code, false);
                }
                String realmGet$parent_uuid = objectObjectProxy.realmGet$parent_uuid();
                if (realmGet$parent_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_uuidColKey, rowKey, realmGet$parent_uuid, false);
                }
                String realmGet$icon_uuid = objectObjectProxy.realmGet$icon_uuid();
                if (realmGet$icon_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.icon_uuidColKey, rowKey, realmGet$icon_uuid, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row found by uuid is reused and overwritten instead of treated as a
     * duplicate. Every column is written, and null strings are written as explicit nulls.
     */
    public static long insertOrUpdate(Realm realm, Category object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowKey = Table.NO_MATCH;
        net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface objectObjectProxy = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface)object;
        String primaryKeyValue = objectObjectProxy.realmGet$uuid();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            // A row is created only when no match is found. When the row already exists, its uuid
            // is left as stored and only the other columns are written.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$name = objectObjectProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
        } else {
            // The explicit setNull matters because the row may already exist. For example, if the
            // stored icon_name is "star" and the object's icon_name is null, this path clears the
            // column, while insert would have left "star" in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowKey, false);
        }
        String realmGet$type = objectObjectProxy.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
        }
        String realmGet$color_rgb = objectObjectProxy.realmGet$color_rgb();
        if (realmGet$color_rgb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.color_rgbColKey, rowKey, realmGet$color_rgb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.color_rgbColKey, rowKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_standardColKey, rowKey, objectObjectProxy.realmGet$is_standard(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowKey, objectObjectProxy.realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_helperColKey, rowKey, objectObjectProxy.realmGet$is_helper(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowKey, objectObjectProxy.realmGet$needToUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, rowKey, objectObjectProxy.realmGet$is_favorite(), false);
        String realmGet$icon_name = objectObjectProxy.realmGet$icon_name();
        if (realmGet$icon_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, rowKey, realmGet$icon_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_nameColKey, rowKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_hiddenColKey, rowKey, objectObjectProxy.realmGet$is_hidden(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowKey, objectObjectProxy.realmGet$sort(), false);
        String realmGet$system_code = objectObjectProxy.realmGet$system_code();
        if (realmGet$system_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_codeColKey, rowKey, realmGet$system_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.system_codeColKey, rowKey, false);
        }
        String realmGet$parent_uuid = objectObjectProxy.realmGet$parent_uuid();
        if (realmGet$parent_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.parent_uuidColKey, rowKey, realmGet$parent_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.parent_uuidColKey, rowKey, false);
        }
        String realmGet$icon_uuid = objectObjectProxy.realmGet$icon_uuid();
        if (realmGet$icon_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_uuidColKey, rowKey, realmGet$icon_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_uuidColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Bulk form of insertOrUpdate. The loop body matches the single-object version, with table
     * lookups hoisted out of the loop and the shared cache used to skip objects already handled.
     * Two distinct objects with the same uuid both map to one row, and the later one's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Category.class);
        long tableNativePtr = table.getNativePtr();
        CategoryColumnInfo columnInfo = (CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class);
        long pkColumnKey = columnInfo.uuidColKey;
        Category object = null;
        while (objects.hasNext()) {
            object = (Category) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface objectObjectProxy = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface) object;
                String primaryKeyValue = objectObjectProxy.realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Only a missing uuid creates a row; a found row is overwritten column by column
                // below.
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$name = objectObjectProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowKey, false);
                }
                String realmGet$type = objectObjectProxy.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowKey, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowKey, false);
                }
                String realmGet$color_rgb = objectObjectProxy.realmGet$color_rgb();
                if (realmGet$color_rgb != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.color_rgbColKey, rowKey, realmGet$color_rgb, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.color_rgbColKey, rowKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_standardColKey, rowKey, objectObjectProxy.realmGet$is_standard(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowKey, objectObjectProxy.realmGet$is_deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_helperColKey, rowKey, objectObjectProxy.realmGet$is_helper(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowKey, objectObjectProxy.realmGet$needToUpdate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_favoriteColKey, rowKey, objectObjectProxy.realmGet$is_favorite(), false);
                String realmGet$icon_name = objectObjectProxy.realmGet$icon_name();
                if (realmGet$icon_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.icon_nameColKey, rowKey, realmGet$icon_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.icon_nameColKey, rowKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_hiddenColKey, rowKey, objectObjectProxy.realmGet$is_hidden(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortColKey, rowKey, objectObjectProxy.realmGet$sort(), false);
                String realmGet$system_code = objectObjectProxy.realmGet$system_code();
                if (realmGet$system_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.system_codeColKey, rowKey, realmGet$system_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.system_codeColKey, rowKey, false);
                }
                String realmGet$parent_uuid = objectObjectProxy.realmGet$parent_uuid();
                if (realmGet$parent_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.parent_uuidColKey, rowKey, realmGet$parent_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.parent_uuidColKey, rowKey, false);
                }
                String realmGet$icon_uuid = objectObjectProxy.realmGet$icon_uuid();
                if (realmGet$icon_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.icon_uuidColKey, rowKey, realmGet$icon_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.icon_uuidColKey, rowKey, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged Category holding the column values of a managed one. The cache records
     * the shallowest depth at which each source was copied. Example: first copied at depth 3, then
     * reached again at depth 1; since 1 < 3, the same unmanaged object is refilled and its
     * minDepth lowered to 1, while a later visit at depth 2 returns it unchanged. Beyond maxDepth,
     * or for a null source, the result is null. realmObject must be a RealmObjectProxy, or the
     * cast to reach its realm throws.
     */
    public static Category createDetachedCopy(Category realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        Category unmanagedObject;
        if (cachedObject == null) {
            // The new object is cached before it is filled, so a reference back to the same source
            // during filling would get this object instead of recursing.
            unmanagedObject = new Category();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (Category) cachedObject.object;
            }
            unmanagedObject = (Category) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface) realmObject;
        Realm objectProxyRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$color_rgb(realmSource.realmGet$color_rgb());
        unmanagedCopy.realmSet$is_standard(realmSource.realmGet$is_standard());
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());
        unmanagedCopy.realmSet$is_helper(realmSource.realmGet$is_helper());
        unmanagedCopy.realmSet$needToUpdate(realmSource.realmGet$needToUpdate());
        unmanagedCopy.realmSet$is_favorite(realmSource.realmGet$is_favorite());
        unmanagedCopy.realmSet$icon_name(realmSource.realmGet$icon_name());
        unmanagedCopy.realmSet$is_hidden(realmSource.realmGet$is_hidden());
        unmanagedCopy.realmSet$sort(realmSource.realmGet$sort());
        unmanagedCopy.realmSet$system_code(realmSource.realmGet$system_code());
        // The uuid is copied through the unmanaged Category's own setter, which accepts it. The
        // same call on a proxy would throw RealmException.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$parent_uuid(realmSource.realmGet$parent_uuid());
        unmanagedCopy.realmSet$icon_uuid(realmSource.realmGet$icon_uuid());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with every column value of newObject and returns the proxy for
     * that row, not newObject. The builder is given all fifteen values, uuid included; since
     * copyOrUpdate found the row by that same uuid, the stored key keeps its value. The cache is
     * not used here; copyOrUpdate already stored the mapping before calling.
     */
    static Category update(Realm realm, CategoryColumnInfo columnInfo, Category realmObject, Category newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface realmObjectTarget = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface) realmObject;
        net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxyInterface) newObject;
        Table table = realm.getTable(Category.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.color_rgbColKey, realmObjectSource.realmGet$color_rgb());
        builder.addBoolean(columnInfo.is_standardColKey, realmObjectSource.realmGet$is_standard());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.is_helperColKey, realmObjectSource.realmGet$is_helper());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());
        builder.addBoolean(columnInfo.is_favoriteColKey, realmObjectSource.realmGet$is_favorite());
        builder.addString(columnInfo.icon_nameColKey, realmObjectSource.realmGet$icon_name());
        builder.addBoolean(columnInfo.is_hiddenColKey, realmObjectSource.realmGet$is_hidden());
        builder.addInteger(columnInfo.sortColKey, realmObjectSource.realmGet$sort());
        builder.addString(columnInfo.system_codeColKey, realmObjectSource.realmGet$system_code());
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.parent_uuidColKey, realmObjectSource.realmGet$parent_uuid());
        builder.addString(columnInfo.icon_uuidColKey, realmObjectSource.realmGet$icon_uuid());
        // Values collected above reach the database only at this call; building alone changes
        // nothing.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * A readable dump of every column, in the form "Category = proxy[{name:...},{type:...},...]",
     * with null strings shown as "null". An invalid object returns "Invalid object" before any
     * getter runs, because each getter would otherwise throw on an invalid realm.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Category = proxy[");
        stringBuilder.append("{name:");
        // String getters are called twice here, once for the null test and once for the value, so
        // each read goes to the row twice.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color_rgb:");
        stringBuilder.append(realmGet$color_rgb() != null ? realmGet$color_rgb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_standard:");
        stringBuilder.append(realmGet$is_standard());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_helper:");
        stringBuilder.append(realmGet$is_helper());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needToUpdate:");
        stringBuilder.append(realmGet$needToUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_favorite:");
        stringBuilder.append(realmGet$is_favorite());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_name:");
        stringBuilder.append(realmGet$icon_name() != null ? realmGet$icon_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_hidden:");
        stringBuilder.append(realmGet$is_hidden());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sort:");
        stringBuilder.append(realmGet$sort());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_code:");
        stringBuilder.append(realmGet$system_code() != null ? realmGet$system_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parent_uuid:");
        stringBuilder.append(realmGet$parent_uuid() != null ? realmGet$parent_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_uuid:");
        stringBuilder.append(realmGet$icon_uuid() != null ? realmGet$icon_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives RealmObject helpers and the static copy and insert methods access to this proxy's
     * realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash of realm path, table name and object key, combined with the usual 17 and 31
     * multipliers. The 64-bit key is folded by XOR of its two halves; for example, key 5 gives 5,
     * and key 4294967297 (2^32 + 1) gives 4294967297 ^ 1 = 4294967296, which truncates to 0. The
     * realm version is left out, so two proxies that are equal under equals always share a hash,
     * while proxies on different versions of the same row also share one.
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
     * Two proxies are equal only if they are the exact same class and share realm path, frozen
     * state, realm version, table name and object key. An unmanaged Category is never equal to a
     * proxy, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        net_brisabex_android_v2_model_data_objects_CategoryRealmProxy aCategory = (net_brisabex_android_v2_model_data_objects_CategoryRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aCategory.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions makes the same row seen through two different realm versions unequal,
        // such as a frozen snapshot and a live instance at another version.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())){ return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCategory.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys identify the row within the table. With path, version and table already
        // matched, equal keys mean the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aCategory.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the model name used throughout this class, matching the name passed to the schema
     * builder and to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Category";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Category";
    }

    /**
     * Holds the runtime column key for each Category property, looked up by name in the realm's
     * actual schema rather than assumed from property order. Adding a property means adding a
     * field here, a lookup in the schema constructor and a line in copy, or accessors on the new
     * column would read with key 0.
     */
    static final class CategoryColumnInfo extends ColumnInfo {
        long nameColKey;
        long typeColKey;
        long color_rgbColKey;
        long is_standardColKey;
        long is_deletedColKey;
        long is_helperColKey;
        long needToUpdateColKey;
        long is_favoriteColKey;
        long icon_nameColKey;
        long is_hiddenColKey;
        long sortColKey;
        long system_codeColKey;
        long uuidColKey;
        long parent_uuidColKey;
        long icon_uuidColKey;

        CategoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed to the superclass is the number of columns registered below; it
            // matches the 15 properties declared in createExpectedObjectSchemaInfo.
            super(15);
            // The lookup name must equal the name used when building the expected schema, or this
            // constructor gets the wrong table description.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Category");
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.color_rgbColKey = addColumnDetails("color_rgb", "color_rgb", objectSchemaInfo);
            this.is_standardColKey = addColumnDetails("is_standard", "is_standard", objectSchemaInfo);
            this.is_deletedColKey = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.is_helperColKey = addColumnDetails("is_helper", "is_helper", objectSchemaInfo);
            this.needToUpdateColKey = addColumnDetails("needToUpdate", "needToUpdate", objectSchemaInfo);
            this.is_favoriteColKey = addColumnDetails("is_favorite", "is_favorite", objectSchemaInfo);
            this.icon_nameColKey = addColumnDetails("icon_name", "icon_name", objectSchemaInfo);
            this.is_hiddenColKey = addColumnDetails("is_hidden", "is_hidden", objectSchemaInfo);
            this.sortColKey = addColumnDetails("sort", "sort", objectSchemaInfo);
            this.system_codeColKey = addColumnDetails("system_code", "system_code", objectSchemaInfo);
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.parent_uuidColKey = addColumnDetails("parent_uuid", "parent_uuid", objectSchemaInfo);
            this.icon_uuidColKey = addColumnDetails("icon_uuid", "icon_uuid", objectSchemaInfo);
        }

        /**
         * Copy constructor. The superclass receives the mutable flag, then copy fills every key
         * from src, so the new instance starts identical to the source.
         */
        CategoryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CategoryColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be CategoryColumnInfo, or the casts throw ClassCastException. Every
         * key field is copied one by one, so a field left out here would silently keep its old
         * value in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CategoryColumnInfo src = (CategoryColumnInfo) rawSrc;
            final CategoryColumnInfo dst = (CategoryColumnInfo) rawDst;
            dst.nameColKey = src.nameColKey;
            dst.typeColKey = src.typeColKey;
            dst.color_rgbColKey = src.color_rgbColKey;
            dst.is_standardColKey = src.is_standardColKey;
            dst.is_deletedColKey = src.is_deletedColKey;
            dst.is_helperColKey = src.is_helperColKey;
            dst.needToUpdateColKey = src.needToUpdateColKey;
            dst.is_favoriteColKey = src.is_favoriteColKey;
            dst.icon_nameColKey = src.icon_nameColKey;
            dst.is_hiddenColKey = src.is_hiddenColKey;
            dst.sortColKey = src.sortColKey;
            dst.system_codeColKey = src.system_codeColKey;
            dst.uuidColKey = src.uuidColKey;
            dst.parent_uuidColKey = src.parent_uuidColKey;
            dst.icon_uuidColKey = src.icon_uuidColKey;
        }
    }
}
