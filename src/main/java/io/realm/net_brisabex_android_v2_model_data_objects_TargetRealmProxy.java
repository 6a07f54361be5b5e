/*
 * Persists the Target model as rows of a Realm table named "Target". Each realmGet$/realmSet$ pair
 * reads or writes one column of the row held in proxyState, addressed by column keys resolved once
 * into TargetColumnInfo. A proxy gets its realm, row and column keys not from its constructor but
 * from the thread-local BaseRealm.objectContext, which the static factories fill just before
 * calling new and clear afterwards. Static methods bring data in from org.json objects, JsonReader
 * streams, plain Target instances or iterators of them, and find existing rows by the uuid primary
 * key. createDetachedCopy copies a managed row back into a plain Target.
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
import io.realm.internal.UncheckedRow;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.brisabex.android_v2.model.data.objects.Target;

import org.json.JSONException;
import org.json.JSONObject;

public class net_brisabex_android_v2_model_data_objects_TargetRealmProxy extends Target
        implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface {

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * so the 20-property description is not rebuilt per realm.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one long column key per persisted field of Target. The keys are resolved against the
     * schema of an open realm, so they are valid only for tables described by that schema. Every
     * getter, setter and insert path indexes rows through these fields rather than through column
     * names.
     */
    static final class TargetColumnInfo extends ColumnInfo {
        long accumulated_amountColKey;
        long amountColKey;
        long completedColKey;
        long currency_codeColKey;
        long finish_dateColKey;
        long finish_forecastColKey;
        long imageColKey;
        long image_blobColKey;
        long image_contentColKey;
        long image_filenameColKey;
        long nameColKey;
        long pay_amountColKey;
        long pay_intervalColKey;
        long pay_since_dateColKey;
        long use_reserveColKey;
        long is_deletedColKey;
        long needToUpdateColKey;
        long uuidColKey;
        long from_account_uuidColKey;
        long to_account_uuidColKey;

        /**
         * super(20) sizes the base for the twenty columns added below, one per key field. Each
         * addColumnDetails call looks up the column in the "Target" object schema under the
         * internal name and records it under the Java field name (here both names are identical),
         * then returns its key. Adding a field to Target means adding a key field, a line here, a
         * line in copy, and raising the count both here and in createExpectedObjectSchemaInfo.
         */
        TargetColumnInfo(OsSchemaInfo schemaInfo) {
            super(20);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Target");
            this.accumulated_amountColKey = addColumnDetails("accumulated_amount", "accumulated_amount", objectSchemaInfo);
            this.amountColKey = addColumnDetails("amount", "amount", objectSchemaInfo);
            this.completedColKey = addColumnDetails("completed", "completed", objectSchemaInfo);
            this.currency_codeColKey = addColumnDetails("currency_code", "currency_code", objectSchemaInfo);
            this.finish_dateColKey = addColumnDetails("finish_date", "finish_date", objectSchemaInfo);
            this.finish_forecastColKey = addColumnDetails("finish_forecast", "finish_forecast", objectSchemaInfo);
            this.imageColKey = addColumnDetails("image", "image", objectSchemaInfo);
            this.image_blobColKey = addColumnDetails("image_blob", "image_blob", objectSchemaInfo);
            this.image_contentColKey = addColumnDetails("image_content", "image_content", objectSchemaInfo);
            this.image_filenameColKey = addColumnDetails("image_filename", "image_filename", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.pay_amountColKey = addColumnDetails("pay_amount", "pay_amount", objectSchemaInfo);
            this.pay_intervalColKey = addColumnDetails("pay_interval", "pay_interval", objectSchemaInfo);
            this.pay_since_dateColKey = addColumnDetails("pay_since_date", "pay_since_date", objectSchemaInfo);
            this.use_reserveColKey = addColumnDetails("use_reserve", "use_reserve", objectSchemaInfo);
            this.is_deletedColKey = addColumnDetails("is_deleted", "is_deleted", objectSchemaInfo);
            this.needToUpdateColKey = addColumnDetails("needToUpdate", "needToUpdate", objectSchemaInfo);
            this.uuidColKey = addColumnDetails("uuid", "uuid", objectSchemaInfo);
            this.from_account_uuidColKey = addColumnDetails("from_account_uuid", "from_account_uuid", objectSchemaInfo);
            this.to_account_uuidColKey = addColumnDetails("to_account_uuid", "to_account_uuid", objectSchemaInfo);
        }

        /**
         * Duplicates an existing column-key set. The base constructor takes the mutability flag,
         * and copy(src, this) then transfers each of the twenty keys.
         */
        TargetColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TargetColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TargetColumnInfo src = (TargetColumnInfo) rawSrc;
            final TargetColumnInfo dst = (TargetColumnInfo) rawDst;
            dst.accumulated_amountColKey = src.accumulated_amountColKey;
            dst.amountColKey = src.amountColKey;
            dst.completedColKey = src.completedColKey;
            dst.currency_codeColKey = src.currency_codeColKey;
            dst.finish_dateColKey = src.finish_dateColKey;
            dst.finish_forecastColKey = src.finish_forecastColKey;
            dst.imageColKey = src.imageColKey;
            dst.image_blobColKey = src.image_blobColKey;
            dst.image_contentColKey = src.image_contentColKey;
            dst.image_filenameColKey = src.image_filenameColKey;
            dst.nameColKey = src.nameColKey;
            dst.pay_amountColKey = src.pay_amountColKey;
            dst.pay_intervalColKey = src.pay_intervalColKey;
            dst.pay_since_dateColKey = src.pay_since_dateColKey;
            dst.use_reserveColKey = src.use_reserveColKey;
            dst.is_deletedColKey = src.is_deletedColKey;
            dst.needToUpdateColKey = src.needToUpdateColKey;
            dst.uuidColKey = src.uuidColKey;
            dst.from_account_uuidColKey = src.from_account_uuidColKey;
            dst.to_account_uuidColKey = src.to_account_uuidColKey;
        }
    }

    /**
     * Null until realm$injectObjectContext runs; after that it is the key set the accessors use
     * for this proxy's row.
     */
    private TargetColumnInfo columnInfo;
    /**
     * Carries the realm, row, default-value flag and exclude list for this proxy. It also tracks
     * whether construction has finished, which decides how the setters behave.
     */
    private ProxyState<Target> proxyState;

    /**
     * The body relies on proxyState being non-null already, so realm$injectObjectContext must have
     * run before it. Marking construction finished switches every setter from the default-value
     * path to direct row writes.
     */
    net_brisabex_android_v2_model_data_objects_TargetRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must already have been filled by the caller (see newProxyInstance and the
        // lookup branches of copyOrUpdate and createOrUpdateUsingJsonObject); it is read here and
        // cleared there right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TargetColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Target>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag is consulted only while construction is unfinished. When false, field writes
        // made during construction are dropped so they cannot overwrite the row's stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Float realmGet$accumulated_amount() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(columnInfo.accumulated_amountColKey)) {
            return null;
        }
        return (float) this.proxyState.getRow$realm().getFloat(columnInfo.accumulated_amountColKey);
    }

    /**
     * During construction, writes go through the Table with the trailing true flag marking them as
     * default values, and only if the context accepted defaults. After construction they go
     * straight to the bound row. A null Float clears the cell rather than storing 0.
     */
    public void realmSet$accumulated_amount(Float value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accumulated_amountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.accumulated_amountColKey, row.getObjectKey(), (float) value, true);
            return;
        }

        // Reached only after construction has finished; the validity check precedes the write so
        // an invalid realm is never written to.
        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.accumulated_amountColKey);
            return;
        }
        this.proxyState.getRow$realm().setFloat(columnInfo.accumulated_amountColKey, (float) value);
    }

    @SuppressWarnings("cast")
    public Float realmGet$amount() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(columnInfo.amountColKey)) {
            return null;
        }
        return (float) this.proxyState.getRow$realm().getFloat(columnInfo.amountColKey);
    }

    /**
     * The (float) cast unboxes the Float, which is safe here only because the null case returned
     * above. Passing null past those branches would throw NullPointerException.
     */
    public void realmSet$amount(Float value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.amountColKey, row.getObjectKey(), (float) value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.amountColKey);
            return;
        }
        this.proxyState.getRow$realm().setFloat(columnInfo.amountColKey, (float) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$completed() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().getBoolean(columnInfo.completedColKey);
    }

    /**
     * With a primitive parameter there is no null case; the construction-time path still respects
     * the accept-default flag before writing.
     */
    public void realmSet$completed(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.completedColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        this.proxyState.getRow$realm().setBoolean(columnInfo.completedColKey, (boolean) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$currency_code() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.currency_codeColKey);
    }

    /**
     * A null String clears the cell through setNull in both the construction and the normal path,
     * so the stored value matches the Java null.
     */
    public void realmSet$currency_code(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currency_codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.currency_codeColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.currency_codeColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.currency_codeColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$finish_date() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(columnInfo.finish_dateColKey)) {
            return null;
        }
        return (java.util.Date) this.proxyState.getRow$realm().getDate(columnInfo.finish_dateColKey);
    }

    /**
     * Dates are written as java.util.Date through setDate. During construction the same default
     * flag as the other columns applies.
     */
    public void realmSet$finish_date(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.finish_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.finish_dateColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.finish_dateColKey);
            return;
        }
        this.proxyState.getRow$realm().setDate(columnInfo.finish_dateColKey, (java.util.Date) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$finish_forecast() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.finish_forecastColKey);
    }

    /**
     * Same three outcomes as the other nullable String setters: dropped during construction
     * without default acceptance, stored as a default during construction, or written to the row
     * afterwards.
     */
    public void realmSet$finish_forecast(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.finish_forecastColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.finish_forecastColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.finish_forecastColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.finish_forecastColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$image() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.imageColKey);
    }

    /**
     * Shares the nullable-string write pattern; null is stored as a null cell, not an empty
     * string.
     */
    public void realmSet$image(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.imageColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.imageColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$image_blob() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.image_blobColKey);
    }

    /**
     * Accepts any string, including null, and writes it with setString or setNull depending on the
     * value.
     */
    public void realmSet$image_blob(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.image_blobColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.image_blobColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.image_blobColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.image_blobColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$image_content() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.image_contentColKey);
    }

    /**
     * The construction branch writes through row.getTable() with the row's object key, because the
     * proxy is not yet marked finished and the direct Row setters are reserved for the later path.
     */
    public void realmSet$image_content(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.image_contentColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.image_contentColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.image_contentColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.image_contentColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$image_filename() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.image_filenameColKey);
    }

    /**
     * Same nullable-string write rules as the other text columns.
     */
    public void realmSet$image_filename(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.image_filenameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.image_filenameColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.image_filenameColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.image_filenameColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.nameColKey);
    }

    /**
     * A null name is stored as a null cell; nothing here rejects or trims values.
     */
    public void realmSet$name(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.nameColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.nameColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public Float realmGet$pay_amount() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(columnInfo.pay_amountColKey)) {
            return null;
        }
        return (float) this.proxyState.getRow$realm().getFloat(columnInfo.pay_amountColKey);
    }

    /**
     * Null clears the column; any other Float is unboxed to a primitive float before it is stored.
     */
    public void realmSet$pay_amount(Float value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pay_amountColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setFloat(columnInfo.pay_amountColKey, row.getObjectKey(), (float) value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.pay_amountColKey);
            return;
        }
        this.proxyState.getRow$realm().setFloat(columnInfo.pay_amountColKey, (float) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$pay_interval() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.pay_intervalColKey);
    }

    /**
     * Follows the nullable-string write rule of the other text columns.
     */
    public void realmSet$pay_interval(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pay_intervalColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.pay_intervalColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.pay_intervalColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.pay_intervalColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public Date realmGet$pay_since_date() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(columnInfo.pay_since_dateColKey)) {
            return null;
        }
        return (java.util.Date) this.proxyState.getRow$realm().getDate(columnInfo.pay_since_dateColKey);
    }

    /**
     * Mirrors realmSet$finish_date for its own column key.
     */
    public void realmSet$pay_since_date(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pay_since_dateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.pay_since_dateColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.pay_since_dateColKey);
            return;
        }
        this.proxyState.getRow$realm().setDate(columnInfo.pay_since_dateColKey, (java.util.Date) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$use_reserve() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().getBoolean(columnInfo.use_reserveColKey);
    }

    /**
     * Same construction-time gate as the other boolean setters; outside construction the value is
     * written after checkIfValid.
     */
    public void realmSet$use_reserve(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.use_reserveColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        this.proxyState.getRow$realm().setBoolean(columnInfo.use_reserveColKey, (boolean) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$is_deleted() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().getBoolean(columnInfo.is_deletedColKey);
    }

    /**
     * The flag is just a stored boolean column; setting it does not remove the row.
     */
    public void realmSet$is_deleted(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_deletedColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        this.proxyState.getRow$realm().setBoolean(columnInfo.is_deletedColKey, (boolean) value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$needToUpdate() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().getBoolean(columnInfo.needToUpdateColKey);
    }

    /**
     * Boolean write with the usual construction-time gate on default values.
     */
    public void realmSet$needToUpdate(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.needToUpdateColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        this.proxyState.getRow$realm().setBoolean(columnInfo.needToUpdateColKey, (boolean) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$uuid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.uuidColKey);
    }

    /**
     * During construction any value is silently ignored, because the primary key is fixed when the
     * row is created (createObjectInternal or createRowWithPrimaryKey). Once constructed, calling
     * this throws RealmException after the validity check, even when the new value equals the old
     * one.
     */
    public void realmSet$uuid(String value) {
        if (this.proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        throw new RealmException("Primary key field 'uuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$from_account_uuid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.from_account_uuidColKey);
    }

    /**
     * Stores the string as is. No relation or existence check ties it to another table.
     */
    public void realmSet$from_account_uuid(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.from_account_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.from_account_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.from_account_uuidColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.from_account_uuidColKey, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$to_account_uuid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.to_account_uuidColKey);
    }

    /**
     * Same nullable-string write as from_account_uuid.
     */
    public void realmSet$to_account_uuid(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.to_account_uuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.to_account_uuidColKey, row.getObjectKey(), value, true);
            return;
        }

        this.proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.to_account_uuidColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.to_account_uuidColKey, (String) value);
    }

    /**
     * Declares 20 persisted properties and 0 computed ones for the "Target" class. In each
     * addPersistedProperty call, the flag set only for uuid marks the primary key, and the last
     * flag, set only for the four boolean columns, marks them required. This is why their getters
     * return primitives and the JSON readers reject null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Target", false, 20, 0);
        builder.addPersistedProperty("", "accumulated_amount", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "amount", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "completed", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "currency_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "finish_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "finish_forecast", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "image", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "image_blob", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "image_content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "image_filename", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pay_amount", RealmFieldType.FLOAT, false, false, false);
        builder.addPersistedProperty("", "pay_interval", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "pay_since_date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "use_reserve", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "is_deleted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "needToUpdate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "uuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "from_account_uuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "to_account_uuid", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance cached in expectedObjectSchemaInfo, so repeated calls yield the same
     * object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh key set for the given schema; the constructor throws if the "Target" object
     * schema or any of its columns cannot be found there.
     */
    public static TargetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TargetColumnInfo(schemaInfo);
    }

    /**
     * The name used for this model class in the schema, matching the string passed to
     * OsObjectSchemaInfo.Builder.
     */
    public static String getSimpleClassName() {
        return "Target";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Target";
    }

    /**
     * With update set, an existing row whose uuid matches is reused and only keys present in the
     * JSON are overwritten. Otherwise, a new row is created with the JSON uuid. A new row is also
     * created when no match is found. Must run inside a write transaction on realm, since it
     * creates and modifies rows.
     */
    public static Target createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        Target obj = null;
        // The lookup branch runs only when update is true; without it a duplicate uuid is left to
        // createObjectInternal.
        if (update) {
            Table table = realm.getTable(Target.class);
            TargetColumnInfo columnInfo = (TargetColumnInfo) realm.getSchema().getColumnInfo(Target.class);
            long pkColumnKey = columnInfo.uuidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull returns true both for an explicit null and for a missing key. So
            // with update set and no "uuid" key, this searches for a row whose primary key is
            // null, and a match skips the missing-key exception below.
            if (json.isNull("uuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("uuid"));
            }
            // The context is filled only for the construction of the proxy, and cleared in finally
            // so a failed construction cannot leave a stale row in the thread-local.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Target.class), false, Collections.<String> emptyList());
                    obj = new io.realm.net_brisabex_android_v2_model_data_objects_TargetRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or the lookup found nothing. The uuid taken from the JSON
        // becomes the primary key of the new row, and a JSON null creates a row with a null key.
        if (obj == null) {
            if (json.has("uuid")) {
                if (json.isNull("uuid")) {
                    obj = (io.realm.net_brisabex_android_v2_model_data_objects_TargetRealmProxy) realm.createObjectInternal(Target.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.net_brisabex_android_v2_model_data_objects_TargetRealmProxy) realm.createObjectInternal(Target.class, json.getString("uuid"), true, excludeFields);
                }
            } else {
                // Thrown before any field is written, so no row has been created in this case.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
            }
        }

        // Each block below runs only when its key is present, so with update set, absent keys
        // leave the existing column values unchanged. JSON null maps to a null cell for nullable
        // columns.
        final net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) obj;
        if (json.has("accumulated_amount")) {
            if (json.isNull("accumulated_amount")) {
                objProxy.realmSet$accumulated_amount(null);
            } else {
                // JSON numbers are read as double and narrowed to float; for example 0.1 becomes
                // the nearest float, about 0.100000001, so small precision loss is expected.
                objProxy.realmSet$accumulated_amount((float) json.getDouble("accumulated_amount"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                objProxy.realmSet$amount(null);
            } else {
                objProxy.realmSet$amount((float) json.getDouble("amount"));
            }
        }
        if (json.has("completed")) {
            if (json.isNull("completed")) {
                // The required boolean columns reject null with IllegalArgumentException. The row
                // was already created or matched above, so earlier fields stay written unless the
                // surrounding transaction is cancelled.
                throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
            } else {
                objProxy.realmSet$completed((boolean) json.getBoolean("completed"));
            }
        }
        if (json.has("currency_code")) {
            if (json.isNull("currency_code")) {
                objProxy.realmSet$currency_code(null);
            } else {
                objProxy.realmSet$currency_code((String) json.getString("currency_code"));
            }
        }
        if (json.has("finish_date")) {
            if (json.isNull("finish_date")) {
                objProxy.realmSet$finish_date(null);
            } else {
                // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number,
                // read with getLong as milliseconds since the epoch. For example 86400000 becomes
                // 1970-01-02T00:00Z.
                Object timestamp = json.get("finish_date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$finish_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$finish_date(new Date(json.getLong("finish_date")));
                }
            }
        }
        if (json.has("finish_forecast")) {
            if (json.isNull("finish_forecast")) {
                objProxy.realmSet$finish_forecast(null);
            } else {
                objProxy.realmSet$finish_forecast((String) json.getString("finish_forecast"));
            }
        }
        // Image strings are stored verbatim; nothing here parses or converts them.
        if (json.has("image")) {
            if (json.isNull("image")) {
                objProxy.realmSet$image(null);
            } else {
                objProxy.realmSet$image((String) json.getString("image"));
            }
        }
        if (json.has("image_blob")) {
            if (json.isNull("image_blob")) {
                objProxy.realmSet$image_blob(null);
            } else {
                objProxy.realmSet$image_blob((String) json.getString("image_blob"));
            }
        }
        if (json.has("image_content")) {
            if (json.isNull("image_content")) {
                objProxy.realmSet$image_content(null);
            } else {
                objProxy.realmSet$image_content((String) json.getString("image_content"));
            }
        }
        if (json.has("image_filename")) {
            if (json.isNull("image_filename")) {
                objProxy.realmSet$image_filename(null);
            } else {
                objProxy.realmSet$image_filename((String) json.getString("image_filename"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        // Same double-to-float narrowing as accumulated_amount and amount.
        if (json.has("pay_amount")) {
            if (json.isNull("pay_amount")) {
                objProxy.realmSet$pay_amount(null);
            } else {
                objProxy.realmSet$pay_amount((float) json.getDouble("pay_amount"));
            }
        }
        if (json.has("pay_interval")) {
            if (json.isNull("pay_interval")) {
                objProxy.realmSet$pay_interval(null);
            } else {
                objProxy.realmSet$pay_interval((String) json.getString("pay_interval"));
            }
        }
        if (json.has("pay_since_date")) {
            if (json.isNull("pay_since_date")) {
                objProxy.realmSet$pay_since_date(null);
            } else {
                // Handles the same string-or-number forms as finish_date.
                Object timestamp = json.get("pay_since_date");
                if (timestamp instanceof String) {
                    objProxy.realmSet$pay_since_date(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$pay_since_date(new Date(json.getLong("pay_since_date")));
                }
            }
        }
        if (json.has("use_reserve")) {
            if (json.isNull("use_reserve")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'use_reserve' to null.");
            } else {
                objProxy.realmSet$use_reserve((boolean) json.getBoolean("use_reserve"));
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
        // Account identifiers are stored as plain strings without checking that the referenced
        // rows exist.
        if (json.has("from_account_uuid")) {
            if (json.isNull("from_account_uuid")) {
                objProxy.realmSet$from_account_uuid(null);
            } else {
                objProxy.realmSet$from_account_uuid((String) json.getString("from_account_uuid"));
            }
        }
        if (json.has("to_account_uuid")) {
            if (json.isNull("to_account_uuid")) {
                objProxy.realmSet$to_account_uuid(null);
            } else {
                objProxy.realmSet$to_account_uuid((String) json.getString("to_account_uuid"));
            }
        }
        // Returns the managed proxy, either the matched existing row or the newly created one.
        return obj;
    }

    /**
     * Unlike the JSONObject variant, this fills an unmanaged Target field by field while
     * streaming, then hands it to realm.copyToRealmOrUpdate, so no row is touched until the whole
     * object has been read. The realm must be in a write transaction for that final call.
     */
    @SuppressWarnings("cast")
    public static Target createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The plain Target is not bound to any row, so the realmSet$ calls below only set its own
        // fields.
        final Target obj = new Target();
        final net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) obj;
        reader.beginObject();
        // Keys are matched by exact name; order in the stream does not matter, and a key repeated
        // later overwrites the earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("accumulated_amount")) {
                // A JSON null must still be consumed with skipValue before moving on, otherwise
                // the reader would be positioned on the null token when nextName is called next.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$accumulated_amount(null);
                } else {
                    objProxy.realmSet$accumulated_amount((float) reader.nextDouble());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$amount(null);
                } else {
                    objProxy.realmSet$amount((float) reader.nextDouble());
                }
            } else if (name.equals("completed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is skipped before throwing, but the exception aborts the
                    // whole read and nothing is copied into the realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'completed' to null.");
                } else {
                    objProxy.realmSet$completed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("currency_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currency_code(null);
                } else {
                    objProxy.realmSet$currency_code((String) reader.nextString());
                }
            } else if (name.equals("finish_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$finish_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$finish_date(new Date(timestamp));
                    }
                } else {
                    // Any non-null, non-number token is read as a string and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$finish_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("finish_forecast")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$finish_forecast(null);
                } else {
                    objProxy.realmSet$finish_forecast((String) reader.nextString());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image(null);
                } else {
                    objProxy.realmSet$image((String) reader.nextString());
                }
            } else if (name.equals("image_blob")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image_blob(null);
                } else {
                    objProxy.realmSet$image_blob((String) reader.nextString());
                }
            } else if (name.equals("image_content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image_content(null);
                } else {
                    objProxy.realmSet$image_content((String) reader.nextString());
                }
            } else if (name.equals("image_filename")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image_filename(null);
                } else {
                    objProxy.realmSet$image_filename((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("pay_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pay_amount(null);
                } else {
                    // Narrowed from double to float, as for the other amount fields.
                    objProxy.realmSet$pay_amount((float) reader.nextDouble());
                }
            } else if (name.equals("pay_interval")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pay_interval(null);
                } else {
                    objProxy.realmSet$pay_interval((String) reader.nextString());
                }
            } else if (name.equals("pay_since_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pay_since_date(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as finish_date: a numeric value of -1 or less is read and dropped.
                    if (timestamp > -1) {
                        objProxy.realmSet$pay_since_date(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$pay_since_date(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("use_reserve")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'use_reserve' to null.");
                } else {
                    objProxy.realmSet$use_reserve((boolean) reader.nextBoolean());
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
            } else if (name.equals("uuid")) {
                // Both a string and an explicit null count as having the primary key, and the flag
                // below records only that the key appeared, not its value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$uuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$uuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("from_account_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$from_account_uuid(null);
                } else {
                    objProxy.realmSet$from_account_uuid((String) reader.nextString());
                }
            } else if (name.equals("to_account_uuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$to_account_uuid(null);
                } else {
                    objProxy.realmSet$to_account_uuid((String) reader.nextString());
                }
            } else {
                // Unrecognised keys are skipped, including nested objects or arrays, so extra JSON
                // properties are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object is consumed; a stream without "uuid" fails here without
        // touching the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uuid'.");
        }
        // Either updates the row with the same uuid or creates one, and returns the managed object
        // rather than the plain Target built above.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Fills the thread-local context with the row and this realm's Target column keys, constructs
     * the proxy (which reads them in realm$injectObjectContext), then clears the context. Must be
     * called on the thread that owns realm.
     */
    static net_brisabex_android_v2_model_data_objects_TargetRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Target.class), false, Collections.<String>emptyList());
        net_brisabex_android_v2_model_data_objects_TargetRealmProxy obj = new net_brisabex_android_v2_model_data_objects_TargetRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * If the object is already a live proxy of this same realm file, it is returned as is. Objects
     * from another thread's realm are rejected. Otherwise, with update set and a row matching its
     * uuid, that row is overwritten through update; in all other cases a new row is made through
     * copy. The cache maps source objects to results so repeated references resolve to one managed
     * object.
     */
    public static Target copyOrUpdate(Realm realm, TargetColumnInfo columnInfo, Target object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen proxies and unmanaged objects skip this block and are always copied by value
            // below.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object already lives here, so no copy is
                // made; a different path falls through to a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // A hit means this source was already copied or matched earlier in the same operation, so
        // the same managed object is returned.
        if (cachedRealmObject != null) {
            return (Target) cachedRealmObject;
        }

        Target realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Target.class);
            long pkColumnKey = columnInfo.uuidColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$uuid();
            if (value == null) {
                // A null uuid is looked up as a null primary key, matching the null handling on
                // the insert paths.
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No existing row turns the update into a plain copy, which creates a new row with
            // this uuid.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.net_brisabex_android_v2_model_data_objects_TargetRealmProxy();
                    // The match is cached before update runs so later references to the same
                    // source reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true only when update was requested and a row was found; realmObject is
        // then non-null.
        return (canUpdate) ? (Target) update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, (Target) object, update, cache, flags);
    }

    /**
     * Creates one new row holding all twenty field values of newObject and returns a proxy bound
     * to it. The cache is checked first and filled last, so a source seen earlier yields the
     * earlier result instead of a second row.
     */
    public static Target copy(Realm realm, TargetColumnInfo columnInfo, Target newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Target) cachedRealmObject;
        }

        // newObject may be managed or plain; its values are read through the proxy interface
        // either way.
        net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface source = (net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) newObject;

        Table table = realm.getTable(Target.class);
        // Values are collected in the builder and written together by createNewObject, instead of
        // one native call per column; flags are passed through to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addFloat(columnInfo.accumulated_amountColKey, source.realmGet$accumulated_amount());
        builder.addFloat(columnInfo.amountColKey, source.realmGet$amount());
        builder.addBoolean(columnInfo.completedColKey, source.realmGet$completed());
        builder.addString(columnInfo.currency_codeColKey, source.realmGet$currency_code());
        builder.addDate(columnInfo.finish_dateColKey, source.realmGet$finish_date());
        builder.addString(columnInfo.finish_forecastColKey, source.realmGet$finish_forecast());
        builder.addString(columnInfo.imageColKey, source.realmGet$image());
        builder.addString(columnInfo.image_blobColKey, source.realmGet$image_blob());
        builder.addString(columnInfo.image_contentColKey, source.realmGet$image_content());
        builder.addString(columnInfo.image_filenameColKey, source.realmGet$image_filename());
        builder.addString(columnInfo.nameColKey, source.realmGet$name());
        builder.addFloat(columnInfo.pay_amountColKey, source.realmGet$pay_amount());
        builder.addString(columnInfo.pay_intervalColKey, source.realmGet$pay_interval());
        builder.addDate(columnInfo.pay_since_dateColKey, source.realmGet$pay_since_date());
        builder.addBoolean(columnInfo.use_reserveColKey, source.realmGet$use_reserve());
        builder.addBoolean(columnInfo.is_deletedColKey, source.realmGet$is_deleted());
        builder.addBoolean(columnInfo.needToUpdateColKey, source.realmGet$needToUpdate());
        // The uuid goes in with the other fields, so the new row's primary key is whatever the
        // source holds, including null.
        builder.addString(columnInfo.uuidColKey, source.realmGet$uuid());
        builder.addString(columnInfo.from_account_uuidColKey, source.realmGet$from_account_uuid());
        builder.addString(columnInfo.to_account_uuidColKey, source.realmGet$to_account_uuid());

        // A row whose uuid already exists in the table makes this call fail rather than overwrite
        // it; overwriting is the job of update.
        UncheckedRow row = builder.createNewObject();
        net_brisabex_android_v2_model_data_objects_TargetRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, so copyOrUpdate and copy both return this proxy on a second
        // visit.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight through the table's native pointer and returns its row key; no
     * proxy is created. A live object of the same realm file is not rewritten and its key is
     * returned. A uuid already present in the table raises a duplicate-primary-key exception.
     */
    public static long insert(Realm realm, Target object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Frozen objects skip this shortcut, so even when they come from the same file they go
            // through the primary-key lookup below.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Target.class);
        long tableNativePtr = table.getNativePtr();
        TargetColumnInfo columnInfo = (TargetColumnInfo) realm.getSchema().getColumnInfo(Target.class);
        long pkColumnKey = columnInfo.uuidColKey;
        // Named rowIndex, but the value held is a row key: the lookup result or the key of a newly
        // created row.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$uuid();
        // The primary key is matched as null or as a string, the same two cases the schema allows
        // for uuid.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row gets only its primary key; the other columns keep their defaults until
            // set below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Table.throwDuplicatePrimaryKeyException throws, so control does not reach the field
            // writes with an existing row's key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the fields are written; callers use the cache to map the object to its row
        // key.
        cache.put(object, rowIndex);
        // A null value is simply not written: on this freshly created row the column still holds
        // its default, so no setNull call is needed.
        Float realmGet$accumulated_amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$accumulated_amount();
        if (realmGet$accumulated_amount != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.accumulated_amountColKey, rowIndex, (float) realmGet$accumulated_amount, false);
        }
        Float realmGet$amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.amountColKey, rowIndex, (float) realmGet$amount, false);
        }
        // Required booleans are written unconditionally, since primitives cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$completed(), false);
        String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$currency_code();
        if (realmGet$currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
        }
        java.util.Date realmGet$finish_date = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$finish_date();
        if (realmGet$finish_date != null) {
            // Dates are stored as milliseconds from getTime through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.finish_dateColKey, rowIndex, realmGet$finish_date.getTime(), false);
        }
        String realmGet$finish_forecast = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$finish_forecast();
        if (realmGet$finish_forecast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finish_forecastColKey, rowIndex, realmGet$finish_forecast, false);
        }
        String realmGet$image = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
        }
        String realmGet$image_blob = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_blob();
        if (realmGet$image_blob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_blobColKey, rowIndex, realmGet$image_blob, false);
        }
        String realmGet$image_content = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_content();
        if (realmGet$image_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_contentColKey, rowIndex, realmGet$image_content, false);
        }
        String realmGet$image_filename = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_filename();
        if (realmGet$image_filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_filenameColKey, rowIndex, realmGet$image_filename, false);
        }
        String realmGet$name = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        }
        Float realmGet$pay_amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_amount();
        if (realmGet$pay_amount != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.pay_amountColKey, rowIndex, (float) realmGet$pay_amount, false);
        }
        String realmGet$pay_interval = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_interval();
        if (realmGet$pay_interval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pay_intervalColKey, rowIndex, realmGet$pay_interval, false);
        }
        java.util.Date realmGet$pay_since_date = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_since_date();
        if (realmGet$pay_since_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.pay_since_dateColKey, rowIndex, realmGet$pay_since_date.getTime(), false);
        }
        // The three remaining required booleans are written the same way as completed.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.use_reserveColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$use_reserve(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$needToUpdate(), false);
        String realmGet$from_account_uuid = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$from_account_uuid();
        if (realmGet$from_account_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.from_account_uuidColKey, rowIndex, realmGet$from_account_uuid, false);
        }
        String realmGet$to_account_uuid = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$to_account_uuid();
        if (realmGet$to_account_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.to_account_uuidColKey, rowIndex, realmGet$to_account_uuid, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table pointer, column keys and primary-key column are looked up
     * once, then each object is written the same way as in the single-object method. An object
     * already in the cache is skipped, so duplicates in the iterator are written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Target.class);
        long tableNativePtr = table.getNativePtr();
        TargetColumnInfo columnInfo = (TargetColumnInfo) realm.getSchema().getColumnInfo(Target.class);
        long pkColumnKey = columnInfo.uuidColKey;
        Target object = null;
        while (objects.hasNext()) {
            // Every element must be a Target, or this cast throws ClassCastException partway
            // through the batch.
            object = (Target) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object of this realm file is recorded under its existing row key and
                    // not rewritten.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$uuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate uuid throws midway, after earlier objects in the iterator have
                // already been written; whether those writes survive depends on the enclosing
                // transaction.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            // As in the single insert, null fields are skipped because the row was just created.
            Float realmGet$accumulated_amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$accumulated_amount();
            if (realmGet$accumulated_amount != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.accumulated_amountColKey, rowIndex, (float) realmGet$accumulated_amount, false);
            }
            Float realmGet$amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.amountColKey, rowIndex, (float) realmGet$amount, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$completed(), false);
            String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$currency_code();
            if (realmGet$currency_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
            }
            java.util.Date realmGet$finish_date = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$finish_date();
            if (realmGet$finish_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.finish_dateColKey, rowIndex, realmGet$finish_date.getTime(), false);
            }
            String realmGet$finish_forecast = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$finish_forecast();
            if (realmGet$finish_forecast != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.finish_forecastColKey, rowIndex, realmGet$finish_forecast, false);
            }
            String realmGet$image = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image();
            if (realmGet$image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
            }
            String realmGet$image_blob = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_blob();
            if (realmGet$image_blob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.image_blobColKey, rowIndex, realmGet$image_blob, false);
            }
            String realmGet$image_content = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_content();
            if (realmGet$image_content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.image_contentColKey, rowIndex, realmGet$image_content, false);
            }
            String realmGet$image_filename = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_filename();
            if (realmGet$image_filename != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.image_filenameColKey, rowIndex, realmGet$image_filename, false);
            }
            String realmGet$name = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            }
            Float realmGet$pay_amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_amount();
            if (realmGet$pay_amount != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.pay_amountColKey, rowIndex, (float) realmGet$pay_amount, false);
            }
            String realmGet$pay_interval = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_interval();
            if (realmGet$pay_interval != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pay_intervalColKey, rowIndex, realmGet$pay_interval, false);
            }
            java.util.Date realmGet$pay_since_date = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_since_date();
            if (realmGet$pay_since_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.pay_since_dateColKey, rowIndex, realmGet$pay_since_date.getTime(), false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.use_reserveColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$use_reserve(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$is_deleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$needToUpdate(), false);
            String realmGet$from_account_uuid = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$from_account_uuid();
            if (realmGet$from_account_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.from_account_uuidColKey, rowIndex, realmGet$from_account_uuid, false);
            }
            String realmGet$to_account_uuid = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$to_account_uuid();
            if (realmGet$to_account_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.to_account_uuidColKey, rowIndex, realmGet$to_account_uuid, false);
            }
        }
    }

    /**
     * Like insert, but a row whose uuid already exists is reused instead of raising an error, and
     * every column is overwritten. Returns the row key; a live object of the same realm file is
     * returned by key without rewriting.
     */
    public static long insertOrUpdate(Realm realm, Target object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(Target.class);
        long tableNativePtr = table.getNativePtr();
        TargetColumnInfo columnInfo = (TargetColumnInfo) realm.getSchema().getColumnInfo(Target.class);
        long pkColumnKey = columnInfo.uuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$uuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing uuid creates a row; otherwise the found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Float realmGet$accumulated_amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$accumulated_amount();
        if (realmGet$accumulated_amount != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.accumulated_amountColKey, rowIndex, (float) realmGet$accumulated_amount, false);
        } else {
            // Unlike insert, nulls are written explicitly because the row may be an existing one:
            // if it held 12.5 and the object's value is null, skipping the write would leave 12.5
            // in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.accumulated_amountColKey, rowIndex, false);
        }
        Float realmGet$amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.amountColKey, rowIndex, (float) realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, rowIndex, false);
        }
        // Booleans are always overwritten, so a row updated from an object whose completed is
        // false ends up false even if it was true before.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$completed(), false);
        String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$currency_code();
        if (realmGet$currency_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
        } else {
            // Same explicit clearing as for the float columns, so a null string in the object
            // empties the stored text.
            Table.nativeSetNull(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, false);
        }
        java.util.Date realmGet$finish_date = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$finish_date();
        if (realmGet$finish_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.finish_dateColKey, rowIndex, realmGet$finish_date.getTime(), false);
        } else {
            // A null date clears any timestamp already stored on the reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.finish_dateColKey, rowIndex, false);
        }
        String realmGet$finish_forecast = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$finish_forecast();
        if (realmGet$finish_forecast != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.finish_forecastColKey, rowIndex, realmGet$finish_forecast, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.finish_forecastColKey, rowIndex, false);
        }
        String realmGet$image = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, rowIndex, false);
        }
        String realmGet$image_blob = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_blob();
        if (realmGet$image_blob != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_blobColKey, rowIndex, realmGet$image_blob, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.image_blobColKey, rowIndex, false);
        }
        String realmGet$image_content = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_content();
        if (realmGet$image_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_contentColKey, rowIndex, realmGet$image_content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.image_contentColKey, rowIndex, false);
        }
        String realmGet$image_filename = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_filename();
        if (realmGet$image_filename != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.image_filenameColKey, rowIndex, realmGet$image_filename, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.image_filenameColKey, rowIndex, false);
        }
        String realmGet$name = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
        }
        Float realmGet$pay_amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_amount();
        if (realmGet$pay_amount != null) {
            Table.nativeSetFloat(tableNativePtr, columnInfo.pay_amountColKey, rowIndex, (float) realmGet$pay_amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pay_amountColKey, rowIndex, false);
        }
        String realmGet$pay_interval = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_interval();
        if (realmGet$pay_interval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pay_intervalColKey, rowIndex, realmGet$pay_interval, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pay_intervalColKey, rowIndex, false);
        }
        java.util.Date realmGet$pay_since_date = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_since_date();
        if (realmGet$pay_since_date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.pay_since_dateColKey, rowIndex, realmGet$pay_since_date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pay_since_dateColKey, rowIndex, false);
        }
        // Written unconditionally for the same reason as completed.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.use_reserveColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$use_reserve(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$is_deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$needToUpdate(), false);
        String realmGet$from_account_uuid = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$from_account_uuid();
        if (realmGet$from_account_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.from_account_uuidColKey, rowIndex, realmGet$from_account_uuid, false);
        } else {
            // Clears a previously stored account identifier when the object's value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.from_account_uuidColKey, rowIndex, false);
        }
        String realmGet$to_account_uuid = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$to_account_uuid();
        if (realmGet$to_account_uuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.to_account_uuidColKey, rowIndex, realmGet$to_account_uuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.to_account_uuidColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: objects already in the cache are skipped, live objects of this
     * file are cached by their row key, and every other object creates or overwrites the row for
     * its uuid, with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Target.class);
        long tableNativePtr = table.getNativePtr();
        TargetColumnInfo columnInfo = (TargetColumnInfo) realm.getSchema().getColumnInfo(Target.class);
        long pkColumnKey = columnInfo.uuidColKey;
        Target object = null;
        while (objects.hasNext()) {
            // A non-Target element makes this cast throw after earlier elements have been written.
            object = (Target) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing row key is cached so later duplicates in the iterator are
                    // skipped.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$uuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            // An existing uuid is overwritten rather than rejected, so the same uuid appearing in
            // two different objects leaves the values of the later one.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Float realmGet$accumulated_amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$accumulated_amount();
            if (realmGet$accumulated_amount != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.accumulated_amountColKey, rowIndex, (float) realmGet$accumulated_amount, false);
            } else {
                // Explicit null write so stale values on a reused row are cleared.
                Table.nativeSetNull(tableNativePtr, columnInfo.accumulated_amountColKey, rowIndex, false);
            }
            Float realmGet$amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$amount();
            if (realmGet$amount != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.amountColKey, rowIndex, (float) realmGet$amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.amountColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.completedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$completed(), false);
            String realmGet$currency_code = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$currency_code();
            if (realmGet$currency_code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, realmGet$currency_code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.currency_codeColKey, rowIndex, false);
            }
            java.util.Date realmGet$finish_date = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$finish_date();
            if (realmGet$finish_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.finish_dateColKey, rowIndex, realmGet$finish_date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.finish_dateColKey, rowIndex, false);
            }
            String realmGet$finish_forecast = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$finish_forecast();
            if (realmGet$finish_forecast != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.finish_forecastColKey, rowIndex, realmGet$finish_forecast, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.finish_forecastColKey, rowIndex, false);
            }
            String realmGet$image = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image();
            if (realmGet$image != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageColKey, rowIndex, realmGet$image, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageColKey, rowIndex, false);
            }
            String realmGet$image_blob = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_blob();
            if (realmGet$image_blob != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.image_blobColKey, rowIndex, realmGet$image_blob, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.image_blobColKey, rowIndex, false);
            }
            String realmGet$image_content = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_content();
            if (realmGet$image_content != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.image_contentColKey, rowIndex, realmGet$image_content, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.image_contentColKey, rowIndex, false);
            }
            String realmGet$image_filename = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$image_filename();
            if (realmGet$image_filename != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.image_filenameColKey, rowIndex, realmGet$image_filename, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.image_filenameColKey, rowIndex, false);
            }
            String realmGet$name = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$name();
            if (realmGet$name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameColKey, rowIndex, realmGet$name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameColKey, rowIndex, false);
            }
            Float realmGet$pay_amount = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_amount();
            if (realmGet$pay_amount != null) {
                Table.nativeSetFloat(tableNativePtr, columnInfo.pay_amountColKey, rowIndex, (float) realmGet$pay_amount, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pay_amountColKey, rowIndex, false);
            }
            String realmGet$pay_interval = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_interval();
            if (realmGet$pay_interval != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.pay_intervalColKey, rowIndex, realmGet$pay_interval, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pay_intervalColKey, rowIndex, false);
            }
            java.util.Date realmGet$pay_since_date = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$pay_since_date();
            if (realmGet$pay_since_date != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.pay_since_dateColKey, rowIndex, realmGet$pay_since_date.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pay_since_dateColKey, rowIndex, false);
            }
            // The booleans overwrite any previous value with the object's current one.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.use_reserveColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$use_reserve(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.is_deletedColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$is_deleted(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.needToUpdateColKey, rowIndex, ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$needToUpdate(), false);
            String realmGet$from_account_uuid = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$from_account_uuid();
            if (realmGet$from_account_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.from_account_uuidColKey, rowIndex, realmGet$from_account_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.from_account_uuidColKey, rowIndex, false);
            }
            String realmGet$to_account_uuid = ((net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) object).realmGet$to_account_uuid();
            if (realmGet$to_account_uuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.to_account_uuidColKey, rowIndex, realmGet$to_account_uuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.to_account_uuidColKey, rowIndex, false);
            }
        }
    }

    /**
     * Returns null when currentDepth exceeds maxDepth or the input is null, for example depth 2
     * with maxDepth 1. The cache stores the shallowest depth at which each source was copied. A
     * second visit at the same or greater depth returns the cached copy unchanged; a shallower
     * visit refills it and records the new depth.
     */
    public static Target createDetachedCopy(Target realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Target unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Target();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: cached at depth 1 and reached again at depth 2 returns the cached copy at
            // once; reached at depth 0, it continues below, overwriting the copy's fields and
            // setting minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (Target) cachedObject.object;
            }
            unmanagedObject = (Target) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The plain Target is filled through the proxy interface; Target has no object-reference
        // fields, so the depth only matters for the cache bookkeeping above.
        net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of accumulated_amount
        unmanagedCopy.realmSet$accumulated_amount(realmSource.realmGet$accumulated_amount());

        // Deep copy of amount
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());

        // Deep copy of completed
        unmanagedCopy.realmSet$completed(realmSource.realmGet$completed());

        // Deep copy of currency_code
        unmanagedCopy.realmSet$currency_code(realmSource.realmGet$currency_code());

        // Deep copy of finish_date
        unmanagedCopy.realmSet$finish_date(realmSource.realmGet$finish_date());

        // Deep copy of finish_forecast
        unmanagedCopy.realmSet$finish_forecast(realmSource.realmGet$finish_forecast());

        // Deep copy of image
        unmanagedCopy.realmSet$image(realmSource.realmGet$image());

        // Deep copy of image_blob
        unmanagedCopy.realmSet$image_blob(realmSource.realmGet$image_blob());

        // Deep copy of image_content
        unmanagedCopy.realmSet$image_content(realmSource.realmGet$image_content());

        // Deep copy of image_filename
        unmanagedCopy.realmSet$image_filename(realmSource.realmGet$image_filename());

        // Deep copy of name
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of pay_amount
        unmanagedCopy.realmSet$pay_amount(realmSource.realmGet$pay_amount());

        // Deep copy of pay_interval
        unmanagedCopy.realmSet$pay_interval(realmSource.realmGet$pay_interval());

        // Deep copy of pay_since_date
        unmanagedCopy.realmSet$pay_since_date(realmSource.realmGet$pay_since_date());

        // Deep copy of use_reserve
        unmanagedCopy.realmSet$use_reserve(realmSource.realmGet$use_reserve());

        // Deep copy of is_deleted
        unmanagedCopy.realmSet$is_deleted(realmSource.realmGet$is_deleted());

        // Deep copy of needToUpdate
        unmanagedCopy.realmSet$needToUpdate(realmSource.realmGet$needToUpdate());

        // Deep copy of uuid
        unmanagedCopy.realmSet$uuid(realmSource.realmGet$uuid());

        // Deep copy of from_account_uuid
        unmanagedCopy.realmSet$from_account_uuid(realmSource.realmGet$from_account_uuid());

        // Deep copy of to_account_uuid
        unmanagedCopy.realmSet$to_account_uuid(realmSource.realmGet$to_account_uuid());

        // The copy holds values read at call time; later changes to the managed row do not reach
        // it.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the already-managed realmObject with the values of newObject and
     * returns realmObject itself. Called by copyOrUpdate only after a row with the same uuid was
     * found, so writing uuid again stores the value that was just matched.
     */
    static  Target update(Realm realm, TargetColumnInfo columnInfo, Target realmObject, Target newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface realmObjectTarget = (net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) realmObject;
        net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_TargetRealmProxyInterface) newObject;
        Table table = realm.getTable(Target.class);
        // Values are gathered in the builder and applied in a single updateExistingTopLevelObject
        // call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addFloat(columnInfo.accumulated_amountColKey, realmObjectSource.realmGet$accumulated_amount());
        builder.addFloat(columnInfo.amountColKey, realmObjectSource.realmGet$amount());
        builder.addBoolean(columnInfo.completedColKey, realmObjectSource.realmGet$completed());
        builder.addString(columnInfo.currency_codeColKey, realmObjectSource.realmGet$currency_code());
        builder.addDate(columnInfo.finish_dateColKey, realmObjectSource.realmGet$finish_date());
        builder.addString(columnInfo.finish_forecastColKey, realmObjectSource.realmGet$finish_forecast());
        builder.addString(columnInfo.imageColKey, realmObjectSource.realmGet$image());
        builder.addString(columnInfo.image_blobColKey, realmObjectSource.realmGet$image_blob());
        builder.addString(columnInfo.image_contentColKey, realmObjectSource.realmGet$image_content());
        builder.addString(columnInfo.image_filenameColKey, realmObjectSource.realmGet$image_filename());
        builder.addString(columnInfo.nameColKey, realmObjectSource.realmGet$name());
        builder.addFloat(columnInfo.pay_amountColKey, realmObjectSource.realmGet$pay_amount());
        builder.addString(columnInfo.pay_intervalColKey, realmObjectSource.realmGet$pay_interval());
        builder.addDate(columnInfo.pay_since_dateColKey, realmObjectSource.realmGet$pay_since_date());
        builder.addBoolean(columnInfo.use_reserveColKey, realmObjectSource.realmGet$use_reserve());
        builder.addBoolean(columnInfo.is_deletedColKey, realmObjectSource.realmGet$is_deleted());
        builder.addBoolean(columnInfo.needToUpdateColKey, realmObjectSource.realmGet$needToUpdate());
        builder.addString(columnInfo.uuidColKey, realmObjectSource.realmGet$uuid());
        builder.addString(columnInfo.from_account_uuidColKey, realmObjectSource.realmGet$from_account_uuid());
        builder.addString(columnInfo.to_account_uuidColKey, realmObjectSource.realmGet$to_account_uuid());

        // Applies the collected values to the existing row instead of creating a new one.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Target = proxy[");
        stringBuilder.append("{accumulated_amount:");
        // Nullable fields print the literal text "null" when absent; booleans print their
        // primitive value directly.
        stringBuilder.append(realmGet$accumulated_amount() != null ? realmGet$accumulated_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completed:");
        stringBuilder.append(realmGet$completed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_code:");
        stringBuilder.append(realmGet$currency_code() != null ? realmGet$currency_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finish_date:");
        stringBuilder.append(realmGet$finish_date() != null ? realmGet$finish_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finish_forecast:");
        stringBuilder.append(realmGet$finish_forecast() != null ? realmGet$finish_forecast() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image_blob:");
        stringBuilder.append(realmGet$image_blob() != null ? realmGet$image_blob() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image_content:");
        stringBuilder.append(realmGet$image_content() != null ? realmGet$image_content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image_filename:");
        stringBuilder.append(realmGet$image_filename() != null ? realmGet$image_filename() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_amount:");
        stringBuilder.append(realmGet$pay_amount() != null ? realmGet$pay_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_interval:");
        stringBuilder.append(realmGet$pay_interval() != null ? realmGet$pay_interval() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_since_date:");
        stringBuilder.append(realmGet$pay_since_date() != null ? realmGet$pay_since_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{use_reserve:");
        stringBuilder.append(realmGet$use_reserve());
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
        stringBuilder.append("{uuid:");
        stringBuilder.append(realmGet$uuid() != null ? realmGet$uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from_account_uuid:");
        stringBuilder.append(realmGet$from_account_uuid() != null ? realmGet$from_account_uuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to_account_uuid:");
        stringBuilder.append(realmGet$to_account_uuid() != null ? realmGet$to_account_uuid() : "null");
        stringBuilder.append("}");
        // Closes the bracket opened by "Target = proxy[".
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row key into an int by XOR-ing its upper and lower halves; for example
        // a key of 5 contributes 5, since its upper half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared instead of instanceof, so an unmanaged Target with identical
        // field values is not equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;
        net_brisabex_android_v2_model_data_objects_TargetRealmProxy aTarget = (net_brisabex_android_v2_model_data_objects_TargetRealmProxy)o;

        BaseRealm otherRealm = aTarget.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String otherRealmPath = otherRealm.getPath();
        String realmPath = thisRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the same realm are unequal even when they point at
        // the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTarget.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        // The final test compares row keys; paths, versions and table names already matched.
        if (proxyState.getRow$realm().getObjectKey() != aTarget.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }
}
