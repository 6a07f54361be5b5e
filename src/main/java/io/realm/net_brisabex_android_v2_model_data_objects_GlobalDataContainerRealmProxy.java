/*
 * Backs GlobalDataContainer objects with a database row that holds four link lists (to Bank,
 * Country, Currency and CurrencyRate), a nullable revision string and a list of nullable strings.
 * Managed instances read and write that row through proxyState and the column keys in
 * GlobalDataContainerColumnInfo, and each list wrapper is cached after its first read. The static
 * helpers move whole object graphs into the database in several ways: from a JSONObject, from a
 * JsonReader stream, by copying unmanaged instances through an identity cache that breaks cycles,
 * or by bulk insert that records row keys in place of proxies. createDetachedCopy goes the other
 * way and builds unmanaged copies down to a depth limit. Elements of the four link lists are
 * handed to the matching Bank, Country, Currency and CurrencyRate proxy helpers, and the same
 * cache map is passed along to them.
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

import net.brisabex.android_v2.model.data.objects.Bank;
import net.brisabex.android_v2.model.data.objects.Country;
import net.brisabex.android_v2.model.data.objects.Currency;
import net.brisabex.android_v2.model.data.objects.CurrencyRate;
import net.brisabex.android_v2.model.data.objects.GlobalDataContainer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed GlobalDataContainer: every accessor below goes through proxyState's Realm and Row, so
 * an instance can only be used once realm$injectObjectContext has filled proxyState from an object
 * context such as the one newProxyInstance prepares.
 */
public class net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy extends GlobalDataContainer
    implements RealmObjectProxy, net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface {

    /**
     * Column keys for the six persisted fields, resolved against the live schema. The same six
     * fields appear in the schema-info constructor, in copy(src, dst) and in
     * createExpectedObjectSchemaInfo, so a field added to one place must be added to all of them.
     */
    static final class GlobalDataContainerColumnInfo extends ColumnInfo {
        long banksColKey;
        long countriesColKey;
        long currenciesColKey;
        long currency_ratesColKey;
        long revisionColKey;
        long goods_suggestionsColKey;

        /**
         * Looks up each column key by field name in the schema entry named GlobalDataContainer.
         * The 6 passed to super must equal the number of addColumnDetails calls that follow.
         */
        GlobalDataContainerColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GlobalDataContainer");
            this.banksColKey = addColumnDetails("banks", "banks", objectSchemaInfo);
            this.countriesColKey = addColumnDetails("countries", "countries", objectSchemaInfo);
            this.currenciesColKey = addColumnDetails("currencies", "currencies", objectSchemaInfo);
            this.currency_ratesColKey = addColumnDetails("currency_rates", "currency_rates", objectSchemaInfo);
            this.revisionColKey = addColumnDetails("revision", "revision", objectSchemaInfo);
            this.goods_suggestionsColKey = addColumnDetails("goods_suggestions", "goods_suggestions", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass records whether the copy is
         * mutable, and the overridden copy(src, dst) then fills in the six keys from src.
         */
        GlobalDataContainerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a twin of this key set, mutable or not, through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GlobalDataContainerColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be GlobalDataContainerColumnInfo, or the casts throw
         * ClassCastException. The keys are copied one field at a time, so a key field left out
         * here would stay unset in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            GlobalDataContainerColumnInfo src = (GlobalDataContainerColumnInfo) rawSrc;
            GlobalDataContainerColumnInfo dst = (GlobalDataContainerColumnInfo) rawDst;
            dst.banksColKey = src.banksColKey;
            dst.countriesColKey = src.countriesColKey;
            dst.currenciesColKey = src.currenciesColKey;
            dst.currency_ratesColKey = src.currency_ratesColKey;
            dst.revisionColKey = src.revisionColKey;
            dst.goods_suggestionsColKey = src.goods_suggestionsColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so the schema
     * description is not rebuilt on each request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is bound to, taken from the object context in
     * realm$injectObjectContext. Every getter and setter reads its column through these keys.
     */
    private GlobalDataContainerColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default-value flag and the excluded field names. It
     * stays null until realm$injectObjectContext runs, and that method uses the null as its "not
     * yet injected" test.
     */
    private ProxyState<GlobalDataContainer> proxyState;
    /**
     * Live wrapper over the row's banks link list, created on the first realmGet$banks call. After
     * that the same instance is returned for the life of the proxy, so changes through it go
     * straight to the row.
     */
    private RealmList<Bank> banksRealmList;
    private RealmList<Country> countriesRealmList;
    private RealmList<Currency> currenciesRealmList;
    private RealmList<CurrencyRate> currency_ratesRealmList;
    /**
     * Cached wrapper over the row's string value list. Unlike the four link-list caches, it wraps
     * a STRING_LIST column, whose elements are plain strings or nulls and not object keys.
     */
    private RealmList<String> goods_suggestionsRealmList;

    /**
     * Marks construction as finished, so later setter calls skip the isUnderConstruction branch
     * and write straight to the row. proxyState must already be non-null when this body runs, or
     * the call throws NullPointerException.
     */
    net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs its body at most once per proxy: once proxyState is set, the early return keeps the
     * first context. It copies the Realm, row, default-value flag and exclude list from the
     * current object context, so the caller must have filled that context beforehand, as
     * newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (GlobalDataContainerColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<GlobalDataContainer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Bank> realmGet$banks() {
        // Checks that the Realm is still usable before the row is touched; without this, a read
        // after the Realm is closed would reach the native row.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (banksRealmList != null) {
            return banksRealmList;
        } else {
            // getModelList returns the native link list for the banks column. Wrapping it with
            // Bank.class makes elements come back as Bank objects, and the wrapper stays bound to
            // this row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.banksColKey);
            banksRealmList = new RealmList<Bank>(Bank.class, osList, proxyState.getRealm$realm());
            return banksRealmList;
        }
    }

    @Override
    public void realmSet$banks(RealmList<Bank> value) {
        // During construction, incoming values are filtered first: they may be dropped entirely,
        // and an unmanaged list is replaced by one holding only managed elements, because the
        // write below links by object key.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance builds proxies with this flag false, so in that path any
            // construction-time value for banks is ignored and the row keeps its stored list.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts banks on the exclude list when its JSON carries
            // that key. A construction default is then not written only to be replaced a moment
            // later.
            if (proxyState.getExcludeFields$realm().contains("banks")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt into a fresh list.
            // Element order and nulls are preserved.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Bank> original = value;
                value = new RealmList<Bank>();
                for (Bank item : original) {
                    // Nulls and already managed Bank objects are kept as they are; only unmanaged
                    // ones need copying.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealmOrUpdate turns an unmanaged Bank into a managed one whose
                        // object key can then be linked.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // The construction branch falls through to here. Both paths end in the same write to the
        // native list.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.banksColKey);
        // When the new list has the same length as the stored one, each position is overwritten in
        // place with setRow; otherwise the stored list is emptied and rebuilt. For example, 3
        // stored links and 3 new items give setRow at 0, 1 and 2, while 3 stored and 2 new give
        // removeAll followed by two addRow calls.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Checks that each element can be linked from this object before its object key is
                // read. The cast on the next line needs a managed proxy.
                proxyState.checkValidObject(linkedObject);
                // Stores the element's object key at index i, which replaces whichever link was
                // there.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Covers both a length change and a null argument: the stored links are removed first
            // in either case.
            osList.removeAll();
            // A null argument leaves the banks list empty instead of failing.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Country> realmGet$countries() {
        // Same lazy, cached wrapper as realmGet$banks, but over the countries column with Country
        // elements.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (countriesRealmList != null) {
            return countriesRealmList;
        } else {
            // Country.class tells the wrapper which proxy type to return for each linked row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.countriesColKey);
            countriesRealmList = new RealmList<Country>(Country.class, osList, proxyState.getRealm$realm());
            return countriesRealmList;
        }
    }

    @Override
    public void realmSet$countries(RealmList<Country> value) {
        // Applies the same construction-time filtering as realmSet$banks, but for the countries
        // field name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips the value when createOrUpdateUsingJsonObject marked countries as supplied by
            // JSON.
            if (proxyState.getExcludeFields$realm().contains("countries")) {
                return;
            }
            // Unmanaged Country items are rebuilt into a list of managed ones so that they can be
            // linked by key.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Country> original = value;
                value = new RealmList<Country>();
                for (Country item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged countries are made managed with copyToRealmOrUpdate, as the
                        // banks setter does.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.countriesColKey);
        // Same-length lists are overwritten position by position; any other length, or null,
        // clears the stored links first.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Writes the linked Country's object key at index i.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // After removeAll, a null argument leaves countries empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            // Appends every element in order, so the stored list ends up in the argument's order.
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Currency> realmGet$currencies() {
        // Lazy, cached wrapper over the currencies link column. The first call builds it and later
        // calls reuse it.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (currenciesRealmList != null) {
            return currenciesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.currenciesColKey);
            currenciesRealmList = new RealmList<Currency>(Currency.class, osList, proxyState.getRealm$realm());
            return currenciesRealmList;
        }
    }

    @Override
    public void realmSet$currencies(RealmList<Currency> value) {
        // Construction-time filtering for currencies follows the same steps as for banks and
        // countries.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The JSON import marks currencies as excluded when its key is present, so the
            // construction value is skipped.
            if (proxyState.getExcludeFields$realm().contains("currencies")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Currency> original = value;
                value = new RealmList<Currency>();
                for (Currency item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unmanaged Currency items are copied in with copyToRealmOrUpdate before
                        // they can be linked.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.currenciesColKey);
        // In-place overwrite when the lengths match; otherwise the list is cleared and rebuilt.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Null or a length change both start from an empty currencies list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<CurrencyRate> realmGet$currency_rates() {
        // Lazy, cached wrapper over the currency_rates link column, with CurrencyRate elements.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (currency_ratesRealmList != null) {
            return currency_ratesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.currency_ratesColKey);
            currency_ratesRealmList = new RealmList<CurrencyRate>(CurrencyRate.class, osList, proxyState.getRealm$realm());
            return currency_ratesRealmList;
        }
    }

    @Override
    public void realmSet$currency_rates(RealmList<CurrencyRate> value) {
        // Construction-time filtering for currency_rates, with one difference from the other link
        // setters, marked at the copy step.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the JSON import already lists currency_rates as supplied.
            if (proxyState.getExcludeFields$realm().contains("currency_rates")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CurrencyRate> original = value;
                value = new RealmList<CurrencyRate>();
                for (CurrencyRate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Unlike the banks, countries and currencies setters, unmanaged rates are
                        // brought in with copyToRealm rather than copyToRealmOrUpdate.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.currency_ratesColKey);
        // Same length means each stored rate link is replaced at its index; otherwise all links
        // are removed and re-added in order.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing first makes a null argument or a new length leave no stale rate links
            // behind.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$revision() {
        // Validity check before reading the revision column.
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string, or null when the column holds null; the schema declares
        // revision as not required.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.revisionColKey);
    }

    @Override
    public void realmSet$revision(String value) {
        // During construction, revision is not checked against the exclude list, unlike the list
        // setters. It is written straight through the table with the last flag set, which marks
        // the write as a default value. The early return skips the normal write path.
        if (proxyState.isUnderConstruction()) {
            // With default values refused, as newProxyInstance sets up, a construction-time
            // revision is ignored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The nullable column lets a null revision be stored as an explicit null instead
                // of being rejected.
                row.getTable().setNull(columnInfo.revisionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.revisionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // Outside construction the Realm must be valid, and the row's own setters are used.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.revisionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.revisionColKey, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<String> realmGet$goods_suggestions() {
        // Lazy, cached wrapper over the goods_suggestions string list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (goods_suggestionsRealmList != null) {
            return goods_suggestionsRealmList;
        } else {
            // getValueList needs the element type; STRING_LIST matches the value-list property
            // declared in createExpectedObjectSchemaInfo.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.goods_suggestionsColKey, RealmFieldType.STRING_LIST);
            goods_suggestionsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return goods_suggestionsRealmList;
        }
    }

    @Override
    public void realmSet$goods_suggestions(RealmList<String> value) {
        // For strings there is no managed/unmanaged conversion, so construction only checks the
        // default flag and the exclude list.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("goods_suggestions")) {
                return;
            }
        }

        // The string list is always cleared and refilled; there is no in-place path because
        // elements are values and not links. For example, ["a", null] leaves two entries, the
        // second stored as null.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.goods_suggestionsColKey, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Null elements go in with addNull, which the nullable element type permits; all other
        // elements are added as strings.
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Describes the class as the schema expects it: the name GlobalDataContainer, not embedded, 6
     * persisted and 0 computed properties. Four LIST links point at the Bank, Country, Currency
     * and CurrencyRate classes, revision is a string that is neither primary key, indexed nor
     * required, and goods_suggestions is a string list with nullable elements.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "GlobalDataContainer", false, 6, 0);
        builder.addPersistedLinkProperty(NO_ALIAS, "banks", RealmFieldType.LIST, "Bank");
        builder.addPersistedLinkProperty(NO_ALIAS, "countries", RealmFieldType.LIST, "Country");
        builder.addPersistedLinkProperty(NO_ALIAS, "currencies", RealmFieldType.LIST, "Currency");
        builder.addPersistedLinkProperty(NO_ALIAS, "currency_rates", RealmFieldType.LIST, "CurrencyRate");
        builder.addPersistedProperty(NO_ALIAS, "revision", RealmFieldType.STRING, false, false, false);
        builder.addPersistedValueListProperty(NO_ALIAS, "goods_suggestions", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Returns the schema description built once at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the column keys for this class from the schema, through the schema-info constructor.
     */
    public static GlobalDataContainerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GlobalDataContainerColumnInfo(schemaInfo);
    }

    /**
     * Always creates a new object and then fills in only the keys present in the JSON. Absent keys
     * keep whatever construction gave them. For example, {"banks":[{..},{..}],"revision":"7"}
     * excludes banks, links two Bank objects and sets revision to "7", while countries, currencies
     * and currency_rates are left untouched.
     */
    public static GlobalDataContainer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Room for the five list fields, the only ones that can be excluded; revision is never
        // added here.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("banks")) {
            excludeFields.add("banks");
        }
        if (json.has("countries")) {
            excludeFields.add("countries");
        }
        if (json.has("currencies")) {
            excludeFields.add("currencies");
        }
        if (json.has("currency_rates")) {
            excludeFields.add("currency_rates");
        }
        if (json.has("goods_suggestions")) {
            excludeFields.add("goods_suggestions");
        }
        // The true argument lets construction-time values through, except for the list fields
        // named in excludeFields, which are about to be set from the JSON.
        GlobalDataContainer obj = realm.createObjectInternal(GlobalDataContainer.class, true, excludeFields);

        // The setters are called through the proxy interface, so each value lands in the new row.
        net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface) obj;
        if (json.has("banks")) {
            // A JSON null clears the stored banks list, because the setter treats null as "remove
            // all".
            if (json.isNull("banks")) {
                objProxy.realmSet$banks(null);
            } else {
                // The list is emptied before each array element is turned into a Bank by the Bank
                // proxy's JSON helper, with the same update flag, and appended in array order.
                objProxy.realmGet$banks().clear();
                // getJSONArray throws JSONException if banks holds anything other than an array.
                JSONArray array = json.getJSONArray("banks");
                for (int i = 0; i < array.length(); i++) {
                    Bank item = net_brisabex_android_v2_model_data_objects_BankRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$banks().add(item);
                }
            }
        }
        if (json.has("countries")) {
            // A null countries value clears the list; otherwise each array entry becomes a Country
            // and is appended.
            if (json.isNull("countries")) {
                objProxy.realmSet$countries(null);
            } else {
                // Cleared first so the result holds exactly the array's countries, in order.
                objProxy.realmGet$countries().clear();
                JSONArray array = json.getJSONArray("countries");
                for (int i = 0; i < array.length(); i++) {
                    Country item = net_brisabex_android_v2_model_data_objects_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$countries().add(item);
                }
            }
        }
        if (json.has("currencies")) {
            // A null currencies value clears the list; otherwise it is rebuilt from the array
            // through the Currency helper.
            if (json.isNull("currencies")) {
                objProxy.realmSet$currencies(null);
            } else {
                objProxy.realmGet$currencies().clear();
                JSONArray array = json.getJSONArray("currencies");
                for (int i = 0; i < array.length(); i++) {
                    Currency item = net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$currencies().add(item);
                }
            }
        }
        if (json.has("currency_rates")) {
            // A null currency_rates value clears the list; otherwise each array entry becomes a
            // CurrencyRate and is appended.
            if (json.isNull("currency_rates")) {
                objProxy.realmSet$currency_rates(null);
            } else {
                objProxy.realmGet$currency_rates().clear();
                JSONArray array = json.getJSONArray("currency_rates");
                for (int i = 0; i < array.length(); i++) {
                    CurrencyRate item = net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$currency_rates().add(item);
                }
            }
        }
        // revision changes only when the key is present. JSON null stores null, and any other
        // value is read with getString.
        if (json.has("revision")) {
            if (json.isNull("revision")) {
                objProxy.realmSet$revision(null);
            } else {
                objProxy.realmSet$revision((String) json.getString("revision"));
            }
        }
        // ProxyUtils handles the string list, including whether the key is present; the live list
        // wrapper is passed in so that it is filled in place.
        ProxyUtils.setRealmListWithJsonObject(realm, objProxy.realmGet$goods_suggestions(), json, "goods_suggestions", update);
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged GlobalDataContainer and only at the
     * end copies it into the Realm. The reader must be positioned at the start of an object.
     */
    public static GlobalDataContainer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain instance collects the values first; nothing is written to the database until
        // copyToRealm at the end.
        GlobalDataContainer obj = new GlobalDataContainer();
        net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface objProxy = (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface) obj;
        reader.beginObject();
        // Fields may come in any order. A name not matched below is consumed with skipValue, so
        // the reader stays in step.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("banks")) {
                // A JSON null must still be consumed with skipValue before moving on, or the next
                // nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$banks(null);
                } else {
                    // A fresh unmanaged list is installed first, and each element read by the Bank
                    // stream helper is appended to it.
                    objProxy.realmSet$banks(new RealmList<Bank>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Bank item = net_brisabex_android_v2_model_data_objects_BankRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$banks().add(item);
                    }
                    // endArray closes the array opened above, leaving the reader at the next field
                    // name.
                    reader.endArray();
                }
            } else if (name.equals("countries")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countries(null);
                } else {
                    // Countries are collected the same way: new list, then one Country per array
                    // element.
                    objProxy.realmSet$countries(new RealmList<Country>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Country item = net_brisabex_android_v2_model_data_objects_CountryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$countries().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("currencies")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currencies(null);
                } else {
                    // Currencies are collected into a fresh list through the Currency stream
                    // helper.
                    objProxy.realmSet$currencies(new RealmList<Currency>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Currency item = net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$currencies().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("currency_rates")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$currency_rates(null);
                } else {
                    // Currency rates are collected into a fresh list through the CurrencyRate
                    // stream helper.
                    objProxy.realmSet$currency_rates(new RealmList<CurrencyRate>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CurrencyRate item = net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$currency_rates().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("revision")) {
                // A string token is read with nextString; a null token is skipped and stored as
                // null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$revision((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$revision(null);
                }
            } else if (name.equals("goods_suggestions")) {
                // ProxyUtils reads the whole string array, nulls included, into a new list.
                objProxy.realmSet$goods_suggestions(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else {
                reader.skipValue();
            }
        }
        // Closes the object so the caller's reader sits just past it.
        reader.endObject();
        // Copies the filled object, and the lists it holds, into the Realm and returns the managed
        // result.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row. The object context is filled just before
     * construction and cleared right after, so realm$injectObjectContext can pick it up and no
     * later construction sees this row.
     */
    static net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag makes every setter called during construction return at once, and the
        // exclude list is empty because nothing is excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GlobalDataContainer.class), false, Collections.<String>emptyList());
        net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy obj = new net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy();
        // Clearing the context keeps this row and its column keys from leaking into the next proxy
        // built from the same context.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by this Realm for the given one. An object already managed in the
     * same Realm file is returned unchanged, one already copied in this call is taken from the
     * cache, and anything else is copied.
     */
    public static GlobalDataContainer copyOrUpdate(Realm realm, GlobalDataContainerColumnInfo columnInfo, GlobalDataContainer object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live, non-frozen managed objects take the shortcut; frozen or unmanaged objects
        // fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from another thread's Realm instance is refused with
            // IllegalArgumentException rather than being read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object already lives in this Realm, so no copy is made.
            // A managed object from a different file on the same thread is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy, so an object reached twice in the same
        // graph is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GlobalDataContainer) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row for newObject and links its lists. Value fields are written with the
     * builder before the row exists; the link lists are filled afterwards through the new proxy.
     */
    public static GlobalDataContainer copy(Realm realm, GlobalDataContainerColumnInfo columnInfo, GlobalDataContainer newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be reached without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GlobalDataContainer) cachedRealmObject;
        } else {
            net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface realmObjectSource = (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface) newObject;

            Table table = realm.getTable(GlobalDataContainer.class);
            // The builder gathers column values and applies the import flags when the row is
            // created.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.revisionColKey, realmObjectSource.realmGet$revision());
            // The string list is written by the builder with the other values, because it links to
            // no other object.
            builder.addStringList(columnInfo.goods_suggestionsColKey, realmObjectSource.realmGet$goods_suggestions());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // Wraps the new row in a proxy so its list getters can be used to add links.
            net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<Bank> banksList = realmObjectSource.realmGet$banks();
            // A null source list leaves the new row's banks list empty.
            if (banksList != null) {
                RealmList<Bank> banksRealmList = realmObjectCopy.realmGet$banks();
                // The row was just created, so clearing is a no-op, but it keeps the list's
                // contents to exactly the source elements.
                banksRealmList.clear();
                for (int i = 0; i < banksList.size(); i++) {
                    Bank banksItem = banksList.get(i);
                    // An element already copied in this call, possibly this object's own graph
                    // looping back, is reused instead of copied again.
                    Bank cachebanks = (Bank) cache.get(banksItem);
                    if (cachebanks != null) {
                        banksRealmList.add(cachebanks);
                    } else {
                        // Otherwise the Bank proxy copies the element, receiving the Bank column
                        // keys from the schema and the same cache, update flag and import flags.
                        banksRealmList.add(net_brisabex_android_v2_model_data_objects_BankRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_BankRealmProxy.BankColumnInfo) realm.getSchema().getColumnInfo(Bank.class), banksItem, update, cache, flags));
                    }
                }
            }

            // Countries follow the same pattern: reuse cached copies, copy the rest through the
            // Country proxy.
            RealmList<Country> countriesList = realmObjectSource.realmGet$countries();
            if (countriesList != null) {
                RealmList<Country> countriesRealmList = realmObjectCopy.realmGet$countries();
                countriesRealmList.clear();
                for (int i = 0; i < countriesList.size(); i++) {
                    Country countriesItem = countriesList.get(i);
                    Country cachecountries = (Country) cache.get(countriesItem);
                    if (cachecountries != null) {
                        countriesRealmList.add(cachecountries);
                    } else {
                        countriesRealmList.add(net_brisabex_android_v2_model_data_objects_CountryRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(Country.class), countriesItem, update, cache, flags));
                    }
                }
            }

            // Currencies are linked from cached copies or copied through the Currency proxy.
            RealmList<Currency> currenciesList = realmObjectSource.realmGet$currencies();
            if (currenciesList != null) {
                RealmList<Currency> currenciesRealmList = realmObjectCopy.realmGet$currencies();
                currenciesRealmList.clear();
                for (int i = 0; i < currenciesList.size(); i++) {
                    Currency currenciesItem = currenciesList.get(i);
                    Currency cachecurrencies = (Currency) cache.get(currenciesItem);
                    if (cachecurrencies != null) {
                        currenciesRealmList.add(cachecurrencies);
                    } else {
                        currenciesRealmList.add(net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.CurrencyColumnInfo) realm.getSchema().getColumnInfo(Currency.class), currenciesItem, update, cache, flags));
                    }
                }
            }

            // Currency rates are linked from cached copies or copied through the CurrencyRate
            // proxy.
            RealmList<CurrencyRate> currency_ratesList = realmObjectSource.realmGet$currency_rates();
            if (currency_ratesList != null) {
                RealmList<CurrencyRate> currency_ratesRealmList = realmObjectCopy.realmGet$currency_rates();
                currency_ratesRealmList.clear();
                for (int i = 0; i < currency_ratesList.size(); i++) {
                    CurrencyRate currency_ratesItem = currency_ratesList.get(i);
                    CurrencyRate cachecurrency_rates = (CurrencyRate) cache.get(currency_ratesItem);
                    if (cachecurrency_rates != null) {
                        currency_ratesRealmList.add(cachecurrency_rates);
                    } else {
                        currency_ratesRealmList.add(net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.copyOrUpdate(realm, (net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.CurrencyRateColumnInfo) realm.getSchema().getColumnInfo(CurrencyRate.class), currency_ratesItem, update, cache, flags));
                    }
                }
            }

            // Returns the proxy cached above, now fully linked.
            return realmObjectCopy;
        }
    }

    /**
     * Writes object into a new row without building proxies and returns the row's object key. The
     * cache maps each written object to its key so shared or cyclic references resolve to one row.
     */
    public static long insert(Realm realm, GlobalDataContainer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // An object already managed by a Realm at the same path is not written again; its
            // existing key is returned.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GlobalDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        GlobalDataContainerColumnInfo columnInfo = (GlobalDataContainerColumnInfo) realm.getSchema().getColumnInfo(GlobalDataContainer.class);
        // The row is created and cached before any list is filled, so an element that refers back
        // to this object finds its key in the cache.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface objectSource = (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface) object;

        RealmList<Bank> banksList = objectSource.realmGet$banks();
        if (banksList != null) {
            // Opens the native banks list of the new row directly by object key and column key.
            OsList banksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.banksColKey);
            for (Bank banksItem : banksList) {
                // A Bank already written in this call reuses its key; otherwise the Bank proxy
                // inserts it and returns a new key.
                Long cacheItemIndexbanks = cache.get(banksItem);
                if (cacheItemIndexbanks == null) {
                    cacheItemIndexbanks = net_brisabex_android_v2_model_data_objects_BankRealmProxy.insert(realm, banksItem, cache);
                }
                // Appends the link, so the stored order matches the source list.
                banksOsList.addRow(cacheItemIndexbanks);
            }
        }

        RealmList<Country> countriesList = objectSource.realmGet$countries();
        if (countriesList != null) {
            // Countries are linked the same way: cached key or a fresh insert through the Country
            // proxy.
            OsList countriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.countriesColKey);
            for (Country countriesItem : countriesList) {
                Long cacheItemIndexcountries = cache.get(countriesItem);
                if (cacheItemIndexcountries == null) {
                    cacheItemIndexcountries = net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insert(realm, countriesItem, cache);
                }
                countriesOsList.addRow(cacheItemIndexcountries);
            }
        }

        RealmList<Currency> currenciesList = objectSource.realmGet$currencies();
        if (currenciesList != null) {
            // Currencies are linked from cached keys or inserted through the Currency proxy.
            OsList currenciesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.currenciesColKey);
            for (Currency currenciesItem : currenciesList) {
                Long cacheItemIndexcurrencies = cache.get(currenciesItem);
                if (cacheItemIndexcurrencies == null) {
                    cacheItemIndexcurrencies = net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insert(realm, currenciesItem, cache);
                }
                currenciesOsList.addRow(cacheItemIndexcurrencies);
            }
        }

        RealmList<CurrencyRate> currency_ratesList = objectSource.realmGet$currency_rates();
        if (currency_ratesList != null) {
            // Currency rates are linked from cached keys or inserted through the CurrencyRate
            // proxy.
            OsList currency_ratesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.currency_ratesColKey);
            for (CurrencyRate currency_ratesItem : currency_ratesList) {
                Long cacheItemIndexcurrency_rates = cache.get(currency_ratesItem);
                if (cacheItemIndexcurrency_rates == null) {
                    cacheItemIndexcurrency_rates = net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insert(realm, currency_ratesItem, cache);
                }
                currency_ratesOsList.addRow(cacheItemIndexcurrency_rates);
            }
        }

        String realmGet$revision = objectSource.realmGet$revision();
        // A null revision is not written, leaving the new row's column at whatever it holds on
        // creation.
        if (realmGet$revision != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, objKey, realmGet$revision, false);
        }

        RealmList<String> goods_suggestionsList = objectSource.realmGet$goods_suggestions();
        // A null string list leaves the column empty; otherwise each element is appended, with
        // nulls as explicit nulls.
        if (goods_suggestionsList != null) {
            OsList goods_suggestionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.goods_suggestionsColKey);
            for (String goods_suggestionsItem : goods_suggestionsList) {
                if (goods_suggestionsItem == null) {
                    goods_suggestionsOsList.addNull();
                } else {
                    goods_suggestionsOsList.addString(goods_suggestionsItem);
                }
            }
        }
        // The key lets a caller that inserted a parent link to this row.
        return objKey;
    }

    /**
     * Bulk form of insert. The table and column keys are looked up once, and each object from the
     * iterator goes through the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GlobalDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        GlobalDataContainerColumnInfo columnInfo = (GlobalDataContainerColumnInfo) realm.getSchema().getColumnInfo(GlobalDataContainer.class);
        GlobalDataContainer object = null;
        while (objects.hasNext()) {
            object = (GlobalDataContainer) objects.next();
            // Objects already in the cache, such as a duplicate in the iterator or one inserted
            // earlier as a list element, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // An object managed at the same path just has its existing key recorded, and
                    // the loop moves on without writing.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // New row, cached at once so later references in this batch resolve to it.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface objectSource = (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface) object;

                RealmList<Bank> banksList = objectSource.realmGet$banks();
                if (banksList != null) {
                    // Link lists are filled as in the single insert, with each element's key taken
                    // from the cache or from a fresh insert.
                    OsList banksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.banksColKey);
                    for (Bank banksItem : banksList) {
                        Long cacheItemIndexbanks = cache.get(banksItem);
                        if (cacheItemIndexbanks == null) {
                            cacheItemIndexbanks = net_brisabex_android_v2_model_data_objects_BankRealmProxy.insert(realm, banksItem, cache);
                        }
                        banksOsList.addRow(cacheItemIndexbanks);
                    }
                }

                RealmList<Country> countriesList = objectSource.realmGet$countries();
                if (countriesList != null) {
                    OsList countriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.countriesColKey);
                    for (Country countriesItem : countriesList) {
                        Long cacheItemIndexcountries = cache.get(countriesItem);
                        if (cacheItemIndexcountries == null) {
                            cacheItemIndexcountries = net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insert(realm, countriesItem, cache);
                        }
                        countriesOsList.addRow(cacheItemIndexcountries);
                    }
                }

                RealmList<Currency> currenciesList = objectSource.realmGet$currencies();
                if (currenciesList != null) {
                    OsList currenciesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.currenciesColKey);
                    for (Currency currenciesItem : currenciesList) {
                        Long cacheItemIndexcurrencies = cache.get(currenciesItem);
                        if (cacheItemIndexcurrencies == null) {
                            cacheItemIndexcurrencies = net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insert(realm, currenciesItem, cache);
                        }
                        currenciesOsList.addRow(cacheItemIndexcurrencies);
                    }
                }

                RealmList<CurrencyRate> currency_ratesList = objectSource.realmGet$currency_rates();
                if (currency_ratesList != null) {
                    OsList currency_ratesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.currency_ratesColKey);
                    for (CurrencyRate currency_ratesItem : currency_ratesList) {
                        Long cacheItemIndexcurrency_rates = cache.get(currency_ratesItem);
                        if (cacheItemIndexcurrency_rates == null) {
                            cacheItemIndexcurrency_rates = net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insert(realm, currency_ratesItem, cache);
                        }
                        currency_ratesOsList.addRow(cacheItemIndexcurrency_rates);
                    }
                }

                String realmGet$revision = objectSource.realmGet$revision();
                // A null revision is left unwritten, as in the single insert.
                if (realmGet$revision != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, objKey, realmGet$revision, false);
                }

                RealmList<String> goods_suggestionsList = objectSource.realmGet$goods_suggestions();
                // String elements are appended in order, nulls included.
                if (goods_suggestionsList != null) {
                    OsList goods_suggestionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.goods_suggestionsColKey);
                    for (String goods_suggestionsItem : goods_suggestionsList) {
                        if (goods_suggestionsItem == null) {
                            goods_suggestionsOsList.addNull();
                        } else {
                            goods_suggestionsOsList.addString(goods_suggestionsItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Like insert, but lists and revision are written in full and nested elements go through
     * insertOrUpdate. A new row is still always created for any object not already managed at this
     * Realm's path.
     */
    public static long insertOrUpdate(Realm realm, GlobalDataContainer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // A managed object at the same path returns its existing key without rewriting
            // anything.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GlobalDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        GlobalDataContainerColumnInfo columnInfo = (GlobalDataContainerColumnInfo) realm.getSchema().getColumnInfo(GlobalDataContainer.class);
        // Cached before the lists are filled so cyclic references resolve to this new key.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);

        // The list is opened before its size is compared with the source list.
        OsList banksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.banksColKey);
        net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface objectSource = (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface) object;

        RealmList<Bank> banksList = objectSource.realmGet$banks();
        // On a freshly created row this list is empty, so the in-place setRow path runs only for
        // an empty source. A non-empty source goes through removeAll and addRow. For example, 2
        // source banks against 0 stored gives removeAll and then two addRow calls.
        if (banksList != null && banksList.size() == banksOsList.size()) {
            int objects = banksList.size();
            for (int i = 0; i < objects; i++) {
                Bank banksItem = banksList.get(i);
                Long cacheItemIndexbanks = cache.get(banksItem);
                if (cacheItemIndexbanks == null) {
                    // Nested banks are written with insertOrUpdate, not insert, and share the same
                    // cache.
                    cacheItemIndexbanks = net_brisabex_android_v2_model_data_objects_BankRealmProxy.insertOrUpdate(realm, banksItem, cache);
                }
                banksOsList.setRow(i, cacheItemIndexbanks);
            }
        } else {
            // Clearing also handles a null source, which leaves the list empty.
            banksOsList.removeAll();
            if (banksList != null) {
                for (Bank banksItem : banksList) {
                    Long cacheItemIndexbanks = cache.get(banksItem);
                    if (cacheItemIndexbanks == null) {
                        cacheItemIndexbanks = net_brisabex_android_v2_model_data_objects_BankRealmProxy.insertOrUpdate(realm, banksItem, cache);
                    }
                    banksOsList.addRow(cacheItemIndexbanks);
                }
            }
        }

        // Countries are compared by length against the stored list and rewritten in place or
        // rebuilt.
        OsList countriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.countriesColKey);
        RealmList<Country> countriesList = objectSource.realmGet$countries();
        if (countriesList != null && countriesList.size() == countriesOsList.size()) {
            int objects = countriesList.size();
            for (int i = 0; i < objects; i++) {
                Country countriesItem = countriesList.get(i);
                Long cacheItemIndexcountries = cache.get(countriesItem);
                if (cacheItemIndexcountries == null) {
                    cacheItemIndexcountries = net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insertOrUpdate(realm, countriesItem, cache);
                }
                countriesOsList.setRow(i, cacheItemIndexcountries);
            }
        } else {
            countriesOsList.removeAll();
            if (countriesList != null) {
                for (Country countriesItem : countriesList) {
                    Long cacheItemIndexcountries = cache.get(countriesItem);
                    if (cacheItemIndexcountries == null) {
                        cacheItemIndexcountries = net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insertOrUpdate(realm, countriesItem, cache);
                    }
                    countriesOsList.addRow(cacheItemIndexcountries);
                }
            }
        }

        // Currencies follow the same compare-then-rewrite steps.
        OsList currenciesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.currenciesColKey);
        RealmList<Currency> currenciesList = objectSource.realmGet$currencies();
        if (currenciesList != null && currenciesList.size() == currenciesOsList.size()) {
            int objects = currenciesList.size();
            for (int i = 0; i < objects; i++) {
                Currency currenciesItem = currenciesList.get(i);
                Long cacheItemIndexcurrencies = cache.get(currenciesItem);
                if (cacheItemIndexcurrencies == null) {
                    cacheItemIndexcurrencies = net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insertOrUpdate(realm, currenciesItem, cache);
                }
                currenciesOsList.setRow(i, cacheItemIndexcurrencies);
            }
        } else {
            currenciesOsList.removeAll();
            if (currenciesList != null) {
                for (Currency currenciesItem : currenciesList) {
                    Long cacheItemIndexcurrencies = cache.get(currenciesItem);
                    if (cacheItemIndexcurrencies == null) {
                        cacheItemIndexcurrencies = net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insertOrUpdate(realm, currenciesItem, cache);
                    }
                    currenciesOsList.addRow(cacheItemIndexcurrencies);
                }
            }
        }

        // Currency rates follow the same compare-then-rewrite steps.
        OsList currency_ratesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.currency_ratesColKey);
        RealmList<CurrencyRate> currency_ratesList = objectSource.realmGet$currency_rates();
        if (currency_ratesList != null && currency_ratesList.size() == currency_ratesOsList.size()) {
            int objects = currency_ratesList.size();
            for (int i = 0; i < objects; i++) {
                CurrencyRate currency_ratesItem = currency_ratesList.get(i);
                Long cacheItemIndexcurrency_rates = cache.get(currency_ratesItem);
                if (cacheItemIndexcurrency_rates == null) {
                    cacheItemIndexcurrency_rates = net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insertOrUpdate(realm, currency_ratesItem, cache);
                }
                currency_ratesOsList.setRow(i, cacheItemIndexcurrency_rates);
            }
        } else {
            currency_ratesOsList.removeAll();
            if (currency_ratesList != null) {
                for (CurrencyRate currency_ratesItem : currency_ratesList) {
                    Long cacheItemIndexcurrency_rates = cache.get(currency_ratesItem);
                    if (cacheItemIndexcurrency_rates == null) {
                        cacheItemIndexcurrency_rates = net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insertOrUpdate(realm, currency_ratesItem, cache);
                    }
                    currency_ratesOsList.addRow(cacheItemIndexcurrency_rates);
                }
            }
        }

        // Unlike insert, a null revision is written as an explicit null, so the column always
        // reflects the source.
        String realmGet$revision = objectSource.realmGet$revision();
        if (realmGet$revision != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, objKey, realmGet$revision, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.revisionColKey, objKey, false);
        }

        // The string list is always cleared before being refilled, so it ends up matching the
        // source exactly, or empty when the source is null.
        OsList goods_suggestionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.goods_suggestionsColKey);
        goods_suggestionsOsList.removeAll();
        RealmList<String> goods_suggestionsList = objectSource.realmGet$goods_suggestions();
        if (goods_suggestionsList != null) {
            for (String goods_suggestionsItem : goods_suggestionsList) {
                if (goods_suggestionsItem == null) {
                    goods_suggestionsOsList.addNull();
                } else {
                    goods_suggestionsOsList.addString(goods_suggestionsItem);
                }
            }
        }

        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate. The table and column keys are looked up once, and each object
     * goes through the single-object steps.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GlobalDataContainer.class);
        long tableNativePtr = table.getNativePtr();
        GlobalDataContainerColumnInfo columnInfo = (GlobalDataContainerColumnInfo) realm.getSchema().getColumnInfo(GlobalDataContainer.class);
        GlobalDataContainer object = null;
        while (objects.hasNext()) {
            object = (GlobalDataContainer) objects.next();
            // Objects already cached in this call are skipped, so duplicates in the iterator are
            // written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    // Managed objects at the same path only contribute their existing key.
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // New row per remaining object, cached before its lists are linked.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);

                OsList banksOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.banksColKey);
                net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface objectSource = (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface) object;

                RealmList<Bank> banksList = objectSource.realmGet$banks();
                // Same length as stored means in-place overwrite; otherwise the list is cleared
                // and rebuilt from the source.
                if (banksList != null && banksList.size() == banksOsList.size()) {
                    int objectsSize = banksList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Bank banksItem = banksList.get(i);
                        Long cacheItemIndexbanks = cache.get(banksItem);
                        if (cacheItemIndexbanks == null) {
                            cacheItemIndexbanks = net_brisabex_android_v2_model_data_objects_BankRealmProxy.insertOrUpdate(realm, banksItem, cache);
                        }
                        banksOsList.setRow(i, cacheItemIndexbanks);
                    }
                } else {
                    banksOsList.removeAll();
                    if (banksList != null) {
                        for (Bank banksItem : banksList) {
                            Long cacheItemIndexbanks = cache.get(banksItem);
                            if (cacheItemIndexbanks == null) {
                                cacheItemIndexbanks = net_brisabex_android_v2_model_data_objects_BankRealmProxy.insertOrUpdate(realm, banksItem, cache);
                            }
                            banksOsList.addRow(cacheItemIndexbanks);
                        }
                    }
                }

                OsList countriesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.countriesColKey);
                RealmList<Country> countriesList = objectSource.realmGet$countries();
                // Countries use the same length test and the same two write paths.
                if (countriesList != null && countriesList.size() == countriesOsList.size()) {
                    int objectsSize = countriesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Country countriesItem = countriesList.get(i);
                        Long cacheItemIndexcountries = cache.get(countriesItem);
                        if (cacheItemIndexcountries == null) {
                            cacheItemIndexcountries = net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insertOrUpdate(realm, countriesItem, cache);
                        }
                        countriesOsList.setRow(i, cacheItemIndexcountries);
                    }
                } else {
                    countriesOsList.removeAll();
                    if (countriesList != null) {
                        for (Country countriesItem : countriesList) {
                            Long cacheItemIndexcountries = cache.get(countriesItem);
                            if (cacheItemIndexcountries == null) {
                                cacheItemIndexcountries = net_brisabex_android_v2_model_data_objects_CountryRealmProxy.insertOrUpdate(realm, countriesItem, cache);
                            }
                            countriesOsList.addRow(cacheItemIndexcountries);
                        }
                    }
                }

                OsList currenciesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.currenciesColKey);
                RealmList<Currency> currenciesList = objectSource.realmGet$currencies();
                // Currencies use the same length test and the same two write paths.
                if (currenciesList != null && currenciesList.size() == currenciesOsList.size()) {
                    int objectsSize = currenciesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        Currency currenciesItem = currenciesList.get(i);
                        Long cacheItemIndexcurrencies = cache.get(currenciesItem);
                        if (cacheItemIndexcurrencies == null) {
                            cacheItemIndexcurrencies = net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insertOrUpdate(realm, currenciesItem, cache);
                        }
                        currenciesOsList.setRow(i, cacheItemIndexcurrencies);
                    }
                } else {
                    currenciesOsList.removeAll();
                    if (currenciesList != null) {
                        for (Currency currenciesItem : currenciesList) {
                            Long cacheItemIndexcurrencies = cache.get(currenciesItem);
                            if (cacheItemIndexcurrencies == null) {
                                cacheItemIndexcurrencies = net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.insertOrUpdate(realm, currenciesItem, cache);
                            }
                            currenciesOsList.addRow(cacheItemIndexcurrencies);
                        }
                    }
                }

                OsList currency_ratesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.currency_ratesColKey);
                RealmList<CurrencyRate> currency_ratesList = objectSource.realmGet$currency_rates();
                // Currency rates use the same length test and the same two write paths.
                if (currency_ratesList != null && currency_ratesList.size() == currency_ratesOsList.size()) {
                    int objectsSize = currency_ratesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        CurrencyRate currency_ratesItem = currency_ratesList.get(i);
                        Long cacheItemIndexcurrency_rates = cache.get(currency_ratesItem);
                        if (cacheItemIndexcurrency_rates == null) {
                            cacheItemIndexcurrency_rates = net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insertOrUpdate(realm, currency_ratesItem, cache);
                        }
                        currency_ratesOsList.setRow(i, cacheItemIndexcurrency_rates);
                    }
                } else {
                    currency_ratesOsList.removeAll();
                    if (currency_ratesList != null) {
                        for (CurrencyRate currency_ratesItem : currency_ratesList) {
                            Long cacheItemIndexcurrency_rates = cache.get(currency_ratesItem);
                            if (cacheItemIndexcurrency_rates == null) {
                                cacheItemIndexcurrency_rates = net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.insertOrUpdate(realm, currency_ratesItem, cache);
                            }
                            currency_ratesOsList.addRow(cacheItemIndexcurrency_rates);
                        }
                    }
                }

                String realmGet$revision = objectSource.realmGet$revision();
                // An explicit null is written when revision is null.
                if (realmGet$revision != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.revisionColKey, objKey, realmGet$revision, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.revisionColKey, objKey, false);
                }

                OsList goods_suggestionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.goods_suggestionsColKey);
                // The string list is cleared before refilling, so no old elements survive.
                goods_suggestionsOsList.removeAll();
                RealmList<String> goods_suggestionsList = objectSource.realmGet$goods_suggestions();
                if (goods_suggestionsList != null) {
                    for (String goods_suggestionsItem : goods_suggestionsList) {
                        if (goods_suggestionsItem == null) {
                            goods_suggestionsOsList.addNull();
                        } else {
                            goods_suggestionsOsList.addString(goods_suggestionsItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following links only down to maxDepth. The
     * cache maps each managed object to its copy and the smallest depth at which that copy was
     * filled. Link lists at maxDepth become null, while revision and goods_suggestions are copied
     * at every depth.
     */
    public static GlobalDataContainer createDetachedCopy(GlobalDataContainer realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, nothing is copied and the caller stores null
        // in that place.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps shared or cyclic references pointing at a single unmanaged copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GlobalDataContainer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GlobalDataContainer();
            // The new copy is registered before its lists are filled, so a cycle back to this
            // object finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already filled at this depth or a shallower one is at least as complete
                // as a new one would be, so it is reused as is.
                return (GlobalDataContainer)cachedObject.object;
            }
            // The object was first reached deeper, where its lists may have been cut off. The same
            // instance is refilled from this shallower depth and its recorded minDepth is lowered.
            // For example, with maxDepth 2, an object first seen at depth 2 has null lists; seen
            // again at depth 1, it is refilled with children copied at depth 2.
            unmanagedObject = (GlobalDataContainer)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface unmanagedCopy = (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface) unmanagedObject;
        net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface realmSource = (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of banks
        if (currentDepth == maxDepth) {
            // At the depth limit the banks list is set to null, not to an empty list.
            unmanagedCopy.realmSet$banks(null);
        } else {
            // Below the limit each Bank is copied one level deeper and the results are collected
            // in a new unmanaged list.
            RealmList<Bank> managedbanksList = realmSource.realmGet$banks();
            RealmList<Bank> unmanagedbanksList = new RealmList<Bank>();
            unmanagedCopy.realmSet$banks(unmanagedbanksList);
            // Children are copied at currentDepth + 1; for example, a top-level call at depth 0
            // with maxDepth 1 copies the banks at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedbanksList.size();
            for (int i = 0; i < size; i++) {
                Bank item = net_brisabex_android_v2_model_data_objects_BankRealmProxy.createDetachedCopy(managedbanksList.get(i), nextDepth, maxDepth, cache);
                unmanagedbanksList.add(item);
            }
        }

        // Deep copy of countries
        if (currentDepth == maxDepth) {
            // At the depth limit the countries list is set to null.
            unmanagedCopy.realmSet$countries(null);
        } else {
            // Below the limit each Country is copied one level deeper into a new list.
            RealmList<Country> managedcountriesList = realmSource.realmGet$countries();
            RealmList<Country> unmanagedcountriesList = new RealmList<Country>();
            unmanagedCopy.realmSet$countries(unmanagedcountriesList);
            int nextDepth = currentDepth + 1;
            int size = managedcountriesList.size();
            for (int i = 0; i < size; i++) {
                Country item = net_brisabex_android_v2_model_data_objects_CountryRealmProxy.createDetachedCopy(managedcountriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcountriesList.add(item);
            }
        }

        // Deep copy of currencies
        if (currentDepth == maxDepth) {
            // At the depth limit the currencies list is set to null.
            unmanagedCopy.realmSet$currencies(null);
        } else {
            // Below the limit each Currency is copied one level deeper into a new list.
            RealmList<Currency> managedcurrenciesList = realmSource.realmGet$currencies();
            RealmList<Currency> unmanagedcurrenciesList = new RealmList<Currency>();
            unmanagedCopy.realmSet$currencies(unmanagedcurrenciesList);
            int nextDepth = currentDepth + 1;
            int size = managedcurrenciesList.size();
            for (int i = 0; i < size; i++) {
                Currency item = net_brisabex_android_v2_model_data_objects_CurrencyRealmProxy.createDetachedCopy(managedcurrenciesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcurrenciesList.add(item);
            }
        }

        // Deep copy of currency_rates
        if (currentDepth == maxDepth) {
            // At the depth limit the currency_rates list is set to null.
            unmanagedCopy.realmSet$currency_rates(null);
        } else {
            // Below the limit each CurrencyRate is copied one level deeper into a new list.
            RealmList<CurrencyRate> managedcurrency_ratesList = realmSource.realmGet$currency_rates();
            RealmList<CurrencyRate> unmanagedcurrency_ratesList = new RealmList<CurrencyRate>();
            unmanagedCopy.realmSet$currency_rates(unmanagedcurrency_ratesList);
            int nextDepth = currentDepth + 1;
            int size = managedcurrency_ratesList.size();
            for (int i = 0; i < size; i++) {
                CurrencyRate item = net_brisabex_android_v2_model_data_objects_CurrencyRateRealmProxy.createDetachedCopy(managedcurrency_ratesList.get(i), nextDepth, maxDepth, cache);
                unmanagedcurrency_ratesList.add(item);
            }
        }
        // revision is a plain value, so it is copied whatever the depth.
        unmanagedCopy.realmSet$revision(realmSource.realmGet$revision());
        // A new unmanaged list receives every string from the managed list, so the copy does not
        // share the managed list.
        unmanagedCopy.realmSet$goods_suggestions(new RealmList<String>());
        unmanagedCopy.realmGet$goods_suggestions().addAll(realmSource.realmGet$goods_suggestions());

        return unmanagedObject;
    }

    /**
     * Describes the object without following links: each list shows only its element type and
     * size, and revision shows its text or null. For example: GlobalDataContainer =
     * proxy[{banks:RealmList<Bank>[2]},...,{revision:null},{goods_suggestions:RealmList<String>[0]}].
     */
    @Override
    public String toString() {
        // An invalid object, for example a deleted one, returns a fixed text instead of reading
        // its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GlobalDataContainer = proxy[");
        stringBuilder.append("{banks:");
        // Only the size is printed, so building the text never loads linked objects.
        stringBuilder.append("RealmList<Bank>[").append(realmGet$banks().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countries:");
        stringBuilder.append("RealmList<Country>[").append(realmGet$countries().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currencies:");
        stringBuilder.append("RealmList<Currency>[").append(realmGet$currencies().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{currency_rates:");
        stringBuilder.append("RealmList<CurrencyRate>[").append(realmGet$currency_rates().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{revision:");
        // Prints the literal null for a null revision instead of failing.
        stringBuilder.append(realmGet$revision() != null ? realmGet$revision() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goods_suggestions:");
        stringBuilder.append("RealmList<String>[").append(realmGet$goods_suggestions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy's state so that other helpers can reach its Realm and row, as copyOrUpdate
     * and insert do for objects passed to them.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the object key, which identify the row. Two
     * proxies that are equal share all three, so equal objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high and low halves; for example, key 5
        // contributes 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are of this class and point at the same row in the same
     * Realm file, with the same frozen state and version, in the same table, with the same object
     * key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy aGlobalDataContainer = (net_brisabex_android_v2_model_data_objects_GlobalDataContainerRealmProxy)o;

        BaseRealm otherRealm = aGlobalDataContainer.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Different Realm file paths mean different databases, so the proxies are not equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions are treated as different even for the same row,
        // because they may see different data.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGlobalDataContainer.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object key check comes last and identifies the row within the table.
        if (proxyState.getRow$realm().getObjectKey() != aGlobalDataContainer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * The class name used in the schema. It must match the name given in
     * createExpectedObjectSchemaInfo and in the column-key lookup.
     */
    public static String getSimpleClassName() {
        return "GlobalDataContainer";
    }

    /**
     * Exposes the same class name as a constant, for use where a compile-time value is needed.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GlobalDataContainer";
    }
}
