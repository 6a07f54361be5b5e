/*
 * Backs a Receipt with a row in a Realm table: the class extends Receipt and sends every
 * realmGet$/realmSet$ accessor through a ProxyState that holds the Realm instance and the row,
 * using column keys cached in ReceiptColumnInfo. A proxy can only be constructed while
 * BaseRealm.objectContext holds the realm, row and column info for the current thread, because
 * realm$injectObjectContext reads that context and the constructor needs the state it builds.
 * Static helpers describe the expected schema, create or update rows from JSON, copy unmanaged
 * Receipts in through OsObjectBuilder, bulk-insert with native table calls and make detached
 * copies. The uuid field is the primary key and cannot change once a row exists.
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

import net.brisabex.android_v2.model.data.objects.Receipt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are managed views: each getter reads the row when it is called, so values reflect the
 * current state of the Realm rather than a snapshot taken at construction. The accessors use only
 * the row and the column keys, never the fields Receipt itself declares.
 */
@SuppressWarnings("all")
public class net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy extends Receipt
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface {

    /**
     * Holds the column key of each of the 16 Receipt properties, resolved once from the schema so
     * that accessors address columns by key instead of by name. The count passed to super, the
     * number of addColumnDetails calls and the property count in createExpectedObjectSchemaInfo
     * must all agree, so adding a property means changing all three places plus the copy method
     * below.
     */
    static final class ReceiptColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; every lookup in this class that searches for an existing
         * row by uuid uses it.
         */
        long uuidColKey;
        long created_atColKey;
        long providerColKey;
        long datetimeColKey;
        long operation_typeColKey;
        long sumColKey;
        long shop_nameColKey;
        long shop_addressColKey;
        long source_qrColKey;
        long fetch_stateColKey;
        long fetch_attemptsColKey;
        long last_fetch_atColKey;
        long next_fetch_atColKey;
        long provider_outputColKey;
        long is_deletedColKey;
        long needToUpdateColKey;

        /**
         * Resolves each key from the object schema named "Receipt", the same name that
         * getSimpleClassName and ClassNameHelper return. Each addColumnDetails call passes one
         * string twice, as the Java field name and as the name stored in the schema, because no
         * property is renamed.
         */
        ReceiptColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Receipt");
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.created_atColKey = addColumnDetails("created_at", "created_at", objectSchemaInfo);
            this.providerColKey = addColumnDetails("provider", "provider", objectSchemaInfo);
            this.datetimeColKey = addColumnDetails("datetime", "datetime", objectSchemaInfo);
            this.operation_typeColKey = addColumnDetails("operation_type", "operation_type", objectSchemaInfo);
            this.sumColKey = addColumnDetails("sum", "sum", objectSchemaInfo);
            this.shop_nameColKey = addColumnDetails("shop_name", "shop_name", objectSchemaInfo);
            this.shop_addressColKey = addColumnDetails("shop_address", "shop_address", objectSchemaInfo);
            this.source_qrColKey = addColumnDetails("source_qr", "source_qr", objectSchemaInfo);
            this.fetch_stateColKey = addColumnDetails("fetch_state", "fetch_state", objectSchemaInfo);
            this.fetch_attemptsColKey = addColumnDetails("fetch_attempts", "fetch_attempts", objectSchemaInfo);
            this.last_fetch_atColKey = addColumnDetails("last_fetch_at", "last_fetch_at", objectSchemaInfo);
            this.next_fetch_atColKey = addColumnDetails("next_fetch_at", "next_fetch_at", objectSchemaInfo);
            this.provider_outputColKey = addColumnDetails("provider_output", "provider_output", objectSchemaInfo);
            this.is_deletedColKey = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.needToUpdateColKey = addColumnDetails("needToUpdate", "needToUpdate", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): once the base class has copied its own state,
         * copy(src, this) fills in the 16 keys, so the new instance addresses the same columns as
         * src.
         */
        ReceiptColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class get a mutable or immutable duplicate without knowing the concrete
         * key fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReceiptColumnInfo(this, mutable);
        }

        /**
         * Copies every key from one instance to another; both arguments must be ReceiptColumnInfo
         * or the casts throw ClassCastException. A new property needs its own line here, or copies
         * will leave that key at its default.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReceiptColumnInfo src = (ReceiptColumnInfo) rawSrc;
            final ReceiptColumnInfo dst = (ReceiptColumnInfo) rawDst;
            dst.uuidColKey = src.uuidColKey;
            dst.created_atColKey = src.created_atColKey;
            dst.providerColKey = src.providerColKey;
            dst.datetimeColKey = src.datetimeColKey;
            dst.operation_typeColKey = src.operation_typeColKey;
            dst.sumColKey = src.sumColKey;
            dst.shop_nameColKey = src.shop_nameColKey;
            dst.shop_addressColKey = src.shop_addressColKey;
            dst.source_qrColKey = src.source_qrColKey;
            dst.fetch_stateColKey = src.fetch_stateColKey;
            dst.fetch_attemptsColKey = src.fetch_attemptsColKey;
            dst.last_fetch_atColKey = src.last_fetch_atColKey;
            dst.next_fetch_atColKey = src.next_fetch_atColKey;
            dst.provider_outputColKey = src.provider_outputColKey;
            dst.is_deletedColKey = src.is_deletedColKey;
            dst.needToUpdateColKey = src.needToUpdateColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so getExpectedObjectSchemaInfo hands out the same instance
     * on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * proxyState and uses columnInfo, so calling one earlier throws NullPointerException.
     */
    private ReceiptColumnInfo columnInfo;
    private ProxyState<Receipt> proxyState;

    /**
     * Within this class it is called only by newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject, each after setting BaseRealm.objectContext. proxyState must
     * already be non-null when this body runs, so realm$injectObjectContext has to run first.
     * Marking construction finished is what moves later setter calls from the construction branch
     * to the branch that writes the row.
     */
    net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field list out of the
     * thread-local context into a new ProxyState. The early return on a non-null proxyState makes
     * any second call a no-op, keeping the state from the first call. The callers in this class
     * set the context just before construction and clear it right after, so each proxy takes the
     * context meant for it.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Read from a thread-local, so the context must have been set on the same thread that
        // constructs the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ReceiptColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Receipt>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row on every call; checkIfValid runs first so that a closed
     * Realm fails here instead of when the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * During construction the value is dropped, so nothing assigned while the proxy is being built
     * can replace the key of the wrapped row. After construction every call throws RealmException,
     * even when the value equals the current key; code that needs a different uuid has to create a
     * new object.
     */
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the object creation time.
            return;
        }

        // The validity check runs before the throw, so on a closed Realm the caller sees that
        // failure rather than the primary key error.
        proxyState.getRealm$realm().checkIfValid();

        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * Returns null when the column holds null; the schema below declares it nullable.
     */
    public String realmGet$created_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.created_atColKey);
    }

    /**
     * Sets the pattern all setters below follow. While constructing, the value is written only if
     * the context accepts default values, and then through the table with the trailing flag true,
     * marking it as a default; otherwise the call is dropped, so wrapping an existing row never
     * overwrites stored data. After construction a null clears the column and any other value
     * replaces it. Example: copyOrUpdate wraps a stored row with defaults off, so created_at keeps
     * its stored text even if a value is assigned while the proxy is built.
     */
    public void realmSet$created_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the table by object key because that call takes the default
            // flag; the Row setters used after construction take none.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.created_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.created_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Past construction the Realm is checked before every write, just as the getters check
        // before every read.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.created_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.created_atColKey, value);
        }
    }

    /**
     * Nullable string read; null comes back as null, not as an empty string.
     */
    public String realmGet$provider() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.providerColKey);
    }

    /**
     * Same two-phase write as realmSet$created_at on the provider column; null is allowed because
     * the column is nullable.
     */
    public void realmSet$provider(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.providerColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.providerColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.providerColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.providerColKey, value);
        }
    }

    /**
     * Stored as a String column, so no date parsing happens on read; the text comes back exactly
     * as written.
     */
    public String realmGet$datetime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.datetimeColKey);
    }

    /**
     * No format check is made: any text, or null, is stored as given.
     */
    public void realmSet$datetime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.datetimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.datetimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.datetimeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.datetimeColKey, value);
        }
    }

    /**
     * Plain nullable string; nothing here checks the value against a fixed set.
     */
    public String realmGet$operation_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.operation_typeColKey);
    }

    /**
     * Same construction and post-construction branches as the other String setters, on the
     * operation_type column.
     */
    public void realmSet$operation_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.operation_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.operation_typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.operation_typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.operation_typeColKey, value);
        }
    }

    /**
     * The null test comes first because the column is nullable and the Java type is a boxed
     * Double, so a null column returns null instead of a number. A stored 12.5 comes back as
     * Double 12.5 through the cast and autoboxing.
     */
    public Double realmGet$sum() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sumColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.sumColKey);
    }

    /**
     * Takes a boxed Double so null can reach the column; a non-null value is unboxed for
     * setDouble.
     */
    public void realmSet$sum(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sumColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.sumColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sumColKey);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.sumColKey, value);
        }
    }

    /**
     * Nullable string read from the shop_name column.
     */
    public String realmGet$shop_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shop_nameColKey);
    }

    /**
     * Null clears the column; any other string replaces it, with the usual construction-time
     * default handling.
     */
    public void realmSet$shop_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shop_nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shop_nameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shop_nameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shop_nameColKey, value);
        }
    }

    /**
     * Nullable string read from the shop_address column.
     */
    public String realmGet$shop_address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.shop_addressColKey);
    }

    /**
     * Same two-phase write on shop_address; null is accepted.
     */
    public void realmSet$shop_address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.shop_addressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shop_addressColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.shop_addressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.shop_addressColKey, value);
        }
    }

    /**
     * Nullable string read from the source_qr column; the text is returned unparsed.
     */
    public String realmGet$source_qr() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.source_qrColKey);
    }

    /**
     * Stores the text as given; no decoding or validation happens here.
     */
    public void realmSet$source_qr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.source_qrColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.source_qrColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.source_qrColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.source_qrColKey, value);
        }
    }

    /**
     * Nullable string read; the state is kept as free text, not as an enum.
     */
    public String realmGet$fetch_state() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fetch_stateColKey);
    }

    /**
     * Any string or null is accepted; nothing here restricts which states may follow each other.
     */
    public void realmSet$fetch_state(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fetch_stateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fetch_stateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fetch_stateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fetch_stateColKey, value);
        }
    }

    /**
     * The column holds a 64-bit integer and the cast keeps its low 32 bits; values written through
     * realmSet$fetch_attempts always fit an int and read back unchanged. The column is required,
     * so there is no null branch.
     */
    public int realmGet$fetch_attempts() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fetch_attemptsColKey);
    }

    /**
     * No null branch: the argument is a primitive int and the column is required. The int is
     * widened to long for both the table and the row write.
     */
    public void realmSet$fetch_attempts(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fetch_attemptsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fetch_attemptsColKey, value);
    }

    /**
     * Nullable string read; the time is stored as text, so no time zone handling happens here.
     */
    public String realmGet$last_fetch_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.last_fetch_atColKey);
    }

    /**
     * Same two-phase write on last_fetch_at; null clears it.
     */
    public void realmSet$last_fetch_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_fetch_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.last_fetch_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_fetch_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_fetch_atColKey, value);
        }
    }

    /**
     * Nullable string read from next_fetch_at.
     */
    public String realmGet$next_fetch_at() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.next_fetch_atColKey);
    }

    /**
     * Nothing here checks that this value comes after last_fetch_at; each column is written on its
     * own.
     */
    public void realmSet$next_fetch_at(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.next_fetch_atColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.next_fetch_atColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.next_fetch_atColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.next_fetch_atColKey, value);
        }
    }

    /**
     * Nullable string read; the content is returned as stored, whatever its size.
     */
    public String realmGet$provider_output() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.provider_outputColKey);
    }

    /**
     * Same two-phase write on provider_output; null clears it.
     */
    public void realmSet$provider_output(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.provider_outputColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.provider_outputColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.provider_outputColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.provider_outputColKey, value);
        }
    }

    /**
     * Required boolean column read directly; there is no null state.
     */
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedColKey);
    }

    /**
     * Writing true only sets this column; no method in this class removes the row.
     */
    public void realmSet$is_deleted(boolean value) {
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

    /**
     * Required boolean column read directly.
     */
    public boolean realmGet$needToUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needToUpdateColKey);
    }

    /**
     * Primitive argument and required column, so the setter has no null branch; otherwise it
     * follows the same two phases as the others.
     */
    public void realmSet$needToUpdate(boolean value) {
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
     * Describes the table this class expects under the name "Receipt", with the two counts giving
     * 16 persisted and 0 computed properties. Properties are listed in the same order as the keys
     * in ReceiptColumnInfo. Only uuid is a primary key and none is flagged as indexed; the three
     * primitive-backed fields are required while every String and the Double sum are nullable,
     * which is why their setters accept null and the other three do not.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Receipt", false, 16, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "created_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "provider", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "datetime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "operation_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sum", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "shop_name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shop_address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "source_qr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fetch_state", RealmFieldType.STRING, false, false, false);
        // Last argument true: fetch_attempts is required, matching its primitive int accessors and
        // the null rejection in both JSON readers.
        builder.addPersistedProperty("", "fetch_attempts", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "last_fetch_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "next_fetch_at", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "provider_output", RealmFieldType.STRING, false, false, false);
        // is_deleted and needToUpdate are required for the same reason: their accessors use
        // primitive booleans, so a null could not be represented.
        builder.addPersistedProperty("", "is_deleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "needToUpdate", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new schema object is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new key map on each call by resolving keys against the given schema, which must
     * contain the "Receipt" class.
     */
    public static ReceiptColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ReceiptColumnInfo(schemaInfo);
    }

    /**
     * This name, the constant in ClassNameHelper and the names used in ReceiptColumnInfo and
     * createExpectedObjectSchemaInfo must stay equal, or schema lookups will not find the table.
     */
    public static String getSimpleClassName() {
        return "Receipt";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Receipt";
    }

    /**
     * Maps a JSONObject onto a managed Receipt. With update true it first looks for a row whose
     * uuid equals the JSON value, or is null when the JSON holds null, and wraps it; when update
     * is false or no row matches, it creates a row with that key. Only keys present in the JSON
     * are written, so an absent field keeps its stored or initial value, and keys that are not
     * Receipt properties are ignored. Example: update true with {"uuid":"a","sum":2.5} and row "a"
     * stored changes only sum.
     */
    @SuppressWarnings("cast")
    public static Receipt createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String>emptyList();
        net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(Receipt.class);
            ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
            // Lookups run on the primary key column; colKey below receives the object key of the
            // matching row, or Table.NO_MATCH.
            long pkColumnKey = columnInfo.uuidColKey;
            long colKey = Table.NO_MATCH;
            // A JSON null uuid is searched as a null key, so a row whose uuid is null can also be
            // found and updated.
            if (json.isNull("uuid")) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            if (colKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are off (false) so building the proxy does not overwrite the
                    // found row; the finally block clears the thread-local even if construction
                    // throws.
                    objectContext.set(realm, table.getUncheckedRow(colKey), realm.getSchema().getColumnInfo(Receipt.class), false, Collections.<String> emptyList());
                    obj = new net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Reached when update is false or no row matched; the key must then be present in the
        // JSON, because the row is created with it.
        if (obj == null) {
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    // A JSON null creates a row whose primary key is null.
                    obj = (io.realm.net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy) realm.createObjectInternal(Receipt.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy) realm.createObjectInternal(Receipt.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                // Thrown before anything is written, since no row has been found or created.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        // Each optional field follows the same rule: absent key, no change; JSON null, column set
        // to null; otherwise the value is read and written through the proxy setter, which now
        // takes its post-construction branch because obj is already fully built.
        if (json.has("created_at")) {
            if (json.isNull("created_at")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$created_at(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$created_at((String) json.getString("created_at"));
            }
        }
        if (json.has("provider")) {
            if (json.isNull("provider")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$provider(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$provider((String) json.getString("provider"));
            }
        }
        if (json.has("datetime")) {
            if (json.isNull("datetime")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$datetime(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$datetime((String) json.getString("datetime"));
            }
        }
        if (json.has("operation_type")) {
            if (json.isNull("operation_type")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$operation_type(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$operation_type((String) json.getString("operation_type"));
            }
        }
        // sum goes through getDouble, so a JSON integer such as 2 is stored as 2.0.
        if (json.has("sum")) {
            if (json.isNull("sum")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$sum(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$sum((double) json.getDouble("sum"));
            }
        }
        if (json.has("shop_name")) {
            if (json.isNull("shop_name")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$shop_name(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$shop_name((String) json.getString("shop_name"));
            }
        }
        if (json.has("shop_address")) {
            if (json.isNull("shop_address")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$shop_address(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$shop_address((String) json.getString("shop_address"));
            }
        }
        if (json.has("source_qr")) {
            if (json.isNull("source_qr")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$source_qr(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$source_qr((String) json.getString("source_qr"));
            }
        }
        if (json.has("fetch_state")) {
            if (json.isNull("fetch_state")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$fetch_state(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$fetch_state((String) json.getString("fetch_state"));
            }
        }
        // fetch_attempts is required, so a JSON null is rejected with IllegalArgumentException
        // instead of stored; getInt reads the value as an int.
        if (json.has("fetch_attempts")) {
            if (json.isNull("fetch_attempts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fetch_attempts' to null.");
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$fetch_attempts((int) json.getInt("fetch_attempts"));
            }
        }
        if (json.has("last_fetch_at")) {
            if (json.isNull("last_fetch_at")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$last_fetch_at(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$last_fetch_at((String) json.getString("last_fetch_at"));
            }
        }
        if (json.has("next_fetch_at")) {
            if (json.isNull("next_fetch_at")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$next_fetch_at(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$next_fetch_at((String) json.getString("next_fetch_at"));
            }
        }
        if (json.has("provider_output")) {
            if (json.isNull("provider_output")) {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$provider_output(null);
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$provider_output((String) json.getString("provider_output"));
            }
        }
        // The required booleans is_deleted and needToUpdate reject a JSON null the same way.
        if (json.has("is_deleted")) {
            if (json.isNull("is_deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_deleted' to null.");
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$is_deleted((boolean) json.getBoolean("is_deleted"));
            }
        }
        if (json.has("needToUpdate")) {
            if (json.isNull("needToUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'needToUpdate' to null.");
            } else {
                ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj).realmSet$needToUpdate((boolean) json.getBoolean("needToUpdate"));
            }
        }
        // Returns the proxy, so later reads on the result go to the row.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged Receipt, then passes it to
     * realm.copyToRealmOrUpdate, so a row with the same uuid is updated and otherwise a new row is
     * created. Fields missing from the stream keep whatever the new Receipt starts with. The
     * reader must be positioned at the start of an object, and on success it has consumed exactly
     * that object.
     */
    @SuppressWarnings("cast")
    public static Receipt createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final Receipt obj = new Receipt();
        // obj is a plain Receipt, not this proxy, so the setters called below are Receipt's own
        // and the construction and validity rules of this class do not apply to them.
        net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the uuid key appeared at all; a JSON null still counts, so {"uuid":null}
        // passes the final check and is stored with a null key.
        boolean hasUuid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uuid")) {
                // peek chooses between reading a value and consuming a null token; the null must
                // be consumed explicitly, or the next nextName call would meet a value where it
                // expects a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                hasUuid = true;
            } else if (name.equals("created_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$created_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$created_at(null);
                }
            } else if (name.equals("provider")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$provider((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$provider(null);
                }
            } else if (name.equals("datetime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$datetime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$datetime(null);
                }
            } else if (name.equals("operation_type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$operation_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$operation_type(null);
                }
            } else if (name.equals("sum")) {
                if (reader.peek() != JsonToken.NULL) {
                    // The value is read as a double; the null branch below passes a null Double so
                    // the nullable column can be cleared.
                    objProxy.realmSet$sum((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sum(null);
                }
            } else if (name.equals("shop_name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shop_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shop_name(null);
                }
            } else if (name.equals("shop_address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$shop_address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$shop_address(null);
                }
            } else if (name.equals("source_qr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$source_qr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$source_qr(null);
                }
            } else if (name.equals("fetch_state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fetch_state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fetch_state(null);
                }
            } else if (name.equals("fetch_attempts")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fetch_attempts((int) reader.nextInt());
                } else {
                    // The null token is consumed before the throw, but the exception still ends
                    // the whole read and nothing is copied into the Realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fetch_attempts' to null.");
                }
            } else if (name.equals("last_fetch_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$last_fetch_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$last_fetch_at(null);
                }
            } else if (name.equals("next_fetch_at")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$next_fetch_at((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$next_fetch_at(null);
                }
            } else if (name.equals("provider_output")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$provider_output((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$provider_output(null);
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$is_deleted((boolean) reader.nextBoolean());
                } else {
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
                // An unknown name has its whole value skipped, nested objects and arrays included,
                // so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the full object is read, so a missing uuid is reported once the
        // reader has moved past the object.
        if (!hasUuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // The result is the managed object; obj itself stays unmanaged.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing and
     * clearing it again. copy uses it right after OsObjectBuilder creates the row.
     */
    static net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Receipt.class), false, Collections.<String>emptyList());
        net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy obj = new net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings a Receipt into realm. A live proxy already in a Realm at the same path is returned as
     * is; one from a Realm on another thread is rejected; frozen objects and objects from other
     * paths fall through and are copied. The cache maps each source object to its managed
     * counterpart so a source is copied once per operation. With update true and a stored uuid the
     * row is rewritten by update; otherwise copy creates a new row.
     */
    public static Receipt copyOrUpdate(Realm realm, ReceiptColumnInfo columnInfo, Receipt object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so even the same file opened
                // on another thread is refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm: no copy is made and the
                // cache is left untouched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Receipt) cachedRealmObject;
        }

        Receipt realmObject = null;
        boolean canUpdate = update;
        // Example: update true and uuid "r1" stored, so the row is found, wrapped and cached, and
        // update rewrites all 16 fields. Update true and "r1" not stored, so canUpdate turns false
        // and copy creates the row. Update false, so no lookup is made at all.
        if (canUpdate) {
            Table table = realm.getTable(Receipt.class);
            long pkColumnKey = columnInfo.uuidColKey;
            String value = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$uuid();
            long colKey = Table.NO_MATCH;
            if (value == null) {
                colKey = table.findFirstNull(pkColumnKey);
            } else {
                colKey = table.findFirstString(pkColumnKey, value);
            }
            if (colKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Defaults are off so wrapping the found row keeps its stored values until
                    // update writes the new ones.
                    objectContext.set(realm, table.getUncheckedRow(colKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy();
                    // Cached before update runs, so any later lookup of the same source during
                    // this operation gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update returns the wrapped row after rewriting it, copy returns a proxy for a newly
        // created row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject, uuid included, in one OsObjectBuilder call,
     * then wraps and caches it. A cache hit returns the earlier copy, so a source referenced twice
     * yields a single row. flags are handed to the builder unchanged.
     */
    public static Receipt copy(Realm realm, ReceiptColumnInfo columnInfo, Receipt newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Receipt) cachedRealmObject;
        }

        // newObject may be unmanaged or managed elsewhere; either way it is read through the
        // accessor interface.
        net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) newObject;

        Table table = realm.getTable(Receipt.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.providerColKey, realmObjectSource.realmGet$provider());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        builder.addString(columnInfo.operation_typeColKey, realmObjectSource.realmGet$operation_type());
        // sum is passed as a Double so a null reaches the nullable column as null.
        builder.addDouble(columnInfo.sumColKey, realmObjectSource.realmGet$sum());
        builder.addString(columnInfo.shop_nameColKey, realmObjectSource.realmGet$shop_name());
        builder.addString(columnInfo.shop_addressColKey, realmObjectSource.realmGet$shop_address());
        builder.addString(columnInfo.source_qrColKey, realmObjectSource.realmGet$source_qr());
        builder.addString(columnInfo.fetch_stateColKey, realmObjectSource.realmGet$fetch_state());
        // The int from the getter is passed to addInteger; the required booleans below have no
        // null case either.
        builder.addInteger(columnInfo.fetch_attemptsColKey, realmObjectSource.realmGet$fetch_attempts());
        builder.addString(columnInfo.last_fetch_atColKey, realmObjectSource.realmGet$last_fetch_at());
        builder.addString(columnInfo.next_fetch_atColKey, realmObjectSource.realmGet$next_fetch_at());
        builder.addString(columnInfo.provider_outputColKey, realmObjectSource.realmGet$provider_output());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance wraps the row with defaults off, so the values just written are the
        // ones the proxy shows.
        net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row using native calls and returns its object key, recording the pair
     * in cache. An object already managed by a Realm at the same path is not written again; its
     * existing key is returned and cache is left unchanged. A uuid that is already stored ends
     * with a duplicate primary key exception, so insert never overwrites a row. Unlike
     * copyOrUpdate there is no thread check and no proxy is returned.
     */
    public static long insert(Realm realm, Receipt object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(Receipt.class);
        // The native table pointer is fetched once and reused for every set call below.
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long colKey = Table.NO_MATCH;
        Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$uuid();
        // A null uuid is looked up as a null key, so inserting a second Receipt with a null uuid
        // is treated as a duplicate.
        if (primaryKeyValue == null) {
            colKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            colKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (colKey == Table.NO_MATCH) {
            // The row is created with its primary key set; every other column is written below.
            colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with this uuid ends the insert with a duplicate primary key
            // exception.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written, mapping the source object to the new row key.
        cache.put(object, colKey);
        String realmGet$created_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$created_at();
        // Nullable fields are written only when non-null; the row was created just above, so there
        // is no earlier value to clear. The trailing false marks these as ordinary writes rather
        // than defaults.
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, colKey, realmGet$created_at, false);
        }
        String realmGet$provider = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$provider();
        if (realmGet$provider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, colKey, realmGet$provider, false);
        }
        String realmGet$datetime = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, colKey, realmGet$datetime, false);
        }
        String realmGet$operation_type = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$operation_type();
        if (realmGet$operation_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operation_typeColKey, colKey, realmGet$operation_type, false);
        }
        Double realmGet$sum = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$sum();
        if (realmGet$sum != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.sumColKey, colKey, realmGet$sum, false);
        }
        String realmGet$shop_name = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$shop_name();
        if (realmGet$shop_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shop_nameColKey, colKey, realmGet$shop_name, false);
        }
        String realmGet$shop_address = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$shop_address();
        if (realmGet$shop_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shop_addressColKey, colKey, realmGet$shop_address, false);
        }
        String realmGet$source_qr = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$source_qr();
        if (realmGet$source_qr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.source_qrColKey, colKey, realmGet$source_qr, false);
        }
        String realmGet$fetch_state = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$fetch_state();
        if (realmGet$fetch_state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fetch_stateColKey, colKey, realmGet$fetch_state, false);
        }
        // Primitive fields have no null case and are always written; the int is widened to long
        // for the column.
        long realmGet$fetch_attempts = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$fetch_attempts();
        Table.nativeSetLong(tableNativePtr, columnInfo.fetch_attemptsColKey, colKey, realmGet$fetch_attempts, false);
        String realmGet$last_fetch_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$last_fetch_at();
        if (realmGet$last_fetch_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_fetch_atColKey, colKey, realmGet$last_fetch_at, false);
        }
        String realmGet$next_fetch_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$next_fetch_at();
        if (realmGet$next_fetch_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.next_fetch_atColKey, colKey, realmGet$next_fetch_at, false);
        }
        String realmGet$provider_output = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$provider_output();
        if (realmGet$provider_output != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.provider_outputColKey, colKey, realmGet$provider_output, false);
        }
        boolean realmGet$is_deleted = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$is_deleted();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, colKey, realmGet$is_deleted, false);
        boolean realmGet$needToUpdate = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$needToUpdate();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, colKey, realmGet$needToUpdate, false);
        return colKey;
    }

    /**
     * Bulk form of insert with the same per-object steps, but table, native pointer and column
     * info are looked up once for the whole iterator. Objects already in cache are skipped, so an
     * object repeated in the iterator is inserted once; managed objects from the same path are
     * recorded with their existing key instead of being copied. A stored uuid throws a duplicate
     * primary key exception and stops the loop.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnKey = columnInfo.uuidColKey;
        // Reassigned for each object before use; it is only declared outside the loop.
        long colKey = Table.NO_MATCH;
        Receipt object = null;
        while (objects.hasNext()) {
            object = (Receipt) objects.next();
            // Also covers objects placed in cache by an earlier call that shares the same map.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        // Unlike the single-object insert, a same-path managed object is recorded
                        // in cache here before moving on.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$uuid();
            if (primaryKeyValue == null) {
                colKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                colKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (colKey == Table.NO_MATCH) {
                colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, colKey);
            String realmGet$created_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, colKey, realmGet$created_at, false);
            }
            String realmGet$provider = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$provider();
            if (realmGet$provider != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, colKey, realmGet$provider, false);
            }
            String realmGet$datetime = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$datetime();
            if (realmGet$datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, colKey, realmGet$datetime, false);
            }
            String realmGet$operation_type = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$operation_type();
            if (realmGet$operation_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.operation_typeColKey, colKey, realmGet$operation_type, false);
            }
            Double realmGet$sum = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$sum();
            if (realmGet$sum != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.sumColKey, colKey, realmGet$sum, false);
            }
            String realmGet$shop_name = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$shop_name();
            if (realmGet$shop_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shop_nameColKey, colKey, realmGet$shop_name, false);
            }
            String realmGet$shop_address = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$shop_address();
            if (realmGet$shop_address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shop_addressColKey, colKey, realmGet$shop_address, false);
            }
            String realmGet$source_qr = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$source_qr();
            if (realmGet$source_qr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.source_qrColKey, colKey, realmGet$source_qr, false);
            }
            String realmGet$fetch_state = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$fetch_state();
            if (realmGet$fetch_state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fetch_stateColKey, colKey, realmGet$fetch_state, false);
            }
            long realmGet$fetch_attempts = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$fetch_attempts();
            Table.nativeSetLong(tableNativePtr, columnInfo.fetch_attemptsColKey, colKey, realmGet$fetch_attempts, false);
            String realmGet$last_fetch_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$last_fetch_at();
            if (realmGet$last_fetch_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_fetch_atColKey, colKey, realmGet$last_fetch_at, false);
            }
            String realmGet$next_fetch_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$next_fetch_at();
            if (realmGet$next_fetch_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.next_fetch_atColKey, colKey, realmGet$next_fetch_at, false);
            }
            String realmGet$provider_output = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$provider_output();
            if (realmGet$provider_output != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.provider_outputColKey, colKey, realmGet$provider_output, false);
            }
            boolean realmGet$is_deleted = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$is_deleted();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, colKey, realmGet$is_deleted, false);
            boolean realmGet$needToUpdate = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$needToUpdate();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, colKey, realmGet$needToUpdate, false);
        }
    }

    /**
     * Like insert, except that a row with the same uuid is reused rather than rejected, so the
     * object's values overwrite it. Every nullable field is written even when null: without the
     * explicit nativeSetNull an existing row would keep its old value for a field the object
     * leaves null. Example: row "r1" holds shop_name "A"; insertOrUpdate with a Receipt "r1" whose
     * shop_name is null sets that column to null.
     */
    public static long insertOrUpdate(Realm realm, Receipt object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long colKey = Table.NO_MATCH;
        Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$uuid();
        if (primaryKeyValue == null) {
            colKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            colKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing row is created; a found row is rewritten in place with the values below.
        if (colKey == Table.NO_MATCH) {
            colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, colKey);
        String realmGet$created_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$created_at();
        if (realmGet$created_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, colKey, realmGet$created_at, false);
        } else {
            // Clears the column for a null value so an updated row does not keep stale data.
            Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, colKey, false);
        }
        String realmGet$provider = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$provider();
        if (realmGet$provider != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, colKey, realmGet$provider, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.providerColKey, colKey, false);
        }
        String realmGet$datetime = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$datetime();
        if (realmGet$datetime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, colKey, realmGet$datetime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, colKey, false);
        }
        String realmGet$operation_type = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$operation_type();
        if (realmGet$operation_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.operation_typeColKey, colKey, realmGet$operation_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.operation_typeColKey, colKey, false);
        }
        Double realmGet$sum = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$sum();
        if (realmGet$sum != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.sumColKey, colKey, realmGet$sum, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sumColKey, colKey, false);
        }
        String realmGet$shop_name = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$shop_name();
        if (realmGet$shop_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shop_nameColKey, colKey, realmGet$shop_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shop_nameColKey, colKey, false);
        }
        String realmGet$shop_address = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$shop_address();
        if (realmGet$shop_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.shop_addressColKey, colKey, realmGet$shop_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.shop_addressColKey, colKey, false);
        }
        String realmGet$source_qr = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$source_qr();
        if (realmGet$source_qr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.source_qrColKey, colKey, realmGet$source_qr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.source_qrColKey, colKey, false);
        }
        String realmGet$fetch_state = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$fetch_state();
        if (realmGet$fetch_state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fetch_stateColKey, colKey, realmGet$fetch_state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fetch_stateColKey, colKey, false);
        }
        long realmGet$fetch_attempts = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$fetch_attempts();
        // Primitive fields are written unconditionally, so an existing row always takes the
        // object's fetch_attempts, is_deleted and needToUpdate.
        Table.nativeSetLong(tableNativePtr, columnInfo.fetch_attemptsColKey, colKey, realmGet$fetch_attempts, false);
        String realmGet$last_fetch_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$last_fetch_at();
        if (realmGet$last_fetch_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_fetch_atColKey, colKey, realmGet$last_fetch_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_fetch_atColKey, colKey, false);
        }
        String realmGet$next_fetch_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$next_fetch_at();
        if (realmGet$next_fetch_at != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.next_fetch_atColKey, colKey, realmGet$next_fetch_at, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.next_fetch_atColKey, colKey, false);
        }
        String realmGet$provider_output = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$provider_output();
        if (realmGet$provider_output != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.provider_outputColKey, colKey, realmGet$provider_output, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.provider_outputColKey, colKey, false);
        }
        boolean realmGet$is_deleted = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$is_deleted();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, colKey, realmGet$is_deleted, false);
        boolean realmGet$needToUpdate = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$needToUpdate();
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, colKey, realmGet$needToUpdate, false);
        return colKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache and same-path skipping as the bulk insert.
     * Two distinct objects sharing a uuid do not throw: the second finds the row the first created
     * and overwrites it, so the last one in iteration order wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Receipt.class);
        long tableNativePtr = table.getNativePtr();
        ReceiptColumnInfo columnInfo = (ReceiptColumnInfo) realm.getSchema().getColumnInfo(Receipt.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long colKey = Table.NO_MATCH;
        Receipt object = null;
        while (objects.hasNext()) {
            object = (Receipt) objects.next();
            // Skips objects already written or recorded, so repeated references are processed
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$uuid();
            if (primaryKeyValue == null) {
                colKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                colKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            // A missing row is created with its key; a found row, including one written earlier in
            // this loop, is rewritten.
            if (colKey == Table.NO_MATCH) {
                colKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, colKey);
            String realmGet$created_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$created_at();
            if (realmGet$created_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.created_atColKey, colKey, realmGet$created_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.created_atColKey, colKey, false);
            }
            String realmGet$provider = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$provider();
            if (realmGet$provider != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.providerColKey, colKey, realmGet$provider, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.providerColKey, colKey, false);
            }
            String realmGet$datetime = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$datetime();
            if (realmGet$datetime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datetimeColKey, colKey, realmGet$datetime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.datetimeColKey, colKey, false);
            }
            String realmGet$operation_type = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$operation_type();
            if (realmGet$operation_type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.operation_typeColKey, colKey, realmGet$operation_type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.operation_typeColKey, colKey, false);
            }
            Double realmGet$sum = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$sum();
            if (realmGet$sum != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.sumColKey, colKey, realmGet$sum, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sumColKey, colKey, false);
            }
            String realmGet$shop_name = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$shop_name();
            if (realmGet$shop_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shop_nameColKey, colKey, realmGet$shop_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shop_nameColKey, colKey, false);
            }
            String realmGet$shop_address = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$shop_address();
            if (realmGet$shop_address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.shop_addressColKey, colKey, realmGet$shop_address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.shop_addressColKey, colKey, false);
            }
            String realmGet$source_qr = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$source_qr();
            if (realmGet$source_qr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.source_qrColKey, colKey, realmGet$source_qr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.source_qrColKey, colKey, false);
            }
            String realmGet$fetch_state = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$fetch_state();
            if (realmGet$fetch_state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fetch_stateColKey, colKey, realmGet$fetch_state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fetch_stateColKey, colKey, false);
            }
            long realmGet$fetch_attempts = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$fetch_attempts();
            Table.nativeSetLong(tableNativePtr, columnInfo.fetch_attemptsColKey, colKey, realmGet$fetch_attempts, false);
            String realmGet$last_fetch_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$last_fetch_at();
            if (realmGet$last_fetch_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.last_fetch_atColKey, colKey, realmGet$last_fetch_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.last_fetch_atColKey, colKey, false);
            }
            String realmGet$next_fetch_at = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$next_fetch_at();
            if (realmGet$next_fetch_at != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.next_fetch_atColKey, colKey, realmGet$next_fetch_at, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.next_fetch_atColKey, colKey, false);
            }
            String realmGet$provider_output = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$provider_output();
            if (realmGet$provider_output != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.provider_outputColKey, colKey, realmGet$provider_output, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.provider_outputColKey, colKey, false);
            }
            boolean realmGet$is_deleted = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$is_deleted();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, colKey, realmGet$is_deleted, false);
            boolean realmGet$needToUpdate = ((net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) object).realmGet$needToUpdate();
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, colKey, realmGet$needToUpdate, false);
        }
    }

    /**
     * Produces an unmanaged Receipt holding the row's current values, or null when past maxDepth
     * or given null. The cache, keyed by managed object, keeps the shallowest depth at which each
     * object was copied. Meeting it again at that depth or deeper returns the earlier copy, while
     * a shallower visit refills the same instance and lowers minDepth. Example: cached at depth 2
     * and met at depth 1, 1 < 2 so fields are copied again and minDepth becomes 1; met at depth 3,
     * the cached copy is returned.
     */
    public static Receipt createDetachedCopy(Receipt realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Receipt unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Receipt();
            // The copy is cached before its fields are filled, so any later lookup for the same
            // object finds this instance.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (Receipt) cachedObject.object;
            }
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            unmanagedObject = (Receipt) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The schema has no link properties, so depth matters only for the cache here; each value
        // is read from the row through the proxy getters and stored with Receipt's own setters.
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        unmanagedCopy.realmSet$created_at(realmSource.realmGet$created_at());
        unmanagedCopy.realmSet$provider(realmSource.realmGet$provider());
        unmanagedCopy.realmSet$datetime(realmSource.realmGet$datetime());
        unmanagedCopy.realmSet$operation_type(realmSource.realmGet$operation_type());
        unmanagedCopy.realmSet$sum(realmSource.realmGet$sum());
        unmanagedCopy.realmSet$shop_name(realmSource.realmGet$shop_name());
        unmanagedCopy.realmSet$shop_address(realmSource.realmGet$shop_address());
        unmanagedCopy.realmSet$source_qr(realmSource.realmGet$source_qr());
        unmanagedCopy.realmSet$fetch_state(realmSource.realmGet$fetch_state());
        unmanagedCopy.realmSet$fetch_attempts(realmSource.realmGet$fetch_attempts());
        unmanagedCopy.realmSet$last_fetch_at(realmSource.realmGet$last_fetch_at());
        unmanagedCopy.realmSet$next_fetch_at(realmSource.realmGet$next_fetch_at());
        unmanagedCopy.realmSet$provider_output(realmSource.realmGet$provider_output());
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());
        unmanagedCopy.realmSet$needToUpdate(realmSource.realmGet$needToUpdate());

        return unmanagedObject;
    }

    /**
     * Rewrites the row wrapped by realmObject with every field of newObject in one builder call,
     * then returns realmObject, which views that row. uuid is added as well;
     * updateExistingTopLevelObject matches the row by that primary key, so it must equal the key
     * of the row copyOrUpdate found. flags go to the builder unchanged.
     */
    static Receipt update(Realm realm, ReceiptColumnInfo columnInfo, Receipt realmObject, Receipt newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface realmObjectTarget = (net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) realmObject;
        net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_ReceiptRealmProxyInterface) newObject;
        Table table = realm.getTable(Receipt.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.created_atColKey, realmObjectSource.realmGet$created_at());
        builder.addString(columnInfo.providerColKey, realmObjectSource.realmGet$provider());
        builder.addString(columnInfo.datetimeColKey, realmObjectSource.realmGet$datetime());
        builder.addString(columnInfo.operation_typeColKey, realmObjectSource.realmGet$operation_type());
        // As in copy, sum is passed boxed so a null source value clears the column.
        builder.addDouble(columnInfo.sumColKey, realmObjectSource.realmGet$sum());
        builder.addString(columnInfo.shop_nameColKey, realmObjectSource.realmGet$shop_name());
        builder.addString(columnInfo.shop_addressColKey, realmObjectSource.realmGet$shop_address());
        builder.addString(columnInfo.source_qrColKey, realmObjectSource.realmGet$source_qr());
        builder.addString(columnInfo.fetch_stateColKey, realmObjectSource.realmGet$fetch_state());
        builder.addInteger(columnInfo.fetch_attemptsColKey, realmObjectSource.realmGet$fetch_attempts());
        builder.addString(columnInfo.last_fetch_atColKey, realmObjectSource.realmGet$last_fetch_at());
        builder.addString(columnInfo.next_fetch_atColKey, realmObjectSource.realmGet$next_fetch_at());
        builder.addString(columnInfo.provider_outputColKey, realmObjectSource.realmGet$provider_output());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());
        // All 16 columns are written, including ones whose values did not change.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds text of the form "Receipt =
     * proxy[{uuid:r1},{created_at:null},...,{fetch_attempts:3},...]", writing "null" for nullable
     * fields without a value. A proxy that is no longer valid, such as one whose row was deleted
     * or whose Realm is closed, prints "Invalid object" instead of throwing from the getters.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Receipt = proxy[");
        stringBuilder.append("{uuid:");
        // Nullable getters are called twice, once for the null test and once for the value, and
        // each call reads the row again.
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{created_at:");
        stringBuilder.append(realmGet$created_at() != null ? realmGet$created_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provider:");
        stringBuilder.append(realmGet$provider() != null ? realmGet$provider() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datetime:");
        stringBuilder.append(realmGet$datetime() != null ? realmGet$datetime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operation_type:");
        stringBuilder.append(realmGet$operation_type() != null ? realmGet$operation_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sum:");
        stringBuilder.append(realmGet$sum() != null ? realmGet$sum() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shop_name:");
        stringBuilder.append(realmGet$shop_name() != null ? realmGet$shop_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shop_address:");
        stringBuilder.append(realmGet$shop_address() != null ? realmGet$shop_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source_qr:");
        stringBuilder.append(realmGet$source_qr() != null ? realmGet$source_qr() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fetch_state:");
        stringBuilder.append(realmGet$fetch_state() != null ? realmGet$fetch_state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fetch_attempts:");
        // Primitive fields are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$fetch_attempts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_fetch_at:");
        stringBuilder.append(realmGet$last_fetch_at() != null ? realmGet$last_fetch_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{next_fetch_at:");
        stringBuilder.append(realmGet$next_fetch_at() != null ? realmGet$next_fetch_at() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{provider_output:");
        stringBuilder.append(realmGet$provider_output() != null ? realmGet$provider_output() : "null");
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
     * Exposes the Realm and row to the static helpers, which read it from other proxies to compare
     * Realm paths and get object keys.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key with the usual 17 and 31 scheme, so two
     * proxies for the same row of the same file hash alike. The XOR of the key with its upper half
     * folds 64 bits into 32: key 5 adds 5, key 4294967296 adds 1. The Realm version is left out,
     * so objects that equals tells apart may share a hash, while equal objects always do.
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
     * Two proxies are equal only when they have the same class and share the Realm path, frozen
     * state, Realm version, table name and object key. Example: a frozen and a live proxy for the
     * same row are not equal, and neither are two frozen ones taken at different versions. An
     * unmanaged Receipt never equals a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy aReceipt = (net_brisabex_android_v2_model_data_objects_ReceiptRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aReceipt.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing versions means proxies for the same row read at different points in time count
        // as different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReceipt.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the final test: the same table and version but a different row means
        // not equal.
        if (proxyState.getRow$realm().getObjectKey() != aReceipt.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
