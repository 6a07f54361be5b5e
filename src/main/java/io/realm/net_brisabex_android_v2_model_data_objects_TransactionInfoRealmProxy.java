/*
 * Backs a persisted TransactionInfo with a row of the "TransactionInfo" table: every getter and
 * setter reads or writes that row through proxyState, using the column keys held in
 * TransactionInfoColumnInfo. A proxy is bound to its row in three steps: the caller fills
 * BaseRealm.objectContext with realm, row, column info and flags, the proxy is constructed, and
 * the context is cleared; realm$injectObjectContext moves those values into proxyState. The static
 * methods move data in and out of the table. JSON objects and streams become rows, and unmanaged
 * objects are copied in either through OsObjectBuilder (copy, update, copyOrUpdate) or through
 * native table writes (insert, insertOrUpdate), while createDetachedCopy builds unmanaged copies
 * down to a chosen link depth. All these paths use the uuid string as the primary key, resolve the
 * four links to Category, User and Account through an identity cache map so each source object is
 * written once, and never store null in the date and boolean columns.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.model.data.objects.Account;
import net.brisabex.android_v2.model.data.objects.Category;
import net.brisabex.android_v2.model.data.objects.TransactionInfo;
import net.brisabex.android_v2.model.data.objects.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of TransactionInfo whose accessors redirect every field to the database row. It
 * implements RealmObjectProxy so library code can reach its ProxyState. It also implements the
 * per-model accessor interface, and the static helpers cast both proxies and plain TransactionInfo
 * instances to that interface when they call realmGet$ and realmSet$ methods.
 */
public class net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy extends TransactionInfo
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface {

/**
 * Holds the numeric key of each of the 32 columns, looked up once from the schema so accessors
 * never resolve a column by name. Adding a property means adding a field here, an addColumnDetails
 * call in the schema constructor and a line in copy(src, dst). A key left out of copy keeps the
 * Java default 0 in every copied instance.
 */
static final class TransactionInfoColumnInfo extends ColumnInfo {
    /**
     * Each field stores the key that addColumnDetails returned for the property of the same name.
     * The four *_RealmColKey fields hold keys of OBJECT link columns rather than value columns.
     */
    long dateColKey;
    long descriptionColKey;
    long typeColKey;
    long amountColKey;
    long amount_nativeColKey;
    long amount2ColKey;
    long amount2_nativeColKey;
    long currency_codeColKey;
    long currency_code2ColKey;
    long canUpdateColKey;
    long is_deletedColKey;
    long needToUpdateColKey;
    long is_importedColKey;
    long uuidColKey;
    long category_uuidColKey;
    long account_uuidColKey;
    long account2_uuidColKey;
    long user_uuidColKey;
    long canDeleteColKey;
    long category_RealmColKey;
    long user_RealmColKey;
    long account_RealmColKey;
    long accountTwo_RealmColKey;
    long project_uuidColKey;
    long link_typeColKey;
    long link_uuidColKey;
    long can_joinColKey;
    long can_splitColKey;
    long imported_data_uuidColKey;
    long image_uuidColKey;
    long geo_latColKey;
    long geo_lonColKey;

    /**
     * Resolves every key from the live schema that is passed in, so the keys match the table as it
     * exists in the opened file.
     */
    TransactionInfoColumnInfo(OsSchemaInfo schemaInfo) {
        // The count given to the base class matches the 32 addColumnDetails calls below and the 32
        // properties declared in createExpectedObjectSchemaInfo.
        super(32);
        // The name looked up here has to match INTERNAL_CLASS_NAME and getSimpleClassName, or the
        // schema would not find this model's table.
        OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TransactionInfo");
        // addColumnDetails registers the Java field name and the stored column name and returns
        // the key the accessors use. Here the two names are identical for every property.
        this.dateColKey = addColumnDetails("date", "date", objectSchemaInfo);
        this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
        this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
        this.amountColKey = addColumnDetails("amount", "amount", objectSchemaInfo);
        this.amount_nativeColKey = addColumnDetails("amount_native", "amount_native", objectSchemaInfo);
        this.amount2ColKey = addColumnDetails("amount2", "amount2", objectSchemaInfo);
        this.amount2_nativeColKey = addColumnDetails("amount2_native", "amount2_native", objectSchemaInfo);
        this.currency_codeColKey = addColumnDetails("currency_code", "currency_code", objectSchemaInfo);
        this.currency_code2ColKey = addColumnDetails("currency_code2", "currency_code2", objectSchemaInfo);
        this.canUpdateColKey = addColumnDetails("canUpdate", "canUpdate", objectSchemaInfo);
        this.is_deletedColKey = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
        this.needToUpdateColKey = addColumnDetails("needToUpdate", "needToUpdate", objectSchemaInfo);
        this.is_importedColKey = addColumnDetails("is_imported", "is_imported", objectSchemaInfo);
        this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
        this.category_uuidColKey = addColumnDetails("category_uuid", "category_uuid", objectSchemaInfo);
        this.account_uuidColKey = addColumnDetails("account_uuid", "account_uuid", objectSchemaInfo);
        this.account2_uuidColKey = addColumnDetails("account2_uuid", "account2_uuid", objectSchemaInfo);
        this.user_uuidColKey = addColumnDetails("user_uuid", "user_uuid", objectSchemaInfo);
        this.canDeleteColKey = addColumnDetails("canDelete", "canDelete", objectSchemaInfo);
        // These four keys address link columns, which the accessors read with isNullLink and
        // getLink rather than with value getters.
        this.category_RealmColKey = addColumnDetails("category_Realm", "category_Realm", objectSchemaInfo);
        this.user_RealmColKey = addColumnDetails("user_Realm", "user_Realm", objectSchemaInfo);
        this.account_RealmColKey = addColumnDetails("account_Realm", "account_Realm", objectSchemaInfo);
        this.accountTwo_RealmColKey = addColumnDetails("accountTwo_Realm", "accountTwo_Realm", objectSchemaInfo);
        this.project_uuidColKey = addColumnDetails("project_uuid", "project_uuid", objectSchemaInfo);
        this.link_typeColKey = addColumnDetails("link_type", "link_type", objectSchemaInfo);
        this.link_uuidColKey = addColumnDetails("link_uuid", "link_uuid", objectSchemaInfo);
        this.can_joinColKey = addColumnDetails("can_join", "can_join", objectSchemaInfo);
        this.can_splitColKey = addColumnDetails("can_split", "can_split", objectSchemaInfo);
        this.imported_data_uuidColKey = addColumnDetails("imported_data_uuid", "imported_data_uuid", objectSchemaInfo);
        this.image_uuidColKey = addColumnDetails("image_uuid", "image_uuid", objectSchemaInfo);
        this.geo_latColKey = addColumnDetails("geo_lat", "geo_lat", objectSchemaInfo);
        this.geo_lonColKey = addColumnDetails("geo_lon", "geo_lon", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean mutable). The base class receives src and the
     * mutability flag, then every key is duplicated so the new instance resolves exactly the same
     * columns.
     */
    TransactionInfoColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        // Without this call the new instance would keep 0 in all 32 key fields.
        copy(src, this);
    }

    /**
     * Returns a fresh instance that carries the same keys, with the mutability the caller asks
     * for.
     */
    @Override
    protected final ColumnInfo copy(boolean mutable) {
        return new TransactionInfoColumnInfo(this, mutable);
    }

    /**
     * Copies all 32 keys field by field into dst. Both arguments are cast to this class, so
     * passing the ColumnInfo of another model fails with ClassCastException.
     */
    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        // Both casts run before any key is copied, so a wrong type fails before dst is modified.
        final TransactionInfoColumnInfo src = (TransactionInfoColumnInfo) rawSrc;
        final TransactionInfoColumnInfo dst = (TransactionInfoColumnInfo) rawDst;
        dst.dateColKey = src.dateColKey;
        dst.descriptionColKey = src.descriptionColKey;
        dst.typeColKey = src.typeColKey;
        dst.amountColKey = src.amountColKey;
        dst.amount_nativeColKey = src.amount_nativeColKey;
        dst.amount2ColKey = src.amount2ColKey;
        dst.amount2_nativeColKey = src.amount2_nativeColKey;
        dst.currency_codeColKey = src.currency_codeColKey;
        dst.currency_code2ColKey = src.currency_code2ColKey;
        dst.canUpdateColKey = src.canUpdateColKey;
        dst.is_deletedColKey = src.is_deletedColKey;
        dst.needToUpdateColKey = src.needToUpdateColKey;
        dst.is_importedColKey = src.is_importedColKey;
        dst.uuidColKey = src.uuidColKey;
        dst.category_uuidColKey = src.category_uuidColKey;
        dst.account_uuidColKey = src.account_uuidColKey;
        dst.account2_uuidColKey = src.account2_uuidColKey;
        dst.user_uuidColKey = src.user_uuidColKey;
        dst.canDeleteColKey = src.canDeleteColKey;
        dst.category_RealmColKey = src.category_RealmColKey;
        dst.user_RealmColKey = src.user_RealmColKey;
        dst.account_RealmColKey = src.account_RealmColKey;
        dst.accountTwo_RealmColKey = src.accountTwo_RealmColKey;
        dst.project_uuidColKey = src.project_uuidColKey;
        dst.link_typeColKey = src.link_typeColKey;
        dst.link_uuidColKey = src.link_uuidColKey;
        dst.can_joinColKey = src.can_joinColKey;
        dst.can_splitColKey = src.can_splitColKey;
        dst.imported_data_uuidColKey = src.imported_data_uuidColKey;
        dst.image_uuidColKey = src.image_uuidColKey;
        dst.geo_latColKey = src.geo_latColKey;
        dst.geo_lonColKey = src.geo_lonColKey;
    }
}

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo, and handed out unchanged
     * by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table. realm$injectObjectContext fills them from the object
     * context, and they stay null until then.
     */
    private TransactionInfoColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, its row, the default-value flag and the excluded link names.
     * Every accessor goes through it, so it must be set before any accessor or the constructor
     * body runs.
     */
    private ProxyState<TransactionInfo> proxyState;

    /**
     * Calls setConstructionFinished on proxyState, so proxyState must already exist when this
     * runs. newProxyInstance and the other creators fill BaseRealm.objectContext before invoking
     * this constructor, which lets injection find the row. After this call the setters stop taking
     * the construction branch and use the normal checked write.
     */
    net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info and construction flags out of the current object context into
     * a new ProxyState. It returns early when proxyState is already set, so a second call keeps
     * the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        // This guard makes repeated injection harmless. The first call decides which row the proxy
        // wraps.
        if (this.proxyState != null) {
            return;
        }

        // The caller must have filled the context beforehand (see newProxyInstance). The cast
        // assumes the context carries a TransactionInfoColumnInfo.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TransactionInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TransactionInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write into the
        // row. newProxyInstance, copyOrUpdate and the JSON update path set it to false, while the
        // JSON create path passes true to createObjectInternal.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields that construction-time setters must leave alone.
        // createOrUpdateUsingJsonObject fills this list from the keys present in the JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the date column as a long after the validity check. The column is declared required,
     * so there is no null branch.
     */
    @Override
    public long realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.dateColKey);
    }

    /**
     * Works in two modes. While the proxy is under construction, the value is written as a default
     * only when acceptDefaultValue is on and is ignored otherwise. After construction it is a
     * normal write that first checks the Realm is usable.
     */
    @Override
    public void realmSet$date(long value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance, copyOrUpdate and the JSON update path bind to rows whose data must
            // survive, so they pass false and any value set during construction is dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the row's object key and a trailing true, which flags
            // the write as a default value rather than a regular edit.
            row.getTable().setLong(columnInfo.dateColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction, each write first calls checkIfValid on the owning Realm and then
        // sets the column directly on the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.dateColKey, value);
    }

    /**
     * Returns the stored string, or null because the column is nullable in the schema.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    /**
     * Follows the same two-mode pattern as realmSet$date, with an extra null branch because
     * description is nullable: null goes to setNull instead of setString.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Routing null to setNull means setString only ever receives a non-null string.
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the same null split applies, after the validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
    }

    /**
     * Reads the nullable type string, which is null when the column holds no value.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    /**
     * Mirrors realmSet$description for the type column: a default-value write during construction,
     * null routed to setNull, and any other value to setString.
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
                return;
            }
            row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
    }

    /**
     * Returns null for an empty column. The isNull test is needed because getDouble yields a
     * primitive double and cannot report that a value is absent.
     */
    @Override
    public Double realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        // Checking isNull first is what lets callers tell a stored 0.0 from no value at all.
        if (proxyState.getRow$realm().isNull(columnInfo.amountColKey)) {
            return null;
        }
        // The primitive read is boxed into the Double return value.
        return (double) proxyState.getRow$realm().getDouble(columnInfo.amountColKey);
    }

    /**
     * Nullable Double setter. During construction it writes a default only if defaults are
     * accepted. A null value always becomes setNull, and any other value is unboxed into
     * setDouble.
     */
    @Override
    public void realmSet$amount(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Reads amount_native with the same isNull-then-getDouble sequence as realmGet$amount.
     */
    @Override
    public Double realmGet$amount_native() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.amount_nativeColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.amount_nativeColKey);
    }

    /**
     * Has the same three branches as realmSet$amount (ignored default, null, value), but targets
     * the amount_native column.
     */
    @Override
    public void realmSet$amount_native(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amount_nativeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.amount_nativeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amount_nativeColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.amount_nativeColKey, value);
    }

    /**
     * Reads amount2 with an isNull guard followed by getDouble.
     */
    @Override
    public Double realmGet$amount2() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.amount2ColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.amount2ColKey);
    }

    /**
     * Writes amount2 with the same construction and null handling as the other Double setters.
     */
    @Override
    public void realmSet$amount2(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amount2ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.amount2ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amount2ColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.amount2ColKey, value);
    }

    /**
     * Reads amount2_native and returns null for an empty column.
     */
    @Override
    public Double realmGet$amount2_native() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.amount2_nativeColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.amount2_nativeColKey);
    }

    /**
     * Writes amount2_native. A null Double clears the column instead of being unboxed, which is
     * what keeps setDouble from raising a NullPointerException.
     */
    @Override
    public void realmSet$amount2_native(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amount2_nativeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.amount2_nativeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amount2_nativeColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.amount2_nativeColKey, value);
    }

    /**
     * Reads currency_code. The schema marks this column as indexed, which does not change what the
     * getter returns.
     */
    @Override
    public String realmGet$currency_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currency_codeColKey);
    }

    /**
     * Writes currency_code through the shared string-setter pattern, where null clears the column.
     */
    @Override
    public void realmSet$currency_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads the nullable currency_code2 string.
     */
    @Override
    public String realmGet$currency_code2() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.currency_code2ColKey);
    }

    /**
     * Writes currency_code2: null clears the column and a string is stored as given.
     */
    @Override
    public void realmSet$currency_code2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currency_code2ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.currency_code2ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currency_code2ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.currency_code2ColKey, value);
    }

    /**
     * canUpdate is a required boolean, so the getter reads it straight from the row with no null
     * check.
     */
    @Override
    public boolean realmGet$canUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canUpdateColKey);
    }

    /**
     * This boolean setter has no null branch because the primitive parameter cannot be null.
     * During construction it writes a default only when defaults are accepted.
     */
    @Override
    public void realmSet$canUpdate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canUpdateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canUpdateColKey, value);
    }

    /**
     * Reads the required is_deleted flag after the validity check.
     */
    @Override
    public boolean realmGet$is_deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_deletedColKey);
    }

    /**
     * Writes is_deleted. Construction-time writes are defaults and are dropped when
     * acceptDefaultValue is off.
     */
    @Override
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
     * Reads needToUpdate, a required boolean column.
     */
    @Override
    public boolean realmGet$needToUpdate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.needToUpdateColKey);
    }

    /**
     * Writes needToUpdate with the same two modes as the other boolean setters.
     */
    @Override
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
     * Reads the required is_imported flag.
     */
    @Override
    public boolean realmGet$is_imported() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.is_importedColKey);
    }

    /**
     * Writes is_imported. After construction it checks the Realm first and then writes the row.
     */
    @Override
    public void realmSet$is_imported(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_importedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_importedColKey, value);
    }

    /**
     * Returns the primary key string. The cast has no effect at runtime, and the annotation
     * silences the warning about it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is silently
     * ignored, and afterwards it always throws RealmException, even when the new value equals the
     * old one. A different uuid therefore needs a new object.
     */
    @Override
    public void realmSet$uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // The primary key can only be set while the object is being created.
            return;
        }
        // The validity check runs before the throw, so an unusable Realm is reported by
        // checkIfValid rather than by the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // Nothing is written before this exception, so the row keeps its key.
        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    /**
     * Reads category_uuid, a plain nullable string stored next to the category_Realm link. No code
     * here keeps the two in step.
     */
    @Override
    public String realmGet$category_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.category_uuidColKey);
    }

    /**
     * Writes category_uuid. Setting it does not change category_Realm.
     */
    @Override
    public void realmSet$category_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Reads account_uuid, an indexed and nullable string.
     */
    @Override
    public String realmGet$account_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.account_uuidColKey);
    }

    /**
     * Writes account_uuid, independently of the account_Realm link column.
     */
    @Override
    public void realmSet$account_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.account_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.account_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.account_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.account_uuidColKey, value);
    }

    /**
     * Reads account2_uuid, which is indexed and nullable.
     */
    @Override
    public String realmGet$account2_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.account2_uuidColKey);
    }

    /**
     * Writes account2_uuid. This code does not tie it to accountTwo_Realm.
     */
    @Override
    public void realmSet$account2_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.account2_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.account2_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.account2_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.account2_uuidColKey, value);
    }

    /**
     * Reads user_uuid, a nullable string.
     */
    @Override
    public String realmGet$user_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.user_uuidColKey);
    }

    /**
     * Writes user_uuid and leaves the user_Realm link untouched.
     */
    @Override
    public void realmSet$user_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_uuidColKey, value);
    }

    /**
     * Reads the required canDelete flag.
     */
    @Override
    public boolean realmGet$canDelete() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.canDeleteColKey);
    }

    /**
     * Writes canDelete using the boolean setter pattern: a default during construction, a checked
     * write afterwards.
     */
    @Override
    public void realmSet$canDelete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.canDeleteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.canDeleteColKey, value);
    }

    /**
     * Returns null when the link column is empty. Otherwise it asks the Realm for the Category at
     * the linked object key, passing false and an empty exclude list, so each call returns an
     * object freshly obtained from the Realm for that row.
     */
    @Override
    public Category realmGet$category_Realm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.category_RealmColKey)) {
            return null;
        }
        // getLink supplies the target's object key, and Realm.get turns it into a Category
        // instance.
        return proxyState.getRealm$realm().get(Category.class, proxyState.getRow$realm().getLink(columnInfo.category_RealmColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links this transaction to a Category. During construction, an unmanaged Category is first
     * copied in with copyToRealmOrUpdate (an upsert by its primary key) so that there is a row key
     * to link. After construction no copy is made, and the value goes straight to
     * checkValidObject.
     */
    @Override
    public void realmSet$category_Realm(Category value) {
        // The cast to Realm is needed because copyToRealmOrUpdate is declared on Realm, not on
        // BaseRealm.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject lists a link here when its JSON key is present.
            // Skipping it keeps a construction-time value from being written before the JSON value
            // is applied.
            if (proxyState.getExcludeFields$realm().contains("category_Realm")) {
                return;
            }
            // Only unmanaged values are copied; a managed Category is linked as it is.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            // A null value clears the link instead of pointing it at a row.
            if (value == null) {
                row.nullifyLink(columnInfo.category_RealmColKey);
                return;
            }
            // The value is vetted before its row key is read for the link.
            proxyState.checkValidObject(value);
            // The target's object key comes from its own proxyState, so at this point the value
            // must be a proxy. The trailing true marks the write as a default.
            row.getTable().setLink(columnInfo.category_RealmColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        // Normal path: the validity check runs, then null clears the link, and any other value is
        // vetted and linked by its object key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.category_RealmColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.category_RealmColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Uses the same null-link test and Realm lookup as realmGet$category_Realm, but for the User
     * target.
     */
    @Override
    public User realmGet$user_Realm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.user_RealmColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.user_RealmColKey), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same flow as realmSet$category_Realm, except that an unmanaged User is brought
     * in with copyToRealm rather than copyToRealmOrUpdate.
     */
    @Override
    public void realmSet$user_Realm(User value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("user_Realm")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // copyToRealm adds the User as a new object rather than merging it into a row with
                // the same key.
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.user_RealmColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.user_RealmColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.user_RealmColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.user_RealmColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads account_Realm through the same isNullLink and getLink lookup, resolving it to an
     * Account.
     */
    @Override
    public Account realmGet$account_Realm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.account_RealmColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Account.class, proxyState.getRow$realm().getLink(columnInfo.account_RealmColKey), false, Collections.<String>emptyList());
    }

    /**
     * Links the first account. During construction, unmanaged Accounts are upserted with
     * copyToRealmOrUpdate before linking.
     */
    @Override
    public void realmSet$account_Realm(Account value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("account_Realm")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.account_RealmColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.account_RealmColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.account_RealmColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.account_RealmColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads accountTwo_Realm, a second link column into the same Account table as account_Realm,
     * so both links can point at one row.
     */
    @Override
    public Account realmGet$accountTwo_Realm() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.accountTwo_RealmColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Account.class, proxyState.getRow$realm().getLink(columnInfo.accountTwo_RealmColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets accountTwo_Realm with the same construction, exclusion and null rules as
     * realmSet$account_Realm, but writes its own column key.
     */
    @Override
    public void realmSet$accountTwo_Realm(Account value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("accountTwo_Realm")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.accountTwo_RealmColKey);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.accountTwo_RealmColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.accountTwo_RealmColKey);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.accountTwo_RealmColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Reads the nullable project_uuid string.
     */
    @Override
    public String realmGet$project_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.project_uuidColKey);
    }

    /**
     * Writes project_uuid; null clears the column.
     */
    @Override
    public void realmSet$project_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.project_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.project_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.project_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.project_uuidColKey, value);
    }

    /**
     * Reads link_type, a nullable string column. Despite its name it is not an OBJECT link.
     */
    @Override
    public String realmGet$link_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.link_typeColKey);
    }

    /**
     * Writes link_type using the shared nullable-string pattern.
     */
    @Override
    public void realmSet$link_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.link_typeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.link_typeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.link_typeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.link_typeColKey, value);
    }

    /**
     * Reads link_uuid, which is stored as a plain string rather than as a link.
     */
    @Override
    public String realmGet$link_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.link_uuidColKey);
    }

    /**
     * Writes link_uuid; null clears it.
     */
    @Override
    public void realmSet$link_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.link_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.link_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.link_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.link_uuidColKey, value);
    }

    /**
     * Reads the required can_join flag.
     */
    @Override
    public boolean realmGet$can_join() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.can_joinColKey);
    }

    /**
     * Writes can_join. The parameter is primitive, so there is no null branch.
     */
    @Override
    public void realmSet$can_join(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.can_joinColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.can_joinColKey, value);
    }

    /**
     * Reads the required can_split flag.
     */
    @Override
    public boolean realmGet$can_split() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.can_splitColKey);
    }

    /**
     * Writes can_split with the boolean setter pattern.
     */
    @Override
    public void realmSet$can_split(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.can_splitColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.can_splitColKey, value);
    }

    /**
     * Reads imported_data_uuid, a nullable string.
     */
    @Override
    public String realmGet$imported_data_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imported_data_uuidColKey);
    }

    /**
     * Writes imported_data_uuid; null clears it.
     */
    @Override
    public void realmSet$imported_data_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imported_data_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imported_data_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imported_data_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imported_data_uuidColKey, value);
    }

    /**
     * Reads image_uuid, a nullable string.
     */
    @Override
    public String realmGet$image_uuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.image_uuidColKey);
    }

    /**
     * Writes image_uuid; null clears it.
     */
    @Override
    public void realmSet$image_uuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.image_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.image_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.image_uuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.image_uuidColKey, value);
    }

    /**
     * Reads geo_lat and returns null rather than 0.0 when nothing is stored, so callers can tell
     * an unset coordinate from a real zero.
     */
    @Override
    public Double realmGet$geo_lat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.geo_latColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.geo_latColKey);
    }

    /**
     * Writes geo_lat: null clears the column, and a value is unboxed into setDouble.
     */
    @Override
    public void realmSet$geo_lat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.geo_latColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.geo_latColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.geo_latColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.geo_latColKey, value);
    }

    /**
     * Reads geo_lon with the same null-versus-zero distinction as geo_lat.
     */
    @Override
    public Double realmGet$geo_lon() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.geo_lonColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.geo_lonColKey);
    }

    /**
     * Writes geo_lon; null clears the column.
     */
    @Override
    public void realmSet$geo_lon(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.geo_lonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.geo_lonColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.geo_lonColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.geo_lonColKey, value);
    }

    /**
     * Declares the 32 properties with their types and flags in the same order as the ColumnInfo
     * fields: 19 value columns, then the 4 link columns, then the 9 remaining value columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The false marks the class as not embedded, 32 is the number of persisted properties and
        // 0 the number of computed ones. The 32 matches the 28 addPersistedProperty calls plus the
        // 4 addPersistedLinkProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TransactionInfo", false, 32, 0);
        // Flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("", "date", RealmFieldType.INTEGER, false, true, true);
        builder.addPersistedProperty("", "description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "amount", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "amount_native", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "amount2", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "amount2_native", RealmFieldType.DOUBLE, false, false, false);
        // The second flag is true, so currency_code is indexed. The third is false, so it may be
        // null.
        builder.addPersistedProperty("", "currency_code", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "currency_code2", RealmFieldType.STRING, false, false, false);
        // Boolean columns are declared required (third flag true). That is why their accessors
        // have no null branch and why a JSON null for them raises an error.
        builder.addPersistedProperty("", "canUpdate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "is_deleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "needToUpdate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "is_imported", RealmFieldType.BOOLEAN, false, false, true);
        // uuid is the primary key (first flag true) but is not required, so a null key is allowed.
        // The insert and JSON paths look such a row up with findFirstNull.
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "category_uuid", RealmFieldType.STRING, false, false, false);
        // account_uuid and account2_uuid are indexed, while user_uuid and category_uuid are not.
        builder.addPersistedProperty("", "account_uuid", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "account2_uuid", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "user_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "canDelete", RealmFieldType.BOOLEAN, false, false, true);
        // A link property names its target class: category_Realm points to Category and user_Realm
        // to User.
        builder.addPersistedLinkProperty("", "category_Realm", RealmFieldType.OBJECT, "Category");
        builder.addPersistedLinkProperty("", "user_Realm", RealmFieldType.OBJECT, "User");
        builder.addPersistedLinkProperty("", "account_Realm", RealmFieldType.OBJECT, "Account");
        // Two link columns target Account, which is why account_Realm and accountTwo_Realm both
        // resolve to Account objects.
        builder.addPersistedLinkProperty("", "accountTwo_Realm", RealmFieldType.OBJECT, "Account");
        builder.addPersistedProperty("", "project_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "link_type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "link_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "can_join", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "can_split", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "imported_data_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "image_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "geo_lat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("", "geo_lon", RealmFieldType.DOUBLE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema description built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key set from the given schema, so each call resolves the column names again.
     */
    public static TransactionInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TransactionInfoColumnInfo(schemaInfo);
    }

    /**
     * Gives the model name used for the table. It matches INTERNAL_CLASS_NAME and the lookup in
     * TransactionInfoColumnInfo.
     */
    public static String getSimpleClassName() {
        return "TransactionInfo";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TransactionInfo";
    }

    /**
     * Builds or updates a managed TransactionInfo from a JSONObject. With update true, an existing
     * row with the same uuid is wrapped and overwritten field by field; otherwise, or when no row
     * matches, a new row is created, which requires a uuid key in the JSON. A field is written
     * only if its key is present, JSON null clears nullable fields, and null for a required field
     * throws IllegalArgumentException. Nested link objects are converted through their own proxy
     * classes with the same update flag.
     */
    @SuppressWarnings("cast")
    public static TransactionInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the link names that appear in the JSON. The initial capacity of 4 matches the
        // four link fields.
        final List<String> excludeFields = new ArrayList<String>(4);
        net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(TransactionInfo.class);
            // The key column comes from the Realm's current schema rather than from a cached
            // instance.
            long pkColumnKey = ((TransactionInfoColumnInfo) realm.getSchema().getColumnInfo(TransactionInfo.class)).uuidColKey;
            long objKey = Table.NO_MATCH;
            // org.json's isNull is also true when the key is absent. With update true and no uuid,
            // the lookup therefore searches for the row whose key is null.
            if (json.isNull("uuid")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            // NO_MATCH means no row has this key. obj stays null and the create branch below runs
            // even though update was requested.
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The found row is bound with acceptDefaultValue false, so setters called
                    // during construction cannot alter stored values before the JSON fields are
                    // applied.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(TransactionInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy();
                } finally {
                    // Clearing the context in finally leaves it empty even when construction
                    // throws, so a later proxy cannot pick up this row by mistake.
                    objectContext.clear();
                }
            }
        }
        // This branch runs when update was false or no row matched.
        if (obj == null) {
            // Listing a link here makes its setter ignore construction-time values, so only the
            // JSON's value ends up in that column.
            if (json.has("category_Realm")) {
                excludeFields.add("category_Realm");
            }
            if (json.has("user_Realm")) {
                excludeFields.add("user_Realm");
            }
            if (json.has("account_Realm")) {
                excludeFields.add("account_Realm");
            }
            if (json.has("accountTwo_Realm")) {
                excludeFields.add("accountTwo_Realm");
            }
            // A present but null uuid creates an object with a null primary key. Any other value
            // is read with getString, so a numeric uuid is stored as its text.
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy) realm.createObjectInternal(TransactionInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy) realm.createObjectInternal(TransactionInfo.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                // Without a uuid key there is no key to create the row under, so the call fails
                // before any field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        // Everything below runs after construction, so each setter performs the normal checked
        // write.
        final net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) obj;
        // date is required: an explicit null throws, while an absent key leaves the current value
        // in place.
        if (json.has("date")) {
            if (json.isNull("date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
            } else {
                // getLong converts the JSON value. A numeric string such as "42" is accepted, and
                // a non-numeric one throws JSONException.
                objProxy.realmSet$date((long) json.getLong("date"));
            }
        }
        // Nullable string: JSON null clears the column, and otherwise getString stores the text.
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // Nullable double: null clears the column, and otherwise getDouble's value is boxed into
        // the Double setter.
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                objProxy.realmSet$amount(null);
            } else {
                objProxy.realmSet$amount((double) json.getDouble("amount"));
            }
        }
        if (json.has("amount_native")) {
            if (json.isNull("amount_native")) {
                objProxy.realmSet$amount_native(null);
            } else {
                objProxy.realmSet$amount_native((double) json.getDouble("amount_native"));
            }
        }
        if (json.has("amount2")) {
            if (json.isNull("amount2")) {
                objProxy.realmSet$amount2(null);
            } else {
                objProxy.realmSet$amount2((double) json.getDouble("amount2"));
            }
        }
        if (json.has("amount2_native")) {
            if (json.isNull("amount2_native")) {
                objProxy.realmSet$amount2_native(null);
            } else {
                objProxy.realmSet$amount2_native((double) json.getDouble("amount2_native"));
            }
        }
        if (json.has("currency_code")) {
            if (json.isNull("currency_code")) {
                objProxy.realmSet$currency_code(null);
            } else {
                objProxy.realmSet$currency_code((String) json.getString("currency_code"));
            }
        }
        if (json.has("currency_code2")) {
            if (json.isNull("currency_code2")) {
                objProxy.realmSet$currency_code2(null);
            } else {
                objProxy.realmSet$currency_code2((String) json.getString("currency_code2"));
            }
        }
        // Required boolean: JSON null is rejected. getBoolean accepts JSON booleans and the
        // strings "true" and "false".
        if (json.has("canUpdate")) {
            if (json.isNull("canUpdate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canUpdate' to null.");
            } else {
                objProxy.realmSet$canUpdate((boolean) json.getBoolean("canUpdate"));
            }
        }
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
        if (json.has("is_imported")) {
            if (json.isNull("is_imported")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_imported' to null.");
            } else {
                objProxy.realmSet$is_imported((boolean) json.getBoolean("is_imported"));
            }
        }
        // category_uuid is written as text only. The category_Realm link is set separately below.
        if (json.has("category_uuid")) {
            if (json.isNull("category_uuid")) {
                objProxy.realmSet$category_uuid(null);
            } else {
                objProxy.realmSet$category_uuid((String) json.getString("category_uuid"));
            }
        }
        if (json.has("account_uuid")) {
            if (json.isNull("account_uuid")) {
                objProxy.realmSet$account_uuid(null);
            } else {
                objProxy.realmSet$account_uuid((String) json.getString("account_uuid"));
            }
        }
        if (json.has("account2_uuid")) {
            if (json.isNull("account2_uuid")) {
                objProxy.realmSet$account2_uuid(null);
            } else {
                objProxy.realmSet$account2_uuid((String) json.getString("account2_uuid"));
            }
        }
        if (json.has("user_uuid")) {
            if (json.isNull("user_uuid")) {
                objProxy.realmSet$user_uuid(null);
            } else {
                objProxy.realmSet$user_uuid((String) json.getString("user_uuid"));
            }
        }
        if (json.has("canDelete")) {
            if (json.isNull("canDelete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'canDelete' to null.");
            } else {
                objProxy.realmSet$canDelete((boolean) json.getBoolean("canDelete"));
            }
        }
        // A nested JSON object is turned into a Category first and then linked; JSON null clears
        // the link.
        if (json.has("category_Realm")) {
            if (json.isNull("category_Realm")) {
                objProxy.realmSet$category_Realm(null);
            } else {
                // The same update flag is passed down to the Category conversion.
                Category categoryObj = net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("category_Realm"), update);
                objProxy.realmSet$category_Realm(categoryObj);
            }
        }
        // The User link uses the same nested conversion: null clears it, and an object is
        // converted and then linked.
        if (json.has("user_Realm")) {
            if (json.isNull("user_Realm")) {
                objProxy.realmSet$user_Realm(null);
            } else {
                User userObj = net_brisabex_android_v2_model_data_objects_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user_Realm"), update);
                objProxy.realmSet$user_Realm(userObj);
            }
        }
        // account_Realm is converted from its nested object through the Account proxy class.
        if (json.has("account_Realm")) {
            if (json.isNull("account_Realm")) {
                objProxy.realmSet$account_Realm(null);
            } else {
                Account accountObj = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("account_Realm"), update);
                objProxy.realmSet$account_Realm(accountObj);
            }
        }
        // accountTwo_Realm is converted independently, so identical JSON under both account keys
        // is converted twice.
        if (json.has("accountTwo_Realm")) {
            if (json.isNull("accountTwo_Realm")) {
                objProxy.realmSet$accountTwo_Realm(null);
            } else {
                Account accountTwoObj = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("accountTwo_Realm"), update);
                objProxy.realmSet$accountTwo_Realm(accountTwoObj);
            }
        }
        if (json.has("project_uuid")) {
            if (json.isNull("project_uuid")) {
                objProxy.realmSet$project_uuid(null);
            } else {
                objProxy.realmSet$project_uuid((String) json.getString("project_uuid"));
            }
        }
        if (json.has("link_type")) {
            if (json.isNull("link_type")) {
                objProxy.realmSet$link_type(null);
            } else {
                objProxy.realmSet$link_type((String) json.getString("link_type"));
            }
        }
        if (json.has("link_uuid")) {
            if (json.isNull("link_uuid")) {
                objProxy.realmSet$link_uuid(null);
            } else {
                objProxy.realmSet$link_uuid((String) json.getString("link_uuid"));
            }
        }
        // A null can_join is rejected, like the other required flags.
        if (json.has("can_join")) {
            if (json.isNull("can_join")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_join' to null.");
            } else {
                objProxy.realmSet$can_join((boolean) json.getBoolean("can_join"));
            }
        }
        if (json.has("can_split")) {
            if (json.isNull("can_split")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'can_split' to null.");
            } else {
                objProxy.realmSet$can_split((boolean) json.getBoolean("can_split"));
            }
        }
        if (json.has("imported_data_uuid")) {
            if (json.isNull("imported_data_uuid")) {
                objProxy.realmSet$imported_data_uuid(null);
            } else {
                objProxy.realmSet$imported_data_uuid((String) json.getString("imported_data_uuid"));
            }
        }
        if (json.has("image_uuid")) {
            if (json.isNull("image_uuid")) {
                objProxy.realmSet$image_uuid(null);
            } else {
                objProxy.realmSet$image_uuid((String) json.getString("image_uuid"));
            }
        }
        // A null geo_lat clears the coordinate, and a number is stored as a double.
        if (json.has("geo_lat")) {
            if (json.isNull("geo_lat")) {
                objProxy.realmSet$geo_lat(null);
            } else {
                objProxy.realmSet$geo_lat((double) json.getDouble("geo_lat"));
            }
        }
        if (json.has("geo_lon")) {
            if (json.isNull("geo_lon")) {
                objProxy.realmSet$geo_lon(null);
            } else {
                objProxy.realmSet$geo_lon((double) json.getDouble("geo_lon"));
            }
        }
        // Returns the proxy, which now holds every field present in the JSON.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged TransactionInfo, then stores it
     * with copyToRealmOrUpdate, so a stream always upserts by uuid. The setter calls land on that
     * plain object rather than on a proxy, so the primary-key guard in this class's realmSet$uuid
     * does not apply.
     */
    @SuppressWarnings("cast")
    public static TransactionInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final TransactionInfo obj = new TransactionInfo();
        final net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) obj;
        // Consumes the opening brace. The loop then reads name and value pairs until the object
        // ends.
        reader.beginObject();
        // Records whether the key appeared at all, even as null. It is checked only after the
        // whole object has been read.
        boolean hasUuid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("date")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has moved past the
                    // value when the exception leaves.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'date' to null.");
                } else {
                    // nextLong reads the number. JsonReader also accepts a quoted string here if
                    // it parses as a long.
                    objProxy.realmSet$date((long) reader.nextLong());
                }
            } else if (name.equals("description")) {
                // For nullable fields, a null token is skipped and the field is set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$amount(null);
                } else {
                    objProxy.realmSet$amount((double) reader.nextDouble());
                }
            } else if (name.equals("amount_native")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$amount_native(null);
                } else {
                    objProxy.realmSet$amount_native((double) reader.nextDouble());
                }
            } else if (name.equals("amount2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$amount2(null);
                } else {
                    objProxy.realmSet$amount2((double) reader.nextDouble());
                }
            } else if (name.equals("amount2_native")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$amount2_native(null);
                } else {
                    objProxy.realmSet$amount2_native((double) reader.nextDouble());
                }
            } else if (name.equals("currency_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currency_code(null);
                } else {
                    objProxy.realmSet$currency_code((String) reader.nextString());
                }
            } else if (name.equals("currency_code2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currency_code2(null);
                } else {
                    objProxy.realmSet$currency_code2((String) reader.nextString());
                }
            } else if (name.equals("canUpdate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canUpdate' to null.");
                } else {
                    objProxy.realmSet$canUpdate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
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
            } else if (name.equals("is_imported")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_imported' to null.");
                } else {
                    objProxy.realmSet$is_imported((boolean) reader.nextBoolean());
                }
            } else if (name.equals("uuid")) {
                // uuid may be null. It is stored on the unmanaged object and only becomes a row
                // key in copyToRealmOrUpdate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                } else {
                    objProxy.realmSet$uuid((String) reader.nextString());
                }
                hasUuid = true;
            } else if (name.equals("category_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$category_uuid(null);
                } else {
                    objProxy.realmSet$category_uuid((String) reader.nextString());
                }
            } else if (name.equals("account_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$account_uuid(null);
                } else {
                    objProxy.realmSet$account_uuid((String) reader.nextString());
                }
            } else if (name.equals("account2_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$account2_uuid(null);
                } else {
                    objProxy.realmSet$account2_uuid((String) reader.nextString());
                }
            } else if (name.equals("user_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_uuid(null);
                } else {
                    objProxy.realmSet$user_uuid((String) reader.nextString());
                }
            } else if (name.equals("canDelete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'canDelete' to null.");
                } else {
                    objProxy.realmSet$canDelete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("category_Realm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$category_Realm(null);
                } else {
                    // The nested object is parsed from the same reader, which ends up just past
                    // it. The returned Category is then set on the unmanaged object.
                    Category categoryObj = net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$category_Realm(categoryObj);
                }
            } else if (name.equals("user_Realm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user_Realm(null);
                } else {
                    User userObj = net_brisabex_android_v2_model_data_objects_UserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$user_Realm(userObj);
                }
            } else if (name.equals("account_Realm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$account_Realm(null);
                } else {
                    Account accountObj = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$account_Realm(accountObj);
                }
            } else if (name.equals("accountTwo_Realm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$accountTwo_Realm(null);
                } else {
                    Account accountTwoObj = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$accountTwo_Realm(accountTwoObj);
                }
            } else if (name.equals("project_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$project_uuid(null);
                } else {
                    objProxy.realmSet$project_uuid((String) reader.nextString());
                }
            } else if (name.equals("link_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$link_type(null);
                } else {
                    objProxy.realmSet$link_type((String) reader.nextString());
                }
            } else if (name.equals("link_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$link_uuid(null);
                } else {
                    objProxy.realmSet$link_uuid((String) reader.nextString());
                }
            } else if (name.equals("can_join")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'can_join' to null.");
                } else {
                    objProxy.realmSet$can_join((boolean) reader.nextBoolean());
                }
            } else if (name.equals("can_split")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'can_split' to null.");
                } else {
                    objProxy.realmSet$can_split((boolean) reader.nextBoolean());
                }
            } else if (name.equals("imported_data_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$imported_data_uuid(null);
                } else {
                    objProxy.realmSet$imported_data_uuid((String) reader.nextString());
                }
            } else if (name.equals("image_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image_uuid(null);
                } else {
                    objProxy.realmSet$image_uuid((String) reader.nextString());
                }
            } else if (name.equals("geo_lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$geo_lat(null);
                } else {
                    objProxy.realmSet$geo_lat((double) reader.nextDouble());
                }
            } else if (name.equals("geo_lon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$geo_lon(null);
                } else {
                    objProxy.realmSet$geo_lon((double) reader.nextDouble());
                }
            } else {
                // Unknown keys are skipped with skipValue, which also skips any nested array or
                // object under that key.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object.
        reader.endObject();
        // A missing uuid is reported only after the object has been read in full.
        if (!hasUuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // Upserts by uuid: a row with this key is updated, otherwise one is inserted, and the
        // managed result is returned.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy through the thread's object context, with
     * acceptDefaultValue false and no excluded fields. The context is cleared right after
     * construction.
     */
    static net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Use the Row to create a RealmObject instance
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The column info is looked up through the Realm's schema on every call.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TransactionInfo.class), false, Collections.<String> emptyList());
        io.realm.net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy obj = new io.realm.net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed TransactionInfo for object. An object already managed by this Realm file
     * is returned unchanged, an object from another thread is rejected, and an object already
     * handled in this call is returned from the cache. Otherwise, with update true and a row
     * holding the same uuid, that row is overwritten through update(); in every other case copy()
     * creates a new row.
     */
    public static TransactionInfo copyOrUpdate(Realm realm, TransactionInfoColumnInfo columnInfo, TransactionInfo object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and proxies without a Realm skip these checks and are copied like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A thread mismatch throws before the path comparison is made.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the same file, so no copy is needed.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results, so a source reached twice
        // through links yields one row, and a cycle stops here.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TransactionInfo) cachedRealmObject;
        }

        TransactionInfo realmObject = null;
        // Starts as the caller's flag and drops to false when no row has the key, which turns the
        // call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TransactionInfo.class);
            long pkColumnKey = columnInfo.uuidColKey;
            // For a null key findFirstNull is used, because a string search cannot match a null
            // key.
            Object value = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$uuid();
            long objKey;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, (String) value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is wrapped with acceptDefaultValue false, so construction
                    // does not overwrite it.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy();
                    // Caching before update() lets links that lead back to this object reuse the
                    // proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and key found leads to update(); update true but no match sets
        // canUpdate false and leads to copy(); update false goes straight to copy().
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all values of newObject and then links its targets. The value
     * columns, uuid included, go into one OsObjectBuilder so the row is created in a single step.
     * Links are set afterwards because their targets may need copying first.
     */
    public static TransactionInfo copy(Realm realm, TransactionInfoColumnInfo columnInfo, TransactionInfo newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TransactionInfo) cachedRealmObject;
        }

        net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface unmanagedObject = (net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(TransactionInfo.class);
        // The import flags are handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.dateColKey, unmanagedObject.realmGet$date());
        builder.addString(columnInfo.descriptionColKey, unmanagedObject.realmGet$description());
        builder.addString(columnInfo.typeColKey, unmanagedObject.realmGet$type());
        builder.addDouble(columnInfo.amountColKey, unmanagedObject.realmGet$amount());
        builder.addDouble(columnInfo.amount_nativeColKey, unmanagedObject.realmGet$amount_native());
        builder.addDouble(columnInfo.amount2ColKey, unmanagedObject.realmGet$amount2());
        builder.addDouble(columnInfo.amount2_nativeColKey, unmanagedObject.realmGet$amount2_native());
        builder.addString(columnInfo.currency_codeColKey, unmanagedObject.realmGet$currency_code());
        builder.addString(columnInfo.currency_code2ColKey, unmanagedObject.realmGet$currency_code2());
        builder.addBoolean(columnInfo.canUpdateColKey, unmanagedObject.realmGet$canUpdate());
        builder.addBoolean(columnInfo.is_deletedColKey, unmanagedObject.realmGet$is_deleted());
        builder.addBoolean(columnInfo.needToUpdateColKey, unmanagedObject.realmGet$needToUpdate());
        builder.addBoolean(columnInfo.is_importedColKey, unmanagedObject.realmGet$is_imported());
        // The primary key is set as part of the builder, because realmSet$uuid on a finished proxy
        // throws.
        builder.addString(columnInfo.uuidColKey, unmanagedObject.realmGet$uuid());
        builder.addString(columnInfo.category_uuidColKey, unmanagedObject.realmGet$category_uuid());
        builder.addString(columnInfo.account_uuidColKey, unmanagedObject.realmGet$account_uuid());
        builder.addString(columnInfo.account2_uuidColKey, unmanagedObject.realmGet$account2_uuid());
        builder.addString(columnInfo.user_uuidColKey, unmanagedObject.realmGet$user_uuid());
        builder.addBoolean(columnInfo.canDeleteColKey, unmanagedObject.realmGet$canDelete());
        builder.addString(columnInfo.project_uuidColKey, unmanagedObject.realmGet$project_uuid());
        builder.addString(columnInfo.link_typeColKey, unmanagedObject.realmGet$link_type());
        builder.addString(columnInfo.link_uuidColKey, unmanagedObject.realmGet$link_uuid());
        builder.addBoolean(columnInfo.can_joinColKey, unmanagedObject.realmGet$can_join());
        builder.addBoolean(columnInfo.can_splitColKey, unmanagedObject.realmGet$can_split());
        builder.addString(columnInfo.imported_data_uuidColKey, unmanagedObject.realmGet$imported_data_uuid());
        builder.addString(columnInfo.image_uuidColKey, unmanagedObject.realmGet$image_uuid());
        builder.addDouble(columnInfo.geo_latColKey, unmanagedObject.realmGet$geo_lat());
        builder.addDouble(columnInfo.geo_lonColKey, unmanagedObject.realmGet$geo_lon());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance binds the new row with acceptDefaultValue false, so the proxy's
        // construction does not touch the values just written.
        io.realm.net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Category categoryObj = unmanagedObject.realmGet$category_Realm();
        // A null source link clears the link column of the copy.
        if (categoryObj == null) {
            realmObjectCopy.realmSet$category_Realm(null);
        } else {
            // A cached target was already copied earlier in this call and is linked directly.
            Category cachecategory_Realm = (Category) cache.get(categoryObj);
            if (cachecategory_Realm != null) {
                realmObjectCopy.realmSet$category_Realm(cachecategory_Realm);
            } else {
                // Otherwise the Category is copied or updated through its own proxy class with the
                // same update flag, cache and flags, and the copy's managed setter then links it.
                realmObjectCopy.realmSet$category_Realm(net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class), categoryObj, update, cache, flags));
            }
        }

        // The User link uses the same cache-or-copy resolution.
        User userObj = unmanagedObject.realmGet$user_Realm();
        if (userObj == null) {
            realmObjectCopy.realmSet$user_Realm(null);
        } else {
            User cacheuser_Realm = (User) cache.get(userObj);
            if (cacheuser_Realm != null) {
                realmObjectCopy.realmSet$user_Realm(cacheuser_Realm);
            } else {
                realmObjectCopy.realmSet$user_Realm(net_brisabex_android_v2_model_data_objects_UserRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, update, cache, flags));
            }
        }

        // account_Realm is resolved from the cache or copied through the Account proxy class.
        Account account_RealmObj = unmanagedObject.realmGet$account_Realm();
        if (account_RealmObj == null) {
            realmObjectCopy.realmSet$account_Realm(null);
        } else {
            Account cacheaccount_Realm = (Account) cache.get(account_RealmObj);
            if (cacheaccount_Realm != null) {
                realmObjectCopy.realmSet$account_Realm(cacheaccount_Realm);
            } else {
                realmObjectCopy.realmSet$account_Realm(net_brisabex_android_v2_model_data_objects_AccountRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class), account_RealmObj, update, cache, flags));
            }
        }

        // accountTwo_Realm is resolved the same way. When it is the same Account instance as
        // account_Realm, the cache returns the copy made just above.
        Account accountTwo_RealmObj = unmanagedObject.realmGet$accountTwo_Realm();
        if (accountTwo_RealmObj == null) {
            realmObjectCopy.realmSet$accountTwo_Realm(null);
        } else {
            Account cacheaccountTwo_Realm = (Account) cache.get(accountTwo_RealmObj);
            if (cacheaccountTwo_Realm != null) {
                realmObjectCopy.realmSet$accountTwo_Realm(cacheaccountTwo_Realm);
            } else {
                realmObjectCopy.realmSet$accountTwo_Realm(net_brisabex_android_v2_model_data_objects_AccountRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class), accountTwo_RealmObj, update, cache, flags));
            }
        }

        // Returns the proxy for the newly created row.
        return realmObjectCopy;
    }

    /**
     * Writes object into the table through native calls without creating proxies, and returns the
     * new row's object key. A managed object from the same Realm file just returns its key, and an
     * existing row with the same uuid is reported as a duplicate key. Only non-null values are
     * written, and links are inserted recursively through the same cache.
     */
    public static long insert(Realm realm, TransactionInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Compares files by path. Frozen objects fall through and are inserted.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TransactionInfo.class);
        // The native pointer lets the writes below call Table's static native methods directly.
        long tableNativePtr = table.getNativePtr();
        TransactionInfoColumnInfo columnInfo = (TransactionInfoColumnInfo) realm.getSchema().getColumnInfo(TransactionInfo.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$uuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row, and createRowWithPrimaryKey stores the key together
        // with the row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A key already in use is passed to throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row is recorded in the cache before links are followed, so a link cycle back to this
        // object finds its key instead of inserting it again.
        cache.put(object, rowIndex);
        // date and the boolean columns are written unconditionally because their values are
        // primitives.
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$date(), false);
        String realmGet$description = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$description();
        // Null values are skipped rather than written, unlike in insertOrUpdate, since this row
        // was just created by the call.
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }
        String realmGet$type = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        }
        Double realmGet$amount = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
        }
        Double realmGet$amount_native = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount_native();
        if (realmGet$amount_native != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amount_nativeColKey, rowIndex, realmGet$amount_native, false);
        }
        Double realmGet$amount2 = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount2();
        if (realmGet$amount2 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amount2ColKey, rowIndex, realmGet$amount2, false);
        }
        Double realmGet$amount2_native = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount2_native();
        if (realmGet$amount2_native != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amount2_nativeColKey, rowIndex, realmGet$amount2_native, false);
        }
        String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$currency_code();
        if (realmGet$currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
        }
        String realmGet$currency_code2 = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$currency_code2();
        if (realmGet$currency_code2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_code2ColKey, rowIndex, realmGet$currency_code2, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$canUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$needToUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_importedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$is_imported(), false);
        String realmGet$category_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$category_uuid();
        if (realmGet$category_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_uuidColKey, rowIndex, realmGet$category_uuid, false);
        }
        String realmGet$account_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account_uuid();
        if (realmGet$account_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.account_uuidColKey, rowIndex, realmGet$account_uuid, false);
        }
        String realmGet$account2_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account2_uuid();
        if (realmGet$account2_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.account2_uuidColKey, rowIndex, realmGet$account2_uuid, false);
        }
        String realmGet$user_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$user_uuid();
        if (realmGet$user_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_uuidColKey, rowIndex, realmGet$user_uuid, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canDeleteColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$canDelete(), false);
        // Each link target is looked up in the cache by identity. A target not yet seen is
        // inserted through its own proxy class, and the returned key is linked.
        Category category_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$category_Realm();
        if (category_RealmObj != null) {
            Long cachecategory_Realm = cache.get(category_RealmObj);
            if (cachecategory_Realm == null) {
                cachecategory_Realm = net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.insert(realm, category_RealmObj, cache);
            }
            // The trailing false on these native writes marks them as regular values, not
            // defaults.
            Table.nativeSetLink(tableNativePtr, columnInfo.category_RealmColKey, rowIndex, cachecategory_Realm, false);
        }
        User user_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$user_Realm();
        if (user_RealmObj != null) {
            Long cacheuser_Realm = cache.get(user_RealmObj);
            if (cacheuser_Realm == null) {
                cacheuser_Realm = net_brisabex_android_v2_model_data_objects_UserRealmProxy.insert(realm, user_RealmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.user_RealmColKey, rowIndex, cacheuser_Realm, false);
        }
        Account account_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account_Realm();
        if (account_RealmObj != null) {
            Long cacheaccount_Realm = cache.get(account_RealmObj);
            if (cacheaccount_Realm == null) {
                cacheaccount_Realm = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insert(realm, account_RealmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.account_RealmColKey, rowIndex, cacheaccount_Realm, false);
        }
        Account accountTwo_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$accountTwo_Realm();
        if (accountTwo_RealmObj != null) {
            Long cacheaccountTwo_Realm = cache.get(accountTwo_RealmObj);
            if (cacheaccountTwo_Realm == null) {
                cacheaccountTwo_Realm = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insert(realm, accountTwo_RealmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountTwo_RealmColKey, rowIndex, cacheaccountTwo_Realm, false);
        }
        String realmGet$project_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$project_uuid();
        if (realmGet$project_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_uuidColKey, rowIndex, realmGet$project_uuid, false);
        }
        String realmGet$link_type = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$link_type();
        if (realmGet$link_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.link_typeColKey, rowIndex, realmGet$link_type, false);
        }
        String realmGet$link_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$link_uuid();
        if (realmGet$link_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.link_uuidColKey, rowIndex, realmGet$link_uuid, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.can_joinColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$can_join(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.can_splitColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$can_split(), false);
        String realmGet$imported_data_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$imported_data_uuid();
        if (realmGet$imported_data_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imported_data_uuidColKey, rowIndex, realmGet$imported_data_uuid, false);
        }
        String realmGet$image_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$image_uuid();
        if (realmGet$image_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_uuidColKey, rowIndex, realmGet$image_uuid, false);
        }
        Double realmGet$geo_lat = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$geo_lat();
        if (realmGet$geo_lat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.geo_latColKey, rowIndex, realmGet$geo_lat, false);
        }
        Double realmGet$geo_lon = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$geo_lon();
        if (realmGet$geo_lon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.geo_lonColKey, rowIndex, realmGet$geo_lon, false);
        }
        // rowIndex holds the object key of the created row.
        return rowIndex;
    }

    /**
     * Bulk version of insert. It resolves the table, native pointer and column keys once, then
     * processes each object from the iterator the same way.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TransactionInfo.class);
        long tableNativePtr = table.getNativePtr();
        TransactionInfoColumnInfo columnInfo = (TransactionInfoColumnInfo) realm.getSchema().getColumnInfo(TransactionInfo.class);
        long pkColumnKey = columnInfo.uuidColKey;
        TransactionInfo object = null;
        while (objects.hasNext()) {
            object = (TransactionInfo) objects.next();
            // Objects already in the cache, for example ones reached earlier as link targets, are
            // skipped entirely.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from the same file is only recorded with its key, and
                        // continue moves on to the next object.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$uuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate key, whether from the batch or already in the table, is reported
                    // as in the single-object insert.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$date(), false);
                String realmGet$description = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                }
                String realmGet$type = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                }
                Double realmGet$amount = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount();
                if (realmGet$amount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
                }
                Double realmGet$amount_native = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount_native();
                if (realmGet$amount_native != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.amount_nativeColKey, rowIndex, realmGet$amount_native, false);
                }
                Double realmGet$amount2 = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount2();
                if (realmGet$amount2 != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.amount2ColKey, rowIndex, realmGet$amount2, false);
                }
                Double realmGet$amount2_native = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount2_native();
                if (realmGet$amount2_native != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.amount2_nativeColKey, rowIndex, realmGet$amount2_native, false);
                }
                String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$currency_code();
                if (realmGet$currency_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
                }
                String realmGet$currency_code2 = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$currency_code2();
                if (realmGet$currency_code2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currency_code2ColKey, rowIndex, realmGet$currency_code2, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$canUpdate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$is_deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$needToUpdate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_importedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$is_imported(), false);
                String realmGet$category_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$category_uuid();
                if (realmGet$category_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_uuidColKey, rowIndex, realmGet$category_uuid, false);
                }
                String realmGet$account_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account_uuid();
                if (realmGet$account_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.account_uuidColKey, rowIndex, realmGet$account_uuid, false);
                }
                String realmGet$account2_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account2_uuid();
                if (realmGet$account2_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.account2_uuidColKey, rowIndex, realmGet$account2_uuid, false);
                }
                String realmGet$user_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$user_uuid();
                if (realmGet$user_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_uuidColKey, rowIndex, realmGet$user_uuid, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canDeleteColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$canDelete(), false);
                Category category_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$category_Realm();
                if (category_RealmObj != null) {
                    Long cachecategory_Realm = cache.get(category_RealmObj);
                    if (cachecategory_Realm == null) {
                        cachecategory_Realm = net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.insert(realm, category_RealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.category_RealmColKey, rowIndex, cachecategory_Realm, false);
                }
                User user_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$user_Realm();
                if (user_RealmObj != null) {
                    Long cacheuser_Realm = cache.get(user_RealmObj);
                    if (cacheuser_Realm == null) {
                        cacheuser_Realm = net_brisabex_android_v2_model_data_objects_UserRealmProxy.insert(realm, user_RealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.user_RealmColKey, rowIndex, cacheuser_Realm, false);
                }
                Account account_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account_Realm();
                if (account_RealmObj != null) {
                    Long cacheaccount_Realm = cache.get(account_RealmObj);
                    if (cacheaccount_Realm == null) {
                        cacheaccount_Realm = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insert(realm, account_RealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.account_RealmColKey, rowIndex, cacheaccount_Realm, false);
                }
                Account accountTwo_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$accountTwo_Realm();
                if (accountTwo_RealmObj != null) {
                    Long cacheaccountTwo_Realm = cache.get(accountTwo_RealmObj);
                    if (cacheaccountTwo_Realm == null) {
                        cacheaccountTwo_Realm = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insert(realm, accountTwo_RealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.accountTwo_RealmColKey, rowIndex, cacheaccountTwo_Realm, false);
                }
                String realmGet$project_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$project_uuid();
                if (realmGet$project_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.project_uuidColKey, rowIndex, realmGet$project_uuid, false);
                }
                String realmGet$link_type = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$link_type();
                if (realmGet$link_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.link_typeColKey, rowIndex, realmGet$link_type, false);
                }
                String realmGet$link_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$link_uuid();
                if (realmGet$link_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.link_uuidColKey, rowIndex, realmGet$link_uuid, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.can_joinColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$can_join(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.can_splitColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$can_split(), false);
                String realmGet$imported_data_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$imported_data_uuid();
                if (realmGet$imported_data_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imported_data_uuidColKey, rowIndex, realmGet$imported_data_uuid, false);
                }
                String realmGet$image_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$image_uuid();
                if (realmGet$image_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.image_uuidColKey, rowIndex, realmGet$image_uuid, false);
                }
                Double realmGet$geo_lat = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$geo_lat();
                if (realmGet$geo_lat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.geo_latColKey, rowIndex, realmGet$geo_lat, false);
                }
                Double realmGet$geo_lon = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$geo_lon();
                if (realmGet$geo_lon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.geo_lonColKey, rowIndex, realmGet$geo_lon, false);
                }
            }
        }
    }

    /**
     * Works like insert, but an existing row with the same uuid is reused and overwritten instead
     * of rejected. Because that row may already hold values, every nullable column is written
     * explicitly, using setNull or nullifyLink when the source value is null, and link targets go
     * through insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, TransactionInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TransactionInfo.class);
        long tableNativePtr = table.getNativePtr();
        TransactionInfoColumnInfo columnInfo = (TransactionInfoColumnInfo) realm.getSchema().getColumnInfo(TransactionInfo.class);
        long pkColumnKey = columnInfo.uuidColKey;
        String primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$uuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is simply reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$date(), false);
        String realmGet$description = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            // Writing null here clears an older value left in a reused row, which skipping it as
            // insert does would keep.
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }
        String realmGet$type = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
        }
        Double realmGet$amount = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, rowIndex, false);
        }
        Double realmGet$amount_native = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount_native();
        if (realmGet$amount_native != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amount_nativeColKey, rowIndex, realmGet$amount_native, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amount_nativeColKey, rowIndex, false);
        }
        Double realmGet$amount2 = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount2();
        if (realmGet$amount2 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amount2ColKey, rowIndex, realmGet$amount2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amount2ColKey, rowIndex, false);
        }
        Double realmGet$amount2_native = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount2_native();
        if (realmGet$amount2_native != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.amount2_nativeColKey, rowIndex, realmGet$amount2_native, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amount2_nativeColKey, rowIndex, false);
        }
        String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$currency_code();
        if (realmGet$currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, false);
        }
        String realmGet$currency_code2 = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$currency_code2();
        if (realmGet$currency_code2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_code2ColKey, rowIndex, realmGet$currency_code2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currency_code2ColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$canUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$needToUpdate(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_importedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$is_imported(), false);
        String realmGet$category_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$category_uuid();
        if (realmGet$category_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.category_uuidColKey, rowIndex, realmGet$category_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.category_uuidColKey, rowIndex, false);
        }
        String realmGet$account_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account_uuid();
        if (realmGet$account_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.account_uuidColKey, rowIndex, realmGet$account_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.account_uuidColKey, rowIndex, false);
        }
        String realmGet$account2_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account2_uuid();
        if (realmGet$account2_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.account2_uuidColKey, rowIndex, realmGet$account2_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.account2_uuidColKey, rowIndex, false);
        }
        String realmGet$user_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$user_uuid();
        if (realmGet$user_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_uuidColKey, rowIndex, realmGet$user_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_uuidColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.canDeleteColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$canDelete(), false);
        Category category_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$category_Realm();
        if (category_RealmObj != null) {
            Long cachecategory_Realm = cache.get(category_RealmObj);
            if (cachecategory_Realm == null) {
                cachecategory_Realm = net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.insertOrUpdate(realm, category_RealmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.category_RealmColKey, rowIndex, cachecategory_Realm, false);
        } else {
            // A null source link clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.category_RealmColKey, rowIndex);
        }
        User user_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$user_Realm();
        if (user_RealmObj != null) {
            Long cacheuser_Realm = cache.get(user_RealmObj);
            if (cacheuser_Realm == null) {
                cacheuser_Realm = net_brisabex_android_v2_model_data_objects_UserRealmProxy.insertOrUpdate(realm, user_RealmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.user_RealmColKey, rowIndex, cacheuser_Realm, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.user_RealmColKey, rowIndex);
        }
        Account account_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account_Realm();
        if (account_RealmObj != null) {
            Long cacheaccount_Realm = cache.get(account_RealmObj);
            if (cacheaccount_Realm == null) {
                cacheaccount_Realm = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insertOrUpdate(realm, account_RealmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.account_RealmColKey, rowIndex, cacheaccount_Realm, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.account_RealmColKey, rowIndex);
        }
        Account accountTwo_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$accountTwo_Realm();
        if (accountTwo_RealmObj != null) {
            Long cacheaccountTwo_Realm = cache.get(accountTwo_RealmObj);
            if (cacheaccountTwo_Realm == null) {
                cacheaccountTwo_Realm = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insertOrUpdate(realm, accountTwo_RealmObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.accountTwo_RealmColKey, rowIndex, cacheaccountTwo_Realm, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.accountTwo_RealmColKey, rowIndex);
        }
        String realmGet$project_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$project_uuid();
        if (realmGet$project_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.project_uuidColKey, rowIndex, realmGet$project_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.project_uuidColKey, rowIndex, false);
        }
        String realmGet$link_type = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$link_type();
        if (realmGet$link_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.link_typeColKey, rowIndex, realmGet$link_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.link_typeColKey, rowIndex, false);
        }
        String realmGet$link_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$link_uuid();
        if (realmGet$link_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.link_uuidColKey, rowIndex, realmGet$link_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.link_uuidColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.can_joinColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$can_join(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.can_splitColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$can_split(), false);
        String realmGet$imported_data_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$imported_data_uuid();
        if (realmGet$imported_data_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imported_data_uuidColKey, rowIndex, realmGet$imported_data_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imported_data_uuidColKey, rowIndex, false);
        }
        String realmGet$image_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$image_uuid();
        if (realmGet$image_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_uuidColKey, rowIndex, realmGet$image_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.image_uuidColKey, rowIndex, false);
        }
        Double realmGet$geo_lat = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$geo_lat();
        if (realmGet$geo_lat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.geo_latColKey, rowIndex, realmGet$geo_lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.geo_latColKey, rowIndex, false);
        }
        Double realmGet$geo_lon = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$geo_lon();
        if (realmGet$geo_lon != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.geo_lonColKey, rowIndex, realmGet$geo_lon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.geo_lonColKey, rowIndex, false);
        }
        // Returns the key of the created or updated row.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate. Column keys and the table pointer are resolved once, then each uncached
     * object is upserted with the same explicit null handling.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(TransactionInfo.class);
        long tableNativePtr = table.getNativePtr();
        TransactionInfoColumnInfo columnInfo = (TransactionInfoColumnInfo) realm.getSchema().getColumnInfo(TransactionInfo.class);
        long pkColumnKey = columnInfo.uuidColKey;
        TransactionInfo object = null;
        while (objects.hasNext()) {
            object = (TransactionInfo) objects.next();
            // Cached objects were already written earlier in this run and are skipped.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$uuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // An existing row is overwritten in place; this path raises no duplicate error.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.dateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$date(), false);
                String realmGet$description = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$description();
                if (realmGet$description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
                }
                String realmGet$type = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, rowIndex, false);
                }
                Double realmGet$amount = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount();
                if (realmGet$amount != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.amountColKey, rowIndex, realmGet$amount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, rowIndex, false);
                }
                Double realmGet$amount_native = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount_native();
                if (realmGet$amount_native != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.amount_nativeColKey, rowIndex, realmGet$amount_native, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amount_nativeColKey, rowIndex, false);
                }
                Double realmGet$amount2 = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount2();
                if (realmGet$amount2 != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.amount2ColKey, rowIndex, realmGet$amount2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amount2ColKey, rowIndex, false);
                }
                Double realmGet$amount2_native = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$amount2_native();
                if (realmGet$amount2_native != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.amount2_nativeColKey, rowIndex, realmGet$amount2_native, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.amount2_nativeColKey, rowIndex, false);
                }
                String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$currency_code();
                if (realmGet$currency_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, false);
                }
                String realmGet$currency_code2 = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$currency_code2();
                if (realmGet$currency_code2 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.currency_code2ColKey, rowIndex, realmGet$currency_code2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currency_code2ColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$canUpdate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$is_deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$needToUpdate(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.is_importedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$is_imported(), false);
                String realmGet$category_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$category_uuid();
                if (realmGet$category_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.category_uuidColKey, rowIndex, realmGet$category_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.category_uuidColKey, rowIndex, false);
                }
                String realmGet$account_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account_uuid();
                if (realmGet$account_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.account_uuidColKey, rowIndex, realmGet$account_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.account_uuidColKey, rowIndex, false);
                }
                String realmGet$account2_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account2_uuid();
                if (realmGet$account2_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.account2_uuidColKey, rowIndex, realmGet$account2_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.account2_uuidColKey, rowIndex, false);
                }
                String realmGet$user_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$user_uuid();
                if (realmGet$user_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_uuidColKey, rowIndex, realmGet$user_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_uuidColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.canDeleteColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$canDelete(), false);
                Category category_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$category_Realm();
                if (category_RealmObj != null) {
                    Long cachecategory_Realm = cache.get(category_RealmObj);
                    if (cachecategory_Realm == null) {
                        cachecategory_Realm = net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.insertOrUpdate(realm, category_RealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.category_RealmColKey, rowIndex, cachecategory_Realm, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.category_RealmColKey, rowIndex);
                }
                User user_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$user_Realm();
                if (user_RealmObj != null) {
                    Long cacheuser_Realm = cache.get(user_RealmObj);
                    if (cacheuser_Realm == null) {
                        cacheuser_Realm = net_brisabex_android_v2_model_data_objects_UserRealmProxy.insertOrUpdate(realm, user_RealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.user_RealmColKey, rowIndex, cacheuser_Realm, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.user_RealmColKey, rowIndex);
                }
                Account account_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$account_Realm();
                if (account_RealmObj != null) {
                    Long cacheaccount_Realm = cache.get(account_RealmObj);
                    if (cacheaccount_Realm == null) {
                        cacheaccount_Realm = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insertOrUpdate(realm, account_RealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.account_RealmColKey, rowIndex, cacheaccount_Realm, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.account_RealmColKey, rowIndex);
                }
                Account accountTwo_RealmObj = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$accountTwo_Realm();
                if (accountTwo_RealmObj != null) {
                    Long cacheaccountTwo_Realm = cache.get(accountTwo_RealmObj);
                    if (cacheaccountTwo_Realm == null) {
                        cacheaccountTwo_Realm = net_brisabex_android_v2_model_data_objects_AccountRealmProxy.insertOrUpdate(realm, accountTwo_RealmObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.accountTwo_RealmColKey, rowIndex, cacheaccountTwo_Realm, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.accountTwo_RealmColKey, rowIndex);
                }
                String realmGet$project_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$project_uuid();
                if (realmGet$project_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.project_uuidColKey, rowIndex, realmGet$project_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.project_uuidColKey, rowIndex, false);
                }
                String realmGet$link_type = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$link_type();
                if (realmGet$link_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.link_typeColKey, rowIndex, realmGet$link_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.link_typeColKey, rowIndex, false);
                }
                String realmGet$link_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$link_uuid();
                if (realmGet$link_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.link_uuidColKey, rowIndex, realmGet$link_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.link_uuidColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.can_joinColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$can_join(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.can_splitColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$can_split(), false);
                String realmGet$imported_data_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$imported_data_uuid();
                if (realmGet$imported_data_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imported_data_uuidColKey, rowIndex, realmGet$imported_data_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imported_data_uuidColKey, rowIndex, false);
                }
                String realmGet$image_uuid = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$image_uuid();
                if (realmGet$image_uuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.image_uuidColKey, rowIndex, realmGet$image_uuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.image_uuidColKey, rowIndex, false);
                }
                Double realmGet$geo_lat = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$geo_lat();
                if (realmGet$geo_lat != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.geo_latColKey, rowIndex, realmGet$geo_lat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.geo_latColKey, rowIndex, false);
                }
                Double realmGet$geo_lon = ((net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) object).realmGet$geo_lon();
                if (realmGet$geo_lon != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.geo_lonColKey, rowIndex, realmGet$geo_lon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.geo_lonColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed TransactionInfo, following links down to maxDepth. It
     * returns null past the depth limit or for null input, so links deeper than maxDepth come back
     * as null. The cache is keyed by the managed source and stores each copy with the smallest
     * depth it was reached at, so shared and cyclic links map to one unmanaged object.
     */
    public static TransactionInfo createDetachedCopy(TransactionInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 1, the root at depth 0 copies its values and its links at depth
        // 1. Those links' own links are requested at depth 2 and come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TransactionInfo unmanagedObject;
        // On first sighting the copy is created and cached at this depth.
        if (cachedObject == null) {
            unmanagedObject = new TransactionInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a smaller depth already went at least as deep, so it
                // is reused as it is.
                return (TransactionInfo) cachedObject.object;
            }
            // Reached now at a smaller depth than before, the same unmanaged object is refilled so
            // its links can be followed further. For example, with maxDepth 2, an object first
            // seen at depth 2 and now seen at depth 1 gets its links copied at depth 2 instead of
            // left null.
            unmanagedObject = (TransactionInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Values move through the accessor interface: reads go to the managed row, and writes go
        // to the plain object.
        net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Deep copy of date
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        // Deep copy of description
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        // Deep copy of type
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        // Deep copy of amount
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        // Deep copy of amount_native
        unmanagedCopy.realmSet$amount_native(realmSource.realmGet$amount_native());
        // Deep copy of amount2
        unmanagedCopy.realmSet$amount2(realmSource.realmGet$amount2());
        // Deep copy of amount2_native
        unmanagedCopy.realmSet$amount2_native(realmSource.realmGet$amount2_native());
        // Deep copy of currency_code
        unmanagedCopy.realmSet$currency_code(realmSource.realmGet$currency_code());
        // Deep copy of currency_code2
        unmanagedCopy.realmSet$currency_code2(realmSource.realmGet$currency_code2());
        // Deep copy of canUpdate
        unmanagedCopy.realmSet$canUpdate(realmSource.realmGet$canUpdate());
        // Deep copy of is_deleted
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());
        // Deep copy of needToUpdate
        unmanagedCopy.realmSet$needToUpdate(realmSource.realmGet$needToUpdate());
        // Deep copy of is_imported
        unmanagedCopy.realmSet$is_imported(realmSource.realmGet$is_imported());
        // Deep copy of uuid
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());
        // Deep copy of category_uuid
        unmanagedCopy.realmSet$category_uuid(realmSource.realmGet$category_uuid());
        // Deep copy of account_uuid
        unmanagedCopy.realmSet$account_uuid(realmSource.realmGet$account_uuid());
        // Deep copy of account2_uuid
        unmanagedCopy.realmSet$account2_uuid(realmSource.realmGet$account2_uuid());
        // Deep copy of user_uuid
        unmanagedCopy.realmSet$user_uuid(realmSource.realmGet$user_uuid());
        // Deep copy of canDelete
        unmanagedCopy.realmSet$canDelete(realmSource.realmGet$canDelete());
        // Deep copy of category_Realm
        unmanagedCopy.realmSet$category_Realm(net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.createDetachedCopy(realmSource.realmGet$category_Realm(), currentDepth + 1, maxDepth, cache));
        // Deep copy of user_Realm
        unmanagedCopy.realmSet$user_Realm(net_brisabex_android_v2_model_data_objects_UserRealmProxy.createDetachedCopy(realmSource.realmGet$user_Realm(), currentDepth + 1, maxDepth, cache));
        // Deep copy of account_Realm
        unmanagedCopy.realmSet$account_Realm(net_brisabex_android_v2_model_data_objects_AccountRealmProxy.createDetachedCopy(realmSource.realmGet$account_Realm(), currentDepth + 1, maxDepth, cache));
        // Deep copy of accountTwo_Realm
        unmanagedCopy.realmSet$accountTwo_Realm(net_brisabex_android_v2_model_data_objects_AccountRealmProxy.createDetachedCopy(realmSource.realmGet$accountTwo_Realm(), currentDepth + 1, maxDepth, cache));
        // Deep copy of project_uuid
        unmanagedCopy.realmSet$project_uuid(realmSource.realmGet$project_uuid());
        // Deep copy of link_type
        unmanagedCopy.realmSet$link_type(realmSource.realmGet$link_type());
        // Deep copy of link_uuid
        unmanagedCopy.realmSet$link_uuid(realmSource.realmGet$link_uuid());
        // Deep copy of can_join
        unmanagedCopy.realmSet$can_join(realmSource.realmGet$can_join());
        // Deep copy of can_split
        unmanagedCopy.realmSet$can_split(realmSource.realmGet$can_split());
        // Deep copy of imported_data_uuid
        unmanagedCopy.realmSet$imported_data_uuid(realmSource.realmGet$imported_data_uuid());
        // Deep copy of image_uuid
        unmanagedCopy.realmSet$image_uuid(realmSource.realmGet$image_uuid());
        // Deep copy of geo_lat
        unmanagedCopy.realmSet$geo_lat(realmSource.realmGet$geo_lat());
        // Deep copy of geo_lon
        unmanagedCopy.realmSet$geo_lon(realmSource.realmGet$geo_lon());
        // Returns the unmanaged copy, whether newly built or refreshed.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row realmObject with all values of newObject in one
     * OsObjectBuilder call. Link targets are resolved first, from the cache or through
     * copyOrUpdate with update forced to true, and passed to the builder as objects. A null source
     * link is recorded as null.
     */
    static TransactionInfo update(Realm realm, TransactionInfoColumnInfo columnInfo, TransactionInfo realmObject,
            TransactionInfo newObject, Map<RealmModel, RealmObjectProxy> cache,
            Set<ImportFlag> flags) {
        net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface realmObjectTarget = (net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) realmObject;
        net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(TransactionInfo.class);
        // All values, links included, are collected before anything is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.dateColKey, realmObjectSource.realmGet$date());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addString(columnInfo.typeColKey, realmObjectSource.realmGet$type());
        builder.addDouble(columnInfo.amountColKey, realmObjectSource.realmGet$amount());
        builder.addDouble(columnInfo.amount_nativeColKey, realmObjectSource.realmGet$amount_native());
        builder.addDouble(columnInfo.amount2ColKey, realmObjectSource.realmGet$amount2());
        builder.addDouble(columnInfo.amount2_nativeColKey, realmObjectSource.realmGet$amount2_native());
        builder.addString(columnInfo.currency_codeColKey, realmObjectSource.realmGet$currency_code());
        builder.addString(columnInfo.currency_code2ColKey, realmObjectSource.realmGet$currency_code2());
        builder.addBoolean(columnInfo.canUpdateColKey, realmObjectSource.realmGet$canUpdate());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());
        builder.addBoolean(columnInfo.is_importedColKey, realmObjectSource.realmGet$is_imported());
        // uuid is passed as well; it is the same key that copyOrUpdate used to find this row.
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.category_uuidColKey, realmObjectSource.realmGet$category_uuid());
        builder.addString(columnInfo.account_uuidColKey, realmObjectSource.realmGet$account_uuid());
        builder.addString(columnInfo.account2_uuidColKey, realmObjectSource.realmGet$account2_uuid());
        builder.addString(columnInfo.user_uuidColKey, realmObjectSource.realmGet$user_uuid());
        builder.addBoolean(columnInfo.canDeleteColKey, realmObjectSource.realmGet$canDelete());

        Category category_RealmObj = realmObjectSource.realmGet$category_Realm();
        if (category_RealmObj == null) {
            builder.addNull(columnInfo.category_RealmColKey);
        } else {
            Category cachecategory_Realm = (Category) cache.get(category_RealmObj);
            if (cachecategory_Realm != null) {
                builder.addObject(columnInfo.category_RealmColKey, cachecategory_Realm);
            } else {
                // true is passed whatever flag the outer call had, so the Category conversion
                // always runs in update mode.
                builder.addObject(columnInfo.category_RealmColKey, net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class), category_RealmObj, true, cache, flags));
            }
        }

        User user_RealmObj = realmObjectSource.realmGet$user_Realm();
        if (user_RealmObj == null) {
            builder.addNull(columnInfo.user_RealmColKey);
        } else {
            User cacheuser_Realm = (User) cache.get(user_RealmObj);
            if (cacheuser_Realm != null) {
                builder.addObject(columnInfo.user_RealmColKey, cacheuser_Realm);
            } else {
                builder.addObject(columnInfo.user_RealmColKey, net_brisabex_android_v2_model_data_objects_UserRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), user_RealmObj, true, cache, flags));
            }
        }

        Account account_RealmObj = realmObjectSource.realmGet$account_Realm();
        if (account_RealmObj == null) {
            builder.addNull(columnInfo.account_RealmColKey);
        } else {
            Account cacheaccount_Realm = (Account) cache.get(account_RealmObj);
            if (cacheaccount_Realm != null) {
                builder.addObject(columnInfo.account_RealmColKey, cacheaccount_Realm);
            } else {
                builder.addObject(columnInfo.account_RealmColKey, net_brisabex_android_v2_model_data_objects_AccountRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class), account_RealmObj, true, cache, flags));
            }
        }

        Account accountTwo_RealmObj = realmObjectSource.realmGet$accountTwo_Realm();
        if (accountTwo_RealmObj == null) {
            builder.addNull(columnInfo.accountTwo_RealmColKey);
        } else {
            Account cacheaccountTwo_Realm = (Account) cache.get(accountTwo_RealmObj);
            if (cacheaccountTwo_Realm != null) {
                builder.addObject(columnInfo.accountTwo_RealmColKey, cacheaccountTwo_Realm);
            } else {
                builder.addObject(columnInfo.accountTwo_RealmColKey, net_brisabex_android_v2_model_data_objects_AccountRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class), accountTwo_RealmObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.project_uuidColKey, realmObjectSource.realmGet$project_uuid());
        builder.addString(columnInfo.link_typeColKey, realmObjectSource.realmGet$link_type());
        builder.addString(columnInfo.link_uuidColKey, realmObjectSource.realmGet$link_uuid());
        builder.addBoolean(columnInfo.can_joinColKey, realmObjectSource.realmGet$can_join());
        builder.addBoolean(columnInfo.can_splitColKey, realmObjectSource.realmGet$can_split());
        builder.addString(columnInfo.imported_data_uuidColKey, realmObjectSource.realmGet$imported_data_uuid());
        builder.addString(columnInfo.image_uuidColKey, realmObjectSource.realmGet$image_uuid());
        builder.addDouble(columnInfo.geo_latColKey, realmObjectSource.realmGet$geo_lat());
        builder.addDouble(columnInfo.geo_lonColKey, realmObjectSource.realmGet$geo_lon());

        // Applies the collected values to the row found earlier, writing the top-level object in
        // place rather than creating a new one.
        builder.updateExistingTopLevelObject();
        // The returned object is the proxy created in copyOrUpdate, which now holds the new
        // values.
        return realmObject;
    }

    /**
     * Describes the object as {name:value} pairs in column order. An invalid object is reported
     * without reading any column.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checking validity first avoids calling accessors on a deleted or closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output starts like "TransactionInfo = proxy[{date:0},{description:null},..." and
        // ends with "]".
        StringBuilder stringBuilder = new StringBuilder("TransactionInfo = proxy[");
        stringBuilder.append("{date:");
        stringBuilder.append(realmGet$date());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount_native:");
        stringBuilder.append(realmGet$amount_native() != null ? realmGet$amount_native() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount2:");
        stringBuilder.append(realmGet$amount2() != null ? realmGet$amount2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount2_native:");
        stringBuilder.append(realmGet$amount2_native() != null ? realmGet$amount2_native() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_code:");
        stringBuilder.append(realmGet$currency_code() != null ? realmGet$currency_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_code2:");
        stringBuilder.append(realmGet$currency_code2() != null ? realmGet$currency_code2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canUpdate:");
        stringBuilder.append(realmGet$canUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_deleted:");
        stringBuilder.append(realmGet$is_deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{needToUpdate:");
        stringBuilder.append(realmGet$needToUpdate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_imported:");
        stringBuilder.append(realmGet$is_imported());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_uuid:");
        stringBuilder.append(realmGet$category_uuid() != null ? realmGet$category_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{account_uuid:");
        stringBuilder.append(realmGet$account_uuid() != null ? realmGet$account_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{account2_uuid:");
        stringBuilder.append(realmGet$account2_uuid() != null ? realmGet$account2_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_uuid:");
        stringBuilder.append(realmGet$user_uuid() != null ? realmGet$user_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{canDelete:");
        stringBuilder.append(realmGet$canDelete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{category_Realm:");
        // Links print only the target class name or null, so linked objects are not described and
        // cycles cannot recurse.
        stringBuilder.append(realmGet$category_Realm() != null ? "Category" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_Realm:");
        stringBuilder.append(realmGet$user_Realm() != null ? "User" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{account_Realm:");
        stringBuilder.append(realmGet$account_Realm() != null ? "Account" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{accountTwo_Realm:");
        stringBuilder.append(realmGet$accountTwo_Realm() != null ? "Account" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{project_uuid:");
        stringBuilder.append(realmGet$project_uuid() != null ? realmGet$project_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_type:");
        stringBuilder.append(realmGet$link_type() != null ? realmGet$link_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link_uuid:");
        stringBuilder.append(realmGet$link_uuid() != null ? realmGet$link_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_join:");
        stringBuilder.append(realmGet$can_join());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{can_split:");
        stringBuilder.append(realmGet$can_split());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imported_data_uuid:");
        stringBuilder.append(realmGet$imported_data_uuid() != null ? realmGet$imported_data_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image_uuid:");
        stringBuilder.append(realmGet$image_uuid() != null ? realmGet$image_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geo_lat:");
        stringBuilder.append(realmGet$geo_lat() != null ? realmGet$geo_lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{geo_lon:");
        stringBuilder.append(realmGet$geo_lon() != null ? realmGet$geo_lon() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state to library code through RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the object key, the same identity equals
     * compares apart from version and frozen state.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Example with both names null and key 5: 17, then 31*17+0 = 527, then 31*527+0 = 16337,
        // then 31*16337+5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key is folded to 32 bits by XOR of its halves. Key 4294967297 (2^32+1) gives 1 XOR 1
        // in the low bits, so it contributes 0 after the int cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same object key in the same-named table of the
     * same file, at the same version and frozen state. An unmanaged TransactionInfo never equals a
     * proxy because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means subclasses and the plain model type are never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy aTransactionInfo = (net_brisabex_android_v2_model_data_objects_TransactionInfoRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aTransactionInfo.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Compares the paths null-safely: two null paths match, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live object for the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Objects read at different versions compare unequal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTransactionInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same table with a different object key means a different row.
        if (proxyState.getRow$realm().getObjectKey() != aTransactionInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
